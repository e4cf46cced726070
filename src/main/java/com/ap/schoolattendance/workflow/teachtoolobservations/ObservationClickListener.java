/*
 * Drives the buttons of the observation entry screen: a visit-date picker, two time pickers and a
 * Continue button that checks the form. It reads and writes fields shared on ObservationActivity,
 * such as datePicker, selectedDate, scheduledTime and startTime; the pickers fill these in and the
 * Continue check reads them. Continue opens the module dashboard only after every required input
 * is present.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataClasses;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataSubjects;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceUtils;

import app.listeners2.DatePickerListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ObservationClickListener implements View.OnClickListener {
    // Mode: 0 -> visitDateClickListener, 1 -> continueClickListener, 2 -> pickStartTimeButtonClickListener, otherwise -> pickScheduledTimeButtonClickListener
    public final int mode;
    public final ObservationActivity activity;

    public ObservationClickListener(ObservationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: // visitDateClickListener
                // Locale.US keeps the dd/MM/yyyy digits Western whatever the device language; the
                // format goes to DatePickerListener together with this listener and mode 1.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date, read from a fresh Calendar. Calendar.MONTH is
                // zero-based, which is also what DatePickerDialog expects.
                activity.datePicker = new DatePickerDialog(activity, new DatePickerListener(this, dateFormat, 1),
                      calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                activity.datePicker.show();
                break;

            case 1: // continueClickListener
                // A grade counts only when its isSelected flag is "Y" in any letter case; null and
                // every other value are ignored. Each item is cast to ObservationDataClasses, so
                // the list must hold only that type.
                int gradeCount = 0;
                for (int i = 0; i < activity.gradeItems.size(); i++) {
                    if (((ObservationDataClasses) activity.gradeItems.get(i)).getIsSelected() != null
                          && ((ObservationDataClasses) activity.gradeItems.get(i)).getIsSelected().equalsIgnoreCase("Y")) {
                        gradeCount++;
                    }
                }
                int subjectCount = 0;
                // Subjects are counted the same way, with each item cast to
                // ObservationDataSubjects.
                for (int i = 0; i < activity.subjectItems.size(); i++) {
                    if (((ObservationDataSubjects) activity.subjectItems.get(i)).getIsSelected() != null
                          && ((ObservationDataSubjects) activity.subjectItems.get(i)).getIsSelected().equalsIgnoreCase("Y")) {
                        subjectCount++;
                    }
                }
                // The first failed check is reported and stops the flow
                String message = null;
                if (activity.selectedDate == null || activity.selectedDate.equalsIgnoreCase("")) {
                    message = "Please select visit date";
                } else if (gradeCount <= 0) {
                    message = "Please select the grade being taught";
                } else if (subjectCount <= 0) {
                    message = "Please select the subject being taught";
                } else if (AttendanceUtils.getTrimmedText(activity.noOfBoysEt) == null || activity.noOfBoysEt.getText().toString().trim().equalsIgnoreCase("")) {
                    message = "Please enter number of boys in the class";
                } else if (AttendanceUtils.getTrimmedText(activity.noOfGirlsEt) == null || activity.noOfGirlsEt.getText().toString().trim().equalsIgnoreCase("")) {
                    message = "Please enter number of girls in the class";
                } else if (activity.scheduledTime == null || activity.scheduledTime.equalsIgnoreCase("")) {
                    message = "Choose scheduled time as per timetable";
                } else if (activity.startTime == null || activity.startTime.equalsIgnoreCase("")) {
                    message = "Choose time when the class has started";
                }
                if (message != null) {
                    Utils.showDialogForContext(activity, message);
                } else {
                    // The collected values are not put in the Intent; the dashboard is started
                    // with no extras.
                    activity.startActivity(new Intent(activity,
                          CalriNexObservationModulesDashboardActivity.class));
                }
                break;

            case 2: // pickStartTimeButtonClickListener
                ObservationActivity.showTimePicker(activity, "Start");
                break;

            default: // pickScheduledTimeButtonClickListener
                // Every mode other than 0, 1 or 2 lands here, so an unexpected mode opens the
                // scheduled-time picker.
                ObservationActivity.showTimePicker(activity, "Scheduled");
                break;
        }
    }
}
