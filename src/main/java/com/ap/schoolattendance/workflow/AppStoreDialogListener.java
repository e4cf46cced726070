package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Download" button of the child-module dialogs: mode 1 opens the store page of the package,
 * mode 2 opens the internal app-sharing link.
 */
public final class AppStoreDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String target;
    public final int mode;

    public AppStoreDialogListener(Activity activity, String target, int mode) {
        this.activity = activity;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Uri uri = Uri.parse(mode == 1 ? "market://details?id=" + target : target);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
