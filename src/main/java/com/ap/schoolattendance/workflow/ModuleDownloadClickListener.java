package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The download button offered for a module that is another app not yet installed: mode 0 opens
 * that app's store page (target is its package id), mode 1 opens its internal-sharing download
 * link (target is the URL).
 */
public final class ModuleDownloadClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String target;
    public final int mode;

    public ModuleDownloadClickListener(Context context, String target, int mode) {
        this.context = context;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String link = mode == 0 ? "https://play.google.com/store/apps/details?id=" + target : target;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
