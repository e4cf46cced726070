/*
 * Handles clicks on an action row, chosen by actionType. Type 0 opens the activity whose class
 * name is stored in the item's action field, tagged with from set to Special Duty; any other type
 * opens the item's PDF URL in a viewer, but only when online and when the package checked below
 * has a launch intent. Both paths start activities through the adapter's context.
 */
package app.workflow.action;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import app.adapters.MultiTypeAdapter3;

import com.ap.schoolattendance.beans.action.ActionsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.action.TakeActionActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionsList actionItem;
    public final MultiTypeAdapter3 activity;
    public final int actionType;

    public ActionClickListener(MultiTypeAdapter3 activity, ActionsList actionItem, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
        this.actionItem = actionItem;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                ActionsList item = actionItem;
                Intent intent = null;
                try {
                    // Class.forName needs a fully qualified class name; an unknown name leaves
                    // intent null and the click does nothing.
                    intent = new Intent(activity.context, Class.forName(item.action));
                    intent.putExtra("from", "Special Duty");
                } catch (ClassNotFoundException e) {
                }
                if (intent != null) {
                    activity.context.startActivity(intent);
                }
                break;
            }
            default: {

                ActionsList item = actionItem;
                // Assumes the adapter's context is a TakeActionActivity; any other context makes
                // this cast throw ClassCastException.
                TakeActionActivity activity1 = (TakeActionActivity) activity.context;
                boolean isNetworkConnected = Utils.isNetworkConnected(activity1);
                if (isNetworkConnected) {
                    try {
                        PackageManager packageManager = activity.context.getPackageManager();
                        // The launch intent serves only as a presence check for that package; the
                        // intent actually started is a fresh one with PDF data and no package, so
                        // the system picks the viewer.
                        Intent intent = packageManager.getLaunchIntentForPackage("com.google.android.apps.docs");
                        if (intent != null) {
                            intent = new Intent();
                            intent.setDataAndType(Uri.parse(item.pdfUrl), "application/pdf");
                            // NO_HISTORY drops the viewer from the back stack once the user leaves
                            // it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activity.context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    Utils.showDialogForContext(activity.context, "Please connect to internet.");
                }

                break;
            }
        }
    }
}
