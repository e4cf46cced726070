/*
 * Click handler for the misconception web view's navigation buttons: action 0 acts as back, and
 * any other value goes home. Home opens MainActivity when AppHelpers.decryptedPreferenceEquals
 * reports the SuperAppFlag preference as Y, and LandingActivityNew otherwise.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.support.v4.media.session.AppHelpers;
import android.view.View;

public final class MisconceptionBackOrHomeClickListener implements View.OnClickListener {
    public final int action;
    public final MisconceptionWebViewActivity activity;

    public MisconceptionBackOrHomeClickListener(final MisconceptionWebViewActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(final View view) {
        final MisconceptionWebViewActivity misconceptionWebViewActivity = this.activity;
        Intent intent = null;
        switch (this.action) {
            case 0: {
                misconceptionWebViewActivity.onBackPressed();
                return;
            }
            default: {
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(misconceptionWebViewActivity, MainActivity.class);
                }
                else {
                    intent = new Intent(misconceptionWebViewActivity, LandingActivityNew.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward and
                // closes the activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                misconceptionWebViewActivity.startActivity(intent);
                return;
            }
        }
    }
}
