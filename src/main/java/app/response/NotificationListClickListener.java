/*
 * Handles clicks on NotificationListActivity's views, with the constructor's type choosing the
 * action. Type 0 goes back, and type 2 opens the report screen. Type 1 leaves for MainActivity or
 * LandingActivityNew, depending on the decrypted SuperAppFlag preference. It lets the user leave
 * only when the notifications list filled in by NotificationListCallback is null or empty, or
 * every entry is READ. Any other type resets GlobalDeclarations.backup and opens the recipient
 * screen.
 */
package app.response;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.NotificationRecipientActivity;
import com.ap.schoolattendance.workflow.NotificationReportActivity;

import java.util.ArrayList;

public final class NotificationListClickListener implements View.OnClickListener {
    public final int type;
    public final NotificationListActivity activity;

    public NotificationListClickListener(NotificationListActivity notificationListActivity, int i) {
        this.type = i;
        this.activity = notificationListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fixed per listener instance, so each view gets its own listener with its own type.
        int type = this.type;
        NotificationListActivity notificationListActivity = this.activity;
        switch (type) {
            case 0:
                notificationListActivity.onBackPressed();
                return;
            case 1:
                // A null or empty list skips the read check, so the user can always leave when
                // there is nothing to read.
                if (notificationListActivity.notifications == null || notificationListActivity.notifications.size() <= 0) {
                    // When the SuperAppFlag preference matches "Y", MainActivity is opened;
                    // otherwise LandingActivityNew is opened with fromLogin set to "N". CLEAR_TOP
                    // removes activities above an existing instance of the target.
                    if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                        Intent mainIntent = new Intent(notificationListActivity, MainActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        notificationListActivity.startActivity(mainIntent);
                        return;
                    }
                    Intent landingIntent = new Intent(notificationListActivity, LandingActivityNew.class);
                    landingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    landingIntent.putExtra("fromLogin", "N");
                    notificationListActivity.startActivity(landingIntent);
                    return;
                }
                // Every notification must be marked as read before leaving
                int index = 0;
                int readCount = 0;
                while (index < notificationListActivity.notifications.size()) {
                    // Status is compared to "READ" ignoring case; for example, with 3
                    // notifications of which 2 are READ, readCount ends at 2.
                    if (((NotificationList) notificationListActivity.notifications.get(index)).getStatus().equalsIgnoreCase("READ")) {
                        readCount++;
                    }
                    index++;
                }
                // With readCount 2 against size 3 the dialog is shown and the user stays on the
                // list.
                if (readCount != notificationListActivity.notifications.size()) {
                    Utils.showDialogForContext(notificationListActivity, "Please read all the notifications");
                    return;
                } else if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent mainActivityIntent = new Intent(notificationListActivity, MainActivity.class);
                    mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    notificationListActivity.startActivity(mainActivityIntent);
                    return;
                } else {
                    Intent landingActivityIntent = new Intent(notificationListActivity, LandingActivityNew.class);
                    landingActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    landingActivityIntent.putExtra("fromLogin", "N");
                    notificationListActivity.startActivity(landingActivityIntent);
                    return;
                }
            case 2:
                Intent reportIntent = new Intent(notificationListActivity, NotificationReportActivity.class);
                reportIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationListActivity.startActivity(reportIntent);
                return;
            default:
                // The default catches every type other than 0, 1 and 2; backup is emptied before
                // the recipient screen opens.
                GlobalDeclarations.backup = new ArrayList<>();
                Intent recipientIntent = new Intent(notificationListActivity, NotificationRecipientActivity.class);
                // Unlike the other branches, no CLEAR_TOP flag is set, so the recipient screen is
                // pushed on top of the list.
                recipientIntent.putExtra("fromLanding", "Y");
                notificationListActivity.startActivity(recipientIntent);
                return;
        }
    }
}
