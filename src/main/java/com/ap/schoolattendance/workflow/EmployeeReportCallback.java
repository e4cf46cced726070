/*
 * Retrofit callback that feeds server replies into the employee reports screen, with requestType
 * choosing how each reply is handled. For type 0 it maps each leave entry onto the matching day in
 * activity.calendarDays, marks later days as disabled, and shows the month grid inside the date
 * picker dialog. For any other type it fills a single report into the screen: totals, two counting
 * animations, a pager of summary cards, the employee list and the school spinner. Both branches
 * read and overwrite fields of the shared activity directly, so its views, dialogs, formats and
 * lists must be set up before the call is queued. Every path dismisses the progress dialog before
 * it shows a result or an error.
 */
package com.ap.schoolattendance.workflow;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.EmployeeLeaveDetails;
import com.ap.schoolattendance.beans.EmployeeReportResponse;
import com.ap.schoolattendance.beans.LeaveDetailsReportResponse;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.DateAndOptionAdapter;
import app.adapters.MultiViewTypeAdapter;
import app.adapters.PagerListAdapter;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import app.adapters.PageScaleTransformer;
import pager.PageChangeListener;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The only state is the two final fields set by the constructor, and the requestType given there
 * picks the branch in both onResponse and onFailure.
 */
public final class EmployeeReportCallback implements Callback {
    // 0: leave details of the shown month, otherwise: employee attendance report
    public final int requestType;
    /**
     * Screen whose dialogs, date formats, lists and views both callback methods read and replace.
     * None of these fields are null-checked except progressDialog in some places.
     */
    public final EmployeeReportsActivty activity;

    public EmployeeReportCallback(EmployeeReportsActivty activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    /**
     * The body is cast to the response class that matches requestType inside a try, so a body of
     * any other class ends in that branch's catch and the generic error dialog.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (requestType) {
            case 0: {
                Dialog dialog = activity.progressDialog;
                // The dialog is dismissed only if it exists, is still showing and belongs to an
                // activity that is not finishing.
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    LeaveDetailsReportResponse leaveResponse = (LeaveDetailsReportResponse) response.body();
                    String responseMessage;
                    if (leaveResponse != null) {
                        // Response codes are compared as strings, ignoring case. 200 is success,
                        // 205 and 302 get their own dialogs, and any other code, including a null
                        // one, falls through to the generic message further down.
                        if (leaveResponse.getResponseCode() != null
                                && leaveResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // The server list is stored on the activity and tested in one step. A
                            // null list skips all flag marking, including the disabled pass, but
                            // the grid is still built and shown.
                            if ((activity.leaveDetailsList = leaveResponse.getEmployeeLeaveDetails()) != null) {
                                // Every leave entry is compared with every calendar day, so 3
                                // entries over a 31-day month make 93 pair checks. A later entry
                                // for the same day overwrites the flag set by an earlier one.
                                for (int i = 0; i < activity.leaveDetailsList.size(); i++) {
                                    for (int j = 0; j < activity.calendarDays.size(); j++) {
                                        // The try sits around each entry/day pair. A parse failure
                                        // or a null status closes the calendar and shows an error,
                                        // and the response handling then stops.
                                        try {
                                            EachDate eachDate = (EachDate) activity.calendarDays.get(j);
                                            EmployeeLeaveDetails leaveDetails = (EmployeeLeaveDetails) activity.leaveDetailsList.get(i);
                                            DateFormat dateFormat = activity.displayDateFormat;
                                            // drop the time part so that only the day is compared
                                            Date date = dateFormat.parse(dateFormat.format(eachDate.getDate()));
                                            if (date != null
                                                    && date.compareTo(activity.apiDateFormat.parse(leaveDetails.getDate())) == 0) {
                                                String status = leaveDetails.getStatus();
                                                // Server status codes become calendar flags. L, SD,
                                                // OH and N pass through as they are, PH becomes SDP,
                                                // Y becomes H, P becomes FD, and both S and SS
                                                // become S. An unknown status leaves the day's
                                                // existing flag unchanged.
                                                if (status.equalsIgnoreCase("L")) {
                                                    eachDate.setFlag("L");
                                                } else if (status.equalsIgnoreCase("SD")) {
                                                    eachDate.setFlag("SD");
                                                } else if (status.equalsIgnoreCase("PH")) {
                                                    eachDate.setFlag("SDP");
                                                } else if (status.equalsIgnoreCase("OH")) {
                                                    eachDate.setFlag("OH");
                                                } else if (status.equalsIgnoreCase("Y")) {
                                                    eachDate.setFlag("H");
                                                } else if (status.equalsIgnoreCase("N")) {
                                                    eachDate.setFlag("N");
                                                } else if (status.equalsIgnoreCase("P")) {
                                                    eachDate.setFlag("FD");
                                                } else if (status.equalsIgnoreCase("S")
                                                        || status.equalsIgnoreCase("SS")) {
                                                    eachDate.setFlag("S");
                                                }
                                                // A half-day leave refines the L flag that was just
                                                // set: duration "1" gives FH, "2" gives SH, and any
                                                // other value keeps L. Calling equalsIgnoreCase on a
                                                // null applied-for or duration value throws into the
                                                // catch below.
                                                if (status.equalsIgnoreCase("L")
                                                        && leaveDetails.getLeaveAppliedFor().equalsIgnoreCase("Half")) {
                                                    if (leaveDetails.getLeaveDuration().equalsIgnoreCase("1")) {
                                                        eachDate.setFlag("FH");
                                                    } else if (leaveDetails.getLeaveDuration().equalsIgnoreCase("2")) {
                                                        eachDate.setFlag("SH");
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            activity.datePickerDialog.dismiss();
                                            Dialog progressDialog = activity.progressDialog;
                                            if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                                                activity.progressDialog.dismiss();
                                            }
                                            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                                            return;
                                        }
                                    }
                                }
                                // future days without leave or duty are marked as disabled
                                for (int i = 0; i < activity.calendarDays.size(); i++) {
                                    EachDate eachDate = (EachDate) activity.calendarDays.get(i);
                                    // A day is in the future when its instant is later than now
                                    // and it is not today, so the rest of today is never disabled.
                                    // Days flagged L, SD, SDP or S keep their flag, while any
                                    // other flag, such as H, OH, N, FD, FH or SH, is overwritten
                                    // with D.
                                    if (eachDate.getDate().compareTo(new Date()) > 0
                                            && !DateUtils.isToday(eachDate.getDate().getTime())
                                            && !eachDate.getFlag().equalsIgnoreCase("L")
                                            && !eachDate.getFlag().equalsIgnoreCase("SD")
                                            && !eachDate.getFlag().equalsIgnoreCase("SDP")
                                            && !eachDate.getFlag().equalsIgnoreCase("S")) {
                                        eachDate.setFlag("D");
                                    }
                                }
                            }
                            // Each 200 reply replaces the grid with a new adapter over the updated
                            // calendarDays and a new seven-column layout. The date picker is shown
                            // only after that.
                            DateAndOptionAdapter calendarAdapter = new DateAndOptionAdapter(
                                    activity.getApplicationContext(),
                                    activity.calendarDays,
                                    activity.calendar,
                                    activity
                            );
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity.getApplicationContext(), 7);
                            activity.calendarRecyclerView.setLayoutManager(gridLayoutManager);
                            activity.calendarRecyclerView.setAdapter(calendarAdapter);
                            activity.datePickerDialog.show();
                            return;
                        }
                        // 205 closes the picker and shows the server message in a dismiss dialog.
                        // 302, handled next, shows it in a retry dialog instead.
                        if (leaveResponse.getResponseCode() != null
                                && leaveResponse.getResponseCode().equalsIgnoreCase("205")) {
                            activity.datePickerDialog.dismiss();
                            Utils.showDialogDismiss(activity, leaveResponse.getResponseMessage());
                            return;
                        }
                        if (leaveResponse.getResponseCode() != null
                                && leaveResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.datePickerDialog.dismiss();
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, leaveResponse.getResponseMessage());
                            return;
                        }
                        // Any other code, or a null code, closes the picker and uses the server
                        // message. If that message is null, it uses the unknown-error text.
                        activity.datePickerDialog.dismiss();
                        if (leaveResponse.getResponseMessage() != null) {
                            activity.getString(R.string.app_name);
                            responseMessage = leaveResponse.getResponseMessage();
                        } else {
                            activity.getString(R.string.app_name);
                            responseMessage = activity.getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        // A null body is handled the same way as an unknown error.
                        activity.datePickerDialog.dismiss();
                        activity.getString(R.string.app_name);
                        responseMessage = activity.getString(R.string.unknown_error_occurred);
                    }
                    // The shared exit for the non-success cases passes false, while the report
                    // branch passes true for the same helper.
                    Utils.showDialogWithCallback(activity, responseMessage, false);
                } catch (Exception e) {
                    // Exceptions the per-pair try does not cover end up here, for example a failed
                    // cast of the body or a null flag during the disabled pass. They get the same
                    // cleanup as the inner catch.
                    activity.datePickerDialog.dismiss();
                    Dialog progressDialog = activity.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            }
            default: {
                EmployeeReportResponse body;
                // Unlike branch 0, this dismissal has no null or showing check, so progressDialog
                // must exist whenever a report reply arrives.
                activity.progressDialog.dismiss();
                try {
                    body = (EmployeeReportResponse) response.body();
                    if (body == null) {
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getString(R.string.unknown_error_occurred), true);
                    } else if (body.getResponseCode().equalsIgnoreCase("200")) {
                        // The values 0 and 1 tell apart the two EmployeeReportAnimatorListener
                        // instances created below, one for each animator.
                        int inTimeListenerType = 0;
                        activity.totalEmployeeText.setText(body.getTotalEmployees());
                        // Counts stay 0 when the server text is not an integer. A total of "40"
                        // sets both progress maximums to 40, while an empty or non-numeric total
                        // leaves them at 0.
                        int tot = 0, onTimeCount = 0, offTimeCount = 0;

                        try {
                            tot = Integer.parseInt(body.getTotalEmployees());
                        } catch (Exception ignored) {
                        }

                        activity.inTimeProgress.setMax(tot);
                        activity.outTimeProgress.setMax(tot);

                        activity.inOnTimeText.setText(body.getEmpInOnTime());
                        activity.inBeyondTimeText.setText(body.getEmpBeyondTime());

                        activity.outOnTimeText.setText(body.getEmpOutOnTime());
                        activity.outBeforeTimeText.setText(body.getEmpBeforeTime());

                        try {
                            onTimeCount = Integer.parseInt(body.getEmpInTime());
                        } catch (Exception ignored) {
                        }

                        try {
                            offTimeCount = Integer.parseInt(body.getEmpOutTime());
                        } catch (Exception ignored) {
                        }
                        // Each animator counts from 0 up to its parsed value over 2000 ms, so an
                        // in-time value of "25" animates 0 to 25. Each frame's value goes to the
                        // listener.
                        ValueAnimator animator = ValueAnimator.ofInt(0, onTimeCount);
                        animator.setDuration(2000);
                        animator.addUpdateListener(new EmployeeReportAnimatorListener(activity, inTimeListenerType));
                        animator.start();
                        ValueAnimator animator1 = ValueAnimator.ofInt(0, offTimeCount);
                        animator1.setDuration(2000);
                        animator1.addUpdateListener(new EmployeeReportAnimatorListener(activity, 1));
                        animator1.start();
                        // Each card row holds four strings in a fixed order: drawable id, count
                        // text, label, color id. Resource ids are stored as decimal text, and the
                        // rows are passed to PagerListAdapter in this form.
                        ArrayList<ArrayList<String>> list = new ArrayList<>();
                        ArrayList<String> onTime = new ArrayList<>();
                        onTime.add(String.valueOf(R.drawable.ic_baseline_schedule_24));
                        onTime.add(body.getTotalOnTimeAttendees());
                        onTime.add("Employees Attended on time");
                        onTime.add(String.valueOf(R.color.green1));

                        ArrayList<String> leaves = new ArrayList<>();
                        leaves.add(String.valueOf(R.drawable.ic_baseline_calendar_month_24));
                        leaves.add(body.getTotalEmpOnLeave());
                        leaves.add("Employees on Leave");
                        leaves.add(String.valueOf(R.color.light_cream));

                        ArrayList<String> special = new ArrayList<>();
                        special.add(String.valueOf(R.drawable.ic_baseline_work_24));
                        special.add(body.getEmpOnSpecialDuty());
                        special.add("Employees On Special Duty");
                        special.add(String.valueOf(R.color.dark_pink));

                        ArrayList<String> absent = new ArrayList<>();
                        absent.add(String.valueOf(R.drawable.ic_baseline_event_busy_24));
                        absent.add(body.getTotalAbsentEmp());
                        absent.add("Total Absent Employees");
                        absent.add(String.valueOf(R.color.light_olive));

                        ArrayList<String> late = new ArrayList<>();
                        late.add(String.valueOf(R.drawable.ic_baseline_hourglass_bottom_24));
                        late.add(body.getTotalLateAttendees());
                        late.add("Employees not Attended on time");
                        late.add(String.valueOf(R.color.pure_red));
                        // The cards appear in the order on time, late, leave, special duty,
                        // absent, which differs from the order the rows were built in.
                        list.add(onTime);
                        list.add(late);
                        list.add(leaves);
                        list.add(special);
                        list.add(absent);
                        PagerListAdapter pagerListAdapter = new PagerListAdapter(
                                activity.getApplicationContext(),
                                list,
                                activity.attendancePager
                        );

                        activity.attendancePager.setAdapter(pagerListAdapter);
                        // A 20-pixel page margin plus the scale transformer, with clipping off and
                        // three offscreen pages, lets the neighbouring cards show beside the
                        // current one.
                        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
                        compositePageTransformer.addTransformer(new MarginPageTransformer(20));
                        compositePageTransformer.addTransformer(new PageScaleTransformer());
                        activity.attendancePager.setPageTransformer(compositePageTransformer);
                        activity.attendancePager.setClipToPadding(false);
                        activity.attendancePager.setClipChildren(false);
                        activity.attendancePager.setOffscreenPageLimit(3);
                        // The pager must already have a child here.
                        activity.attendancePager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
                        // inTimeCount counts the 200 reports handled here. The page-change
                        // callback is registered only on the first one, so reloading does not add
                        // a second listener.
                        if (activity.inTimeCount == 0) {
                            activity.attendancePager.registerOnPageChangeCallback(new PageChangeListener(this, 2));
                        }
                        activity.inTimeCount++;

                        // The new empty list is replaced at once by the server list. If the server
                        // sends none, employees ends up null, the list section is hidden and a
                        // no-data dialog appears, but filling the rest of the screen continues.
                        activity.employees = new ArrayList<>();

                        if ((activity.employees = body.getEmployeeList()) != null) {
                            activity.employeeLayout.setVisibility(View.VISIBLE);
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
                            activity.reportsRecycler.setLayoutManager(layoutManager);
                            MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(activity, activity.employees, 2);
                            multiViewTypeAdapter.owner = activity;
                            activity.reportsRecycler.setAdapter(multiViewTypeAdapter);
                        } else {
                            activity.employeeLayout.setVisibility(View.GONE);
                            Utils.showDialogForContext(activity, activity.getString(R.string.NO_DATA_FOUND));
                        }

                        // getAllSchools is used without a null check because its size is read
                        // right away. A null list throws into the catch after the employee list
                        // has already been shown.
                        activity.allSchools = new ArrayList<>();
                        activity.allSchools = body.getAllSchools();

                        ArrayList<String> schoolNames = new ArrayList<>();
                        // A school with id -1 is listed by name alone, and every other school
                        // shows its id in brackets, so id 1234 named School A becomes "School A
                        // (1234)".
                        for (int i = 0; i < activity.allSchools.size(); i++) {
                            if (activity.allSchools.get(i).getSchoolId().equalsIgnoreCase("-1")) {
                                schoolNames.add(activity.allSchools.get(i).getSchoolName());
                            } else {
                                schoolNames.add(activity.allSchools.get(i).getSchoolName() + " (" + activity.allSchools.get(i).getSchoolId() + ")");
                            }
                        }
                        // Only the first report sets the spinner adapter. Later reports still
                        // build schoolNames but leave the spinner items as they were first set.
                        if (activity.inTimeCount == 1) {
                            ArrayAdapter arrayAdapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.simple_spinner_dropdown_item, schoolNames);
                            activity.schoolSpinner.setAdapter(arrayAdapter);
                        }
                        // A selected id of -1 shows the school count section with getNoOfSchools,
                        // and any other id hides it.
                        if (activity.selectedSchoolId.equalsIgnoreCase("-1")) {
                            activity.schoolLayout.setVisibility(View.VISIBLE);
                            activity.totalSchoolCountText.setText(body.getNoOfSchools());
                        } else {
                            activity.schoolLayout.setVisibility(View.GONE);
                        }
                    } else if (body.getResponseCode().equalsIgnoreCase("205")) {
                        // 205 and 302 are handled as in branch 0, with a dismiss dialog and a
                        // retry dialog. Other codes show the server message, or the unknown-error
                        // text, through the callback dialog with true.
                        Utils.showDialogDismiss(activity, ((EmployeeReportResponse) response.body()).getResponseMessage());
                    } else if (body.getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, ((EmployeeReportResponse) response.body()).getResponseMessage());
                    } else {
                        if (((EmployeeReportResponse) response.body()).getResponseMessage() != null) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, ((EmployeeReportResponse) response.body()).getResponseMessage(), true);
                        } else {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getString(R.string.unknown_error_occurred), true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch is printed and reported with the generic
                    // dialog. Views filled before the exception keep their new values.
                    e.printStackTrace();
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            }
        }
    }


    /**
     * SocketTimeoutException is a subclass of IOException, so it is tested first. Timeouts get
     * their own message, other I/O errors get the connectivity message, and anything else gets the
     * wait message.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        String string;
        switch (requestType) {
            case 0: {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // Branch 0 also closes the date picker and uses a plain dialog, while the report
                // branch below uses the callback dialog with true.
                activity.datePickerDialog.dismiss();
                if (th instanceof SocketTimeoutException) {
                    string = activity.getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    string = activity.getString(R.string.please_connect_to_internet);
                } else {
                    string = activity.getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogForContext(activity, string);
                return;
            }
            default:
                // This dismissal has no guard, so progressDialog must exist here, the same as in
                // the report branch of onResponse.
                activity.progressDialog.dismiss();
                activity.getString(R.string.app_name);
                if (th instanceof SocketTimeoutException) {
                    string = activity.getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    string = activity.getString(R.string.please_connect_to_internet);
                } else {
                    string = activity.getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(activity, string, true);
                return;
        }
    }

}
