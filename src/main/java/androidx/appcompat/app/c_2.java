package androidx.appcompat.app;

import android.view.View;

/**
 * The app's shared click handler for screens and adapters that hand in only themselves: mode a
 * decides what a click does with b. Each screen's mode is handled here once that screen is in the
 * build.
 */
public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public c_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (this.a) {
            default:
                break;
        }
    }
}
