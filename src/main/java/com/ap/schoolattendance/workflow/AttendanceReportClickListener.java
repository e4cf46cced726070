/*
 * One click listener serves several buttons of the attendance report screen, and the type fixed at
 * construction picks the action: 0 goes back, 1 opens a home screen, 2 opens a date picker, and
 * any other value checks the class choice and requests the report. The request uses class,
 * section, date and version already stored on the activity, plus user, school and session from
 * GlobalDeclarations. The response goes to AttendanceReportCallback with type 1. The activity's
 * progress dialog is shown before the request and is dismissed here only when the request can't be
 * sent.
 */
package com.ap.schoolattendance.workflow;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ap.schoolattendance.R;
import app.network.ApiClient;
import app.adapters.DateSetListener;
import com.ap.schoolattendance.beans.AttReportsRequest;
import com.ap.schoolattendance.utils.Utils;

import java.util.Calendar;

public final class AttendanceReportClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 each have their own action, and every other value
     * means submit.
     */
    public final int type;
    public final AttendanceReportActivity activity;

    public AttendanceReportClickListener(AttendanceReportActivity attendanceReportActivity, int i) {
        this.type = i;
        this.activity = attendanceReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // The home screen depends on the stored SuperAppFlag: MainActivity when the check
                // against "Y" passes, otherwise LandingActivityNew.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(this.activity, MainActivity.class) : new Intent(this.activity, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            case 2:
                // The picker opens on today's date, and year, month and day are also saved on the
                // activity; Calendar.MONTH is zero-based, so March is stored as 2.
                Calendar instance = Calendar.getInstance();
                this.activity.byr = instance.get(Calendar.YEAR);
                this.activity.bmo = instance.get(Calendar.MONTH);
                this.activity.bda = instance.get(Calendar.DAY_OF_MONTH);
                // The picked date goes to DateSetListener with type 1, which receives this
                // listener rather than the activity.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, new DateSetListener(this, 1), this.activity.byr, this.activity.bmo, this.activity.bda);
                // Caps the picker at the current time, so a future date can't be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            default:
                boolean isValid = true;
                // Position 0 is the unselected placeholder. The error is drawn on the spinner's
                // selected view in red, and its text is replaced with a prompt.
                if (this.activity.classSpinner.getSelectedItemPosition() == 0) {
                    TextView textView = (TextView) this.activity.classSpinner.getSelectedView();
                    textView.setError("");
                    textView.setTextColor(Color.RED);
                    textView.setText("Select class");
                    isValid = false;
                }
                // Only the class spinner can block submission; section and date are sent as they
                // are.
                if (isValid) {
                    this.activity.progressDialog.show();
                    AttReportsRequest attReportsRequest = new AttReportsRequest();
                    attReportsRequest.setUserId(GlobalDeclarations.user_name);
                    attReportsRequest.setModule("Get Students Attendance Report");
                    attReportsRequest.setSchoolId(GlobalDeclarations.schoolId);
                    attReportsRequest.setVersion(this.activity.app_version);
                    attReportsRequest.setSessionId(GlobalDeclarations.sessionId);
                    attReportsRequest.setClassId(this.activity.strClassId);
                    attReportsRequest.setSectionId(this.activity.strSectionId);
                    attReportsRequest.setRepDate(this.activity.selectedDate);
                    // The progress dialog is already visible here, so each path that doesn't send
                    // the request dismisses it before showing its message.
                    if (Utils.isNetworkConnected(this.activity)) {
                        try {
                            // After a successful enqueue the progress dialog stays open while the
                            // call runs, and the response arrives on the callback.
                            ApiClient.getClient().getService().getAttendanceReport(attReportsRequest).enqueue(new AttendanceReportCallback(this.activity, 1));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.activity.progressDialog.dismiss();
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                            return;
                        }
                    } else {
                        this.activity.progressDialog.dismiss();
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getString(R.string.please_connect_to_internet), false);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
