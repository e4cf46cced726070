/*
 * Handles clicks on StudentEnrollmentActivity, and the action code chosen at construction decides
 * what a click does. Action 0 requests the student list for the pending class section, and action
 * 3 submits the OTP and the students flagged "Y". Action 1 resets the OTP state and opens
 * AddStudentActivity, action 2 returns to a home screen, action 4 finishes the activity, and any
 * other code requests an OTP. Network actions show the activity's shared progressDialog and
 * enqueue a StudentEnrollmentCallback whose mode matches the request: 3 for the list, 1 for
 * submission and 0 for the OTP. Error branches close that dialog themselves, and after a
 * successful enqueue closing it is left to the callback.
 */
package app.enrollment;

import android.content.Intent;
import com.ap.schoolattendance.encryption.Decrypt;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpRequest;
import com.ap.schoolattendance.beans.yoga.GetStudentsRequest;
import com.ap.schoolattendance.beans.yoga.StudentDetailSubmissionRequest;
import com.ap.schoolattendance.beans.yoga.StudentsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.yoga.AddStudentActivity;
import com.ap.schoolattendance.workflow.yoga.StudentEnrollmentActivity;
import com.google.gson.Gson;

import app.network.ApiClient;

public final class StudentEnrollmentClickListener implements View.OnClickListener {

    /**
     * Activity whose fields (progressDialog, pendingFilter, placeholder, entryBuffer, otpEntries,
     * otpTimer) this listener reads and changes.
     */
    public final StudentEnrollmentActivity activity;
    /**
     * Fixed at construction; 0 to 4 select specific actions and any other value requests an OTP.
     */
    public final int action;
    public StudentEnrollmentClickListener(StudentEnrollmentActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                // The pending filter is sent as the class-section id of the request.
                String section = activity.pendingFilter;
                activity.progressDialog.setMessage("Please wait.");
                activity.progressDialog.show();
                GetStudentsRequest getStudentsRequest = new GetStudentsRequest();
                getStudentsRequest.setModule("GetStudentList");
                getStudentsRequest.setUserId(GlobalDeclarations.user_name);
                getStudentsRequest.setSessionId(GlobalDeclarations.sessionId);
                getStudentsRequest.setVersion(GlobalDeclarations.version);
                getStudentsRequest.setClassSectionId(section);
                new Gson().toJson(getStudentsRequest);
                // When offline no request is made and the dialog is closed at once.
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        // The call runs asynchronously, and the mode-3 callback handles the reply.
                        ApiClient.getInstance().getApiService().getStudentList(getStudentsRequest).enqueue(new StudentEnrollmentCallback(activity, 3));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                }
                return;

            case 1:
                // Stops any OTP countdown and restores the Send OTP label and the hidden OTP
                // layout before leaving for AddStudentActivity.
                if (activity.otpTimer != null) {
                    activity.otpTimer.cancel();
                }
                activity.sendOtpView.setText("Send OTP");
                activity.otpLayout.setVisibility(View.GONE);
                activity.startActivity(new Intent(activity, AddStudentActivity.class));
                return;

            case 2:
                Intent intent;
                // The flag is stored encrypted and is decrypted before the case-insensitive "Y"
                // test; "Y" opens MainActivity and any other value opens LandingActivityNew.
                if (Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", "")).equalsIgnoreCase("Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // Activities above the target in the task are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;

            case 3:
                if (activity.otpTimer != null) {
                    activity.otpTimer.cancel();
                }
                activity.progressDialog.setMessage("Please wait.");
                activity.progressDialog.show();
                StudentDetailSubmissionRequest submissionRequest = new StudentDetailSubmissionRequest();
                submissionRequest.setModule("StudentDetailsSubmission");
                submissionRequest.setUserId(GlobalDeclarations.user_name);
                submissionRequest.setSessionId(GlobalDeclarations.sessionId);
                submissionRequest.setVersion(GlobalDeclarations.version);
                submissionRequest.setClassSectionId(activity.pendingFilter);
                String str = activity.placeholder;
                // A null OTP is sent as an empty string, so the request never carries a null OTP.
                if (str == null) {
                    str = "";
                }
                submissionRequest.setOtp(str);
                // The list is rebuilt on each submit from entryBuffer, keeping only entries
                // flagged "Y" in any case; flags Y, N and y send two students.
                activity.otpEntries.clear();
                for (int i = 0; i < activity.entryBuffer.size(); i++) {
                    if (((StudentsList) activity.entryBuffer.get(i)).getAttendanceFlag().equalsIgnoreCase("Y")) {
                        activity.otpEntries.add((StudentsList) activity.entryBuffer.get(i));
                    }
                }
                submissionRequest.setStudentsList(activity.otpEntries);
                new Gson().toJson(submissionRequest);
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        // The mode-1 callback handles the submission reply.
                        ApiClient.getInstance().getApiService().studentEnrollmenySubmission(submissionRequest).enqueue(new StudentEnrollmentCallback(activity, 1));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Only a failed enqueue resets the OTP fields; the offline branch below
                        // does not.
                        activity.resetOtpFields();
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                }
                return;

            case 4:
                activity.finish();
                return;

            default:
                // No message is set here, so the shared dialog keeps whatever text it was last
                // given.
                activity.progressDialog.show();
                ChangePasswordGetOtpRequest otpRequest = new ChangePasswordGetOtpRequest();
                otpRequest.setUserName(GlobalDeclarations.user_name);
                otpRequest.setVersion(GlobalDeclarations.version);
                // Asks for an OTP of module type "Update Profile" for the current user, with the
                // application name taken from a string resource.
                otpRequest.setModule("SEND OTP");
                otpRequest.setApplication(activity.getString(R.string.otp_app_name));
                otpRequest.setModuleType("Update Profile");
                otpRequest.setSessionId(GlobalDeclarations.sessionId);
                new Gson().toJson(otpRequest);
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        // The mode-0 callback handles the OTP reply.
                        ApiClient.getInstance().getApiService().otpValidate(otpRequest).enqueue(new StudentEnrollmentCallback(activity, 0));
                    } catch (Exception e3) {
                        // Closed without the isShowing and isFinishing guard used in the other
                        // branches.
                        activity.progressDialog.dismiss();
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    activity.progressDialog.dismiss();
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.please_connect_to_internet), false);
                }
        }
    }
}
