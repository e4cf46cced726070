package app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import r4.t_2;

/**
 * A subclass passes its context and attribute set on to ConstraintLayout, which reads its styled
 * attributes through that context.
 */
public abstract class ConstraintBaseView extends ConstraintLayout implements t_2 {
    public static final int MODE = 0;

    protected ConstraintBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
