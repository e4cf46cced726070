/*
 * Works entirely on StudentSelectionActivity's views and navigation. The toggle expands or
 * collapses remainingDataLayout with an automatic transition on the header card and swaps the
 * arrow icon. Home restarts MainActivity or LandingActivityNew depending on the stored
 * SuperAppFlag.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import com.ap.schoolattendance.R;
import android.support.v4.media.session.AppHelpers;

/**
 * Click handler for StudentSelectionActivity:
 * details toggle (0), back (1), home (otherwise).
 */
public final class StudentSelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final StudentSelectionActivity activity;

    public StudentSelectionClickListener(StudentSelectionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The expanded state is read from the layout's own visibility, so no separate flag
                // is kept. Only GONE expands; VISIBLE or INVISIBLE collapses to GONE. The up arrow
                // marks the expanded state and the down arrow the collapsed one.
                if (activity.remainingDataLayout.getVisibility() == View.GONE) {
                    activity.remainingDataLayout.setVisibility(View.VISIBLE);
                    TransitionManager.beginDelayedTransition(activity.detailsHeaderCard, new AutoTransition());
                    activity.arrowImage.setBackgroundResource(R.drawable.ic_double_arrow_up);
                } else {
                    activity.remainingDataLayout.setVisibility(View.GONE);
                    TransitionManager.beginDelayedTransition(activity.detailsHeaderCard, new AutoTransition());
                    activity.arrowImage.setBackgroundResource(R.drawable.ic__arrow_down);
                }
                break;
            case 1: activity.onBackPressed(); break;
            default: {
                Intent intent;
                // Only a decrypted SuperAppFlag equal to "Y" sends home to MainActivity; CLEAR_TOP
                // closes any screens stacked above an existing instance.
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
