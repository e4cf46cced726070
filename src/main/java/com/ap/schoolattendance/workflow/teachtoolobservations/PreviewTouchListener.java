/*
 * Touch listener that brings the scroll-hint arrow back on either of two preview screens when the
 * user touches the watched view, without consuming the event.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Mode 0 requires a CalriNexMainPreviewActivity and any other mode a
 * CalriNexObservationsViewActivity. Passing a different activity makes the cast throw.
 */
public final class PreviewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final AppCompatActivity activity;

    public PreviewTouchListener(final AppCompatActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                final CalriNexMainPreviewActivity activity = (CalriNexMainPreviewActivity) this.activity;
                // The arrow reappears only when the list was earlier judged scrollable and the
                // arrow is currently hidden; the GONE check keeps repeated touch events from
                // restarting the animation each time.
                if (activity.isAnimating && activity.arrowDown.getVisibility() == View.GONE) {
                    activity.arrowDown.setVisibility(View.VISIBLE);
                    activity.startArrowAnimation();
                }
                break;
            }
            default: {
                final CalriNexObservationsViewActivity activity = (CalriNexObservationsViewActivity) this.activity;
                if (activity.isScrollable && activity.arrowDownIv.getVisibility() == View.GONE) {
                    activity.arrowDownIv.setVisibility(View.VISIBLE);
                    activity.startArrowAnimation();
                    break;
                }
                break;
            }
        }
        // Returning false leaves the event to the view's own handling, so scrolling and clicks
        // keep working.
        return false;
    }
}
