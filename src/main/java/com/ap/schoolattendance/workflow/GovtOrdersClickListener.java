/*
 * Routes taps on the government orders screen by the action code given at construction: date
 * pickers for the from and to dates, back, home, and a validated document search.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class GovtOrdersClickListener implements View.OnClickListener {
    public final int action;
    public final GovtOrdersActivity activity;

    public GovtOrdersClickListener(GovtOrdersActivity activity, int action) {
        this.action= action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        int action= this.action;
        GovtOrdersActivity activity= this.activity;
        switch (action) {
            case 0:
                // Starting a new from date wipes the to date text and the stored fromDate before
                // the picker opens.
                activity.toDateText.setText("");
                activity.fromDate="";
                GovtOrdersActivity.showDatePicker(activity,"From");
                return;
            case 1:
                GovtOrdersActivity.showDatePicker(activity,"To");
                return;
            case 2:
                activity.onBackPressed();
                return;
            case 3:
                Intent intent;

                // Home goes to MainActivity when AppHelpers.decryptedPreferenceEquals reports the
                // SuperAppFlag preference as "Y", otherwise to LandingActivityNew. In both cases
                // CLEAR_TOP finishes any screens above an existing instance.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,
                        "SuperAppFlag","","Y"))
                    intent= new Intent(activity,MainActivity.class);
                else
                    intent= new Intent(activity,LandingActivityNew.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 4:
                // Action 4 and any other value run the same search: loadDocuments(0) is called
                // only when validateSearch accepts the screen's current input.
                if (GovtOrdersActivity.validateSearch(activity)) {
                    activity.loadDocuments(0);
                }
                return;
            default:
                if (GovtOrdersActivity.validateSearch(activity)) {
                    activity.loadDocuments(0);
                }
                return;
        }
    }
}
