/*
 * Handles the server's reply to a bulk student attendance submission and reports the outcome on
 * the activity that sent it. Both callbacks close the activity's progress dialog. Code 200 marks
 * the local record as approved, using the counts held here, and shows a one-button success dialog.
 * Code 302 leads to an update prompt, 205 to a re-login prompt, and any other code to a plain
 * alert. A network failure is reported as a timeout, a connectivity problem or a retry message.
 */
package com.ap.schoolattendance.workflow.student;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataSubResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalNames;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttendanceSubmitCallback implements Callback {
    /**
     * Activity that started the request. It supplies the progress dialog, the database and the
     * status message field written below.
     */
    public final AIBulkStudentAttendanceActivity activity;
    /** The egg, chikki and ragi counts submitted, approved locally once the server keeps them. */
    public final int eggs, chikki, ragi;

    public AttendanceSubmitCallback(AIBulkStudentAttendanceActivity activity, int eggs, int chikki, int ragi) {
        this.activity = activity;
        this.eggs = eggs;
        this.chikki = chikki;
        this.ragi = ragi;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        AIBulkStudentAttendanceActivity activity = this.activity;
        activity.Asyncdialog.dismiss();

        // SocketTimeoutException is itself an IOException, so this check must come first, or a
        // timeout would be reported as having no connection.
        if (t instanceof SocketTimeoutException) {
            Utils.showAlertDialog(activity, activity.getString(R.string.connection_time_out));
            return;
        }

        if (t instanceof IOException) {
            Utils.showAlertDialog(activity, activity.getString(R.string.please_connect_to_internet));
            return;
        }

        // Any other throwable, such as a body that could not be converted, gets the generic
        // wait-and-retry message.
        Utils.showAlertDialog(activity, activity.getString(R.string.please_wait_for_some_time));
    }

    @Override
    public void onResponse(Call call, Response response) {
        AIBulkStudentAttendanceActivity activity = this.activity;
        try {
            // When the body is null, an empty response object stands in, so the code checks below
            // read from it instead.
            AttDataSubResponse submitResponse = new AttDataSubResponse();
            if (response.body() != null) {
                submitResponse = ((AttDataSubResponse) response.body());
            }

            String responseCode = submitResponse.getResponseCode();
            // Stored on the activity because the final else branch reads it back as its alert
            // text.
            activity.status_msg = submitResponse.getResponseMessage();
            if (responseCode.equalsIgnoreCase("200")) {
                try {
                    // The local record is approved only after the server returns 200, using the
                    // counts captured when this callback was built.
                    activity.masterDB.updateStudentDetailsApprovedByHM(String.valueOf(eggs), GlobalNames.student_attdata,
                            String.valueOf(chikki), String.valueOf(ragi));

                    new TypedHolder(29);
                    Dialog dialog = TypedHolder.showAlertDialog(activity, activity.getString(R.string.attendance_successfully_submitted));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button yesButton = (Button) dialog.findViewById(R.id.yes);
                    Button noButton = (Button) dialog.findViewById(R.id.no);
                    // With the no button hidden, the yes button is the only action left, and its
                    // listener receives this callback and the dialog.
                    noButton.setVisibility(View.GONE);
                    yesButton.setOnClickListener(new ActionClickListener(20, this, dialog));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                }
            } else if (response.body() != null && ((AttDataSubResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {

                // The app needs to update
                String title = activity.getString(R.string.app_name);
                // The else-if above checks the body first, so this branch runs only with a
                // non-null body and can read the message from it directly.
                String body = (((AttDataSubResponse) response.body()).getResponseMessage());
                Utils.showAlertToUpdate(activity, body);
            } else if (submitResponse.getResponseCode().equalsIgnoreCase("205")) {

                // The user needs to log in again
                String body = submitResponse.getResponseMessage();
                Utils.showAlertToLogin(activity, body);
            } else {
                String title = activity.getString(R.string.app_name);
                String body = activity.status_msg;
                Utils.showAlert(activity, body, false);
            }
            // Closed on every path that ends without an exception. The catch below closes it on
            // the other paths.
            activity.Asyncdialog.dismiss();
        } catch (Exception e) {
            activity.Asyncdialog.dismiss();
            String title = activity.getString(R.string.app_name);
            String body = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            Utils.showAlert(activity, body, false);
        }
    }

}
