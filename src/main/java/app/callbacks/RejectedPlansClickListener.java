/*
 * Handles clicks on a RejectedPlansSubmit screen, and mode decides the action. Modes 0 to 2 record
 * which image slot ("First", "Second", "Third") the next pick fills and open the image source
 * dialog. Mode 3 validates the remarks and images, then submits a RejectedLessonPlanSubmitRequest
 * through ApiClient. Mode 4 goes back, and any other mode opens MainActivity or LandingActivityNew
 * depending on a stored preference. ImagePickResultHandler reads the slot name set here to choose
 * which activity field receives the Base64 image. Mode 3 sends those same three fields as the
 * request's images.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.network.ApiClient;

import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlanSubmitRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedPlansSubmit;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

public final class RejectedPlansClickListener implements View.OnClickListener {
    /**
     * The mode is fixed at construction, one value per control the listener is attached to.
     */
    public final int mode;
    public final RejectedPlansSubmit activity;

    public RejectedPlansClickListener(RejectedPlansSubmit activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean validateInputs;
        int mode = this.mode;
        RejectedPlansSubmit activity = this.activity;
        switch (mode) {
            case 0:
                // tempImageName must be set before the dialog opens, because the pick result
                // chooses its target field from this value.
                activity.tempImageName = "First";
                RejectedPlansSubmit.showImageSourceDialog(activity);
                return;
            case 1:
                activity.tempImageName = "Second";
                RejectedPlansSubmit.showImageSourceDialog(activity);
                return;
            case 2:
                activity.tempImageName = "Third";
                RejectedPlansSubmit.showImageSourceDialog(activity);
                return;
            case 3:
                // Connectivity is checked before validation and again just before sending, and
                // each failure has its own message.
                if (Utils.isNetworkConnected(activity)) {
                    // Blank or whitespace-only remarks fail first, and the image check runs only
                    // when remarks are present.
                    if (activity.remarksEt.getText().toString().trim().equalsIgnoreCase("")) {
                        activity.remarksEt.setError("Please enter remarks");
                        validateInputs = false;
                    } else if (activity.fileName.length() == 0 && activity.remarksText.length() == 0 && activity.lessonTitle.length() == 0) {
                        activity.remarksEt.setError(null);
                        Utils.showDialogForContext(activity, "Please capture a lesson plan copy");
                        validateInputs = false;
                    } else {
                        activity.remarksEt.setError(null);
                        validateInputs = true;
                    }
                    if (validateInputs) {
                        // The dialog is shown before the request is built. Each failure path below
                        // dismisses it before showing its error.
                        activity.progressDialog.setMessage("Please wait...");
                        activity.progressDialog.show();
                        // Session and school fields come from static GlobalDeclarations, while
                        // ids, remarks and images come from the activity.
                        RejectedLessonPlanSubmitRequest rejectedLessonPlanSubmitRequest = new RejectedLessonPlanSubmitRequest();
                        rejectedLessonPlanSubmitRequest.setUserName(GlobalDeclarations.userid);
                        rejectedLessonPlanSubmitRequest.setSessionId(GlobalDeclarations.sessionId);
                        rejectedLessonPlanSubmitRequest.setVersion(GlobalDeclarations.version);
                        rejectedLessonPlanSubmitRequest.setModule("RESUBMIT LESSON PLAN");
                        rejectedLessonPlanSubmitRequest.setSchoolCategory(GlobalDeclarations.schoolType);
                        rejectedLessonPlanSubmitRequest.setSchoolId(GlobalDeclarations.schoolId);
                        rejectedLessonPlanSubmitRequest.setMediumId(activity.mediumId);
                        rejectedLessonPlanSubmitRequest.setClassId(activity.classId);
                        rejectedLessonPlanSubmitRequest.setSubjectId(activity.subjectId);
                        rejectedLessonPlanSubmitRequest.setLessonId(activity.lessonId);
                        rejectedLessonPlanSubmitRequest.setRemarks(activity.remarksEt.getText().toString().trim());
                        rejectedLessonPlanSubmitRequest.setImage1LP(activity.fileName);
                        rejectedLessonPlanSubmitRequest.setImage2LP(activity.remarksText);
                        rejectedLessonPlanSubmitRequest.setImage3LP(activity.lessonTitle);
                        String json = new Gson().toJson(rejectedLessonPlanSubmitRequest);
                        if (Utils.isNetworkConnected(activity)) {
                            try {
                                // enqueue returns at once, and the server's answer is handled
                                // asynchronously by a ScreenResponseCallback built with the
                                // activity and code 25.
                                ApiClient.getInstance().getService().submitRejectedLessonPlans(rejectedLessonPlanSubmitRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(activity, 25));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                    activity.progressDialog.dismiss();
                                }
                                activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), false);
                                return;
                            }
                        } else {
                            // This is reached when connectivity drops between the first check and
                            // sending.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), false);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // Offline at the first check, the user gets a plain message and no progress
                    // dialog is shown.
                    Utils.showDialogForContext(activity, "please connect to internet and try again");
                    return;
                }
            case 4:
                // Mode 4 leaves the screen the same way the system back action does.
                activity.onBackPressed();
                return;
            default:
                Intent intent;
                // When AppHelpers.decryptedPreferenceEquals reports that "SuperAppFlag" matches
                // "Y", MainActivity is the target. Otherwise LandingActivityNew is the target.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // If the target is already in the back stack, the activities above it are
                // finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
        }
    }
}
