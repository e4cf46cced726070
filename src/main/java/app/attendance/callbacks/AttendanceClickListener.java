/*
 * Serves as the click handler for several controls of FlnAttendanceActivity, with action choosing
 * the behaviour. Action 0 starts the in-time capture: it checks automatic time, shows progress and
 * asks for fine location through Dexter. Action 1 builds the attendance submission from global
 * session values and the location and time fields the activity already holds, then hands it to
 * AttendanceApiCallback with action 0. Action 2 acts as back, and any other value returns to a
 * home screen chosen by a stored flag.
 */
package app.attendance.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.ap.schoolattendance.beans.FlnAttendanceSubRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.ap.schoolattendance.R;

import app.listeners.PermissionCallbackDispatcher;
import app.network.ApiClient;

public final class AttendanceClickListener implements View.OnClickListener {
    /**
     * 0 starts capture, 1 submits, 2 goes back, and anything else goes home.
     */
    public final int action;
    public final FlnAttendanceActivity activity;

    public AttendanceClickListener(FlnAttendanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FlnAttendanceActivity activity;
        Resources resources;
        int action;

        switch (this.action) {
            case 0:
                activity = this.activity;
                // Set even when the time check fails. CaptureResultHandler later reads "IN" to
                // decide which field receives the encoded photo.
                activity.amPmText = "IN";
                // Without automatic date and time nothing else happens; the user only sees a
                // dialog that passes false.
                if (!Utils.isAutoTimeEnabled(activity)) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity,
                            activity.getString(com.ap.schoolattendance.R.string.automatic_date_time),
                            false);
                } else {
                    activity.captureStamp = "In time image";
                    activity.progressDialog.setMessage(
                            activity.getString(com.ap.schoolattendance.R.string.fetching_location_please_wait));
                    // The dialog is left open when this method returns. Closing it is left to the
                    // later permission and location steps.
                    activity.progressDialog.show();
                    Dexter.withActivity(activity)
                            .withPermission("android.permission.ACCESS_FINE_LOCATION")
                            .withListener(new PermissionCallbackDispatcher(activity, 11))
                            .check();
                }
                break;
            case 1:
                activity = this.activity;
                activity.amPmText = "IN";
                if (!Utils.isAutoTimeEnabled(activity)) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity,
                            activity.getString(com.ap.schoolattendance.R.string.automatic_date_time),
                            false);
                } else {
                    activity.progressDialog.setMessage(
                            activity.getString(com.ap.schoolattendance.R.string.please_wait));
                    activity.progressDialog.show();
                    // Every field comes from state set earlier. Latitude, longitude, accuracy and
                    // formattedTimestamp must already be filled by the location step, and
                    // inStatusMessage by the attended-data reply.
                    FlnAttendanceSubRequest request = new FlnAttendanceSubRequest();
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setModule("SubmitSpecialAttendanceData");
                    request.setVersion(activity.appVersionName);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setLatitude(activity.latitude);
                    request.setLongitude(activity.longitude);
                    request.setAccuracy(activity.accuracy);
                    request.setInTime(activity.formattedTimestamp);
                    request.setAttendanceType(activity.inStatusMessage);
                    new Gson().toJson(request);
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            ApiClient.getInstance()
                                    .getApiService()
                                    .submitFlnAttendanceData(request)
                                    .enqueue(new AttendanceApiCallback(activity, 0));
                            // enqueue returns at once and AttendanceApiCallback handles the
                            // outcome, so this break skips the error dialog below.
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Dialog progressDialog = activity.progressDialog;
                            if (progressDialog != null
                                    && progressDialog.isShowing()
                                    && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            resources = activity.getResources();
                            // The local variable action is reused here to hold a string resource
                            // id, not a click action.
                            action = com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again;
                        }
                    } else {
                        Dialog progressDialog = activity.progressDialog;
                        if (progressDialog != null
                                && progressDialog.isShowing()
                                && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(R.string.app_name);
                        resources = activity.getResources();
                        action = com.ap.schoolattendance.R.string.please_connect_to_internet;
                    }
                    // Reached only from the catch or the offline branch, and both of them set
                    // resources and action first.
                    Utils.showDialogWithCallback(activity,
                            resources.getString(action), true);
                }
                break;
            case 2:
                this.activity.onBackPressed();
                break;
            default:
                activity = this.activity;
                Intent intent;
                // MainActivity opens when the SuperAppFlag preference matches "Y"; otherwise
                // LandingActivityNew opens.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,
                        "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // If the target is already in the task, the activities above it are closed
                // instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }
    }
}
