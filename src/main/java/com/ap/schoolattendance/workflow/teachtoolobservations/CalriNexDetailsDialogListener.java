/*
 * Handles a button press on a dialog shown by the observation details screen. The action code
 * fixed at construction picks the behaviour, so one class serves more than one dialog.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class CalriNexDetailsDialogListener implements android.content.DialogInterface.OnClickListener {

    private final CalriNexObservationDetailsActivity activity;
    private final int action;

    public CalriNexDetailsDialogListener(CalriNexObservationDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        final CalriNexObservationDetailsActivity vm = activity;
        switch (action) {
            // Action 0 opens the system settings page for this app, addressed by a package URI
            // built from the activity's own package name, then finishes the details screen.
            case 0: {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", vm.getPackageName(), null);
                intent.setData(uri);
                vm.startActivity(intent);
                vm.finish();
            }
            break;

            // The which argument is not consulted in any branch, so every non-zero action runs the
            // activity's back handling whichever dialog button was pressed.
            default: {
                vm.onBackPressed();
            }
            break;
        }
    }
}
