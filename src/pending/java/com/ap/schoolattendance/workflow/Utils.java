/*
 * Static helpers shared by the workflow screens: single-button message dialogs, a connectivity
 * check, an automatic-time setting check, a Euclidean distance, request-header building and a
 * styled snackbar. Every dialog helper builds its dialog through MessageDialogBuilder and looks up
 * the yes and no image buttons. It then hides no and gives yes a listener class that varies by
 * helper. Loading the class also loads the native library behind getAuthPass.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import unnamed.MessageDialogBuilder;
import unnamed.DismissClickListener;
import unnamed.ErrorClickListener;
import unnamed.ConfirmClickListener;
import unnamed.InfoClickListener;
import unnamed.RequestHeader;
import unnamed.NoticeClickListener;
import unnamed.AppUtils;
import unnamed.WarningClickListener;
import unnamed.RequestHeaders;

/**
 * Abstract and holding only static members, so it is used without creating instances.
 */
public abstract class Utils {

    /**
     * Implemented in native code from the "keys" library loaded in the static block below.
     */
    public static native String getAuthPass();

    static {
        // Runs once, when the class is first used, so the native method is bound before any call;
        // the value returned by getAuthPass is discarded here.
        System.loadLibrary("keys");
        getAuthPass();
    }

    /* Code to show message dialog */
    public static void showMessageDialogWithContext(final String message, final Context context) {

        if (context != null) {
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException.
            Activity activity = ((Activity) context);
            // Skips the dialog while the activity is finishing, so no dialog is built for a window
            // that is closing.
            if (!activity.isFinishing()) {
                MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder();
                Dialog dialog = messageDialogBuilder.build(context, message);
                // The yes button is found through AppUtils.findViewInDialog and the no button
                // directly; hiding no leaves yes as the only action.
                ImageView buttonYes = (ImageView) AppUtils.findViewInDialog(0, dialog.getWindow(), dialog, R.id.yes);
                ImageView buttonNo = (ImageView) dialog.findViewById(R.id.no);

                buttonNo.setVisibility(View.GONE);

                buttonYes.setOnClickListener(new InfoClickListener(context));
            }
        }
    }

    public static double distance(float[] x, float[] x1) {
        int i;
        double d = 0.0;

        // Loops over x's length, so x1 must be at least as long. Example: x={0,0}, x1={3,4} sums
        // 9+16=25 and returns 5.0; empty arrays return 0.0.
        for (i = 0; i < x.length; i++) {
            d += Math.pow((x[i] - x1[i]), 2.0);
        }

        return Math.sqrt(d);
    }

    public static boolean isNetworkAvailable(final Activity activity) {
        boolean flag = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True when an active network exists and is connected or still connecting; a null active
        // network gives false.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            flag = true;
        }
        return flag;
    }

    public static RequestHeaders buildHeaders(String headerName, String headerValue)
    {
        // The returned headers hold exactly this one name/value pair.
        RequestHeaders.Builder builder = new RequestHeaders.Builder();
        RequestHeader header = new RequestHeader(headerName, headerValue);
        builder.headers.add(header);
        return new RequestHeaders(builder);
    }

    public static boolean isAutoTimeEnabled(final Context context) {
        // Reads the global "auto_time" setting, defaulting to 0 when it is absent, so only a
        // stored 1 returns true.
        return Settings.Global.getInt(context.getContentResolver(), "auto_time", 0x0) == 0x1;
    }

    public static void showErrorDialog(final Activity activity, final String message, final boolean finishActivity) {
        if (!activity.isFinishing()) {
            final MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder();
            final Dialog dialog = messageDialogBuilder.build(activity, message);
            final ImageView imageView = (ImageView) AppUtils.findViewInDialog(0, dialog.getWindow(), dialog, R.id.yes);
            ((ImageView) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
            // finishActivity, the activity and the dialog are all handed to ErrorClickListener for
            // the yes tap.
            imageView.setOnClickListener(new ErrorClickListener(finishActivity, activity, dialog));
        }
    }

    public static void showInfoDialogWithContext(final String message, final Context context) {
        if (context != null && !((Activity) context).isFinishing()) {
            final MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder();
            final Dialog dialog = messageDialogBuilder.build(context, message);
            final ImageView imageView = (ImageView) AppUtils.findViewInDialog(0, dialog.getWindow(), dialog, R.id.yes);
            ((ImageView) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
            // Unlike the other dialog helpers, yes here gets a DismissClickListener built from the
            // dialog alone.
            imageView.setOnClickListener(new DismissClickListener(dialog));
        }
    }

    public static void showConfirmDialog(final Activity activity, final String message) {
        if (!activity.isFinishing()) {
            final MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder();
            final Dialog dialog = messageDialogBuilder.build(activity, message);
            ImageView imageView = (ImageView) AppUtils.findViewInDialog(0, dialog.getWindow(), dialog, R.id.yes);
            ((ImageView) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
            // showConfirmDialog, showWarningDialog and showNoticeDialog differ only in the
            // listener class given the dialog and activity.
            imageView.setOnClickListener(new ConfirmClickListener(dialog, activity));
        }
    }

    public static void showWarningDialog(final Activity activity, final String message) {
        if (!activity.isFinishing()) {
            final MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder();
            final Dialog dialog = messageDialogBuilder.build(activity, message);
            final ImageView imageView = (ImageView) AppUtils.findViewInDialog(0, dialog.getWindow(), dialog, R.id.yes);
            ((ImageView) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
            imageView.setOnClickListener(new WarningClickListener(dialog, activity));
        }
    }

    public static void showNoticeDialog(final Activity activity, final String message) {
        if (!activity.isFinishing()) {
            final MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder();
            final Dialog dialog = messageDialogBuilder.build(activity, message);
            ImageView imageView = (ImageView) AppUtils.findViewInDialog(0, dialog.getWindow(), dialog, R.id.yes);
            ((ImageView) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
            imageView.setOnClickListener(new NoticeClickListener(dialog, activity));
        }
    }

    public static void showSnackbar(final Context context, final View view, final String message) {
        // Uses LENGTH_SHORT, the voilet colour resource for the background, white text, and allows
        // the message up to four lines.
        final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        final ColorStateList backgroundTint = ColorStateList.valueOf(context.getResources().getColor(R.color.voilet));
        snackbar.c.setBackgroundTintList(backgroundTint);
        final int color = context.getResources().getColor(R.color.white);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setTextColor(color);
        ((TextView) snackbar.c.findViewById(R.id.snackbar_text)).setMaxLines(4);
        snackbar.j();
    }

}
