/*
 * Handles the buttons of the location permission dialog on the schools list screen, using an
 * action code fixed at construction. Code 0 goes back, code 1 retries the permission path, and any
 * other code only cancels the dialog.
 */
package app.audit;

import android.content.DialogInterface;

import android.content.pm.PackageManager;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick. The button argument passed to onClick is not read, so each
     * button needs its own listener instance.
     */
    public final int action;
    public final AuditSchoolsListActivity activity;

    public PermissionDialogClickListener(AuditSchoolsListActivity auditSchoolsListActivity, int i) {
        this.action = i;
        this.activity = auditSchoolsListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        AuditSchoolsListActivity auditSchoolsListActivity = this.activity;
        switch (i2) {
            case 0:
                auditSchoolsListActivity.onBackPressed();
                return;
            case 1:
                int i3 = AuditSchoolsListActivity.defaultFlag;
                auditSchoolsListActivity.getClass();
                // With the permission granted, location clients are set up before the schools
                // are loaded.
                if (ContextCompat.checkSelfPermission(auditSchoolsListActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    auditSchoolsListActivity.setupLocationClients();
                    auditSchoolsListActivity.loadSchools();
                    return;
                }
                // When fine location is still not granted, it is requested again with request code
                // 0, so the activity's permission result handler must use that code to continue.
                ActivityCompat.requestPermissions(auditSchoolsListActivity, auditSchoolsListActivity.locationPermissions, 0);
                return;
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
