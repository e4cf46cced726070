package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.menu.a0_2;
import androidx.appcompat.view.menu.o_2;
import androidx.appcompat.widget.y_2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ResultDispatcher;

/**
 * action 0 closes the screen and 1 returns to MainActivity. 2 opens the options menu. 3 dismisses
 * the drive alert and opens the store page. Any other value only dismisses the drive alert.
 * Actions 3 and above require driveAlertDialog to be non-null.
 */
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
                calriNexObservationsDashboardActivity.finish();
                return;
            case 1:
                Intent intent = new Intent(calriNexObservationsDashboardActivity, (Class<?>) MainActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so the back stack is unwound to an
                // existing MainActivity.
                intent.setFlags(67108864);
                calriNexObservationsDashboardActivity.startActivity(intent);
                return;
            case 2:
                // Options popup menu anchored to the clicked view
                y_2 popupMenu = new y_2(calriNexObservationsDashboardActivity, view, null);
                new k.k_2((Context) popupMenu.b).inflate(R.menu.teach_tool_option_menu, (o_2) popupMenu.c);
                // Menu item clicks go to a ResultDispatcher built with action 12 and this
                // listener.
                popupMenu.f = new ResultDispatcher(this, 12);
                a0_2 popupHelper = (a0_2) popupMenu.e;
                // When b() is false and f is null, this throws IllegalStateException out of
                // onClick, and nothing here catches it.
                if (!popupHelper.b()) {
                    if (popupHelper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupHelper.d(0, 0, false, false);
                    return;
                }
                return;
            case 3:
                // The alert is closed before the external app opens, so it is not still showing on
                // return.
                if (calriNexObservationsDashboardActivity.driveAlertDialog.isShowing()) {
                    calriNexObservationsDashboardActivity.driveAlertDialog.dismiss();
                }
                try {
                    // Any failure to start the view intent, such as having no app to handle it, is
                    // swallowed, and the click then does nothing further.
                    calriNexObservationsDashboardActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1")));
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                if (calriNexObservationsDashboardActivity.driveAlertDialog.isShowing()) {
                    calriNexObservationsDashboardActivity.driveAlertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
