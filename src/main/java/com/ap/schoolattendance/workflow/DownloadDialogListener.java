/*
 * Dialog click listener that opens url through an ACTION_VIEW intent started from the
 * HomeModuleAdapter's activity. Both mode values run the same steps, and the index of the clicked
 * button is not read.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DownloadDialogListener
        implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeModuleAdapter activity;
    public final String url;

    public DownloadDialogListener(HomeModuleAdapter homeModuleAdapter, String string, int n) {
        this.mode = n;
        this.activity = homeModuleAdapter;
        this.url = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int mode = this.mode;
        HomeModuleAdapter myAdapter = this.activity;
        String string = this.url;
        switch (mode) {
            case 0:
                // An empty url leaves the dialog open and does nothing. Otherwise the dialog is
                // dismissed before the viewer starts, and startActivity throws
                // ActivityNotFoundException if no installed app handles the URI.
                if (!string.isEmpty()) {
                    dialogInterface.dismiss();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string));
                    myAdapter.activity.startActivity(intent);
                }
                return;
            default:
                if (!string.isEmpty()) {
                    dialogInterface.dismiss();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string));
                    myAdapter.activity.startActivity(intent);
                }
                return;
        }
    }
}
