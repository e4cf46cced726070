package ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ap.schoolattendance.workflow.LoginActivity;

/**
 * The yes button of Utils' one-button alerts. Each mode dismisses the dialog, then: 0 (the server
 * answered 205, the session is over) opens the login screen; 1 (302, a newer version is required)
 * opens the app's store page; 2 and 3 close all of the app's screens.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final int mode;

    public DialogConfirmListener(Dialog dialog, Activity activity, int mode) {
        this.dialog = dialog;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            default:
                activity.finishAffinity();
                break;
        }
    }
}
