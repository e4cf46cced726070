package com.ap.schoolattendance.utils;

import android.view.View;

/**
 * Shared click handler of list rows that need their position (another build's name for one):
 * mode picks what a click on row position does with this$0 (the adapter or screen). Each
 * caller's mode is handled here once that caller is in the build.
 */
public final class CustomRatingBar$1 implements View.OnClickListener {
    public final Object this$0;
    public final int position;
    public final int mode;

    public CustomRatingBar$1(Object this$0, int position, int mode) {
        this.this$0 = this$0;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            default:
                break;
        }
    }
}
