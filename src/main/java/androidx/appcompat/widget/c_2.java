package androidx.appcompat.widget;

import android.view.View;

import app.hubs.AlertController$1;

/**
 * The app's shared click handler: mode a decides what a click does with b (the screen, adapter
 * or callback that set it) and c (its dialog, row or item). Each screen's mode is handled here
 * once that screen is in the build.
 */
public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onClick(View view) {
        switch (this.a) {
            case 3: // DeviceTaggingViewHolder: confirm and delete the tagged device
                new AlertController$1(this.b, 3).onClick(view);
                break;
            default:
                break;
        }
    }
}
