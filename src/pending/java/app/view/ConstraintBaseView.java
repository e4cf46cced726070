package app.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import r4.t_2;

/**
 * A subclass passes no context and no attribute set: both constructor arguments to
 * ConstraintLayout are null.
 */
public abstract class ConstraintBaseView extends ConstraintLayout implements t_2 {
    public static final int MODE = 0;

    protected ConstraintBaseView() {
        super(null, null);
    }
}
