/*
 * Runs as a Runnable against the observations view activity to show or hide the animated down
 * arrow. Mode 0 compares the list's total scroll range with its on-screen height and records the
 * result in isScrollable. Any other mode stops the animation and hides the arrow.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.view.View;

public final class ScrollVisibilityRunnable implements Runnable {
    // mode: 0 -> show the scroll button when the list can scroll, otherwise -> hide it
    public final int mode;
    public final CalriNexObservationsViewActivity activity;

    public ScrollVisibilityRunnable(CalriNexObservationsViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int scrollRange = activity.observationsDataRv.computeVerticalScrollRange();
                int recyclerViewHeight = activity.observationsDataRv.getHeight();

                // Example: a range of 1800 px and a height of 1200 px means the list is
                // scrollable. If the two are equal, as when both are 0, the arrow is hidden.
                boolean hasScrollableContent = scrollRange > recyclerViewHeight;
                activity.isScrollable = hasScrollableContent;

                if (hasScrollableContent) {
                    activity.arrowDownIv.setVisibility(View.VISIBLE);
                    activity.startArrowAnimation();
                } else {
                    activity.arrowDownIv.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                activity.stopArrowAnimation();
                activity.arrowDownIv.setVisibility(View.GONE);
                break;
            }
        }
    }
}
