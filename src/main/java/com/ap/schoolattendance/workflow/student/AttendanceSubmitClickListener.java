/*
 * Responds to the confirm button of the bulk attendance dialog by submitting the entered egg,
 * chikki and ragi counts with two text values. Variant 0 is the first click. It requires automatic
 * device time and compares the current time of day with the configured start and end times, then
 * blocks, asks for confirmation, or submits. Confirming outside the window creates a second
 * instance with variant 1, whose click skips those checks. Online, submission goes through the
 * activity's service call. Offline, the counts are saved to the local database and a periodic
 * background worker is queued.
 */
package com.ap.schoolattendance.workflow.student;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import app.dialogs.TypedHolder;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.GlobalNames;
import com.ap.schoolattendance.workmanager.StudentAttendanceSavedWorker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;

public final class AttendanceSubmitClickListener implements View.OnClickListener {
    public final BulkAttendanceClickListener owner;
    public final Dialog dialog;
    public final int eggVal;
    public final int chikiVal;
    public final int ragiVal;
    public final String text;
    public final String otherText;
    /**
     * With 0 the time checks run. Any other value submits at once, as the confirmation dialog's
     * yes button does.
     */
    public final int variant;

    public AttendanceSubmitClickListener(BulkAttendanceClickListener owner, Dialog dialog, int eggVal, int chikiVal, int ragiVal, String text, String otherText, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.dialog = dialog;
        this.eggVal = eggVal;
        this.chikiVal = chikiVal;
        this.ragiVal = ragiVal;
        this.text = text;
        this.otherText = otherText;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    BulkAttendanceClickListener owner = this.owner;
                    AIBulkStudentAttendanceActivity activity = owner.activity;
                    // The dialog this listener belongs to is cancelled before any check, so it
                    // closes whether the submit goes ahead or is refused.
                    dialog.cancel();
                    // Cleared on every variant-0 click, before the checks and whatever their
                    // result.
                    GlobalDeclarations.studentBulkCaptureDone = "";
                    try {
                        Date dt1, dt2, d;
                        String todayDate;
                        // Parsing and formatting with the same hh:mm aa pattern puts all three
                        // dates on one base day, so before and after compare only the time of day.
                        // Example: with a window of 09:00 AM to 11:00 AM, a click at 11:30 AM
                        // formats to 11:30 AM and falls after the end.
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
                        // A start or end time that does not match the pattern throws here and ends
                        // in the generic error alert.
                        dt1 = sdf.parse(GlobalDeclarations.studentAttStartTime);
                        dt2 = sdf.parse(GlobalDeclarations.studentAttEndTime);
                        todayDate = sdf.format(new Date());
                        d = sdf.parse(todayDate);
                        // Manual device time is refused outright, because the window check relies
                        // on the device clock.
                        if (Utils.isTimeAutomatic(activity)) {
                            boolean validateTime = GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("Y");
                            // Refuses only when validation is mandatory ("Y") and the time is
                            // outside the window. Every other combination continues.
                            if (!(validateTime && d != null && (d.before(dt1) || d.after(dt2)))) {

                                // With "N", a click outside the window needs confirmation. Any
                                // other setting, or a time inside the window, submits directly.
                                if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("N") && d != null && (d.before(dt1) || d.after(dt2))) {
                                    // Outside the allowed window: ask the user before submitting
                                    new TypedHolder(29);
                                    // This local dialog hides the field of the same name. It is
                                    // the one passed to the variant-1 listener, which dismisses
                                    // it.
                                    Dialog dialog = TypedHolder.showAlertDialog(activity,
                                            "Student Attendance should be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".");
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    Button yesButton = (Button) dialog.findViewById(R.id.yes);
                                    Button noButton = (Button) dialog.findViewById(R.id.no);
                                    noButton.setVisibility(View.VISIBLE);
                                    noButton.setOnClickListener(new DialogButtonClickListener(dialog, 26));
                                    // Variant 1 carries the same counts and texts, so confirming
                                    // submits exactly what was entered.
                                    yesButton.setOnClickListener(new AttendanceSubmitClickListener(owner, dialog, eggVal, chikiVal, ragiVal, text, otherText, 1));
                                } else {
                                    try {
                                        if (Utils.checkInternetConnection(activity)) {
                                            // An online submission also sends the activity's total
                                            // student count along with the counts and both texts.
                                            activity.hitSubmitService(eggVal, chikiVal, ragiVal, text, otherText, activity.totalStudentsCount);
                                        } else {
                                            // Save offline and let the worker submit later
                                            activity.masterDB.insertStudentDetailsSaved(GlobalNames.student_attdata, activity.sectionName, String.valueOf(eggVal), String.valueOf(chikiVal), String.valueOf(ragiVal));
                                            // A worker picks up the saved row. It runs once a day
                                            // when a network is connected and receives the user
                                            // name as input. A new request replaces the one
                                            // already queued under the same name.
                                            Data.Builder builder = new Data.Builder()
                                                    .putString("user_name", GlobalDeclarations.user_name);
                                            final Data input = builder.build();
                                            Data data = input;
                                            PeriodicWorkRequest saver =
                                                    new PeriodicWorkRequest.Builder(StudentAttendanceSavedWorker.class, 1, TimeUnit.DAYS)
                                                            .addTag("StudentAttendanceSavedWorker")
                                                            .setInputData(data)
                                                            .setConstraints(new Constraints.Builder()
                                                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                                                    .build())
                                                            .build();
                                            WorkManager.getInstance(activity).enqueueUniquePeriodicWork("StudentAttendanceSavedWorker", ExistingPeriodicWorkPolicy.REPLACE, saver);
                                            Utils.showAlertDialog(activity, activity.getString(R.string.no_internet_data_saved_submit_in_internet));
                                        }
                                    } catch (Exception e) {
                                        // Reached if the connectivity check, the database insert
                                        // or the work scheduling fails.
                                        Utils.showAlertDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                                    }
                                }
                            } else {
                                // The mandatory window was violated, so nothing is submitted or
                                // saved.
                                String title = activity.getString(R.string.app_name);
                                Utils.showAlert(activity, "Student Attendance can only be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".", false);
                            }
                        } else {
                            String title = activity.getString(R.string.app_name);
                            // Automatic date and time must be on before the window is checked at
                            // all.
                            Utils.showAlert(activity, activity.getString(R.string.automatic_date_time), false);
                        }
                    } catch (Exception e) {
                        Utils.showAlertDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                    break;
                }
            default:
                {
                    // Closes the out-of-window confirmation dialog. The time checks are not
                    // repeated, so the user's choice to confirm stands.
                    dialog.dismiss();
                    AIBulkStudentAttendanceActivity activity = this.owner.activity;
                    if (Utils.checkInternetConnection(activity)) {
                        activity.hitSubmitService(eggVal, chikiVal, ragiVal, this.text, this.otherText, activity.totalStudentsCount);
                    } else {
                        // Same offline path as variant 0: the row is saved, then any worker
                        // request queued under the shared unique name is replaced.
                        activity.masterDB.insertStudentDetailsSaved(GlobalNames.student_attdata, activity.sectionName, String.valueOf(eggVal), String.valueOf(chikiVal), String.valueOf(ragiVal));
                        Data.Builder builder = new Data.Builder().putString("user_name", GlobalDeclarations.user_name);
                        final Data input = builder.build();
                        PeriodicWorkRequest saver =
                                new PeriodicWorkRequest.Builder(StudentAttendanceSavedWorker.class, 1, TimeUnit.DAYS)
                                        .addTag("StudentAttendanceSavedWorker")
                                        .setInputData(input)
                                        .setConstraints(new Constraints.Builder()
                                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                                .build())
                                        .build();
                        WorkManager.getInstance(activity).enqueueUniquePeriodicWork("StudentAttendanceSavedWorker", ExistingPeriodicWorkPolicy.REPLACE, saver);
                        Utils.showAlertDialog(activity, activity.getString(R.string.no_internet_data_saved_submit_in_internet));
                    }

                    break;
                }
        }
    }
}
