/*
 * Receives Retrofit results for four requests made by LeaveApplicationActivity and writes the
 * outcome straight into that activity's public fields and views, with the request chosen by the
 * mode given at construction. Modes 0 and 1 parse UpdateLeaveResponse and
 * LeaveApplySubmissionResponse bodies, mode 2 checks the text typed in locationEt, and any other
 * mode loads availed-leave data, flags days on the calendar grid and then shows the date picker
 * dialog. Every mode branches on the response code in the same way: 200 succeeds, 205 and 302 get
 * their own dialogs, and any other code shows the server message or a generic error. onFailure
 * turns timeouts, other I/O errors and other throwables into three different messages.
 */
package app.leave.handlers;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveApplySubmissionResponse;
import com.ap.schoolattendance.beans.LeaveHolidayDataResponse;
import com.ap.schoolattendance.beans.LocationNameResponse;
import com.ap.schoolattendance.beans.UpdateLeaveResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Date;

import app.adapters.DateAndOptionAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.WindowManager;

public final class LeaveResponseCallback implements Callback {

    /**
     * Selects the branch in both callbacks, and it must match the body type the Call produces,
     * because each branch casts response.body() to one fixed class.
     */
    public final int mode;
    /**
     * Every update goes straight into this activity's public fields and views, and the callback
     * keeps a reference to the activity until the call completes.
     */
    public final LeaveApplicationActivity activity;

    public LeaveResponseCallback(LeaveApplicationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Each mode picks its message the same way. It starts from the no-internet text, switches to
     * the timeout text for a SocketTimeoutException, keeps the no-internet text for any other
     * IOException, and uses the wait text for any throwable that is not an IOException.
     */
    @Override
    public final void onFailure(Call call, Throwable obj) {
        int message = R.string.please_connect_to_internet;
        switch (mode) {
            case 0:
                // Modes 0 and 1 dismiss progressDialog without a null check, so the activity must
                // have created it before the call was enqueued.
                activity.progressDialog.dismiss();
                if (obj instanceof SocketTimeoutException) {
                    message = R.string.connection_time_out;
                } else if (!(obj instanceof IOException)) {
                    message = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(activity, activity.getString(message));
                return;
            case 1:
                activity.progressDialog.dismiss();
                if (obj instanceof SocketTimeoutException) {
                    message = R.string.connection_time_out;
                } else if (!(obj instanceof IOException)) {
                    message = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(activity, activity.getString(message));
                return;
            case 2:
                // Mode 2 puts the verify controls back so the user can try again: the field is
                // enabled, the button shown, the spinner hidden, and clearing FLAG_NOT_TOUCHABLE
                // lifts any touch block set while the check ran.
                activity.locationEt.setEnabled(true);
                activity.verifyBtn.setVisibility(View.VISIBLE);
                activity.verifyProgressBar.setVisibility(View.GONE);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // An empty categoryText marks the location as unverified. Only the 200 branch of
                // onResponse fills it.
                activity.categoryText = "";
                if (obj instanceof SocketTimeoutException) {
                    message = R.string.connection_time_out;
                } else if (!(obj instanceof IOException)) {
                    message = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(activity, activity.getString(message));
                return;
            default:
                // The default mode guards the dismiss because progressDialog may be null, may
                // already be hidden, or may belong to an activity that is finishing.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // The date picker is closed as well, since after a failed load it has no fresh
                // calendar data to show.
                activity.datePickerDialog.dismiss();
                if (obj instanceof SocketTimeoutException) {
                    message = R.string.connection_time_out;
                } else if (!(obj instanceof IOException)) {
                    message = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(activity, activity.getString(message));
                return;
        }
    }

    /**
     * A null body, which Retrofit returns for a non-2xx HTTP status, goes to the unknown-error
     * path. A body of the wrong type throws on the cast and is caught by that branch's catch.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int unknown = R.string.unknown_error_occurred;
        String message = "";
        switch (mode) {
            case 0:
                activity.progressDialog.dismiss();
                try {
                    UpdateLeaveResponse apiResponse = new UpdateLeaveResponse();
                    // The newly built object is replaced at once by the body, so from here on only
                    // whether the body is null matters.
                    apiResponse = (UpdateLeaveResponse) response.body();
                    if (apiResponse != null) {
                        // Codes are compared as strings, ignoring case. Code "200" shows the
                        // server's message with true passed as the last argument and then returns.
                        if (apiResponse.getResponseCode() != null && apiResponse.getResponseCode().equalsIgnoreCase("200")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, apiResponse.getResponseMessage(), true);
                            return;
                        } else if (apiResponse.getResponseCode() != null && apiResponse.getResponseCode().equalsIgnoreCase("205")) {
                            // Code 205 shows the message in a dialog that only dismisses.
                            Utils.showDialogDismiss(activity, apiResponse.getResponseMessage());
                            return;
                        } else if (apiResponse.getResponseCode() == null || !apiResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (apiResponse.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = apiResponse.getResponseMessage();
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = activity.getString(unknown);
                            }
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, apiResponse.getResponseMessage());
                            return;
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = activity.getString(unknown);
                    }
                    // Reached only from the null-body path and the unmatched-code path, both of
                    // which have set message already. It passes false where the 200 path passes
                    // true.
                    Utils.showDialogWithCallback(activity, message, false);
                } catch (Exception e) {
                    // Any exception inside the try, such as the body cast failing, ends in the
                    // generic try-again dialog.
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            case 1:
                // Mode 1 repeats mode 0's handling step for step. The only difference is that it
                // casts the body to LeaveApplySubmissionResponse.
                activity.progressDialog.dismiss();
                try {
                    LeaveApplySubmissionResponse apiResponse = new LeaveApplySubmissionResponse();
                    apiResponse = (LeaveApplySubmissionResponse) response.body();
                    if (apiResponse != null) {
                        if (apiResponse.getResponseCode() != null && apiResponse.getResponseCode().equalsIgnoreCase("200")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, apiResponse.getResponseMessage(), true);
                            return;
                        } else if (apiResponse.getResponseCode() != null && apiResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, apiResponse.getResponseMessage());
                            return;
                        } else if (apiResponse.getResponseCode() == null || !apiResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (apiResponse.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = apiResponse.getResponseMessage();
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = activity.getString(unknown);
                            }
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, apiResponse.getResponseMessage());
                            return;
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = activity.getString(unknown);
                    }
                    Utils.showDialogWithCallback(activity, message, false);
                } catch (Exception e) {
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            case 2:
                // Mode 2 has no progress dialog. Its busy state is the visible spinner and the
                // touch-blocked window, and each exit below either resets these or, on success,
                // locks the field.
                try {
                    LocationNameResponse apiResponse = new LocationNameResponse();
                    apiResponse = (LocationNameResponse) response.body();
                    if (apiResponse != null) {
                        if (apiResponse.getResponseCode() != null && apiResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Only the first entry of getLocationName() is read. An empty or null
                            // list throws here, and the catch block then resets the controls and
                            // shows the generic error.
                            activity.durationText = apiResponse.getLocationName().get(0).getSchoolName();
                            // The trimmed input is saved as the verified value, and the name from
                            // the server is shown in green helper text under the field, replacing
                            // any error.
                            activity.categoryText = activity.locationEt.getText().toString().trim();
                            activity.locationTextLayout.setError(null);
                            activity.locationTextLayout.setHelperText(activity.durationText);
                            activity.locationTextLayout.setHelperTextTextAppearance(android.R.style.TextAppearance_DeviceDefault_Medium);
                            activity.locationTextLayout.setHelperTextColor(ColorStateList.valueOf(activity.getResources().getColor(R.color.green_success)));
                            // Hiding the button and disabling the field stop the verified value
                            // from being edited or verified again.
                            activity.verifyBtn.setVisibility(View.GONE);
                            activity.verifyProgressBar.setVisibility(View.GONE);
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            activity.locationEt.setEnabled(false);
                            return;
                        } else if (apiResponse.getResponseCode() != null && apiResponse.getResponseCode().equalsIgnoreCase("205")) {
                            activity.locationEt.setEnabled(true);
                            activity.verifyBtn.setVisibility(View.VISIBLE);
                            activity.verifyProgressBar.setVisibility(View.GONE);
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            activity.categoryText = "";
                            Utils.showDialogDismiss(activity, apiResponse.getResponseMessage());
                            return;
                        } else if (apiResponse.getResponseCode() == null || !apiResponse.getResponseCode().equalsIgnoreCase("302")) {
                            // For any code other than 200, 205 and 302, the controls are reset
                            // first, and the message is then chosen the same way as in modes 0 and
                            // 1.
                            activity.locationEt.setEnabled(true);
                            activity.verifyBtn.setVisibility(View.VISIBLE);
                            activity.verifyProgressBar.setVisibility(View.GONE);
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            activity.categoryText = "";
                            if (apiResponse.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = apiResponse.getResponseMessage();
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = activity.getString(unknown);
                            }
                        } else {
                            // Code 302 resets the same controls before it offers a retry.
                            activity.locationEt.setEnabled(true);
                            activity.verifyBtn.setVisibility(View.VISIBLE);
                            activity.verifyProgressBar.setVisibility(View.GONE);
                            activity.categoryText = "";
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, apiResponse.getResponseMessage());
                            return;
                        }
                    } else {
                        // A null body resets the controls and then falls through to the shared
                        // failure dialog with the unknown-error text.
                        activity.locationEt.setEnabled(true);
                        activity.verifyBtn.setVisibility(View.VISIBLE);
                        activity.verifyProgressBar.setVisibility(View.GONE);
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        activity.categoryText = "";
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = activity.getString(unknown);
                    }
                    Utils.showDialogWithCallback(activity, message, false);
                } catch (Exception e) {
                    // The catch resets the controls as well, so after any exception the field can
                    // be edited and the window takes touches again.
                    activity.locationEt.setEnabled(true);
                    activity.verifyBtn.setVisibility(View.VISIBLE);
                    activity.verifyProgressBar.setVisibility(View.GONE);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    activity.categoryText = "";
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            default:
                // The default mode loads availed-leave data for the days already in calendarDates.
                // On success it sets a flag on each matching day, rebuilds the grid and shows
                // datePickerDialog.
                LeaveHolidayDataResponse apiResponse;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    apiResponse = new LeaveHolidayDataResponse();
                    apiResponse = (LeaveHolidayDataResponse) response.body();
                    // A null body closes the picker and shows the unknown-error text through the
                    // callback dialog.
                    if (apiResponse == null) {
                        activity.datePickerDialog.dismiss();
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getString(unknown), false);
                        return;
                    } else if (apiResponse.getResponseCode() == null || !apiResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (apiResponse.getResponseCode() != null && apiResponse.getResponseCode().equalsIgnoreCase("205")) {
                            activity.datePickerDialog.dismiss();
                            Utils.showDialogDismiss(activity, apiResponse.getResponseMessage());
                            return;
                        } else if (apiResponse.getResponseCode() == null || !apiResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.datePickerDialog.dismiss();
                            if (apiResponse.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = apiResponse.getResponseMessage();
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = activity.getString(unknown);
                            }
                            Utils.showDialogWithCallback(activity, message, false);
                            return;
                        } else {
                            activity.datePickerDialog.dismiss();
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, apiResponse.getResponseMessage());
                            return;
                        }
                    }
                    int i;
                    // The list is stored on the activity. When it is null, all flagging is
                    // skipped, but the grid is still built and shown with the flags calendarDates
                    // already had.
                    activity.availedLeaves = apiResponse.getAvailedLeaveDetails();
                    if (activity.availedLeaves != null) {
                        // Each availed entry is checked against every calendar day. A day matches
                        // when its Date equals the entry's date parsed with shortDateFormat, so 30
                        // entries over a 42-cell grid cost 1260 comparisons.
                        for (i = 0; i < activity.availedLeaves.size(); i++) {
                            int j = 0;

                            while (j < activity.calendarDates.size()) {
                                try {
                                    // Days with a null date are skipped without comparison.
                                    if (activity.calendarDates.get(j).getDate() != null) {
                                        if (activity.calendarDates.get(j).getDate().compareTo(activity.shortDateFormat.parse(activity.availedLeaves.get(i).getDate())) == 0) {
                                            // Type L sets L for status Y and LP for status P. When
                                            // module is ML and category is Leave, this step leaves
                                            // the flag unchanged.
                                            if (activity.availedLeaves.get(i).getType().equalsIgnoreCase("L")) {
                                                if (!(activity.module.equalsIgnoreCase("ML") && activity.category.equalsIgnoreCase("Leave"))) {
                                                    if (activity.availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("Y")) {
                                                        activity.calendarDates.get(j).setFlag("L");
                                                    } else if (activity.availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("P")) {
                                                        activity.calendarDates.get(j).setFlag("LP");
                                                    }
                                                }
                                            } else if (activity.availedLeaves.get(i).getType().equalsIgnoreCase("SD")) {
                                                // Type SD works the same way and sets SD or SDP. It
                                                // is skipped only when module is ML and category is
                                                // Special Duty.
                                                if (!activity.module.equalsIgnoreCase("ML") || !activity.category.equalsIgnoreCase("Special Duty")) {
                                                    if (activity.availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("Y")) {
                                                        activity.calendarDates.get(j).setFlag("SD");
                                                    } else if (activity.availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("P")) {
                                                        activity.calendarDates.get(j).setFlag("SDP");
                                                    }
                                                }
                                            } else if (activity.availedLeaves.get(i).getType().equalsIgnoreCase("S")) {
                                                // Types S, SS and OH keep their own names as flags
                                                // and PH becomes H, whatever the status. Types that
                                                // match none of these leave the flag unchanged.
                                                activity.calendarDates.get(j).setFlag("S");
                                            } else if (activity.availedLeaves.get(i).getType().equalsIgnoreCase("SS")) {
                                                activity.calendarDates.get(j).setFlag("SS");
                                            } else if (activity.availedLeaves.get(i).getType().equalsIgnoreCase("PH")) {
                                                activity.calendarDates.get(j).setFlag("H");
                                            } else if (activity.availedLeaves.get(i).getType().equalsIgnoreCase("OH")) {
                                                activity.calendarDates.get(j).setFlag("OH");
                                            }
                                            // A half-day L entry then overwrites whatever the
                                            // steps above set. Status Y gives FH or SH and status
                                            // P gives FHP or SHP, depending on getHalfDayStatus.
                                            // For example, an L entry with status P, period Half
                                            // and First Half ends as FHP, even in module ML with
                                            // category Leave, where the earlier step left the flag
                                            // alone.
                                            if (activity.availedLeaves.get(i).getType().equalsIgnoreCase("L") && activity.availedLeaves.get(i).getLeavePeriod().equalsIgnoreCase("Half")) {
                                                if (activity.availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("Y")) {
                                                    if (activity.availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("First Half")) {
                                                        activity.calendarDates.get(j).setFlag("FH");
                                                    } else if (activity.availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("Second Half")) {
                                                        activity.calendarDates.get(j).setFlag("SH");
                                                    }
                                                } else if (activity.availedLeaves.get(i).getLeaveStatus().equalsIgnoreCase("P")) {
                                                    if (activity.availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("First Half")) {
                                                        activity.calendarDates.get(j).setFlag("FHP");
                                                    } else if (activity.availedLeaves.get(i).getHalfDayStatus().equalsIgnoreCase("Second Half")) {
                                                        activity.calendarDates.get(j).setFlag("SHP");
                                                    }
                                                }
                                            }
                                            // While the To date is being picked, a matched day
                                            // after fromDate whose flag is a full-day or half-day
                                            // leave or special-duty flag is added to leaveDates.
                                            // Days flagged S, SS, H or OH are not added, and a day
                                            // matched by several entries is added once for each
                                            // match.
                                            if (activity.dateType.equalsIgnoreCase("To") && activity.calendarDates.get(j).getDate().compareTo(activity.fromDate) > 0 && (activity.calendarDates.get(j).getFlag().equalsIgnoreCase("L") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("LP") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("SD") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("SDP") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("SH") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("SHP") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("FH") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("FHP"))) {
                                                activity.leaveDates.add(activity.calendarDates.get(j));
                                            }
                                        }
                                    }
                                } catch (Exception e3) {
                                    // a date that cannot be matched is skipped
                                }
                                j++;
                            }
                        }
                        // In module ML, calendarDates is scanned in list order up to the first day
                        // on or after tempDate, which is fromDate when that is later than today
                        // and today otherwise. Each earlier day not flagged S, SS or H updates
                        // minDate and the index i, so the last such day wins.
                        if (activity.module.equalsIgnoreCase("ML")) {
                            int j = 0;
                            i = 0;

                            while (j < activity.calendarDates.size()) {
                                Date date = activity.calendarDates.get(j).getDate();
                                // Formatting and reparsing with dateFormat keeps only the fields
                                // that format prints, so today compares cleanly with the
                                // calendar's dates.
                                Date today = activity.dateFormat.parse(activity.dateFormat.format(new Date()));
                                activity.tempDate = null;
                                boolean fromAfter = false;
                                if (activity.fromDate.after(today)) {
                                    activity.tempDate = activity.fromDate;
                                    fromAfter = true;
                                } else {
                                    activity.tempDate = today;
                                }
                                if (date.compareTo(activity.tempDate) >= 0) {
                                    break;
                                }
                                if (!(activity.calendarDates.get(j).getFlag().equalsIgnoreCase("S") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("SS") || activity.calendarDates.get(j).getFlag().equalsIgnoreCase("H"))) {
                                    if (fromAfter) {
                                        // When fromDate is in the future, i points one past the
                                        // qualifying day and minDate is set to fromDate itself.
                                        i = j + 1;
                                        activity.minDate = activity.fromDate;
                                    } else {
                                        activity.minDate = activity.calendarDates.get(j).getDate();
                                        i = j;
                                    }
                                }
                                j++;
                            }
                            // minDate must already be non-null here, since it is read even when no
                            // day updated it. Example: with fromDate the 5th and today the 10th,
                            // days 1 to 31 at indexes 0 to 30, and the 9th flagged S, the scan
                            // stops at the 10th, the last qualifying day is the 8th, and index 7
                            // is checked. A flag of D there is cleared, and any other flag is left
                            // as it is.
                            if (activity.minDate.compareTo(activity.fromDate) >= 0 && i < activity.calendarDates.size()) {
                                if (activity.calendarDates.get(i).getFlag().equalsIgnoreCase("D")) {
                                    activity.calendarDates.get(i).setFlag("");
                                } else {
                                    activity.calendarDates.get(i).setFlag(activity.calendarDates.get(i).getFlag());
                                }
                            }
                        }
                    }
                    // A new adapter is built over the same calendarDates list on every load, so
                    // the grid reflects all the flags set above, laid out in seven columns.
                    DateAndOptionAdapter calendarAdapter = new DateAndOptionAdapter(activity.getApplicationContext(), activity.calendarDates, activity.calendar, activity);
                    activity.calendarRv.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 7));
                    activity.calendarRv.setAdapter(calendarAdapter);
                    // The picker is shown only on this success path, after the grid has its
                    // adapter.
                    activity.datePickerDialog.show();
                    return;
                } catch (Exception e5) {
                    // handled below
                }
                // Any exception in the default branch, including a ParseException from dateFormat
                // in the ML scan, closes the picker and any progress dialog still showing, then
                // shows the generic try-again text.
                activity.datePickerDialog.dismiss();
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                return;

        }
    }
}
