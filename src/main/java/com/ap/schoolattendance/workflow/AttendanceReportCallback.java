/*
 * Handles the two server replies on the attendance report screen, chosen by mode: 0 handles the
 * class and section list, which fills the class spinner, and any other mode handles the student
 * report, which fills the list view. Both modes read the response code as a string: "200" shows
 * the data, "205" shows a dismiss dialog, "302" a retry dialog, and any other code shows the
 * server message. Transport failures are turned into a message by exception type. The activity's
 * classSections list is used by both modes, so each reply replaces what the other put there.
 */
package com.ap.schoolattendance.workflow;

import android.widget.ArrayAdapter;

import app.adapters.ReportAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttClassSectionFetchRes;
import com.ap.schoolattendance.beans.AttReportsResponse;
import com.ap.schoolattendance.beans.ClassesDatumSpinner;
import com.ap.schoolattendance.beans.StudentReportItem;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AttendanceReportCallback implements Callback {

    /**
     * 0 picks the class and section handling in onResponse and any other value picks the report
     * handling, while onFailure reacts the same way for every mode.
     */
    public final int mode;
    public final AttendanceReportActivity activity;

    public AttendanceReportCallback(AttendanceReportActivity attendanceReportActivity, int mode) {
        this.mode = mode;
        this.activity = attendanceReportActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int mode = this.mode;
        // This default is kept for any IOException other than a timeout, for example an unknown
        // host.
        int messageId = R.string.please_connect_to_internet;
        AttendanceReportActivity attendanceReportActivity = this.activity;
        switch (mode) {
            case 0:
                attendanceReportActivity.progressDialog.dismiss();
                // SocketTimeoutException is itself an IOException, so it has to be tested first or
                // a timeout would get the internet message.
                if (throwable instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(throwable instanceof IOException)) {
                    // Any throwable outside the IOException family gets the wait message.
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(attendanceReportActivity, attendanceReportActivity.getString(messageId));
                return;
            default:
                attendanceReportActivity.progressDialog.dismiss();
                if (throwable instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(throwable instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(attendanceReportActivity, attendanceReportActivity.getString(messageId));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int mode = this.mode;
        AttendanceReportActivity attendanceReportActivity = this.activity;
        switch (mode) {
            case 0:
                try {
                    new AttClassSectionFetchRes();
                    AttClassSectionFetchRes attClassSectionFetchRes = (AttClassSectionFetchRes) response.body();
                    // A null body skips this branch, while a null response code throws here and
                    // ends in the catch below.
                    if (attClassSectionFetchRes != null && attClassSectionFetchRes.getResponseCode().equalsIgnoreCase("200")) {
                        attClassSectionFetchRes.getResponseCode();
                        attendanceReportActivity.getClass();
                        attendanceReportActivity.unusedText = attClassSectionFetchRes.getResponseMessage();
                        new ArrayList();
                        List<ClassesDatumSpinner> classesData = attClassSectionFetchRes.getClassesData();
                        // This is the list the report mode fills with student rows, so loading
                        // classes also empties any report shown before.
                        attendanceReportActivity.classSections.clear();
                        // The static list is cleared before it is refilled, so a repeated reply
                        // does not add a second copy of the classes.
                        SharedLists.secondaryTempList.clear();
                        // Position 0 is a placeholder with id "-1", so the server's item at index
                        // i sits at spinner position i+1, and three classes give four entries.
                        SharedLists.secondaryTempList.add(new ClassesDatumSpinner("-1", "Select class..", "", ""));
                        int index = 0;
                        while (index < classesData.size()) {
                            // Only class id, section id, section name and school id are copied
                            // into each spinner item.
                            ClassesDatumSpinner classesDatumSpinner = new ClassesDatumSpinner();
                            classesDatumSpinner.setClassId(classesData.get(index).getClassId());
                            classesDatumSpinner.setSectionId(classesData.get(index).getSectionId());
                            classesDatumSpinner.setSectionName(classesData.get(index).getSectionName());
                            classesDatumSpinner.setSchoolId(classesData.get(index).getSchoolId());
                            SharedLists.secondaryTempList.add(classesDatumSpinner);
                            index++;
                        }
                        // ArrayAdapter shows each item through its toString.
                        ArrayAdapter<ClassesDatumSpinner> arrayAdapter = new ArrayAdapter<>(attendanceReportActivity, android.R.layout.simple_spinner_item, SharedLists.secondaryTempList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        attendanceReportActivity.classSpinner.setAdapter(arrayAdapter);
                        // On success the dialog is closed only after the spinner has its adapter.
                        // The catch below closes it when an earlier step throws.
                        attendanceReportActivity.progressDialog.dismiss();
                    } else if (attClassSectionFetchRes != null && attClassSectionFetchRes.getResponseCode().equalsIgnoreCase("205")) {
                        attendanceReportActivity.progressDialog.dismiss();
                        Utils.showDialogDismiss(attendanceReportActivity, attClassSectionFetchRes.getResponseMessage());
                    } else if (response.body() != null && ((AttClassSectionFetchRes) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        attendanceReportActivity.progressDialog.dismiss();
                        attendanceReportActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(attendanceReportActivity, ((AttClassSectionFetchRes) response.body()).getResponseMessage());
                    } else {
                        attendanceReportActivity.progressDialog.dismiss();
                        attendanceReportActivity.getString(R.string.app_name);
                        // This is reached for any other code or a null body. With a null body
                        // getResponseMessage throws, and the catch shows the generic message
                        // instead.
                        Utils.showDialogWithCallback(attendanceReportActivity, ((AttClassSectionFetchRes) response.body()).getResponseMessage(), true);
                    }
                } catch (Exception e) {
                    attendanceReportActivity.progressDialog.dismiss();
                    attendanceReportActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(attendanceReportActivity, attendanceReportActivity.getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                return;
            default:
                // The dialog is closed before parsing, so no branch below has to close it.
                attendanceReportActivity.progressDialog.dismiss();
                try {
                    new AttReportsResponse();
                    AttReportsResponse attReportsResponse = (AttReportsResponse) response.body();
                    // A null body throws here and goes to the outer catch, which shows the generic
                    // message.
                    attReportsResponse.getResponseCode();
                    attendanceReportActivity.unusedText = attReportsResponse.getResponseMessage();
                    if (attReportsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        new ArrayList();
                        List<StudentReportItem> studentsData = attReportsResponse.getStudentsData();
                        // This is not a copy. The activity's own list is cleared and refilled, and
                        // the adapter gets that same list.
                        ArrayList studentsList = attendanceReportActivity.classSections;
                        try {
                            studentsList.clear();
                            studentsList.addAll(studentsData);
                            ReportAdapter reportAdapter = new ReportAdapter(attendanceReportActivity, studentsList);
                            attendanceReportActivity.lv.setAdapter(reportAdapter);
                            return;
                        } catch (Exception e) {
                            attendanceReportActivity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(attendanceReportActivity, attendanceReportActivity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                            return;
                        }
                    }
                    if (attReportsResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(attendanceReportActivity, attReportsResponse.getResponseMessage());
                        return;
                    } else {
                        if (response.body() != null && ((AttReportsResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            attendanceReportActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(attendanceReportActivity, ((AttReportsResponse) response.body()).getResponseMessage());
                            return;
                        }
                        attendanceReportActivity.getString(R.string.app_name);
                        // The text shown is the server message saved from this response a few
                        // lines above.
                        Utils.showDialogWithCallback(attendanceReportActivity, attendanceReportActivity.unusedText, false);
                        return;
                    }
                } catch (Exception e) {
                    attendanceReportActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(attendanceReportActivity, attendanceReportActivity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }
}
