/*
 * Static helpers shared across the app. They cover one-button alert dialogs that differ only in
 * the listener on their yes button; checks for network, automatic time and URL form; a haversine
 * test of a location against a list of school points; file-to-Base64 and bitmap loading; OkHttp
 * clients with a session interceptor; and a device-details text kept in a file. Many short methods
 * near the end are aliases that forward to these helpers, casting the Context to Activity where
 * the target needs one. The static block loads the native "keys" library, which the native
 * getAuthPass needs.
 */
package com.ap.schoolattendance.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.DialogConfirmListener;
import app.ui.DismissOrFinishClickListener;
import app.ui.MultiActionClickListener;
import app.ui.SessionHeaderInterceptor;
import app.listeners.DialogActionListener;
import app.listeners.DispatchClickListener;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SchoolCoordinatesBean;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.OkHttpClient;

public abstract class Utils {
    static {
        try {
            System.loadLibrary("keys");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static native String getAuthPass();
    public static final int zeroValue = 0;
    // The preference key of the child modules list, and the extra that tells the home screen it
    // was opened from a module's home button.
    public static final String CHILD_MODULES_NAME = "ChildModules";
    public static final String IS_FROM_HOME = "IsFromHome";
    public static final String YES = "Y";
    static {
        // This block runs after the library load above because static initializers execute in
        // source order, so the native method is linked before this first call.
        getAuthPass();
    }

    /**
     * Does nothing when the activity is null or finishing, since Android cannot show a window for
     * an activity that is going away. TypedHolder builds the alert, the no button is hidden to
     * leave one action, and the yes button gets a DispatchClickListener for this activity.
     */
    public static void showErrorDialog(AppCompatActivity activity, String text) {
        if (activity != null && !activity.isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(activity, text);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new DispatchClickListener(activity,5));
        }
    }

    /**
     * Sums squared differences over a's length, so b must have at least as many entries. For
     * example, (0, 0) and (3, 4) give sqrt(9 + 16) = 5, and empty arrays give 0.
     */
    public static double euclideanDistance(float[] a, float[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) {
            sum += Math.pow(a[i] - b[i], 2);
        }
        return Math.sqrt(sum);
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. With no
     * active network the info is null, so the result is false.
     */
    public static boolean isNetworkConnected(Activity context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * Returns true when the user is within schoolRadius meters of at least one school in the list,
     * and false for an empty list. A null list throws, and the catch passes any exception on
     * unchanged.
     */
    public static boolean isWithinSchoolRadius(double userLatitude, double userLongitude, double schoolRadius, ArrayList<SchoolCoordinatesBean> schoolCoordinatesBeans) {
        boolean returnValue = false;
        try {
            for (int i = 0;i < schoolCoordinatesBeans.size();i++) {
                // Both altitudes are fixed at zero, so the vertical term below is 0 and the total
                // equals the great-circle distance.
                double userAltitude = 0.0;
                double schoolAltitude = 0.0;
                // Radius of the Earth in meters
                double earthRadiusMeters = 6371000.0;

                // Convert latitudes from degrees to radians
                double userLatRad = Math.toRadians(userLatitude);
                double schoolLatRad = Math.toRadians(schoolCoordinatesBeans.get(i).getSchoolLatitude());

                // Calculate differences in latitude and longitude
                double deltaLatitude = Math.toRadians(schoolCoordinatesBeans.get(i).getSchoolLatitude() - userLatitude);
                double deltaLongitude = Math.toRadians(schoolCoordinatesBeans.get(i).getSchoolLongitude() - userLongitude);

                // Calculate distance using Haversine formula
                double a = Math.sin(deltaLatitude / 2) * Math.sin(deltaLatitude / 2)
                        + Math.cos(userLatRad) * Math.cos(schoolLatRad)
                        * Math.sin(deltaLongitude / 2) * Math.sin(deltaLongitude / 2);
                // Uses the haversine formula on a sphere of 6,371,000 m. A latitude gap of 0.001
                // degrees is 6371000 × 0.001 × π/180 ≈ 111.2 m, which is inside a radius of 150
                // but not of 100.
                double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

                // Calculate horizontal distance
                double horizontalDistance = earthRadiusMeters * c;

                // Calculate vertical distance
                double verticalDistance = schoolAltitude - userAltitude;

                // Calculate total distance
                double totalDistance = Math.sqrt(Math.pow(horizontalDistance, 2) + Math.pow(verticalDistance, 2));

                // Compare with school radius
                if (totalDistance <= schoolRadius) {
                    // The loop keeps running after a match, but the flag never goes back to false
                    // once set, so any single match decides the result.
                    returnValue = true;
                }
            }
            return returnValue;
        }catch (Exception e){
            throw e;
        }
    }

    /** @noinspection rawtypes*/
    public static OkHttpClient buildFormRequest(String urlStr, String dataEnc) {
        // Each call builds a new client whose only added interceptor is a SessionHeaderInterceptor
        // made from the two strings. The aliases below pass their two arguments through in the
        // same order.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        SessionHeaderInterceptor sessionHeaderInterceptor = new SessionHeaderInterceptor(urlStr, dataEnc);
        builder.interceptors().add(sessionHeaderInterceptor);

        return new OkHttpClient(builder);
    }
    public static boolean isAutoTimeEnabled(Context context) {
        if (context != null){
            // Both the automatic-time and automatic-time-zone global settings must equal 1. A
            // setting that is absent reads as the default 0 and so counts as off, and a null
            // context also gives false.
            return Settings.Global.getInt(
                    context.getContentResolver(), Settings.Global.AUTO_TIME, 0
            ) == 1 &&
                    Settings.Global.getInt(
                            context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0
                    ) == 1;
        }
        return false;
    }

    public static boolean isValidUrl(String url) {
        try {
            Pattern p = Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]$");
            Matcher m = p.matcher(url);

            return m.matches();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }
    /** The picture file at path as Base64 text (the form the OMR capture submits); "" when it can't be read. */
    public static String getBase64String(String path) {
        try {
            // NO_WRAP keeps the result on one line, unlike the DEFAULT flag used by Encrypt, which
            // inserts line breaks.
            return android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(new java.io.File(path).toPath()), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static Bitmap loadBitmap(Context context, Uri data) {
        // Try-with-resources closes the stream in every case. The result is null when the resolver
        // gives no stream, when BitmapFactory cannot decode the data, or when opening or reading
        // throws an IOException, which includes a missing file.
        try (InputStream inputStream = context.getContentResolver().openInputStream(data)) {
            return inputStream != null ? BitmapFactory.decodeStream(inputStream) : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the same single-button alert as showErrorDialog, and callFinishAfterDismiss goes to
     * the DismissOrFinishClickListener on the yes button. There is no null check here, so actv
     * must not be null.
     */
    public static void showDialogWithCallback(Activity actv, String dismissStringToShow, boolean callFinishAfterDismiss) {
        if (!actv.isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(actv, dismissStringToShow);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new DismissOrFinishClickListener(callFinishAfterDismiss,actv,dialog,0));
        }
    }

    /**
     * This method, showDialogFinishAll, showDialogDismiss and showDialogRetry differ only in the
     * int passed to the DialogConfirmListener on the yes button.
     */
    public static void showDialogExit(Activity actv, String dismissStringToShow) {
        if (!actv.isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(actv, dismissStringToShow);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new DialogConfirmListener(dialog,actv,3));
        }
    }

    public static void showDialogForContext(Context context, String msg) {
        // After the null check, the context is cast to Activity before the finishing check, so a
        // context that is not an Activity throws ClassCastException.
        if (context != null && !((Activity)context).isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(context, msg);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new DialogActionListener(dialog,9));
        }
    }
    public static void showDialogOpenStudent(String dismissStringToShow, Context context,String admissionNo) {
        // Has the same cast requirement as showDialogForContext. The yes button gets a
        // MultiActionClickListener built from the dialog, the context, StudentInformationActivity
        // and the admission number.
        if (context != null && !((Activity)context).isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(context, dismissStringToShow);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new MultiActionClickListener(dialog,context, StudentInformationActivity.class,admissionNo,0));
        }
    }

    public static void showDialogFinishAll(Activity actv, String dismissStringToShow) {
        if (!actv.isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(actv, dismissStringToShow);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new DialogConfirmListener(dialog,actv,2));
        }
    }

    public static void showDialogDismiss(Activity actv, String dismissStringToShow) {
        if (!actv.isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(actv, dismissStringToShow);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new DialogConfirmListener(dialog,actv,0));
        }
    }
    public static void showDialogRetry(Activity actv, String dismissStringToShow) {
        if (!actv.isFinishing()){
            TypedHolder dialog1 = new TypedHolder(11);
            Dialog dialog = dialog1.showCustomAlert(actv, dismissStringToShow);
            Button yes = (Button) AppHelpers.setBackgroundAndFindView(zeroValue, dialog.getWindow(), dialog, R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new DialogConfirmListener(dialog,actv,1));
        }
    }

    /**
     * Shows a short violet snackbar with white text on the given view. Allowing up to four lines
     * lets longer messages show instead of being cut at the snackbar's default line limit.
     */
    public static void showSnackbar(Context context,View view,String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                .setBackgroundTint(context.getResources().getColor(R.color.voilet))
                .setTextColor(context.getResources().getColor(R.color.white));
        TextView textView = (TextView) snackbar.getView().findViewById(com.ap.schoolattendance.R.id.snackbar_text);
        textView.setMaxLines(4);
        snackbar.show();
    }

    // The same helpers under the names their callers use.
    public static void log(String message) { android.util.Log.d("Utils", message); }
    /**
     * Each alias casts the Context to Activity where its target takes one, so calling it with a
     * context that is not an Activity throws ClassCastException. showMessage and showAlertDialog
     * are overloaded: the two-argument showMessage goes to showDialogForContext, and the
     * two-argument showAlertDialog passes false for finish.
     */
    public static void showAlert(Context context, String message, boolean finish) { showDialogWithCallback((Activity) context, message, finish); }
    public static void showAlertDialog(Context context, String message, boolean finish) { showDialogWithCallback((Activity) context, message, finish); }
    public static void showAlertDialog(Context context, String message) { showDialogWithCallback((Activity) context, message, false); }
    public static void showMessage(Context context, String message, boolean finish) { showDialogWithCallback((Activity) context, message, finish); }
    public static void showMessageDialog(Context context, String message, boolean finish) { showDialogWithCallback((Activity) context, message, finish); }
    public static void showCustomDialogWithCallback(Context context, String message, boolean finish) { showDialogWithCallback((Activity) context, message, finish); }
    public static void showDialog(Context context, String message, boolean finish) { showDialogWithCallback((Activity) context, message, finish); }
    public static void dialogWithSingleButton(Context context, String message, boolean finish) { showDialogWithCallback((Activity) context, message, finish); }
    public static void showMessage(Context context, String message) { showDialogForContext(context, message); }
    public static void showInfoDialog(Context context, String message) { showDialogForContext(context, message); }
    public static void showAlertToLogin(Context context, String message) { showDialogDismiss((Activity) context, message); }
    public static void showSessionExpiredAlert(Context context, String message) { showDialogDismiss((Activity) context, message); }
    public static void showDialogSignOut(Context context, String message) { showDialogDismiss((Activity) context, message); }
    public static void handle205Response(Context context, String message) { showDialogDismiss((Activity) context, message); }
    public static void showAlertToUpdate(Context context, String message) { showDialogRetry((Activity) context, message); }
    public static void showUpdateAlert(Context context, String message) { showDialogRetry((Activity) context, message); }
    public static void handle302Response(Context context, String message) { showDialogRetry((Activity) context, message); }
    public static void showAlertAndExitApp(Context context, String message) { showDialogExit((Activity) context, message); }
    public static void showAlertToExitapp(Context context, String message) { showDialogExit((Activity) context, message); }
    public static boolean checkInternetConnection(Context context) { return isNetworkConnected((Activity) context); }
    public static boolean isConnected(Context context) { return isNetworkConnected((Activity) context); }
    public static boolean isInternetAvailable(Context context) { return isNetworkConnected((Activity) context); }
    public static boolean isNetworkAvailable(Context context) { return isNetworkConnected((Activity) context); }
    public static boolean isTimeAutomatic(Context context) { return isAutoTimeEnabled(context); }
    public static boolean isAutoDateTimeEnabled(Context context) { return isAutoTimeEnabled(context); }
    public static boolean isAutomaticDateTimeEnabled(Context context) { return isAutoTimeEnabled(context); }
    public static Bitmap loadBitmapFromUri(Context context, Uri data) { return loadBitmap(context, data); }
    public static OkHttpClient createHttpClient(String userId, String sessionId) { return buildFormRequest(userId, sessionId); }
    public static OkHttpClient getHttpClient(String userId, String sessionId) { return buildFormRequest(userId, sessionId); }
    public static OkHttpClient buildAuthToken(String userId, String sessionId) { return buildFormRequest(userId, sessionId); }

    /** The device details that printDetails gathers; ChangePassword clears it (EMPTY) before init. */
    public static String savedText = "";
    public static final String EMPTY = "";

    /** Starts the details text with the screen that asks for it. */
    public static void init(Context context) throws IOException {
        // Appends the simple class name of the calling context plus a newline. For example, after
        // savedText is set to EMPTY, init from a ChangePassword screen leaves "ChangePassword\n".
        savedText = savedText + context.getClass().getSimpleName() + "\n";
    }

    /** Adds the device's model and Android version to savedText and keeps it in the app's files. */
    public static void printDetails(Context context) throws IOException {
        // savedText only grows, so each call adds another Model/Android pair after everything
        // gathered so far. FileWriter without the append flag replaces device_details.txt in the
        // app's files directory with the whole text. Try-with-resources closes the writer even if
        // write throws, and the IOException then reaches the caller.
        savedText = savedText + "Model: " + android.os.Build.MODEL + "\nAndroid: " + android.os.Build.VERSION.RELEASE + "\n";
        try (java.io.FileWriter writer = new java.io.FileWriter(new java.io.File(context.getFilesDir(), "device_details.txt"))) {
            writer.write(savedText);
        }
    }
}
