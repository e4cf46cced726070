/*
 * Pads a TextView's text with three spaces on each side the first time its layout completes, and
 * measures that text against the screen width in pixels. If the text measures no wider than the
 * screen, the view is also widened to the screen width plus 200 px. Wider text is only padded.
 */
package com.ap.schoolattendance.workflow;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class PaddedTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final String text;
    public final TextView view;

    public PaddedTextLayoutListener(MainActivity mainActivity, TextView textView, String str) {
        this.activity = mainActivity;
        this.view = textView;
        this.text = str;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        TextView textView = this.view;
        // The listener is removed first so that later layout passes do not pad the text again.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int i = displayMetrics.widthPixels;
        textView.getPaint().measureText(textView.getText().toString());
        String str = this.text;
        float measureText = textView.getPaint().measureText(str);
        // For example, on a 1080 px screen, text measuring 900 px sets the width to 1280 and pads
        // the text, while text measuring 1500 px is only padded.
        if (str == null || measureText > i) {
            if (str == null || measureText <= i) {
                textView.setWidth(i + 200);
                str = "   " + ((Object) textView.getText()) + "   ";
            } else {
                str = "   " + str + "   ";
            }
        } else {
            textView.setWidth(i + 200);
            str = "   " + str + "   ";
        }
        textView.setText(str);
    }
}
