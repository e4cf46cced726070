/*
 * Handles the submit button of an attendance dialog, using the male, female and total counts, date
 * and session fixed when the listener is built. Position 0 first checks the device's automatic
 * time setting and the configured attendance time window. Any other position skips those checks
 * and submits directly. Both paths end the same way: offline, the counts are saved locally and a
 * daily WorkManager job is queued; online, AttendanceWithMealActivity.submitAttendance is called
 * with the activity's pending count. When the window is optional and the current time falls
 * outside it, the confirm button of the warning alert gets a new instance of this class with
 * position 1, so confirming bypasses the time checks.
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

public final class AttendanceSubmitClickListener implements View.OnClickListener {
    public final AttendanceWithMealClickListener holder;
    public final Dialog dialog;
    public final int maleCount;
    public final int femaleCount;
    public final int totalCount;
    public final String attendanceDate;
    public final String session;
    /**
     * Selects the path: 0 runs the time checks, any other value submits without them.
     */
    public final int position;

    public AttendanceSubmitClickListener(AttendanceWithMealClickListener holder, Dialog dialog, int maleCount, int femaleCount, int totalCount, String attendanceDate, String session, int position) {
        this.position = position;
        this.holder = holder;
        this.dialog = dialog;
        this.maleCount = maleCount;
        this.femaleCount = femaleCount;
        this.totalCount = totalCount;
        this.attendanceDate = attendanceDate;
        this.session = session;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                checkTimeAndSubmit(maleCount, femaleCount, totalCount, attendanceDate, session);
                break;
            default:
                confirmAndSubmit(maleCount, femaleCount, totalCount, attendanceDate, session);
                break;
        }
    }

    private void confirmAndSubmit(int maleCount, int femaleCount, int totalCount, String attendanceDate, String session) {
        // The dialog is closed before either branch, so it is gone whether the data is stored
        // offline or sent.
        dialog.dismiss();
        AttendanceWithMealActivity activity = holder.activity;
        if (!Utils.isNetworkConnected(activity)) {
            // Offline: store locally and schedule a background upload.
            activity.masterDb.saveStudentDetailsSaved(SharedLists.primaryList, activity.searchQuery, String.valueOf(maleCount), String.valueOf(femaleCount), String.valueOf(totalCount));
            HashMap map = new HashMap();
            map.put("user_name", GlobalDeclarations.user_name);
            Data agendaStatus = new Data.Builder().putAll(map).build();
            // The job repeats once a day, carries the tag and unique name
            // "StudentAttendanceSavedWorker", and receives the current user name as its only input
            // value.
            PeriodicWorkRequest.Builder builderResult = new PeriodicWorkRequest.Builder(StudentAttendanceSavedWorker.class, 1, TimeUnit.DAYS).addTag("StudentAttendanceSavedWorker").setInputData(agendaStatus);
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            // NOT_REQUIRED means WorkManager does not hold the job back waiting for connectivity.
            constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
            PeriodicWorkRequest workRequest = builderResult.setConstraints(constraintsBuilder.build()).build();
            // REPLACE keeps at most one scheduled job under this unique name. Each offline save
            // swaps the existing schedule for this new request instead of adding another.
            WorkManager.getInstance(activity).enqueueUniquePeriodicWork("StudentAttendanceSavedWorker", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            Utils.showDialogForContext(activity, activity.getString(R.string.no_internet_data_saved_submit_in_internet));
            return;
        }
        AttendanceWithMealActivity activity2 = holder.activity;
        // Online path: the counts go straight to the activity's submit routine together with its
        // current pending count.
        AttendanceWithMealActivity.submitAttendance(activity2, maleCount, femaleCount, totalCount, attendanceDate, session, activity2.pendingCount);
    }

    private void checkTimeAndSubmit(int maleCount, int femaleCount, int totalCount, String attendanceDate, String session) {
        dialog.cancel();
        try {
            AttendanceWithMealActivity activity = holder.activity;
            // The format keeps only hour, minute and AM/PM, so all three values are times on the
            // same base day. Formatting "now" and parsing it back drops today's date. For example,
            // with start "09:00 AM", end "11:00 AM" and now 11:30 AM, parse3 is after parse2, so
            // the time counts as outside the window.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
            Date parse = simpleDateFormat.parse(GlobalDeclarations.studentAttStartTime);
            Date parse2 = simpleDateFormat.parse(GlobalDeclarations.studentAttEndTime);
            Date parse3 = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            // Automatic date and time is checked first, because the window test below relies on
            // the device clock.
            if (!Utils.isAutoTimeEnabled(activity)) {
                activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getString(R.string.automatic_date_time), false);
                return;
            }
            // "Y" makes the window mandatory: outside it, the user only sees a message and nothing
            // is submitted.
            if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("Y")) {
                if (parse3 != null && (parse3.before(parse) || parse3.after(parse2))) {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, "Student Attendance can only be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".", false);
                    return;
                }
            }
            // "N" makes the window advisory. With any other flag value, neither check applies and
            // the code goes straight to submission.
            if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("N")) {
                // Outside the window but not mandatory: ask the user to confirm.
                if (parse3 != null && (parse3.before(parse) || parse3.after(parse2))) {
                    new TypedHolder(11);
                    Dialog showCustomAlert = TypedHolder.showCustomAlert(activity, "Student Attendance should be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".");
                    // With a transparent window background, only the dialog's own layout
                    // shows.
                    showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Button imageView = (Button) showCustomAlert.findViewById(R.id.yes);
                    Button imageView2 = (Button) showCustomAlert.findViewById(R.id.no);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView2.setOnClickListener(new DialogActionListener(showCustomAlert, 17));
                    // Position 1 sends a confirmed tap to confirmAndSubmit, so the time checks are
                    // not repeated.
                    imageView.setOnClickListener(new AttendanceSubmitClickListener(holder, showCustomAlert, maleCount, femaleCount, totalCount, attendanceDate, session, 1));
                    return;
                }
            }
            // This offline store-and-schedule sequence matches confirmAndSubmit. A change to one
            // needs the same change in the other.
            if (!Utils.isNetworkConnected(activity)) {
                // Offline: store locally and schedule a background upload.
                activity.masterDb.saveStudentDetailsSaved(SharedLists.primaryList, activity.searchQuery, String.valueOf(maleCount), String.valueOf(femaleCount), String.valueOf(totalCount));
                HashMap map = new HashMap();
                map.put("user_name", GlobalDeclarations.user_name);
                Data agendaStatus = new Data.Builder().putAll(map).build();
                PeriodicWorkRequest.Builder builderResult = new PeriodicWorkRequest.Builder(StudentAttendanceSavedWorker.class, 1, TimeUnit.DAYS).addTag("StudentAttendanceSavedWorker").setInputData(agendaStatus);
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                PeriodicWorkRequest workRequest = builderResult.setConstraints(constraintsBuilder.build()).build();
                WorkManager.getInstance(activity).enqueueUniquePeriodicWork("StudentAttendanceSavedWorker", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
                Utils.showDialogForContext(activity, activity.getString(R.string.no_internet_data_saved_submit_in_internet));
                return;
            }
            AttendanceWithMealActivity activity2 = holder.activity;
            AttendanceWithMealActivity.submitAttendance(activity2, maleCount, femaleCount, totalCount, attendanceDate, session, activity2.pendingCount);
        } catch (Exception e) {
            // Any exception in the steps above ends here with a generic retry message, including a
            // start or end time string that does not parse as "hh:mm aa".
            Utils.showDialogForContext(holder.activity, holder.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }
}
