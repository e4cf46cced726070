/*
 * Handles every tap on the leave and special-duty application screen with one listener class,
 * choosing its behaviour by an integer action code fixed when it is built. Each branch reads and
 * writes public fields of the LeaveApplicationActivity it holds, so screen state is shared across
 * taps. For example, the day-portion cards set selectedDaysText, reasonText and halfDayText, which
 * a later submit copies into the request. Network branches show a progress dialog or block
 * touches, then enqueue a call whose result goes to a LeaveResponseCallback tagged 0 (update), 1
 * (new submission) or 2 (location lookup). Any code that matches no case falls to the full-day
 * branch.
 */
package app.leave.handlers;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveApplySubmissionRequest;
import com.ap.schoolattendance.beans.LocationNameRequest;
import java.util.Calendar;
import com.ap.schoolattendance.beans.UpdateLeaveRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.google.gson.Gson;

import helpers.ViewInflater;

/**
 * One instance is attached per view, and the action passed in decides the behaviour, so several
 * views can share this class with different codes.
 */
public final class LeaveApplyClickListener implements View.OnClickListener {

	/**
	 * Matched against the switch cases in onClick; a value outside 0–16 runs the default full-day
	 * branch.
	 */
	public final int action;
	public final LeaveApplicationActivity activity;

	public LeaveApplyClickListener(LeaveApplicationActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		// The default branch sits mid-switch, but Java still takes it only when no case label
		// matches, so codes 0, 1 and 16 reach their own cases.
		switch (action) {

			// pick the "from" date
			case 5:
				// A type must be chosen before dates; for modules other than L and SD an empty
				// leaveId shows no message and nothing happens.
				if (activity.leaveId.equalsIgnoreCase("")) {
					if (activity.module.equalsIgnoreCase("L")) {
						Utils.showDialogForContext(activity, "Please select a leave type");
					} else if (activity.module.equalsIgnoreCase("SD")) {
						Utils.showDialogForContext(activity, "Please select a Special Duty Type");
					}
				} else {
					activity.dateType = "From";
					// The stored dates are emptied before the picker opens, so a new from date
					// starts with no dates kept from an earlier pick.
					activity.leaveDates.clear();
					LeaveApplicationActivity.showDatePicker(activity);
				}
				break;

			// pick the "to" date
			case 6:
				// The to date is blocked while fromDate is unset or the field still shows the
				// placeholder string.
				if (activity.fromDate==null || activity.fromDateEt.getText().toString().equalsIgnoreCase(activity.getString(R.string.select_from_date))){
					Utils.showDialogForContext(activity,"Please select from date first");
				}else {
					activity.dateType = "To";
					LeaveApplicationActivity.showDatePicker(activity);
				}

				break;

			case 15:
				LeaveApplicationActivity.openCamera(activity);
				break;

			// submit a new application or update an approved leave
			case 14:
				// The button's label picks the path: "Update" edits an approved leave; any other
				// label validates and submits a new application.
				if (activity.submitBtn.getText().toString().equalsIgnoreCase("Update")) {
					activity.progressDialog.setMessage("Please wait...");
					activity.progressDialog.show();
					UpdateLeaveRequest request = new UpdateLeaveRequest();
					request.setUserId(GlobalDeclarations.user_name);
					request.setVersion(activity.version);
					request.setModule("Send Modified Approved Leave Details");
					request.setSessionId(GlobalDeclarations.sessionId);
					request.setCategory(activity.category);
					request.setLeaveId(activity.leaveData.getLeaveId());
					request.setNoOfDays(activity.selectedDaysText);
					request.setFromDate(activity.fromDateEt.getText().toString());
					request.setToDate(activity.toDateEt.getText().toString());
					// The update request always sends the day-portion fields empty and takes its
					// day count from selectedDaysText.
					request.setFull_half_day("");
					request.setFirst_Second_Half("");
					request.setTeacherID(activity.leaveData.getTeacherId());
					request.setLeave_Request_Id(activity.leaveData.getLeaveRequestNo());
					request.setRemarks(activity.remarks);
					// Both a null and an empty optionId become an empty string in the request.
					request.setOptionId(activity.optionId != null && !activity.optionId.equalsIgnoreCase("") ? activity.optionId : "");

					Gson gson = new Gson();
					gson.toJson(request);

					// Without a connection the dialog is dismissed at once, so the progress dialog
					// never stays up without a pending call.
					if (Utils.isNetworkConnected(activity)) {
						try {
							ApiClient.getInstance().getApiService().submitUpdatedLeaveDetails(request).enqueue(new LeaveResponseCallback(activity, 0));
						} catch (Exception e) {
							activity.progressDialog.dismiss();
							Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
						}
					} else {
						activity.progressDialog.dismiss();
						Utils.showDialogForContext(activity, activity.getString(R.string.please_connect_to_internet));
					}
				} else {
					// Each module's checks form one else-if chain, so only the first failing rule
					// is reported and any failure clears run.
					boolean run = true;

					// For L the order is: type; option, only when the sub-type layout is visible;
					// from date; to date; day portion when TypeOfDay is Y, from equals to, and no
					// reasonText is set; detailed reason; then a document. The document check
					// fires when an image is required and both locationText and noOfDaysText are
					// empty, the fields later sent as the image or PDF payload.
					if (activity.module.equalsIgnoreCase("L")) {
						if (activity.leaveId == null || activity.leaveId.equalsIgnoreCase("")) {
							Utils.showDialogForContext(activity, "Please select a leave type");
							run = false;
						} else if (activity.optionId.equalsIgnoreCase("")
								&& activity.leaveSubTypeLayout.getVisibility()==View.VISIBLE) {
							Utils.showDialogForContext(activity, "Please select a leave option");
							run = false;
						} else if (ViewInflater.textEquals(activity.fromDateEt, "")) {
							Utils.showDialogForContext(activity, "Please select a from date");
							run = false;
						} else if (ViewInflater.textEquals(activity.toDateEt, "")) {
							Utils.showDialogForContext(activity, "Please select a to date");
							run = false;
						} else if (activity.balanceData.getTypeOfDay().trim().equalsIgnoreCase("Y")
								&& activity.fromDate.compareTo(activity.toDate) == 0
								&& activity.reasonText.equalsIgnoreCase("")) {
							Utils.showDialogForContext(activity, "Please select leave applying for full day/first half/second half");
							run = false;
						} else if (ViewInflater.textEquals(activity.detailedReasonEt, "")) {
							Utils.showDialogForContext(activity, "Please enter a detailed reason");
							run = false;
						} else if (activity.balanceData != null && activity.balanceData.getIsImageRequired().equalsIgnoreCase("Y")
								&& activity.locationText != null && activity.locationText.equalsIgnoreCase("") && activity.noOfDaysText != null && activity.noOfDaysText.equalsIgnoreCase("")) {
							Utils.showDialogForContext(activity, "Please capture/upload relevant document");
							run = false;
						}
					} else if (activity.module.equalsIgnoreCase("SD")) {

						// For SD the order is: type, from, to, duration on a single-day range,
						// location entered, location verified, then document.
						if (activity.leaveId == null || activity.leaveId.equalsIgnoreCase("")) {
							Utils.showDialogForContext(activity, "Please select a Special Duty type");
							run = false;
						} else if (ViewInflater.textEquals(activity.fromDateEt, "")) {
							Utils.showDialogForContext(activity, "Please select a from date");
							run = false;
						} else if (ViewInflater.textEquals(activity.toDateEt, "")) {
							Utils.showDialogForContext(activity, "Please select a to date");
							run = false;
						} else if (activity.fromDate != null && activity.toDate != null && activity.fromDate.compareTo(activity.toDate) == 0 &&
								activity.halfDayText.equalsIgnoreCase("")) {
							Utils.showDialogForContext(activity, "Please select Special Duty Applied for duration");
							run = false;
						} else if (ViewInflater.textEquals(activity.locationEt, "")) {
							// A Venue or blank location type asks for a venue; any other type asks
							// for a location code.
							if (activity.balanceData.getLocationType().trim().equalsIgnoreCase("Venue") || activity.balanceData.getLocationType().trim().equalsIgnoreCase(""))
								activity.locationTextLayout.setError("Please enter venue.");
							else
								activity.locationTextLayout.setError("Please enter location code.");
							run = false;
						} else if (!activity.balanceData.getLocationType().trim().equalsIgnoreCase("Venue")
								&& !activity.balanceData.getLocationType().trim().equalsIgnoreCase("")
								&& activity.balanceData.getIsLocationReq().equalsIgnoreCase("Y")
								&& activity.categoryText.equalsIgnoreCase("")) {
							// categoryText stays empty until a location verification succeeds, and
							// the verify failure paths reset it to empty, so a typed but
							// unverified code is refused.
							activity.locationTextLayout.setError("Please verify the location code.");
							run = false;
						} else if (activity.balanceData != null && activity.balanceData.getIsImageRequired().equalsIgnoreCase("Y")
								&& activity.locationText != null && activity.locationText.equalsIgnoreCase("") && activity.noOfDaysText != null && activity.noOfDaysText.equalsIgnoreCase("")) {
							Utils.showDialogForContext(activity, "Please capture/upload relevant document");
							run = false;
						}
					}
					// Modules other than L and SD skip every check above, so run is still true and
					// they go straight to submission.
					if (run) {
						activity.progressDialog.setMessage("Please wait...");
						activity.progressDialog.show();
						LeaveApplySubmissionRequest request = new LeaveApplySubmissionRequest();
						request.setUserId(GlobalDeclarations.user_name);
						request.setVersion(activity.version);
						request.setModule("APPLY LEAVE SPECIAL DUTY SUBMISSION");
						request.setSessionId(GlobalDeclarations.sessionId);

						// Unlike the update path, category and leaveId come from balanceData
						// rather than from activity fields.
						request.setCategory(activity.balanceData.getCategory());
                        if (activity.optionId!=null && !activity.optionId.equalsIgnoreCase("")){
                            request.setSelectedLeaveOptionId(activity.optionId);
                        }else request.setSelectedLeaveOptionId("");

						request.setLeaveId(activity.balanceData.getLeaveId());
						// For OH the leaveId is sent as both from and to date, with a fixed day
						// count of 1.
						if (activity.module.equalsIgnoreCase("OH")){
							request.setFromDate(activity.balanceData.getLeaveId());
							request.setToDate(activity.balanceData.getLeaveId());
							request.setNoOfDays("1");
						}else {
							request.setFromDate(activity.fromDateEt.getText().toString().trim());
							request.setToDate(activity.toDateEt.getText().toString().trim());
							request.setNoOfDays(activity.selectedDaysText);
						}

						// halfDayText of Half, Full or empty sends no hours; any other value is
						// passed through as the hours field.
						if (activity.halfDayText.equalsIgnoreCase("Half") || activity.halfDayText.equalsIgnoreCase("Full") || activity.halfDayText.equalsIgnoreCase("")) {
							request.setNoOfHours("");
						} else {
							request.setNoOfHours(activity.halfDayText);
						}

						// The first word of the day label decides this: "0.5 Day", set after a
						// half pick on a one-day range, sends reasonText such as "First Half",
						// while "1.0 Day" sends empty.
						if (activity.noOfDaysTv.getText().toString().trim().split(" ")[0].equalsIgnoreCase("0.5")) {
							request.setLeaveAppliedFor(activity.reasonText);
						} else {
							request.setLeaveAppliedFor("");
						}

						// hoursText carries the file kind: IMAGE sends locationText as the file,
						// PDF sends noOfDaysText, and any other value leaves the file unset.
						request.setFileCategory(activity.hoursText);

						request.setIsFileAvailable(activity.balanceData.getIsImageRequired());

						if (activity.hoursText.equalsIgnoreCase("IMAGE")) {
							request.setFile(activity.locationText);
						} else if (activity.hoursText.equalsIgnoreCase("PDF")) {
							request.setFile(activity.noOfDaysText);
						}
						// Only SD sends the typed location code; L and OH send empty, and other
						// modules leave it unset.
						if (activity.module.equalsIgnoreCase("SD")){
							request.setLocationCode(activity.locationEt.getText().toString().trim());
						}else if (activity.module.equalsIgnoreCase("L") || activity.module.equalsIgnoreCase("OH")){
							request.setLocationCode("");
						}
						request.setRemarks(activity.detailedReasonEt.getText().toString().trim());

						Gson gson = new Gson();
						gson.toJson(request);

						if (Utils.isNetworkConnected(activity)) {
							try {
								ApiClient.getInstance().getApiService().submitLeaveRequest(request).enqueue(new LeaveResponseCallback(activity, 1));
							} catch (Exception e) {
								activity.progressDialog.dismiss();
								Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
							}
						} else {
							activity.progressDialog.dismiss();
							Utils.showDialogForContext(activity, activity.getString(R.string.please_connect_to_internet));
						}
					}
				}
				break;

			// choose the leave type
			case 3:
				// In ML and MSD modules the leave type is fixed, so this tap is ignored.
				if (!activity.module.equalsIgnoreCase("ML")
						&& !activity.module.equalsIgnoreCase("MSD")) {
					// An empty requestType makes the shared dialog list main types; case 4 sets
					// "Sub_Leave" for the sub-type list.
					activity.requestType = "";
					LeaveApplicationActivity.showLeaveSelectDialog(activity);
				}
				break;

			// choose the sub leave type
			case 4:
				activity.requestType = "Sub_Leave";
				LeaveApplicationActivity.showLeaveSelectDialog(activity);
				break;

			case 12:
				activity.onBackPressed();
				break;

			// go back to the home screen
			case 13:
				Intent intent;
				// SuperAppFlag Y returns to MainActivity, otherwise to LandingActivityNew;
				// CLEAR_TOP removes activities above the target if it is already in the task.
				if (GlobalDeclarations.preferences.getString("SuperAppFlag","")
						.equalsIgnoreCase("Y"))
					intent = new Intent(activity, MainActivity.class);
				else
					intent = new Intent(activity, LandingActivityNew.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				break;


			// verify the entered location code
			case 2:
				// Clearing the old error first keeps a stale message from surviving a new attempt.
				activity.locationTextLayout.setError(null);
				if (ViewInflater.textEquals(activity.locationEt, "")) {
					activity.locationTextLayout.setError("Enter location code");
					activity.locationTextLayout.setErrorIconDrawable(null);
				} else if (activity.locationEt.getText().toString().trim().length() >= 11) {
					activity.locationTextLayout.setErrorIconDrawable(null);
					String locationCode = activity.locationEt.getText().toString().trim();
					activity.verifyBtn.setVisibility(View.GONE);
					activity.verifyProgressBar.setVisibility(View.VISIBLE);
					// Touches are blocked while the lookup runs; both failure paths below clear
					// the flag and restore the verify button.
					activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
							WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					LocationNameRequest request = new LocationNameRequest();
					request.setUserId(GlobalDeclarations.user_name);
					request.setModule("GET LOCATION NAME BY ID");
					request.setVersion(GlobalDeclarations.version);
					request.setSessionId(GlobalDeclarations.sessionId);
					request.setLocationId(locationCode);
					request.setLocationType(activity.balanceData.getLocationType());

					Gson gson = new Gson();
					gson.toJson(request);
					if (Utils.isNetworkConnected(activity)) {
						try {
							ApiClient.getInstance().getApiService().getLocationNameById(request).enqueue(new LeaveResponseCallback(activity, 2));
						} catch (Exception e) {
							// On failure the field is re-enabled and categoryText is reset, so the
							// SD submit check still treats the location as unverified.
							activity.locationEt.setEnabled(true);
							activity.verifyBtn.setVisibility(View.VISIBLE);
							activity.verifyProgressBar.setVisibility(View.GONE);
							activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
							activity.categoryText = "";
							Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
						}
					} else {
						activity.locationEt.setEnabled(true);
						activity.verifyBtn.setVisibility(View.VISIBLE);
						activity.verifyProgressBar.setVisibility(View.GONE);
						activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
						activity.categoryText = "";
						Utils.showDialogForContext(activity, activity.getString(R.string.please_connect_to_internet));
					}
					// This break skips the red error colour below, which applies only to the empty
					// and too-short branches.
					break;
				} else {
					activity.locationTextLayout.setErrorIconDrawable(null);
					activity.locationTextLayout.setError("Invalid Location Code");
				}
				activity.locationTextLayout.setErrorTextColor(ColorStateList.valueOf(Color.RED));

				break;


			case 11:
				// Closes the date picker dialog without changing any selected date.
				activity.datePickerDialog.dismiss();
				break;

			// next year
			case 8:
				// Calendar.add carries overflow into the next field, and buildCalendar redraws
				// from the moved calendar; for example, one month forward from December gives
				// January of the next year.
				activity.calendar.add(Calendar.YEAR, 1);
				activity.buildCalendar();
				break;

			// previous year
			case 9:
				activity.calendar.add(Calendar.YEAR, -1);
				activity.buildCalendar();
				break;

			// next month
			case 7:
				activity.calendar.add(Calendar.MONTH, 1);
				activity.buildCalendar();
				break;

			// previous month
			case 10:
				activity.calendar.add(Calendar.MONTH, -1);
				activity.buildCalendar();
				break;

			// full day
			default:
				// The first word of the balance label is parsed as the limit: with "2.5 Days"
				// shown, 3 selected days is refused and 2 passes on to the next check.
				if (activity.selectedDays > Double.parseDouble(activity.availableBalanceTv.getText().toString().trim().split(" ")[0])) {
					Utils.showDialogForContext(activity, "Selected No.of days shouldn't exceed the available leave balance." +
							"\nAvailable Leave Balance for " + activity.leaveLabel + ": " + activity.availableBalanceTv.getText().toString().trim() +
							"\nSelected no.of days: " + activity.selectedDays);
				} else if (activity.firstHalfSelected || activity.secondHalfSelected) {
					Utils.showDialogForContext(activity, "You can apply for half day only.");
				} else {
					// The chosen card turns dark with white text and the other two go light with
					// black text, so exactly one portion looks selected.
					activity.firstHalfCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade));
					activity.firstHalfTv.setTextColor(activity.getResources().getColor(R.color.black));
					activity.secondHalfCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade));
					activity.secondHalfTv.setTextColor(activity.getResources().getColor(R.color.black));
					activity.fullDayCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade_dark));
					activity.fullDayTv.setTextColor(activity.getResources().getColor(R.color.white));
					// The full count is kept, and halfDayText is cleared so submit sends no hours.
					activity.selectedDaysText = String.valueOf(activity.selectedDays);
					activity.halfDayText = "";

					activity.noOfDaysTv.setText(String.valueOf(activity.selectedDays) + " Day");
					// reasonText is set here so the L day-portion check on a single day passes.
					activity.reasonText = "Full Day";
				}
				break;

			// first half
			case 0:
				// A half picked here takes 0.5 off the count: for example, 1.0 selected days gives
				// "0.5", and the label "0.5 Day" later makes submit send reasonText.
				if (activity.firstHalfSelected) {
					Utils.showDialogForContext(activity, "Leave is already applied for First Half.");
				} else {
					activity.fullDayCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade));
					activity.fullDayTv.setTextColor(activity.getResources().getColor(R.color.black));
					activity.secondHalfCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade));
					activity.secondHalfTv.setTextColor(activity.getResources().getColor(R.color.black));
					activity.firstHalfCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade_dark));
					activity.firstHalfTv.setTextColor(activity.getResources().getColor(R.color.white));
					activity.selectedDaysText = String.valueOf(activity.selectedDays - 0.5);
					activity.halfDayText = "";

					activity.noOfDaysTv.setText(String.valueOf(activity.selectedDays - 0.5) + " Day");
					activity.reasonText = "First Half";
				}
				break;

			// second half
			case 1:
				// The second half mirrors the first half: it refuses a half already applied,
				// otherwise it takes 0.5 off the count and stores "Second Half".
				if (activity.secondHalfSelected) {
					Utils.showDialogForContext(activity, "Leave is already applied for Second Half.");
				} else {
					activity.fullDayCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade));
					activity.fullDayTv.setTextColor(activity.getResources().getColor(R.color.black));
					activity.firstHalfCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade));
					activity.firstHalfTv.setTextColor(activity.getResources().getColor(R.color.black));
					activity.secondHalfCard.setCardBackgroundColor(activity.getResources().getColor(R.color.blue_shade_dark));
					activity.secondHalfTv.setTextColor(activity.getResources().getColor(R.color.white));
					activity.selectedDaysText = String.valueOf(activity.selectedDays - 0.5);
					activity.halfDayText = "";

					activity.noOfDaysTv.setText(String.valueOf(activity.selectedDays - 0.5) + " Day");
					activity.reasonText = "Second Half";
				}
				break;

			// Opens the camera exactly as case 15 does, so two views can trigger the same capture.
			case 16:
				LeaveApplicationActivity.openCamera(activity);
				break;

		}
	}

}
