/*
 * Handles taps for one action row, treating the adapter's mClickListener field as the
 * TakeActionActivity that hosts the list. Both branches cast that field, so it must hold that
 * activity. The tapped row's actionItem supplies either the activity class name or the PDF
 * address, and kind, fixed at construction, picks which one is used.
 */
package com.ap.schoolattendance.adapters.action;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.ap.schoolattendance.adapters.SchoolsListAdapter;
import com.ap.schoolattendance.beans.action.ActionsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.action.TakeActionActivity;

/**
 * One listener class serving two buttons: kind 0 opens an activity by class name, any other
 * value opens the action's PDF.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SchoolsListAdapter adapter;
    public final ActionsList actionItem;

    public ActionClickListener(SchoolsListAdapter adapter, ActionsList actionItem, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.actionItem = actionItem;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            {
                // The variable is typed as a plain Context, but the cast still fails at run time
                // if mClickListener is not a TakeActionActivity.
                Context activityActionBinding = (TakeActionActivity) adapter.mClickListener;
                Intent intentFromClass = null;
                try {
                    // Class.forName needs the full package-qualified class name. An unknown name
                    // is caught and ignored, which leaves intentFromClass null, so the tap then
                    // does nothing.
                    intentFromClass = new Intent(activityActionBinding, Class.forName(actionItem.action));
                    intentFromClass.putExtra("from", "Special Duty");
                } catch (ClassNotFoundException e) {
                }
                if (intentFromClass != null) {
                    activityActionBinding.startActivity(intentFromClass);
                }
                break;
            }

            default:
            {
                TakeActionActivity activityActionBinding = (TakeActionActivity) adapter.mClickListener;
                // When there is no connection, an alert is shown instead of opening the document.
                if (Utils.checkInternetConnection(activityActionBinding)) {
                    // Any exception from the package lookup or the start, such as no activity
                    // being able to handle the intent, is caught and ignored, so such failures
                    // give the user no feedback.
                    try {
                        PackageManager pm = activityActionBinding.getPackageManager();
                        String uri1 = "com.google.android.apps.docs";
                        // The viewer intent is sent only when the package named by uri1 has a
                        // launch intent; otherwise the tap silently does nothing.
                        Intent app = pm.getLaunchIntentForPackage(uri1);
                        if (app != null) {
                            Intent target = new Intent();
                            target.setDataAndType(Uri.parse(actionItem.pdfUrl), "application/pdf");
                            // FLAG_ACTIVITY_NO_HISTORY keeps the opened viewer out of the back
                            // stack once the user leaves it.
                            target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activityActionBinding.startActivity(target);
                        }
                    } catch (Exception e) {
                    }
                } else
                    Utils.showAlertDialog(activityActionBinding, "Please connect to internet.");
            }
                break;
        }
    }
}
