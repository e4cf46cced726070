/*
 * Click handler for TeacherAttendanceReportActivity whose mode picks the action. Mode 0 builds a
 * one-month calendar dialog for the current month and requests that month's report data. Mode 1
 * dismisses that dialog, mode 2 acts as back, and any other value returns to a home screen chosen
 * from the SuperAppFlag preference. Mode 0 stores the inflated view, its child views, the dialog
 * and the 42-entry Dates list in activity fields; TeacherAttendanceReportCallback mode 0 receives
 * the response. The dialog is created but not shown by this method, and its cancel icon is wired
 * to a mode 1 instance.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.LeaveDetailsReportRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.network.ApiClient;

public final class TeacherReportClickListener implements View.OnClickListener {
    /**
     * The value is fixed at construction and chosen per view: 0, 1 and 2 have their own cases and
     * anything else goes home.
     */
    public final int mode;
    public final TeacherAttendanceReportActivity activity;

    public TeacherReportClickListener(TeacherAttendanceReportActivity teacherAttendanceReportActivity, int i) {
        this.mode = i;
        this.activity = teacherAttendanceReportActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        TeacherAttendanceReportActivity teacherAttendanceReportActivity = this.activity;
        switch (i) {
            case 0:
                TeacherAttendanceReportActivity teacherAttendanceReportActivity2 = teacherAttendanceReportActivity;
                // Passing the content root with attachToRoot false gives the layout its params
                // without adding it to the activity's view tree.
                ViewGroup viewGroup = (ViewGroup) teacherAttendanceReportActivity2.findViewById(android.R.id.content);
                teacherAttendanceReportActivity2.mView = LayoutInflater.from(teacherAttendanceReportActivity2).inflate(R.layout.custom_date_picker_leave, viewGroup, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(teacherAttendanceReportActivity2);
                teacherAttendanceReportActivity2.recyclerView = (RecyclerView) teacherAttendanceReportActivity2.mView.findViewById(R.id.calender_rv);
                teacherAttendanceReportActivity2.iv_next = (ImageView) teacherAttendanceReportActivity2.mView.findViewById(R.id.next_year_button);
                teacherAttendanceReportActivity2.prev_year = (ImageView) teacherAttendanceReportActivity2.mView.findViewById(R.id.prev_year_button);
                teacherAttendanceReportActivity2.iv_next_month = (ImageView) teacherAttendanceReportActivity2.mView.findViewById(R.id.next_month_button);
                teacherAttendanceReportActivity2.prev_month = (ImageView) teacherAttendanceReportActivity2.mView.findViewById(R.id.prev_month_button);
                teacherAttendanceReportActivity2.tv_applied = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.aplied_tv);
                teacherAttendanceReportActivity2.tv_month_year = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.month_year_tv_report);
                teacherAttendanceReportActivity2.tv_approved = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.approved_tv);
                teacherAttendanceReportActivity2.tv_notsubmitted = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.not_submitted);
                teacherAttendanceReportActivity2.tv_specialDuty = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.specialDuty_tv);
                teacherAttendanceReportActivity2.tv_header = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.date_picker_header);
                teacherAttendanceReportActivity2.tv_approved_specialDuty = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.approvedSpecialDuty_tv);
                TextView textView = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.weekend_tv);
                teacherAttendanceReportActivity2.tv_holiday = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.holiday_tv);
                teacherAttendanceReportActivity2.tv_selectedDate = (TextView) teacherAttendanceReportActivity2.mView.findViewById(R.id.selectedDate_tv);
                LinearLayout linearLayout = (LinearLayout) teacherAttendanceReportActivity2.mView.findViewById(R.id.applied_leave_ll);
                teacherAttendanceReportActivity2.iv_cancel = (ImageView) teacherAttendanceReportActivity2.mView.findViewById(R.id.cancel_btn);
                // The header is shown and all four navigation arrows are hidden, so the dialog
                // stays on the month built here.
                teacherAttendanceReportActivity2.tv_header.setVisibility(View.VISIBLE);
                teacherAttendanceReportActivity2.tv_header.setText("Select date");
                teacherAttendanceReportActivity2.iv_next.setVisibility(View.GONE);
                teacherAttendanceReportActivity2.iv_next_month.setVisibility(View.GONE);
                teacherAttendanceReportActivity2.prev_year.setVisibility(View.GONE);
                teacherAttendanceReportActivity2.prev_month.setVisibility(View.GONE);
                teacherAttendanceReportActivity2.tv_notsubmitted.setBackground(teacherAttendanceReportActivity2.getResources().getDrawable(R.drawable.rounded_grey_dark));
                // Legend texts are set per view and do not follow the view ids; for example,
                // "Submitted" appears on tv_holiday. Change a label on the view that shows it.
                teacherAttendanceReportActivity2.tv_applied.setText("Not Submitted");
                teacherAttendanceReportActivity2.tv_approved.setText("Leave");
                teacherAttendanceReportActivity2.tv_specialDuty.setText("Holiday");
                teacherAttendanceReportActivity2.tv_approved_specialDuty.setText("Special Duty");
                teacherAttendanceReportActivity2.tv_holiday.setText("Submitted");
                teacherAttendanceReportActivity2.tv_selectedDate.setText("Partially Submitted");
                // Every grid cell below is cloned from this instant, so each cell keeps the
                // current time of day.
                teacherAttendanceReportActivity2.calendar = Calendar.getInstance();
                builder.setView(teacherAttendanceReportActivity2.mView);
                // The dialog is cancelable, so the back key can close it as well as the cancel
                // icon.
                teacherAttendanceReportActivity2.dialog = builder.create();
                teacherAttendanceReportActivity2.dialog.setCancelable(true);
                // The list is replaced on every click, so reopening does not add to old cells.
                teacherAttendanceReportActivity2.Dates = new ArrayList<>();
                // Six-week grid starting on the first day of the week containing the 1st of the month
                Calendar calendar = (Calendar) teacherAttendanceReportActivity2.calendar.clone();
                // Sunday is DAY_OF_WEEK 1, so the grid always starts on a Sunday. Example: if the
                // 1st is a Wednesday (4), the start moves back 3 days.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - 1));
                teacherAttendanceReportActivity2.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // 42 cells make six rows of seven, enough for any month. Example: a 31-day month
                // whose 1st is a Saturday touches six weeks, the first row holding only the 1st.
                while (teacherAttendanceReportActivity2.Dates.size() < 42) {
                    EachDate eachDate = new EachDate();
                    eachDate.setDate(calendar.getTime());
                    new SimpleDateFormat("EEE").format(calendar.getTime());
                    teacherAttendanceReportActivity2.Dates.add(eachDate);
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                teacherAttendanceReportActivity2.calendar.getTime();
                String monthYearLabel = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("MMMM yyyy", Locale.US));
                // The request month uses "MM-yyyy": a two-digit month, a dash and a four-digit
                // year, formatted in Locale.US.
                String monthYear = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("MM-yyyy", Locale.US));
                teacherAttendanceReportActivity2.tv_month_year.setText(monthYearLabel);
                // Flag dates after today
                for (int i3 = 0; i3 < teacherAttendanceReportActivity2.Dates.size(); i3++) {
                    // Cells keep the current time of day, so today's cell is not later than new
                    // Date(), and isToday also guards it. Only cells from tomorrow onward get flag
                    // "D".
                    if (((EachDate) teacherAttendanceReportActivity2.Dates.get(i3)).getDate().compareTo(new Date()) > 0) {
                        if (!DateUtils.isToday(((EachDate) teacherAttendanceReportActivity2.Dates.get(i3)).getDate().getTime())) {
                            ((EachDate) teacherAttendanceReportActivity2.Dates.get(i3)).setFlag("D");
                        }
                    }
                }
                // progressDialog must already exist, because it is shown without the null check
                // the dismiss paths use.
                teacherAttendanceReportActivity2.progressDialog.setMessage("Please wait...");
                teacherAttendanceReportActivity2.progressDialog.show();
                LeaveDetailsReportRequest leaveDetailsReportRequest = new LeaveDetailsReportRequest();
                // User id and employee id both come from user_name, and version and session come
                // from GlobalDeclarations, so these globals must be set before this click.
                leaveDetailsReportRequest.setUserId(GlobalDeclarations.user_name);
                leaveDetailsReportRequest.setModule("GET EMPLOYEE DATA FOR REPORTS");
                leaveDetailsReportRequest.setVersion(GlobalDeclarations.version);
                leaveDetailsReportRequest.setSessionId(GlobalDeclarations.sessionId);
                leaveDetailsReportRequest.setMonthYear(monthYear);
                leaveDetailsReportRequest.setEmployeeId(GlobalDeclarations.user_name);
                new Gson().toJson(leaveDetailsReportRequest);
                // When offline, no request is made: both dialogs are closed and a message is
                // shown.
                if (Utils.isNetworkConnected(teacherAttendanceReportActivity2)) {
                    try {
                        // The call is asynchronous. The catch covers only errors while building or
                        // enqueuing it, and network failures reach the callback's onFailure
                        // instead.
                        ApiClient.getClient().getService().getLeaveReportDetailsData(leaveDetailsReportRequest).enqueue(new TeacherAttendanceReportCallback(teacherAttendanceReportActivity2, 0));
                    } catch (Exception unused) {
                        Dialog progress = teacherAttendanceReportActivity2.progressDialog;
                        if (progress != null && progress.isShowing() && !teacherAttendanceReportActivity2.isFinishing()) {
                            teacherAttendanceReportActivity2.progressDialog.dismiss();
                        }
                        Dialog dialog = teacherAttendanceReportActivity2.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            teacherAttendanceReportActivity2.dialog.dismiss();
                        }
                        Utils.showDialogForContext(teacherAttendanceReportActivity2, teacherAttendanceReportActivity2.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                } else {
                    Dialog progress = teacherAttendanceReportActivity2.progressDialog;
                    if (progress != null && progress.isShowing() && !teacherAttendanceReportActivity2.isFinishing()) {
                        teacherAttendanceReportActivity2.progressDialog.dismiss();
                    }
                    Dialog dialog2 = teacherAttendanceReportActivity2.dialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        teacherAttendanceReportActivity2.dialog.dismiss();
                    }
                    Utils.showDialogForContext(teacherAttendanceReportActivity2, teacherAttendanceReportActivity2.getString(R.string.please_connect_to_internet));
                }
                // The cancel icon is wired after every outcome, including the offline and failure
                // paths.
                teacherAttendanceReportActivity2.iv_cancel.setOnClickListener(new TeacherReportClickListener(teacherAttendanceReportActivity2, 1));
                return;
            case 1:
                // Mode 1 closes the calendar dialog only while it is showing.
                Dialog dialog3 = teacherAttendanceReportActivity.dialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    teacherAttendanceReportActivity.dialog.dismiss();
                }
                return;
            case 2:
                // Mode 2 hands control to the activity's back handling.
                teacherAttendanceReportActivity.onBackPressed();
                return;
            default:
                // MainActivity is chosen when AppHelpers.decryptedPreferenceEquals returns true
                // for SuperAppFlag with "Y"; otherwise LandingActivityNew.
                Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(teacherAttendanceReportActivity, MainActivity.class) : new Intent(teacherAttendanceReportActivity, LandingActivityNew.class);
                // If the target is already in the task, the activities above it, this report
                // included, are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                teacherAttendanceReportActivity.startActivity(intent);
                return;
        }
    }
}
