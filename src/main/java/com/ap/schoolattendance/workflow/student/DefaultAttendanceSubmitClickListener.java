/*
 * Handles the confirm button for a bulk attendance submission that has no egg, chikki or ragi
 * counts. Every submission or offline save uses zero for them and passes this listener's single
 * text value along. When the activity's isFromHmModule flag is "Y", variant 0 only cancels its
 * dialog. Otherwise it applies the automatic-time and time-window checks, asks for confirmation
 * when validation is not mandatory, and then submits or saves. The confirmation's yes button uses
 * variant 1, which goes straight to submitting or saving offline.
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

public final class DefaultAttendanceSubmitClickListener implements View.OnClickListener {
    public final BulkAttendanceClickListener owner;
    public final Dialog dialog;
    public final String text;
    /**
     * With 0 the flag and time checks run. Any other value submits directly.
     */
    public final int variant;

    public DefaultAttendanceSubmitClickListener(BulkAttendanceClickListener owner, Dialog dialog, String text, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                {
                    // Cancelled first, so the dialog closes even when the flag check below skips
                    // everything else.
                    dialog.cancel();
                    BulkAttendanceClickListener owner = this.owner;
                    AIBulkStudentAttendanceActivity activity = owner.activity;
                    // With "Y" the click ends here, with no checks, no submission and no offline
                    // save.
                    if (!activity.isFromHmModule.equalsIgnoreCase("Y")) {
                        try {
                            Date dt1, dt2, d;
                            String todayDate;
                            // Using one pattern for all three values puts them on the same base
                            // day, so only the time of day is compared. Example: a click at 07:45
                            // AM against an 08:00 AM start falls before the window.
                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
                            dt1 = sdf.parse(GlobalDeclarations.studentAttStartTime);
                            dt2 = sdf.parse(GlobalDeclarations.studentAttEndTime);
                            todayDate = sdf.format(new Date());
                            d = sdf.parse(todayDate);
                            if (Utils.isTimeAutomatic(activity)) {
                                // Refuses only when the setting is mandatory ("Y") and the time is
                                // outside the window. Every other combination carries on.
                                if (!(GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("Y") && d != null && (d.before(dt1) || d.after(dt2)))) {
                                    try {
                                        // With "N" and a time outside the window, the user must
                                        // confirm. Any other setting, or a time inside the window,
                                        // goes on to submit. Building this dialog sits inside the
                                        // inner try, so a failure here shows the generic error.
                                        if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("N") && d != null && (d.before(dt1) || d.after(dt2))) {
                                            // Outside the allowed window: ask the user before submitting
                                            new TypedHolder(29);
                                            // This local dialog hides the field of the same name.
                                            // The variant-1 listener receives it and dismisses it
                                            // when yes is pressed.
                                            Dialog dialog = TypedHolder.showAlertDialog(activity,
                                                    "Student Attendance should be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".");
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            Button yesButton = (Button) dialog.findViewById(R.id.yes);
                                            Button noButton = (Button) dialog.findViewById(R.id.no);
                                            noButton.setVisibility(View.VISIBLE);
                                            noButton.setOnClickListener(new DialogButtonClickListener(dialog, 27));
                                            yesButton.setOnClickListener(new DefaultAttendanceSubmitClickListener(owner, dialog, this.text, 1));
                                        } else if (Utils.checkInternetConnection(activity)) {
                                            int total = activity.totalStudentsCount;
                                            // The counts are zero and the fourth argument is the
                                            // literal "0". This listener's text takes the fifth
                                            // position, and the activity's total student count
                                            // comes last.
                                            activity.hitSubmitService(0, 0, 0, "0", this.text, total);
                                        } else {
                                            // Save offline and let the worker submit later
                                            activity.masterDB.insertStudentDetailsSaved(GlobalNames.student_attdata, activity.sectionName, "0", "0", "0");
                                            // Queues the same daily, network-constrained worker as
                                            // the counted flow. REPLACE under the shared unique
                                            // name keeps a single queued request however many rows
                                            // are saved offline.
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
                                        // Reached if building the dialog, the connectivity check,
                                        // the insert or the scheduling fails.
                                        Utils.showAlertDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                                    }
                                } else {
                                    String title = activity.getString(R.string.app_name);
                                    // The mandatory window was violated, so nothing is submitted
                                    // or saved.
                                    Utils.showAlert(activity, "Student Attendance can only be captured between " + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".", false);
                                }
                            } else {
                                String title = activity.getString(R.string.app_name);
                                // Automatic device time is required before any window check,
                                // because the comparison relies on the device clock.
                                Utils.showAlert(activity, activity.getString(R.string.automatic_date_time), false);
                            }
                        } catch (Exception e) {
                            Utils.showAlertDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                        }

                    }
                    break;
                }
            default:
                {
                    // Variant 1 dismisses the confirmation dialog and skips the flag and time
                    // checks, since variant 0 already ran them before offering this dialog.
                    dialog.dismiss();
                    AIBulkStudentAttendanceActivity activity = this.owner.activity;
                    if (Utils.checkInternetConnection(activity)) {
                        int total = activity.totalStudentsCount;
                        activity.hitSubmitService(0, 0, 0, "0", this.text, total);
                    } else {
                        // The offline save matches variant 0: zero counts are stored and any
                        // queued worker request is replaced.
                        activity.masterDB.insertStudentDetailsSaved(GlobalNames.student_attdata, activity.sectionName, "0", "0", "0");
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
