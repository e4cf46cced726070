/*
 * Handles the buttons of a dialog on the schools list screen. Action 0 opens this app's system
 * details page, where permissions can be changed, and closes the screen. Any other code navigates
 * back.
 */
package app.audit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;

public final class SchoolsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AuditSchoolsListActivity activity;

    public SchoolsDialogClickListener(AuditSchoolsListActivity auditSchoolsListActivity, int i) {
        this.action = i;
        this.activity = auditSchoolsListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        AuditSchoolsListActivity auditSchoolsListActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = AuditSchoolsListActivity.defaultFlag;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Uri.fromParts builds a package URI from the activity's own package name, which
                // the settings action needs in order to open this app's page.
                intent.setData(Uri.fromParts("package", auditSchoolsListActivity.getPackageName(), (String) null));
                auditSchoolsListActivity.startActivity(intent);
                // The screen is finished right after settings opens, so returning from settings
                // does not land on it.
                auditSchoolsListActivity.finish();
                return;
            default:
                int i4 = AuditSchoolsListActivity.defaultFlag;
                auditSchoolsListActivity.onBackPressed();
                return;
        }
    }
}
