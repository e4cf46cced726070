/*
 * Runs against CalriNexMainPreviewActivity to decide whether its observation list needs a
 * scroll-down hint, and shows or hides the arrow to match. The result is kept in the activity's
 * isAnimating field, which PreviewTouchListener reads to bring the arrow back after it has been
 * hidden.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.view.View;

/**
 * Drives the scroll-hint arrow of CalriNexMainPreviewActivity. Any mode other than 0 stops the
 * animation and then hides the arrow.
 */
public final class PreviewScrollRunnable implements Runnable {
    // 0 checks whether the list can scroll, any other value hides the scroll arrow
    public final int mode;
    public final CalriNexMainPreviewActivity activity;

    public PreviewScrollRunnable(final CalriNexMainPreviewActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final CalriNexMainPreviewActivity activity = this.activity;

                final int flag = CalriNexMainPreviewActivity.DEFAULT_STATE;

                activity.stopArrowAnimation();
                activity.arrowDown.setVisibility(View.GONE);
                break;
            }
            case 0: {
                boolean isAnimating;
                // The list can scroll when its content is taller than the view: a range of 1800
                // pixels in a list 1200 pixels high shows the arrow, while equal values hide it.
                if (this.activity.observationRecycler.computeVerticalScrollRange() > this.activity.observationRecycler.getHeight()) {
                    isAnimating = true;
                }
                else {
                    isAnimating = false;
                }
                this.activity.isAnimating = isAnimating;
                if (this.activity.isAnimating) {
                    this.activity.arrowDown.setVisibility(View.VISIBLE);
                    this.activity.startArrowAnimation();
                    break;
                }
                final CalriNexMainPreviewActivity activity = this.activity;
                activity.arrowDown.setVisibility(View.GONE);
                break;
            }
        }
    }
}
