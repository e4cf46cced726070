/*
 * Handles the buttons of the local-holiday screen by action number. The branches step the
 * displayed month calendar by year or month, choose the holiday and working dates through the
 * activity's date picker, close dialogs, navigate, and validate and send the holiday declaration.
 * Navigation branches move activity.calendar, show or hide the previous-year and previous-month
 * buttons, and then call populateCalendar to redraw. The submit branch builds a
 * DeclareLocalHolidaySubmissionRequest from the selected schools, dates and event name and sends
 * it asynchronously, with LeaveRedirectHolder receiving the reply.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import app.network.ApiClient;
import helpers.ViewInflater;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeclareLocalHolidaySubmissionRequest;
import com.ap.schoolattendance.beans.SchoolIDBean;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Click handler for DeclareLocalHolidayActivity. activity.year and activity.month mark the
 * earliest month the calendar may show, and the back buttons are hidden at that floor.
 */
public final class DeclareHolidayClickListener implements View.OnClickListener {
    /**
     * 0 and the default move forward a year or a month, 1 and 2 move back, 3 and 9 close the
     * dialog, 4 and 5 pick dates, 6 submits, 7 goes back and 8 goes home.
     */
    public final int action;
    public final DeclareLocalHolidayActivity activity;

    public DeclareHolidayClickListener(DeclareLocalHolidayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 :
                // Moving forward always leaves room to move back, so both back buttons become
                // visible before the redraw.
                activity.calendar.add(Calendar.YEAR, 1);
                activity.prevYearButton.setVisibility(View.VISIBLE);
                activity.prevMonthButton.setVisibility(View.VISIBLE);
                activity.populateCalendar();
                break;

            case 1 :
                // When the shown year is one past the floor year, a year step back is allowed only
                // if the month is not before the floor month. For example, with a floor of June
                // 2023, March 2024 returns unchanged, while August 2024 moves to August 2023.
                if (activity.calendar.get(Calendar.YEAR) - 1 == activity.year) {
                    if (activity.calendar.get(Calendar.MONTH) < activity.month)
                        return;
                    activity.calendar.add(Calendar.YEAR, -1);
                    // Previous-year is hidden when the new position is one year past the floor but
                    // before the floor month, because another year step would cross the floor.
                    if (activity.calendar.get(Calendar.YEAR) - 1 == activity.year && activity.calendar.get(Calendar.MONTH) < activity.month)
                        activity.prevYearButton.setVisibility(View.INVISIBLE);
                    // Landing exactly on the floor month hides both back buttons.
                    if (activity.calendar.get(Calendar.YEAR) == activity.year && activity.calendar.get(Calendar.MONTH) == activity.month) {
                        activity.prevYearButton.setVisibility(View.INVISIBLE);
                        activity.prevMonthButton.setVisibility(View.INVISIBLE);
                    }
                } else if (activity.calendar.get(Calendar.YEAR) > activity.year) {
                    activity.calendar.add(Calendar.YEAR, -1);
                    if (activity.calendar.get(Calendar.YEAR) - 1 == activity.year && activity.calendar.get(Calendar.MONTH) < activity.month)
                        activity.prevYearButton.setVisibility(View.INVISIBLE);
                    if (activity.calendar.get(Calendar.YEAR) == activity.year && activity.calendar.get(Calendar.MONTH) == activity.month) {
                        activity.prevYearButton.setVisibility(View.INVISIBLE);
                        activity.prevMonthButton.setVisibility(View.INVISIBLE);
                    }
                }
                else return;
                activity.populateCalendar();
                break;

            case 2 :
                // A month step back is allowed in any later year, or in the floor year past the
                // floor month. For example, with a floor of June 2023, July 2023 moves to June
                // 2023 and hides both buttons, while June 2023 does nothing.
                if (activity.calendar.get(Calendar.YEAR) > activity.year || (activity.calendar.get(Calendar.MONTH) > activity.month && activity.calendar.get(Calendar.YEAR) >= activity.year)) {
                    // Stepping back from January rolls the year back as well, so the checks below
                    // read the new year.
                    activity.calendar.add(Calendar.MONTH, -1);
                    if (activity.calendar.get(Calendar.YEAR) - 1 == activity.year && activity.calendar.get(Calendar.MONTH) < activity.month)
                        activity.prevYearButton.setVisibility(View.INVISIBLE);
                    if (activity.calendar.get(Calendar.MONTH) == activity.month && activity.calendar.get(Calendar.YEAR) == activity.year) {
                        activity.prevMonthButton.setVisibility(View.INVISIBLE);
                        activity.prevYearButton.setVisibility(View.INVISIBLE);
                    }
                    activity.populateCalendar();
                    break;
                }
                // At the floor the click changes nothing and the calendar is not redrawn.
                break;

            case 3 :
                activity.dialog.dismiss();
                break;

            case 4 :
                // Actions 4 and 5 open the same picker; they differ only in these two codes and,
                // for action 5, the header text set beforehand.
                activity.dateType = "HD";
                activity.mode = "DH";
                DeclareLocalHolidayActivity.showDatePicker(activity);
                break;

            case 5 :
                // A working date can be chosen only once a holiday date exists; an empty fromDate
                // shows a prompt instead.
                if (activity.fromDate.equalsIgnoreCase(""))
                    Utils.showDialogForContext(activity, activity.getString(R.string.please_select_the_Holiday_date));
                else {
                    activity.datePickerHeader.setText("Select Working Date");
                    activity.mode = "CH";
                    activity.dateType = "WD";
                    DeclareLocalHolidayActivity.showDatePicker(activity);
                }
                break;

            case 6 :
                // Stays true only when the holiday date, the working date for a Compensate holiday
                // and the event name are all present; only the first missing item is reported.
                boolean btn = true;

                if (activity.fromDate.equalsIgnoreCase("")) {
                    Utils.showDialogForContext(activity, activity.getString(R.string.please_select_the_Holiday_date));
                    btn = false;
                }
                else if (activity.holiday.equalsIgnoreCase("Compensate") &&
                        activity.toDate.equalsIgnoreCase("")) {
                    Utils.showDialogForContext(activity, activity.getString(R.string.please_select_the_working_date));
                    btn = false;
                }
                else if (ViewInflater.textEquals(activity.holidayNameView, "")) {
                    // The name error is shown on eventLayout, and the field is set to empty text.
                    activity.eventLayout.setError("Please enter event name");
                    btn = false;
                    activity.holidayNameView.setText("");
                }

                if (btn) {
                    activity.progressDialog.setMessage("Please wait...");
                    activity.progressDialog.show();
                    DeclareLocalHolidaySubmissionRequest request = new DeclareLocalHolidaySubmissionRequest();
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setModule("Local Holiday Submission");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    // The request carries one mandal id, taken from the first selected school;
                    // selectedSchools must be non-empty here, since get(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    request.setMandalId(activity.selectedSchools.get(0).getMandalId());

                    // Each selected school is sent as a SchoolIDBean carrying only its id.
                    ArrayList<SchoolIDBean> schoolList = new ArrayList<>();
                    for (int i = 0; i < activity.selectedSchools.size(); i++) {
                        SchoolIDBean bean = new SchoolIDBean();
                        bean.setSchoolId(activity.selectedSchools.get(i).getSchoolId());
                        schoolList.add(bean);
                    }

                    request.setSchools(schoolList);
                    request.setHolidayType(activity.holiday);
                    request.setHolidayDate(activity.fromDate);
                    // toDate is sent for every holiday type and may be empty for types other than
                    // Compensate.
                    request.setWorkingDate(activity.toDate);
                    request.setEventName(activity.holidayNameView.getText().toString().trim());

                    new Gson().toJson(request);

                    // A path that does not enqueue the call dismisses the progress dialog itself,
                    // and skips this when the activity is finishing.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // The request is sent asynchronously through enqueue with
                            // LeaveRedirectHolder code 1 as the callback; the catch covers only
                            // failures raised while setting up the call.
                            ApiClient.getInstance().getService().getSubmissionData(request)
                                    .enqueue(new LeaveRedirectHolder(activity, 1));
                        } catch (Exception e) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                if (!activity.isFinishing()) {
                                    activity.progressDialog.dismiss();
                                }
                            }
                            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                        }

                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            if (!activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                        }
                        Utils.showDialogForContext(activity, activity.getString(R.string.please_connect_to_internet));
                    }
                }

                break;

            case 7:
                activity.onBackPressed();
                break;

            case 8:
                Intent intent;
                // SuperAppFlag Y selects MainActivity and anything else selects
                // LandingActivityNew; CLEAR_TOP trims the back stack down to that target when it
                // is already in the task.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;

            case 9:
                activity.dialog.dismiss();
                break;

            default:
                // Previous-year becomes visible once the shown month is exactly one year past the
                // floor month, because a year step back then lands on the floor. For example, with
                // a floor of June 2023, moving from May 2024 to June 2024 shows it.
                activity.calendar.add(Calendar.MONTH, 1);
                if (activity.calendar.get(Calendar.YEAR) - 1 == activity.year && activity.calendar.get(Calendar.MONTH) == activity.month)
                    activity.prevYearButton.setVisibility(View.VISIBLE);
                activity.prevMonthButton.setVisibility(View.VISIBLE);
                activity.populateCalendar();
                break;
        }
    }
}
