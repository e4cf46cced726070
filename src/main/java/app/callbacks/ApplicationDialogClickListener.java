/*
 * Handles button presses on the dialogs of the application list screen, choosing the behaviour
 * from the action code fixed at construction. Action 0 checks for a location fix and free storage,
 * prepares a JPEG file in the app's pictures directory and opens the in-app camera through the
 * activity's capture launcher. Action 4 uses the same location check to send a nearby-schools
 * request, whose reply goes to ApplicationListCallback with code 2. Action 1 and every code
 * outside 0 to 4 close the open dialogs and ask for location permission again; action 2 only
 * dismisses, and action 3 does nothing. All state is read from and written to the activity's
 * public fields, and actions 0 and 4 both clear currentLocation when they finish.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.FileProvider;

import helpers.ViewInflater;
import app.listeners.DialogClickListener2;
import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.GetNearbySchoolsRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ApplicationDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch of onClick: 0 to 4 each have their own case, and any other value takes the
     * default branch.
     */
    private final int action ;

    /**
     * Screen whose public fields (location, dialogs, image file, launchers, request values) this
     * listener reads and changes.
     */
    private final ApplicationListActivity activity ;

    public ApplicationDialogClickListener(ApplicationListActivity activity , int action) {

        this.action   = action ;

        this.activity =  activity ;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        switch ( action ) {

            case 0 :

                dialogInterface.dismiss();

                // Continues only when the activity holds a location fix; otherwise an alert says
                // the coordinates were not captured.
                if (activity.currentLocation != null && String.valueOf(activity.currentLocation.getLatitude()) != null && String.valueOf(activity.currentLocation.getLongitude()) != null && String.valueOf(activity.currentLocation.getAccuracy()) != null) {
                    activity.progressDialog.dismiss();
                    activity.module  =  "";
                    String timeStamp = DateFormat.getDateTimeInstance().format(new Date() );
                    // The file name kept in module is used only for the first DCIM file reference
                    // below, which the temporary file normally replaces.
                    activity.module = ("AMA" + ".jpg");

                    AlertDialog.Builder builder = null ;

                    // When external storage is not mounted, a "Not enough space" alert appears,
                    // and its button uses action 3, which does nothing beyond the dialog's own
                    // automatic close.
                    if (!ViewInflater.isStorageState(Environment.MEDIA_MOUNTED))    {
                        builder     =   new AlertDialog.Builder(activity).setCancelable(false).setMessage("Not enough space");
                        builder.setNegativeButton("Ok", new ApplicationDialogClickListener(activity,3)).show();
                    } else {
                        long space = 0;
                        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
                            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                            // The result of getAvailableSize with a 1024 * 1024 divisor is stored
                            // in space. It stays 0 when the storage directory or its path is null,
                            // and that case ends in the not-enough-space alert.
                            long bytesAvailable = ViewInflater.getAvailableSize(stat, stat.getBlockSizeLong(), 1024 * 1024);
                            space = bytesAvailable;
                        }
                        // Needs strictly more than 5 of those units. For example, a result of 5
                        // still shows the "delete some items" alert.
                        if (5 < space) {

                            // This DCIM reference is kept only if createTempFile below throws. In
                            // that case the fallback file is created by the exists check further
                            // down.
                            activity.imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.module);
                            String timeStamp1 = new SimpleDateFormat("HHmmss").format(new Date());
                            String timeStamp2 = "JPEG_" + timeStamp1 + "_";
                            File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            try {
                                // createTempFile puts random characters between prefix and suffix.
                                // At 14:03:09 the prefix is "JPEG_140309_", giving a name such as
                                // JPEG_140309_123456.jpg.
                                activity.imageFile = File.createTempFile(timeStamp2, ".jpg", storageDir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Creates an empty file when it is still missing, for example on the
                            // DCIM fallback path after createTempFile failed.
                            if (!activity.imageFile.exists()) {
                                try {
                                    activity.imageFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            // getUriForFile throws IllegalArgumentException when the file lies
                            // outside the paths configured for this provider authority, and that
                            // would end the click here.
                            FileProvider.getUriForFile(activity,"com.ap.schoolattendance.provider", activity.imageFile);

                            Intent intent = new Intent( activity, CameraActivity.class);

                            // CameraActivity is told which module started it and to use the back
                            // camera. The result returns through the activity's captureLauncher.
                            intent.putExtra("WhichModule", "ApplicationList");

                            intent.putExtra("CameraFacing", "back");
                            activity.captureLauncher.launch(intent);

                        } else {

                            // The button of this alert uses action 2, which only dismisses it.
                            builder  =   new AlertDialog.Builder(activity).setCancelable(false).setMessage("Not enough space,delete some items and try again..");
                            builder.setNegativeButton("Ok", new ApplicationDialogClickListener(activity,2)).show();

                        }

                    }
                } else {
                    new AlertDialog.Builder(activity).setCancelable(false).setTitle(activity.getResources().getString(R.string.alert)).setMessage("Geo coordinates not captured").setNegativeButton("Ok", new DialogClickListener2(this,  18)).show();
                }
                // Runs after both the success and the failure branch, so the next press needs a
                // fresh location fix.
                activity.currentLocation = null;

                break;

            case 1 :

                // Closes the progress dialog, this dialog and the capture dialog before the
                // permission request, so none of them stay over the system prompt.
                activity.progressDialog.dismiss();
                dialogInterface.dismiss();
                activity.captureDialog.dismiss();
                activity.requestLocationPermission();

                break;

            case 2 :

                dialogInterface.dismiss();

                break;

            case 4 :

                dialogInterface.dismiss();
                if (activity.currentLocation != null && String.valueOf(activity.currentLocation.getLatitude()) != null && String.valueOf(activity.currentLocation.getLongitude()) != null && String.valueOf(activity.currentLocation.getAccuracy()) != null) {
                    activity.progressDialog.dismiss();
                    // The progress dialog is dismissed and shown again, so it displays the new
                    // message while the request runs.
                    activity.progressDialog.setMessage("Getting Nearby schools...");
                    activity.progressDialog.show();
                    GetNearbySchoolsRequest getNearbySchoolsRequest = new GetNearbySchoolsRequest();
                    getNearbySchoolsRequest.setUserName(GlobalDeclarations.user_name);
                    getNearbySchoolsRequest.setSessionId(GlobalDeclarations.sessionId);
                    getNearbySchoolsRequest.setVersion(GlobalDeclarations.version);
                    getNearbySchoolsRequest.setModule("GET NEARBY SCHOOLS DATA");
                    // The request sends the nearby* coordinate fields; currentLocation only
                    // decides whether the request is sent at all.
                    getNearbySchoolsRequest.setUserLatitude(activity.nearbyLatitude);
                    getNearbySchoolsRequest.setUserLongitude(activity.nearbyLongitude);
                    getNearbySchoolsRequest.setUserAccuracy(activity.nearbyAccuracy);
                    getNearbySchoolsRequest.setApplicationRefNo(activity.appId);
                    Gson gson = new Gson();
                    String json = gson.toJson(getNearbySchoolsRequest);
                    if (Utils.isNetworkConnected(activity)) {

                        try {
                            // enqueue returns at once. The catch below covers only exceptions
                            // thrown while this statement builds or queues the call.
                            ApiClient.getClient().getService().getNearbySchoolsList(getNearbySchoolsRequest).enqueue(new ApplicationListCallback(activity, 2));
                        } catch (Exception e) {
                            // Dismisses only a dialog that is still showing on an activity that is
                            // not finishing, so nothing is done to the window of a closing screen.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            String response_code = "Data Fetching Failed due to exception";
                            Utils.showDialogWithCallback(activity, response_code, false);
                        }
                    } else {
                        // Without a network the request is not sent: the progress dialog is hidden
                        // and a message asks the user to connect.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String response_code = "Please connect to internet to submit the data";
                        Utils.showDialogWithCallback(activity, response_code, false);
                    }
                } else {
                    new AlertDialog.Builder(activity).setCancelable(false).setTitle(activity.getResources().getString(R.string.alert)).setMessage("Geo coordinates not captured").setNegativeButton("Ok", new DialogClickListener2(this,  20)).show();
                }
                activity.currentLocation = null;
                break;

            case 3 :

                // Does nothing; the alert that uses this code closes itself when its button is
                // pressed.
                break;

            default :

                // Same as action 1, except that it closes nearbyPromptDialog instead of
                // captureDialog.
                activity.progressDialog.dismiss();
                dialogInterface.dismiss();
                activity.nearbyPromptDialog.dismiss();
                activity.requestLocationPermission();

                break;

        }
    }

}
