/*
 * Handles the server's reply to an attendance-with-meal submission by reading and updating
 * AttendanceWithMealActivity's progress dialog, pendingText, student adapter and local database. A
 * transport failure picks its message by exception type. A reply is routed by its response code.
 * Code 200 marks the class and section as submitted in the local database, stores the period, date
 * and meal values, and then shows a success dialog. Every path dismisses the activity's progress
 * dialog, so the activity must have created it before the call was enqueued.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataSubResponse;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.dialogs.TypedHolder;
import listeners.DialogClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for submitting student attendance from AttendanceWithMealActivity.
 */
public final class AttendanceSubmitCallback implements Callback {
    /**
     * The three int values are stored unchanged and are used only on a 200 reply, where each is
     * passed to updateStudentAttendance as a decimal string alongside the class number and
     * section.
     */
    public final AttendanceWithMealActivity activity;
    public final int periodsIndex;
    public final int datesIndex;
    public final int mealTypeSelectedx;

    public AttendanceSubmitCallback(AttendanceWithMealActivity activity,
                                    int periodsIndex,
                                    int datesIndex,
                                    int mealTypeSelectedx) {
        this.activity = activity;
        this.periodsIndex = periodsIndex;
        this.datesIndex = datesIndex;
        this.mealTypeSelectedx = mealTypeSelectedx;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        AttendanceWithMealActivity act = activity;
        act.progressDialog.dismiss();
        // SocketTimeoutException is itself an IOException, so it has to be tested first; otherwise
        // timeouts would get the connect-to-internet message. Any Throwable that is not an
        // IOException gets the please-wait message.
        String errorMessage = act.getString(t instanceof SocketTimeoutException
                ? R.string.connection_time_out
                : t instanceof IOException
                ? R.string.please_connect_to_internet
                : R.string.please_wait_for_some_time);
        Utils.showDialogForContext(act, errorMessage);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        AttendanceWithMealActivity act = activity;
        try {
            new AttDataSubResponse();
            // A reply is usable only when the body and its response code, message and image URL
            // are all non-null. Anything else, including an error status for which Retrofit leaves
            // the body null, goes to the unknown-error dialog further down.
            if (response.body() != null && ((AttDataSubResponse) response.body()).getResponseCode() != null && ((AttDataSubResponse) response.body()).getResponseMessage() != null && ((AttDataSubResponse) response.body()).getImageUrl() != null) {
                String RespnseCode = ((AttDataSubResponse) response.body()).getResponseCode();
                String RespnseMsg = "";
                RespnseMsg = ((AttDataSubResponse) response.body()).getResponseMessage();
                // Saved on the activity so that the catch-all branch below can show the server's
                // own message for a code it does not recognise.
                act.pendingText = RespnseMsg;
                if (RespnseCode.equalsIgnoreCase("200")) {
                    act.progressDialog.dismiss();
                    try {
                        // Class and section are taken from the first student in the adapter, so an
                        // empty list throws here and ends in the inner catch, which shows a
                        // try-again toast instead of the success dialog.
                        act.masterDb.markStudentDetailsSubmitted(((StudentsDatumSub) act.studentAdapter.students.get(0)).getClass_(), ((StudentsDatumSub) act.studentAdapter.students.get(0)).getSectionId());
                        String mappingtypes2;
                        mappingtypes2 = GlobalDeclarations.clas_val;
                        String[] splitted3;
                        // split the class value between its number and its section letter
                        splitted3 = mappingtypes2.split("(?<=\\d)(?=\\D)");
                        // With clas_val "10A", the split above gives ["10", "A"]. A value with no
                        // digit followed by a non-digit gives a single element, so reading
                        // splitted3[1] throws and the inner catch shows the try-again toast.
                        act.masterDb.updateStudentAttendance(SharedLists.primaryList, splitted3[0], splitted3[1], String.valueOf(periodsIndex), String.valueOf(datesIndex), String.valueOf(mealTypeSelectedx));
                        new TypedHolder(11);
                        Dialog confirmDialog2;
                        confirmDialog2 = TypedHolder.showCustomAlert(act, act.getString(R.string.attendance_successfully_submitted));
                        confirmDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Button buttonYes = confirmDialog2.findViewById(R.id.yes);
                        Button buttonNo = confirmDialog2.findViewById(R.id.no);
                        // Only the confirm button stays visible, so the success dialog has a
                        // single action.
                        buttonNo.setVisibility(View.GONE);
                        buttonYes.setOnClickListener(new DialogClickListener(17, this, confirmDialog2));
                    } catch (Exception e) {
                        act.progressDialog.dismiss();
                        e.printStackTrace();
                        Toast.makeText(act, act.getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
                    }
                } else if (response.body() != null && ((AttDataSubResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                    act.progressDialog.dismiss();
                    Utils.showDialogDismiss(act, ((AttDataSubResponse) response.body()).getResponseMessage());
                } else if (response.body() != null && ((AttDataSubResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    act.progressDialog.dismiss();
                    String alert = act.getString(R.string.app_name);
                    Utils.showDialogRetry(act, ((AttDataSubResponse) response.body()).getResponseMessage());
                } else {
                    // Any other code, for example "500", shows the message saved in pendingText
                    // above.
                    act.progressDialog.dismiss();
                    String alert = act.getString(R.string.app_name);
                    String message = act.pendingText;
                    Utils.showDialogWithCallback(act, message, false);
                }
            } else {
                act.progressDialog.dismiss();
                String alert = act.getString(R.string.app_name);
                String message = act.getString(R.string.unknown_error_occurred);
                Utils.showDialogWithCallback(act, message, false);
            }
            // Runs after whichever branch of the if chain above was taken.
            act.progressDialog.dismiss();
        } catch (Exception e) {
            act.progressDialog.dismiss();
            String alert = act.getString(R.string.app_name);
            String message = act.getString(R.string.Something_went_wrong_Please_Try_again);
            Utils.showDialogWithCallback(act, message, false);
        }
    }
}
