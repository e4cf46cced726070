/*
 * Handles the confirm buttons of the attendance-with-meal flow. It either submits the captured
 * attendance online or, when offline, saves it locally and schedules a daily background upload.
 * Mode 0 is the first confirmation: unless the activity was opened with isFromHm "Y", it checks
 * automatic time and the capture window in GlobalDeclarations before submitting. Any other mode
 * skips those checks. When mode 0 finds only a non-mandatory window breach, it opens a warning
 * whose Yes button gets a mode-1 instance of this class with the same holder and data, so that
 * second click goes straight to submission.
 */
package com.ap.schoolattendance.workflow;

import android.graphics.Color;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workmanager.StudentAttendanceSavedWorker;

import app.dialogs.TypedHolder;
import app.listeners.DialogActionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AttendanceConfirmClickListener implements View.OnClickListener {
    /**
     * A value of 0 runs the time and window checks; any other value submits or saves directly.
     */
    public final int mode;
    public final AttendanceWithMealClickListener holder;
    public final Dialog dialog;
    /**
     * Passed unchanged to submitAttendance and to any mode-1 listener created from the warning
     * dialog.
     */
    public final String data;

    public AttendanceConfirmClickListener(AttendanceWithMealClickListener attendanceConfirmHolder, Dialog dialog, String str, int mode) {
        this.mode = mode;
        this.holder = attendanceConfirmHolder;
        this.dialog = dialog;
        this.data = str;
    }

    public final void onClick(View view) {
        AttendanceWithMealActivity attendanceWithMealActivity;
        switch (mode){
            case 0:
                holder.getClass();
                dialog.cancel();
                attendanceWithMealActivity = holder.activity;
                // When isFromHm is "Y" the click only cancels the dialog; nothing is submitted or
                // saved on this path.
                if (!attendanceWithMealActivity.isFromHm.equalsIgnoreCase("Y")) {
                    try {
                        // Formatting the current time and parsing it back through the same pattern
                        // drops the date, so all three Dates compare by time of day only. For
                        // example, with a window of "09:00 AM" to "11:00 AM" and a current time of
                        // 11:30 AM, timeCurrent.after(timeEnd) is true.
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
                        Date timeStart = sdf.parse(GlobalDeclarations.studentAttStartTime);
                        Date timeEnd = sdf.parse(GlobalDeclarations.studentAttEndTime);
                        Date timeCurrent = sdf.parse(sdf.format(new Date()));
                        // Capture is blocked while automatic date and time is off; the user only
                        // gets the setting message and nothing is saved.
                        if (!Utils.isAutoTimeEnabled(attendanceWithMealActivity)) {
                            attendanceWithMealActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(attendanceWithMealActivity, attendanceWithMealActivity.getString(R.string.automatic_date_time), false);
                        } else if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("Y") && timeCurrent != null && (timeCurrent.before(timeStart) || timeCurrent.after(timeEnd))) {
                            attendanceWithMealActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(attendanceWithMealActivity, "Student Attendance can only be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".", false);
                        } else if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("N") && timeCurrent != null && (timeCurrent.before(timeStart) || timeCurrent.after(timeEnd))) {
                            // With validation "N", an out-of-window time only warns: No closes
                            // through DialogActionListener type 16, and Yes reuses this class in
                            // mode 1 to submit without further checks.
                            new TypedHolder(11);
                            Dialog alertDialog = TypedHolder.showCustomAlert(attendanceWithMealActivity, "Student Attendance should be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".");
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button btnOk = (Button) alertDialog.findViewById(R.id.yes);
                            Button btnNo = (Button) alertDialog.findViewById(R.id.no);
                            btnNo.setVisibility(View.VISIBLE);
                            btnNo.setOnClickListener(new DialogActionListener(alertDialog, 16));
                            btnOk.setOnClickListener(new AttendanceConfirmClickListener(holder, alertDialog, this.data, 1));
                        } else if (Utils.isNetworkConnected(attendanceWithMealActivity)) {
                            AttendanceWithMealActivity.submitAttendance(attendanceWithMealActivity, 0, 0, 0, "0", data, attendanceWithMealActivity.pendingCount);
                        } else {
                            // Offline: the primary list is stored under the current search query,
                            // then StudentAttendanceSavedWorker is scheduled once a day with the
                            // user name as input. The unique work name with REPLACE keeps one
                            // scheduled job however often this runs, instead of stacking copies.
                            attendanceWithMealActivity.masterDb.saveStudentDetailsSaved(SharedLists.primaryList, attendanceWithMealActivity.searchQuery, "0", "0", "0");
                            HashMap hashMap = new HashMap();
                            hashMap.put("user_name", GlobalDeclarations.user_name);
                            Data inputData = new Data.Builder().putAll(hashMap).build();
                            PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(StudentAttendanceSavedWorker.class, 1, TimeUnit.DAYS).addTag("StudentAttendanceSavedWorker").setInputData(inputData);
                            Constraints.Builder constraintsBuilder = new Constraints.Builder();
                            constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                            WorkManager.getInstance(attendanceWithMealActivity).enqueueUniquePeriodicWork("StudentAttendanceSavedWorker", ExistingPeriodicWorkPolicy.REPLACE, requestBuilder.setConstraints(constraintsBuilder.build()).build());
                            Utils.showDialogForContext(attendanceWithMealActivity, attendanceWithMealActivity.getString(R.string.no_internet_data_saved_submit_in_internet));
                        }
                    } catch (Exception e2) {
                        // A start or end time that does not parse, or any other exception above,
                        // ends here with a generic try-again message.
                        Utils.showDialogForContext(attendanceWithMealActivity, attendanceWithMealActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                }

                break;

            // Any non-zero mode, such as the Yes button of the out-of-window warning, dismisses
            // the dialog and submits or saves offline exactly as mode 0 does, but without the time
            // checks.
            default:
                holder.getClass();
                dialog.dismiss();
                attendanceWithMealActivity = holder.activity;
                if (Utils.isNetworkConnected(attendanceWithMealActivity)) {
                    AttendanceWithMealActivity.submitAttendance(attendanceWithMealActivity, 0, 0, 0, "0", data, attendanceWithMealActivity.pendingCount);
                } else {
                    attendanceWithMealActivity.masterDb.saveStudentDetailsSaved(SharedLists.primaryList, attendanceWithMealActivity.searchQuery, "0", "0", "0");
                    HashMap hashMap = new HashMap();
                    hashMap.put("user_name", GlobalDeclarations.user_name);
                    Data inputData = new Data.Builder().putAll(hashMap).build();
                    PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(StudentAttendanceSavedWorker.class, 1, TimeUnit.DAYS).addTag("StudentAttendanceSavedWorker").setInputData(inputData);
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                    WorkManager.getInstance(attendanceWithMealActivity).enqueueUniquePeriodicWork("StudentAttendanceSavedWorker", ExistingPeriodicWorkPolicy.REPLACE, requestBuilder.setConstraints(constraintsBuilder.build()).build());
                    Utils.showDialogForContext(attendanceWithMealActivity, attendanceWithMealActivity.getString(R.string.no_internet_data_saved_submit_in_internet));
                }
        }
    }
}
