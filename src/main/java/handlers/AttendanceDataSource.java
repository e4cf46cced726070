package handlers;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of the edge-to-edge screens: pads the root view by the system bars so that
 * content stays clear of them. The mode number tells the screens that set it apart.
 */
public final class AttendanceDataSource implements OnApplyWindowInsetsListener {
    public final int mode;

    public AttendanceDataSource(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
