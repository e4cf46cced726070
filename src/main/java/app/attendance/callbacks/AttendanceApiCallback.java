/*
 * Handles the Retrofit replies for two attendance calls made from FlnAttendanceActivity, with
 * action choosing how the body is read: 0 reads a CommonResponse from the submit call, and any
 * other value reads a FlnAttendedDataResponse that lists attendance already captured. Every path
 * first closes the activity's progress dialog if it is showing and the activity is not finishing.
 * The reply is then sorted by its string responseCode into a success path, fixed server codes with
 * their own dialogs, and a generic message dialog. On success the attended-data path writes the
 * activity's item list, status strings, list adapter and in-time card, so later screens and
 * requests read what this callback stored. Network failures become one of three messages, chosen
 * by exception type.
 */
package app.attendance.callbacks;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.FlnAttendedDataResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.ClassAdapter;
import app.dialogs.TypedHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttendanceApiCallback implements Callback {
    /**
     * Selects the expected body type and dialog flow: 0 for the submit reply, any other value for
     * the attended-data reply. It is fixed at construction, so one instance serves one kind of
     * call.
     */
    public final int action;
    public final FlnAttendanceActivity activity;

    public AttendanceApiCallback(FlnAttendanceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable e) {
        // Both switch branches do the same work, so action makes no difference on failure. The
        // message defaults to asking for a connection and is only replaced in the two cases below.
        int action = this.action;
        int messageId = R.string.please_connect_to_internet;
        FlnAttendanceActivity activity = this.activity;
        switch (action) {
            case 0: {
                Dialog progressDialog = activity.progressDialog;
                // The dialog may be null, and it is not touched once the activity is finishing.
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Resources resources;
                // The timeout test must come before the IOException test, because
                // SocketTimeoutException is itself an IOException. Example: a read timeout gives
                // connection_time_out, an unknown host (a plain IOException) keeps
                // please_connect_to_internet, and any non-IO error such as a conversion failure
                // gives please_wait_for_some_time.
                if (e instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.connection_time_out;
                } else {
                    boolean isIoException = e instanceof IOException;
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    if (isIoException) {
                        resources = activity.getResources();
                    } else {
                        resources = activity.getResources();
                        messageId = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(activity, resources.getString(messageId), true);
                break;
            }
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Resources resources;
                if (e instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    resources = activity.getResources();
                    messageId = R.string.connection_time_out;
                } else {
                    boolean isIoException = e instanceof IOException;
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    if (isIoException) {
                        resources = activity.getResources();
                    } else {
                        resources = activity.getResources();
                        messageId = R.string.please_wait_for_some_time;
                    }
                }
                Utils.showDialogWithCallback(activity, resources.getString(messageId), true);
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Retrofit leaves body() null for a non-2xx HTTP reply, so such replies reach the
        // unknown_error_occurred branch rather than the code checks.
        int action = this.action;
        FlnAttendanceActivity activity = this.activity;

        switch (action) {
            case 0: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // If the body has a different type, this cast throws and the catch below shows
                    // the generic retry message.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    String responseMessage;
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        // Codes are compared as text, ignoring case. "200" alone shows the
                        // server's message in a custom alert instead of a plain dialog.
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            Dialog dialog = TypedHolder.showCustomAlert(
                                    activity, commonResponse.getResponseMessage());
                            // The window background is cleared so that only the dialog's own
                            // layout is drawn.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // The no button is hidden, which leaves yes as the only exit. Its
                            // handler receives this callback and the dialog.
                            View view = (Button) dialog.findViewById(R.id.yes);
                            ((Button) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                            view.setOnClickListener(new ClickActionHandler(11, this, dialog));
                            break;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                        } else if (commonResponse.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = commonResponse.getResponseMessage();
                            Utils.showDialogWithCallback(activity, responseMessage, true);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, responseMessage, true);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, responseMessage, true);
                    }
                } catch (Exception e) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity,
                            activity.getResources()
                                    .getString(R.string.Something_went_wrong_Please_Try_again),
                            true);
                }
                break;
            }
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    FlnAttendedDataResponse attendedResponse = (FlnAttendedDataResponse) response.body();
                    String responseMessage;
                    if (attendedResponse != null && attendedResponse.getResponseCode() != null) {
                        if (attendedResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // The list is replaced, not cleared, on every successful load, so rows
                            // from an earlier load never pile up. The adapter built below holds
                            // this new list.
                            activity.attendanceItems = new ArrayList<>();
                            // A null or empty attendanceType leaves the earlier inStatusMessage in
                            // place. That value is later sent as the attendance type of the submit
                            // request.
                            if (attendedResponse.getAttendanceType() != null
                                    && !attendedResponse.getAttendanceType().equalsIgnoreCase("")) {
                                activity.inStatusMessage = attendedResponse.getAttendanceType();
                            }
                            if (attendedResponse.getAttendanceCapturedData() != null
                                    && !attendedResponse.getAttendanceCapturedData().isEmpty()) {
                                activity.attendanceItems.addAll(
                                        attendedResponse.getAttendanceCapturedData());
                                RecyclerView recyclerView = activity.attendedRecyclerView;
                                activity.getApplicationContext();
                                // A fresh LinearLayoutManager is set on every load that has rows.
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                activity.attendedRecyclerView.setAdapter(
                                        new ClassAdapter(activity, activity.attendanceItems, 13));
                            } else {
                                // With no rows, the adapter is removed so that the previous load's
                                // rows disappear.
                                activity.attendedRecyclerView.setAdapter(null);
                            }
                            // As with the type, a blank description keeps the previous
                            // pendingStatus, which may then be shown below.
                            if (attendedResponse.getTimeSlotDescription() != null
                                    && !attendedResponse.getTimeSlotDescription().equalsIgnoreCase("")) {
                                activity.pendingStatus = attendedResponse.getTimeSlotDescription();
                            }
                            // "Y", in any case, shows the in-time card and writes pendingStatus
                            // into its text. Any other non-empty value hides the card. A null or
                            // empty flag leaves the card as it was.
                            if (attendedResponse.getIsAttendanceRequired() != null
                                    && !attendedResponse.getIsAttendanceRequired().equalsIgnoreCase("")) {
                                if (attendedResponse.getIsAttendanceRequired().equalsIgnoreCase("Y")) {
                                    activity.inTimeCard.setVisibility(View.VISIBLE);
                                    activity.timeSlotDescView.setText(activity.pendingStatus);
                                    break;
                                } else {
                                    activity.inTimeCard.setVisibility(View.GONE);
                                }
                            }
                            break;
                        } else if (attendedResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, attendedResponse.getResponseMessage());
                        } else if (attendedResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, attendedResponse.getResponseMessage());
                        } else if (attendedResponse.getResponseCode().equalsIgnoreCase("305")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity,
                                    attendedResponse.getResponseMessage(), false);
                        } else if (attendedResponse.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = attendedResponse.getResponseMessage();
                            Utils.showDialogWithCallback(activity, responseMessage, true);
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, responseMessage, true);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        responseMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, responseMessage, true);
                    }
                } catch (Exception e) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity,
                            activity.getResources()
                                    .getString(R.string.Something_went_wrong_Please_Try_again),
                            true);
                }
                break;
            }
        }
    }
}
