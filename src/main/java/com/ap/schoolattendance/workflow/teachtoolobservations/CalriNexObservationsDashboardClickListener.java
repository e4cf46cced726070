/*
 * Handles clicks on CalriNexObservationsDashboardActivity by the action value. 0 closes the
 * screen, 1 returns to MainActivity, 2 opens an options popup, 3 closes the activity's
 * driveAlertDialog and opens a store page, and any other value only closes that dialog. Actions 3
 * and above read driveAlertDialog directly, so the activity must have created it before such a
 * listener fires.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.MainActivity;

public final class CalriNexObservationsDashboardClickListener implements View.OnClickListener {
    public final int action;
    public final CalriNexObservationsDashboardActivity activity;

    public CalriNexObservationsDashboardClickListener(CalriNexObservationsDashboardActivity calriNexObservationsDashboardActivity, int i) {
        this.action = i;
        this.activity = calriNexObservationsDashboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CalriNexObservationsDashboardActivity calriNexObservationsDashboardActivity = this.activity;
        switch (i) {
            case 0:
                // finish() removes only this screen, and the one below it in the stack resumes.
                calriNexObservationsDashboardActivity.finish();
                return;
            case 1:
                Intent intent = new Intent(calriNexObservationsDashboardActivity, (Class<?>) MainActivity.class);
                // The back stack is unwound to an existing MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                calriNexObservationsDashboardActivity.startActivity(intent);
                return;
            case 2:
                // Options popup menu anchored to the clicked view
                PopupMenu popupMenu = new PopupMenu(calriNexObservationsDashboardActivity, view);
                popupMenu.getMenuInflater().inflate(R.menu.teach_tool_option_menu, popupMenu.getMenu());
                // Menu item clicks go to the screen's own options-menu handler.
                popupMenu.setOnMenuItemClickListener(calriNexObservationsDashboardActivity::onOptionsItemSelected);
                popupMenu.show();
                return;
            case 3:
                // The dialog is closed first, so it goes away even when the store page cannot be
                // opened.
                if (calriNexObservationsDashboardActivity.driveAlertDialog.isShowing()) {
                    calriNexObservationsDashboardActivity.driveAlertDialog.dismiss();
                }
                try {
                    // ACTION_VIEW with a fixed URI. If no installed app can handle it, the
                    // exception is swallowed and the click does nothing more.
                    calriNexObservationsDashboardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                // Any action above 3 only closes the dialog if it is open, and does nothing when
                // it is already hidden.
                if (calriNexObservationsDashboardActivity.driveAlertDialog.isShowing()) {
                    calriNexObservationsDashboardActivity.driveAlertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
