/*
 * Handles clicks for OMRCapturingActivity. With type 0 it runs the activity's back handling; with
 * any other type it opens MainActivity or LandingActivityNew depending on the saved SuperAppFlag.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class OmrClickListener implements View.OnClickListener {
    /**
     * Fixed per listener instance; only 0 is treated specially, and all other values lead home.
     */
    public final int type;
    public final OMRCapturingActivity activity;

    public OmrClickListener(OMRCapturingActivity oMRCapturingActivity, int i) {
        this.type = i;
        this.activity = oMRCapturingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // The preference falls back to "" when unset, so without a saved "Y" (case
                // ignored) the user lands on LandingActivityNew.
                String string = GlobalDeclarations.preferences.getString("SuperAppFlag", "");
                OMRCapturingActivity oMRCapturingActivity = this.activity;
                if (string.equalsIgnoreCase("Y")) {
                    intent = new Intent(oMRCapturingActivity, MainActivity.class);
                } else {
                    intent = new Intent(oMRCapturingActivity, LandingActivityNew.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP reuses the home screen already in the stack and closes
                // everything above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                oMRCapturingActivity.startActivity(intent);
                return;
        }
    }
}
