/*
 * Handles clicks on the PTM invitees screen with one listener class, whose constructor-fixed
 * integer action picks the branch run in onClick. The branches read and write the activity's
 * public fields directly: the shared dialog, the time and date pickers, the other-invitee list
 * with its adapter and bottom sheet, audienceType, and loadingFlag, which tells adding from
 * editing. In a usual flow, action 15 opens the add sheet, action 1 checks it and adds or replaces
 * an entry in otherInvitees, and action 16 checks the meeting details and sends that list to the
 * server. Action 10 builds the time dialog and wires its buttons to new listeners with actions 3
 * and 4, so those branches depend on it having run first.
 */
package app.listeners2;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MultiTypeAdapter;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.PtmInviteesSubRequest;
import com.ap.schoolattendance.beans.ptm.PtmOtherInvitees;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.AttendanceUtils;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.appcompat.app.AlertDialog;
import com.ap.schoolattendance.workflow.DialogUtils;

public final class PtmInviteesClickListener implements View.OnClickListener {

    /**
     * Values 0 to 16 have branches of their own; any other value opens the Play Store page for
     * Google Drive.
     */
    public final int action;
    public final PtmInviteesActivity activity;

    public PtmInviteesClickListener(PtmInviteesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Cases 0, 4 and 6 all dismiss whatever dialog activity.dialog holds at that
                // moment; case 10 reassigns that field when it builds the time picker.
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            case 1:
                // The checks stop at the first empty or bad field, so a click shows at most one
                // message; isValid stays true only when every check passes.
                boolean isValid = true;
                if (activity.nameEt.getText().toString().trim().equalsIgnoreCase("")) {
                    isValid = false;
                    Utils.showDialogForContext(activity, "దయచేసి పేరు నమోదు చేయండి");
                } else if (activity.donorValue.equalsIgnoreCase("")) {
                    isValid = false;
                    Utils.showDialogForContext(activity, "దయచేసి దాత కోసం విలువను ఎంచుకోండి");
                } else if (activity.designationLayout.getVisibility() == View.VISIBLE
                        && activity.designationEt.getText().toString().trim().equalsIgnoreCase("")) {
                    // The designation is required only while its layout is visible; when hidden,
                    // it is not checked, but its text is still copied into the invitee below.
                    isValid = false;
                    Utils.showDialogForContext(activity, "దయచేసి హోదా నమోదు చేయండి");
                } else if (activity.addressEt.getText().toString().trim().equalsIgnoreCase("")) {
                    isValid = false;
                    Utils.showDialogForContext(activity, "దయచేసి అడ్రసు నమోదు చేయండి");
                } else if (activity.mobileNumberEt.getText().toString().trim().equalsIgnoreCase("")) {
                    isValid = false;
                    Utils.showDialogForContext(activity, "దయచేసి ఫోన్ నెంబర్ నమోదు చేయండి");
                } else {
                    // The number must have exactly ten digits and start with 6, 7, 8 or 9; for
                    // example, 9876543210 passes, while 5876543210 and any nine-digit number fail.
                    Pattern phonePattern = Pattern.compile("^[6-9]\\d{9}$");
                    Matcher phoneMatcher = phonePattern.matcher(activity.mobileNumberEt.getText().toString().trim());
                    boolean validMobile = false;
                    if (phoneMatcher.matches()) {
                        // With 9999999999 the loop finds no digit that differs from the first, so
                        // validMobile stays false; with 9876543210 it stops at index 1 with
                        // validMobile true.
                        String mobileNumber = AttendanceUtils.getTrimmedText(activity.mobileNumberEt);
                        // a number made of one repeated digit is rejected
                        for (int index = 1; index < mobileNumber.length(); index++) {
                            if (mobileNumber.charAt(index) != mobileNumber.charAt(0)) {
                                validMobile = true;
                                break;
                            }
                        }
                    }
                    if (!validMobile) {
                        isValid = false;
                        Utils.showDialogForContext(activity, "దయచేసి సరైన మొబైల్ నంబర్ని నమోదు చేయండి");
                    }
                }

                if (isValid) {
                    PtmOtherInvitees otherInvitees = new PtmOtherInvitees();
                    otherInvitees.setName(activity.nameEt.getText().toString().trim());
                    otherInvitees.setIsDonor(activity.donorValue);
                    otherInvitees.setDesignation(activity.designationEt.getText().toString().trim());
                    otherInvitees.setAddress(activity.addressEt.getText().toString().trim());
                    otherInvitees.setMobileNo(activity.mobileNumberEt.getText().toString().trim());

                    // When loadingFlag is false the entry is new: it is appended, and the adapter
                    // is rebuilt over the whole list with view type 22. When it is true the entry
                    // is an edit: the entry at selectedIndex is replaced and only that row is
                    // refreshed.
                    if (!activity.loadingFlag) {
                        activity.otherInvitees.add(otherInvitees);
                        activity.pendingCallback = new MultiTypeAdapter(activity.otherInvitees, activity, activity, activity, 22);
                        activity.otherInviteesRv.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                        activity.otherInviteesRv.setAdapter(activity.pendingCallback);
                        // The submit button becomes visible once at least one invitee has been
                        // saved from the sheet.
                        activity.submitBtn.setVisibility(View.VISIBLE);
                    } else {
                        activity.submitBtn.setVisibility(View.VISIBLE);
                        // In edit mode, selectedIndex must lie within otherInvitees and
                        // pendingCallback must already be set, as it is after a first add.
                        activity.otherInvitees.set(activity.selectedIndex, otherInvitees);
                        activity.pendingCallback.notifyItemChanged(activity.selectedIndex);
                    }

                    // The sheet closes only when every check has passed, so after a failed check
                    // the entered values stay in place for correction.
                    activity.addOtherBottomSheet.dismiss();
                }
                break;
            case 2:
                activity.addOtherBottomSheet.dismiss();
                break;
            case 3:
                String dateTime;
                // TimePicker gives the hour on a 24-hour clock, which is turned into a 12-hour one
                // here: 13:05 becomes 1:05 PM, 12:30 stays 12:30 PM, and 9:07 becomes 9:07 AM.
                int hour = activity.timePicker.getHour();
                int minute = activity.timePicker.getMinute();
                String periodTv;
                if (hour >= 12) {
                    if (hour > 12) {
                        hour = hour - 12;
                    }
                    periodTv = "PM";
                } else {
                    periodTv = "AM";
                }
                // Locale.US keeps the digits ASCII, and %02d pads the minute, so a minute of 5
                // prints as 05.
                dateTime = String.format(Locale.US, "%d:%02d %s", hour, minute, periodTv);
                activity.timePickerTv.setText(dateTime);
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            case 4:
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            case 5:
                // audienceType tells the shared invitee dialog which group to list: P here, S in
                // case 13 and T in case 14.
                activity.audienceType = "P";
                PtmInviteesActivity.showInviteesDialog(activity);
                break;
            case 6:
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                break;
            case 7:
                // open the resource in Google Drive when it is installed, else offer to install or download
                if (Utils.isNetworkConnected(activity)) {
                    // Any failure while starting the viewer is reported with a message.
                    try {
                        // A null launch intent for the Drive package means Drive is not installed,
                        // which sends the flow to the install dialog.
                        PackageManager packageManager = activity.getPackageManager();
                        Intent appIntent = packageManager.getLaunchIntentForPackage("com.google.android.apps.docs");
                        if (appIntent != null) {
                            Intent intent = new Intent();
                            intent.setDataAndType(Uri.parse(GlobalDeclarations.ptmResouresLink), "application/pdf");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activity.startActivity(intent);
                        } else {
                            PtmInviteesActivity.showDriveInstallDialog(activity, true);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Utils.showMessageDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    Utils.showDialogForContext(activity, "Please connect to internet.");
                }
                break;
            case 8:
                activity.onBackPressed();
                break;
            case 9:
                Intent intent;
                // The SuperAppFlag preference decides the home screen: Y leads to MainActivity and
                // any other value leads to LandingActivityNew; CLEAR_TOP removes the screens above
                // it.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
            case 10:
                ViewGroup root1 = activity.findViewById(android.R.id.content);
                LayoutInflater inflater1 = LayoutInflater.from(activity);
                // Inflating against the content root with attachToRoot false gives the layout its
                // parameters without adding it to the screen; the dialog then hosts it.
                View popup1 = inflater1.inflate(R.layout.time_picker_dialog, root1, false);
                activity.secondaryButton = popup1.findViewById(R.id.submitBtn);
                activity.secondaryIcon = popup1.findViewById(R.id.close_btn);
                activity.timePicker = popup1.findViewById(R.id.timePickerr);
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setView(popup1);
                // The new dialog replaces activity.dialog, which cases 3 and 4 dismiss, and the
                // timePicker field that case 3 reads now points into this layout.
                activity.dialog = builder1.create();
                // The transparent window background lets the layout's own shape show instead of
                // the default dialog frame.
                activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.dialog.setCancelable(true);
                activity.dialog.show();
                activity.secondaryButton.setOnClickListener(new PtmInviteesClickListener(activity, 3));
                activity.secondaryIcon.setOnClickListener(new PtmInviteesClickListener(activity, 4));
                break;
            case 11:
                SimpleDateFormat simpleDateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                Calendar cal = Calendar.getInstance();
                // The picker opens on today's date; Calendar.MONTH counts from zero, which is what
                // DatePickerDialog expects. The chosen date goes to DatePickerListener together
                // with the dd/MM/yyyy formatter.
                activity.datePickerDialog = new DatePickerDialog(activity, new DatePickerListener(this, simpleDateFormatter, 0), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                activity.datePickerDialog.show();
                break;
            case 12:
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        PackageManager packageManager = activity.getPackageManager();
                        Intent appIntent = packageManager.getLaunchIntentForPackage("com.google.android.apps.docs");
                        if (appIntent != null) {
                            Intent intent2 = new Intent();
                            // The school id is appended straight to the MTM base link with no
                            // separator added here.
                            intent2.setDataAndType(Uri.parse(GlobalDeclarations.ptmMTMLink + GlobalDeclarations.schoolId), "application/pdf");
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activity.startActivity(intent2);
                        } else {
                            PtmInviteesActivity.showDriveInstallDialog(activity, false);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Utils.showMessageDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    Utils.showDialogForContext(activity, "Please connect to internet.");
                }
                break;
            case 13:
                activity.audienceType = "S";
                // Unlike case 5, cases 13 and 14 open the dialog only when their member list is
                // non-null and non-empty, and otherwise show an alert; audienceType is set before
                // that check in both outcomes.
                if (activity.smcMembers != null && !activity.smcMembers.isEmpty()) {
                    PtmInviteesActivity.showInviteesDialog(activity);
                } else {
                    DialogUtils.showAlertDialog(activity, "No data found");
                }
                break;
            case 14:
                activity.audienceType = "T";
                if (activity.teacherMembers != null && !activity.teacherMembers.isEmpty()) {
                    PtmInviteesActivity.showInviteesDialog(activity);
                } else {
                    DialogUtils.showAlertDialog(activity, "No data found");
                }
                break;
            case 15:
                // Resetting loadingFlag makes the next save from the sheet append a new invitee
                // instead of replacing the one at selectedIndex.
                activity.mode = "Y";
                activity.loadingFlag = false;
                activity.showAddOtherInviteeSheet();
                break;
            case 16:
                boolean isCheckRemark = true;
                // remark must be non-null, since isEmpty is called on it directly; the date and
                // time are required only while their fields are visible.
                if (activity.remark.isEmpty()) {
                    Utils.showDialogForContext(activity, "ఏ విధమైన సమావేశం నిర్వహిస్తారు ఎంచుకోండి");
                    isCheckRemark = false;
                } else if (activity.datePickerTv.getVisibility() == View.VISIBLE && activity.datePickerTv.getText().toString().isEmpty()) {
                    Utils.showDialogForContext(activity, "Please select the date");
                    isCheckRemark = false;
                } else if (activity.timePickerTv.getVisibility() == View.VISIBLE && activity.timePickerTv.getText().toString().isEmpty()) {
                    Utils.showDialogForContext(activity, "Please select the time");
                    isCheckRemark = false;
                }
                if (isCheckRemark) {
                    // The progress dialog appears before the network check, so each failure path
                    // below dismisses it, guarded so that a missing, hidden or finishing case is
                    // left alone.
                    activity.progressDialog.setMessage("Please wait.");
                    activity.progressDialog.show();
                    PtmInviteesSubRequest request = new PtmInviteesSubRequest();
                    request.setUserName(GlobalDeclarations.user_name);
                    request.setModule("SubmitOtherMembers");
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setVersion(GlobalDeclarations.version);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    // The list built up by case 1 is sent as it stands; nothing in this branch
                    // requires it to be non-empty.
                    request.setOtherMembersList(activity.otherInvitees);
                    new Gson().toJson(request);
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // The call runs asynchronously, and PtmInviteesCallback with action 0
                            // receives its result.
                            ApiClient.getInstance().getApiService().submitPtmOtherInvitees(request)
                                    .enqueue(new PtmInviteesCallback(activity, 0));
                        } catch (Exception exception) {
                            // Only a failure thrown while building or queueing the call lands
                            // here; anything after queueing reaches the callback instead.
                            exception.printStackTrace();
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showMessageDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showMessageDialog(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                    }
                }
                break;
            default:
                // Reached for any action other than 0 to 16: it closes the current dialog and
                // opens the Drive store page, ignoring any failure to start it.
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                Uri downloadUri;
                try {
                    downloadUri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1");
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            downloadUri));
                } catch (Exception ignored) {
                }
                break;
        }
    }

}
