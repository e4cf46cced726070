package com.ap.schoolattendance.utils;

import android.view.View;

/**
 * Shared click handler of list rows' buttons (another build's name for one): mode picks what a
 * click does with a, b and c. Each caller's mode is handled here once that caller is in the build.
 */
public final class Utils$$ExternalSyntheticLambda7 implements View.OnClickListener {
    public final Object a;
    public final int mode;
    public final Object b;
    public final Object c;

    public Utils$$ExternalSyntheticLambda7(Object a, int mode, Object b, Object c) {
        this.a = a;
        this.mode = mode;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            default:
                break;
        }
    }
}
