/*
 * Static helpers that show a one-button alert over an activity, plus a connectivity check. Each
 * show method does nothing if the activity is finishing, builds the alert with
 * TypedHolder.showCustomAlert, gets the yes button from a helper that also makes the window
 * background transparent, and hides the no button. The show methods differ only in the click
 * listener they attach to yes. The static initializer loads the native "keys" library when the
 * class is first initialized.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import app.dialogs.TypedHolder;
import app.ui.DismissOrFinishClickListener;
import ui.DialogConfirmListener;

public abstract class DialogUtils {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        try {
            // Runs once, at class initialization, before any helper here executes.
            System.loadLibrary("keys");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports connected or connecting;
        // getActiveNetworkInfo returns null when no network is active.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * finishActivity goes to DismissOrFinishClickListener (type 1), which handles the yes click.
     */
    public static void showDialog(Activity activity, String str, boolean finishActivity) {
        if (!activity.isFinishing()) {
            new TypedHolder(11);
            Dialog showCustomAlert = TypedHolder.showCustomAlert(activity, str);
            // Makes the dialog window's background transparent and returns the yes button; the
            // alert layout must define both the yes and no ids.
            Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
            ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
            button.setOnClickListener(new DismissOrFinishClickListener(finishActivity, activity, showCustomAlert, 1));
        }
    }

    public static void showAlertDialog(AppCompatActivity activity, String str) {
        // The only show helper that also takes a null activity, returning without showing
        // anything.
        if (activity != null && !activity.isFinishing()) {
            new TypedHolder(11);
            Dialog showCustomAlert = TypedHolder.showCustomAlert(activity, str);
            Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
            ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
            // The yes button goes to DialogButtonClickListener with type 14, which is given the
            // dialog.
            button.setOnClickListener(new DialogButtonClickListener(showCustomAlert, 14));
        }
    }

    /**
     * Same as showAlertDialog but without the null check. It differs from showConfirmDialog only
     * in what its button does: here it opens the login screen (the server's 205), there the app's
     * store page (302).
     */
    public static void showDismissableDialog(AppCompatActivity activity, String str) {
        if (!activity.isFinishing()) {
            new TypedHolder(11);
            Dialog showCustomAlert = TypedHolder.showCustomAlert(activity, str);
            Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
            ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
            button.setOnClickListener(new DialogConfirmListener(showCustomAlert, activity, 0));
        }
    }

    public static void showConfirmDialog(AppCompatActivity activity, String str) {
        if (!activity.isFinishing()) {
            new TypedHolder(11);
            Dialog showCustomAlert = TypedHolder.showCustomAlert(activity, str);
            Button button = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
            ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
            button.setOnClickListener(new DialogConfirmListener(showCustomAlert, activity, 1));
        }
    }
}
