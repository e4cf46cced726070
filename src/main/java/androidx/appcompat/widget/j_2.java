package androidx.appcompat.widget;

import android.os.Handler;

/**
 * The app's shared background task for the photo screens: run on its own thread, mode a does its
 * work for screen c and posts the follow-up to handler b. Each screen's mode is handled here once
 * that screen is in the build.
 */
public final class j_2 implements Runnable {
    public final int a;
    public final Handler b;
    public final Object c;

    public j_2(int a, Object c, Handler b) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (this.a) {
            default:
                break;
        }
    }
}
