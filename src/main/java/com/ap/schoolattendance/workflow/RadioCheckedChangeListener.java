/*
 * Handles a RadioGroup change for one of several screens, chosen by mode, with owner cast to that
 * screen's type. The question modes (0, 6 and default) map the checked button to option index 0 or
 * 1, copy that option's id and value into the question, and restyle both buttons. Modes 1, 4 and 5
 * record a Y/N or half-day choice; modes 2 and 3 switch between a photo-capture section and a
 * remarks section. Mode 7 records gender, requests age categories from the server and resets the
 * later registration steps.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.RadioGroup;

import app.sports.registration.StudentRegistrationCallback;
import app.network.ApiClient;
import app.audit.SocialAuditQuestionFragment;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.sports.AgeCategoryDataRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;
import com.ap.schoolattendance.workflow.teachtoolobservations.AuditQuestionFragment;
import com.google.gson.Gson;

public final class RadioCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Chooses the owner type: 0 ObservationHolder, 1 StudentMobileNoCaptureActivity, 2
     * CaptureImportantEventsActivity, 3 MassDrillActivity, 4 LeaveApplicationActivity, 5
     * PtmInviteesActivity, 6 SocialAuditQuestionFragment, 7 StudentRegistration, and any other
     * value AuditQuestionFragment.
     */
    public final int mode;
    /**
     * Cast anew in each branch; a type that does not match the mode throws ClassCastException.
     */
    public final Object owner;

    public RadioCheckedChangeListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int mode = this.mode;
        // Option index used by the question modes. It stays 0 unless the second button is checked.
        int i = 0;
        Object obj = this.owner;
        switch (mode) {
            case 0:
                // The condition reduces to checkedId == radioButton2. Any other id, including
                // radioButton1 or -1 when the group is cleared, selects option 0.
                if (checkedId != R.id.radioButton1 && checkedId == R.id.radioButton2) {
                    i = 1;
                }

                // The school visit's observation question (ObservationHolder).
                ObservationHolder visitQuestionFragment = (ObservationHolder) obj;
                // options must hold at least two entries ordered like the buttons; get(1) on a
                // shorter list throws IndexOutOfBoundsException.
                visitQuestionFragment.question.setSelectedOptionId(((OptionsModel) visitQuestionFragment.options.get(i)).getOptionId());
                visitQuestionFragment.question.setValue(((OptionsModel) visitQuestionFragment.options.get(i)).getValue());
                // The selected button gets white text on next_btn_bg and the other gets
                // question_color on radio_not_selected_bg. Both buttons are set each time so the
                // styling always follows the current choice.
                if (i == 0) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached to an activity.
                    visitQuestionFragment.firstRadioButton.setTextColor(visitQuestionFragment.requireActivity().getResources().getColor(R.color.white));
                    visitQuestionFragment.firstRadioButton.setBackground(visitQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                    visitQuestionFragment.secondRadioButton.setTextColor(visitQuestionFragment.requireActivity().getResources().getColor(R.color.question_color));
                    visitQuestionFragment.secondRadioButton.setBackground(visitQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                } else if (i == 1) {
                    visitQuestionFragment.secondRadioButton.setTextColor(visitQuestionFragment.requireActivity().getResources().getColor(R.color.white));
                    visitQuestionFragment.secondRadioButton.setBackground(visitQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                    visitQuestionFragment.firstRadioButton.setTextColor(visitQuestionFragment.requireActivity().getResources().getColor(R.color.question_color));
                    visitQuestionFragment.firstRadioButton.setBackground(visitQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                }
                break;
            case 1:
                // An id other than yes_rb or no_rb leaves isSmartPhone unchanged.
                if (checkedId == R.id.yes_rb) {
                    StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) obj;
                    studentMobileNoCaptureActivity.isSmartPhone = "Y";
                    break;
                } else if (checkedId == R.id.no_rb) {
                    StudentMobileNoCaptureActivity studentMobileNoCaptureActivity = (StudentMobileNoCaptureActivity) obj;
                    studentMobileNoCaptureActivity.isSmartPhone = "N";
                    break;
                }

                break;
            case 2:
                CaptureImportantEventsActivity cap = (CaptureImportantEventsActivity) obj;
                // Reads the buttons' checked state instead of checkedId. If neither is checked,
                // the else branch exits before any field or the submit button changes.
                if (cap.yesRadioButton.isChecked()) {
                    // Yes shows the capture and camera sections, hides remarks and clears any
                    // typed remarks.
                    cap.eventTitle = "Y";
                    cap.captureLayout.setVisibility(View.VISIBLE);
                    cap.remarksLayout.setVisibility(View.GONE);
                    cap.remarksField.setText("");
                    cap.cameraLayout.setVisibility(View.VISIBLE);
                } else if (cap.noRadioButton.isChecked()) {
                    // No shows remarks, hides capture and camera, and clears the student count,
                    // the pending note and the camera image, so an earlier photo choice is
                    // dropped.
                    cap.eventTitle = "N";
                    cap.remarksLayout.setVisibility(View.VISIBLE);
                    cap.captureLayout.setVisibility(View.GONE);
                    cap.studentCountField.setText("");
                    cap.cameraLayout.setVisibility(View.GONE);
                    cap.pendingNote = "";
                    cap.cameraButton.setImageResource(2131232690);
                }else{
                    break;
                }
                // The submit button appears only after a yes or no choice and is not hidden again
                // here.
                cap.submitButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Mirrors mode 2 using MassDrillActivity's fields: eventType for the choice and
                // imageName for the dropped photo.
                MassDrillActivity d = (MassDrillActivity) obj;
                if (d.yesRadioButton.isChecked()) {
                    d.eventType = "Y";
                    d.capLayout.setVisibility(View.VISIBLE);
                    d.cameraLayout.setVisibility(View.VISIBLE);
                    d.remarksLayout.setVisibility(View.GONE);
                    d.remarksEt.setText("");
                } else if (d.noRadioButton.isChecked()) {
                    d.eventType = "N";
                    d.remarksLayout.setVisibility(View.VISIBLE);
                    d.capLayout.setVisibility(View.GONE);
                    d.studentsParticipatedEt.setText("");
                    d.cameraLayout.setVisibility(View.GONE);
                    d.imageName = "";
                    d.eventCapImageView.setImageResource(2131232690);
                }else{
                    break;
                }

                d.submitButton.setVisibility(View.VISIBLE);
                break;
            case 4:
                LeaveApplicationActivity leaveApplicationActivity =(LeaveApplicationActivity) obj;
                // reasonText becomes "" when neither half-day button is checked.
                if (leaveApplicationActivity.firstHalfRb.isChecked()) {
                    leaveApplicationActivity.reasonText = "First Half";
                } else if (leaveApplicationActivity.secondHalfRb.isChecked()) {
                    leaveApplicationActivity.reasonText = "Second Half";
                } else {
                    leaveApplicationActivity.reasonText = "";
                }
                break;
            case 5:
                PtmInviteesActivity ptmInviteesActivity = (PtmInviteesActivity) obj;
                // Yes shows the date picker and keeps the values already entered; No clears both
                // the date and time text and hides the date picker.
                if (checkedId == R.id.yesRadio) {
                    ptmInviteesActivity.remark = "Y";
                    ptmInviteesActivity.datePickerTv.setVisibility(View.VISIBLE);
                }else if (checkedId == R.id.noRadio) {
                    ptmInviteesActivity.remark = "N";
                    ptmInviteesActivity.datePickerTv.setText("");
                    ptmInviteesActivity.timePickerTv.setText("");
                    ptmInviteesActivity.datePickerTv.setVisibility(View.GONE);
                }else{
                    // For any other id, remark is cleared and the method exits before the time
                    // picker line, so both pickers keep their current visibility.
                    ptmInviteesActivity.remark = "";
                    break;
                }
                // The time picker follows the choice: visible after yesRadio, gone after noRadio.
                ptmInviteesActivity.timePickerTv.setVisibility(checkedId == R.id.yesRadio ? View.VISIBLE : View.GONE);
                break;
            case 6:
                // Uses the same index rule as mode 0, with option ids from radioOptions.
                if (checkedId != R.id.radioButton1 && checkedId == R.id.radioButton2) {
                    i = 1;
                }

                SocialAuditQuestionFragment  socialAuditQuestionFragment = (SocialAuditQuestionFragment)obj;
                socialAuditQuestionFragment.question.setSelectedOptionId((socialAuditQuestionFragment.radioOptions.get(i).getOptionID()));
                socialAuditQuestionFragment.question.setValue((socialAuditQuestionFragment.radioOptions.get(i).getValue()));
                if (i == 0) {
                    socialAuditQuestionFragment.firstRadioButton.setTextColor(socialAuditQuestionFragment.requireActivity().getResources().getColor(R.color.white));
                    socialAuditQuestionFragment.firstRadioButton.setBackground(socialAuditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                    socialAuditQuestionFragment.secondRadioButton.setTextColor(socialAuditQuestionFragment.requireActivity().getResources().getColor(R.color.question_color));
                    socialAuditQuestionFragment.secondRadioButton.setBackground(socialAuditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                } else if (i == 1) {
                    socialAuditQuestionFragment.secondRadioButton.setTextColor(socialAuditQuestionFragment.requireActivity().getResources().getColor(R.color.white));
                    socialAuditQuestionFragment.secondRadioButton.setBackground(socialAuditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                    socialAuditQuestionFragment.firstRadioButton.setTextColor(socialAuditQuestionFragment.requireActivity().getResources().getColor(R.color.question_color));
                    socialAuditQuestionFragment.firstRadioButton.setBackground(socialAuditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                }
                break;
            case 7:
                StudentRegistration studentRegistration = (StudentRegistration) obj;
                if (checkedId == R.id.yesRadio) {
                    // Any id other than yesRadio or noRadio keeps the previous gender, and the
                    // request below still goes out with that value.
                    studentRegistration.gender = "Male";
                } else if (checkedId == R.id.noRadio) {
                    studentRegistration.gender = "Female";
                }

                studentRegistration = (StudentRegistration) obj;
                // The dialog opens before the request. Both failure paths below dismiss it;
                // nothing in this method dismisses it once the call has been enqueued.
                studentRegistration.progressDialog.setMessage("Please wait...");
                studentRegistration.progressDialog.show();
                // Combines the session fields from GlobalDeclarations with the chosen gender under
                // module GET AGE CATEGORIES.
                AgeCategoryDataRequest request = new AgeCategoryDataRequest();
                request.setUsername(GlobalDeclarations.user_name);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setVersion(GlobalDeclarations.version);
                request.setModule("GET AGE CATEGORIES");
                request.setGender(studentRegistration.gender);
                request.setSchoolId(GlobalDeclarations.schoolId);
                new Gson().toJson(request);
                // With no network, no call is made and the offline message is shown. In every
                // case, after this block the age-category section is shown, the game,
                // sub-category, search and class views are hidden, the list adapter is cleared and
                // the spinner goes back to its first entry.
                if (Utils.isNetworkConnected(studentRegistration)) {
                    try {
                        // The response goes to a StudentRegistrationCallback built with mode 3.
                        // The UI reset after this block runs right after enqueueing, whatever the
                        // response turns out to be.
                        ApiClient.getInstance().getService().getAgeCategory(request).enqueue(new StudentRegistrationCallback(studentRegistration, 3));
                    } catch (Exception e) {
                        studentRegistration = (StudentRegistration) obj;
                        // Dismisses only a dialog that exists and is showing, and only while the
                        // activity is not finishing.
                        if (studentRegistration.progressDialog != null && studentRegistration.progressDialog.isShowing() && !studentRegistration.isFinishing())
                            studentRegistration.progressDialog.dismiss();

                        ((StudentRegistration) obj).getString(R.string.app_name);
                        String msg = ((StudentRegistration) obj).getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                        // The exception path passes false as the last argument, where the offline
                        // path below passes true.
                        Utils.showDialogWithCallback(studentRegistration, msg, false);
                    }
                } else {
                    studentRegistration = (StudentRegistration) obj;
                    if (studentRegistration.progressDialog != null && studentRegistration.progressDialog.isShowing() && !studentRegistration.isFinishing())
                        studentRegistration.progressDialog.dismiss();

                    ((StudentRegistration) obj).getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentRegistration, "Please connect to internet to get the data", true);
                }

                ((StudentRegistration) obj).ageCatLayout.setVisibility(View.VISIBLE);
                ((StudentRegistration) obj).gameLayout.setVisibility(View.GONE);
                ((StudentRegistration) obj).subCatGameLayout.setVisibility(View.GONE);
                ((StudentRegistration) obj).childRecyclerView.setAdapter(null);
                ((StudentRegistration) obj).searchEdit.setVisibility(View.GONE);
                ((StudentRegistration) obj).ageCatSpinner.setSelection(0);
                ((StudentRegistration) obj).classLayout.setVisibility(View.GONE);
                break;
            default:
                // Uses the same index rule as mode 0, with AuditQuestionFragment's radioOptions
                // and its radioButton1 and radioButton2 fields.
                if (checkedId != R.id.radioButton1 && checkedId == R.id.radioButton2) {
                    i = 1;
                }

                AuditQuestionFragment auditQuestionFragment = (AuditQuestionFragment)obj;
                // radioOptions needs at least two entries, or get(1) throws
                // IndexOutOfBoundsException when the second button is checked.
                auditQuestionFragment.question.setSelectedOptionId((auditQuestionFragment.radioOptions.get(i).getOptionID()));
                auditQuestionFragment.question.setValue((auditQuestionFragment.radioOptions.get(i).getValue()));
                if (i == 0) {
                    auditQuestionFragment.radioButton1.setTextColor(auditQuestionFragment.requireActivity().getResources().getColor(R.color.white));
                    auditQuestionFragment.radioButton1.setBackground(auditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                    auditQuestionFragment.radioButton2.setTextColor(auditQuestionFragment.requireActivity().getResources().getColor(R.color.question_color));
                    auditQuestionFragment.radioButton2.setBackground(auditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                } else if (i == 1) {
                    auditQuestionFragment.radioButton2.setTextColor(auditQuestionFragment.requireActivity().getResources().getColor(R.color.white));
                    auditQuestionFragment.radioButton2.setBackground(auditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                    auditQuestionFragment.radioButton1.setTextColor(auditQuestionFragment.requireActivity().getResources().getColor(R.color.question_color));
                    auditQuestionFragment.radioButton1.setBackground(auditQuestionFragment.requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                }
        }
    }
}
