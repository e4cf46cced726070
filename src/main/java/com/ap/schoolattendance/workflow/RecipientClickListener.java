/*
 * Mode is fixed when the listener is built, and each tap acts on NotificationRecipientActivity.
 * Home restarts MainActivity or LandingActivityNew depending on the stored SuperAppFlag. Apply
 * checks the activity's pendingIds list for flagged entries, copies their ids into selectedIds and
 * then calls loadRecipients.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.NotificationRecipientList;
import com.ap.schoolattendance.beans.NotificationSelectedID;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;
import android.support.v4.media.session.AppHelpers;

/**
 * Click handler for NotificationRecipientActivity:
 * back (0), home (1), apply the recipient selection (otherwise).
 */
public final class RecipientClickListener implements View.OnClickListener {
    public final int mode;
    public final NotificationRecipientActivity activity;

    public RecipientClickListener(NotificationRecipientActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: activity.onBackPressed(); break;
            case 1: {
                Intent intent;
                // The flag is read from the decrypted preferences with an empty default, so only a
                // stored "Y" routes to MainActivity. FLAG_ACTIVITY_CLEAR_TOP closes any screens
                // stacked above an existing instance of the target.
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            }
            default: {
                ArrayList recipients = activity.pendingIds;
                boolean anySelected = false;
                // A null pendingIds counts as nothing selected. getFlag must return a non-null
                // value for every entry.
                if (recipients != null) {
                    for (int i = 0; i < activity.pendingIds.size(); i++) {
                        if (((NotificationRecipientList) activity.pendingIds.get(i)).getFlag().equalsIgnoreCase("Y")) {
                            anySelected = true;
                            break;
                        }
                    }
                }
                // For example, flags ALL=Y, A=Y, B=N leave selectedIds holding only A's id. If
                // only ALL is flagged, the check above passes but selectedIds is empty when
                // loadRecipients runs.
                if (anySelected) {
                    activity.selectedIds.clear();
                    for (int i = 0; i < activity.pendingIds.size(); i++) {
                        NotificationRecipientList recipient = (NotificationRecipientList) activity.pendingIds.get(i);
                        // "ALL" is only a select-all entry and is not sent as a recipient id
                        if (recipient.getFlag().equalsIgnoreCase("Y") && !recipient.getValue().equalsIgnoreCase("ALL")) {
                            NotificationSelectedID selectedId = new NotificationSelectedID();
                            selectedId.setId(recipient.getID());
                            activity.selectedIds.add(selectedId);
                        }
                    }
                    activity.loadRecipients();
                } else {
                    Utils.showDialogForContext(activity, "Please select atleast one option.");
                }
                break;
            }
        }
    }
}
