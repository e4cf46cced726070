/*
 * Click handler for MandalListActivity. Type 0 behaves like the back key; any other type jumps to
 * a home screen picked from the stored SuperAppFlag preference.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class MandalListClickListener implements View.OnClickListener {
    /**
     * Chosen when the listener is made: 0 means back, every other value means home.
     */
    public final int type;
    public final MandalListActivity activity;

    public MandalListClickListener(MandalListActivity mandalListActivity, int i) {
        this.type = i;
        this.activity = mandalListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                // A missing flag reads as "", which fails the test, so LandingActivityNew opens.
                // Only "Y" or "y" selects MainActivity.
                String string = GlobalDeclarations.preferences.getString("SuperAppFlag", "");
                MandalListActivity mandalListActivity = this.activity;
                if (string.equalsIgnoreCase("Y")) {
                    intent = new Intent(mandalListActivity, MainActivity.class);
                } else {
                    intent = new Intent(mandalListActivity, LandingActivityNew.class);
                }
                // The existing home screen is reused and the screens above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mandalListActivity.startActivity(intent);
                return;
        }
    }
}
