/*
 * Each instance serves one view of the event capture screen and reads the activity's fields
 * directly at click time. pendingTag holds the chosen event id, eventTitle the yes or no answer
 * and pendingNote the captured image, and all of them go into the request.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.EventRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CameraActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity;

/**
 * Click handler for CaptureImportantEventsActivity views: 0 goes back, 1 returns home, 2 validates
 * and submits the event report (answered by EventCallback mode 0), 3 opens the camera.
 */
public final class CaptureEventsClickListener implements View.OnClickListener {
    public final int action;
    public final CaptureImportantEventsActivity activity;

    public CaptureEventsClickListener(CaptureImportantEventsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each case ends in return, so at most one branch runs per click.
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // MainActivity is chosen when decryptedPreferenceEquals matches SuperAppFlag
                // against Y, otherwise LandingActivityNew; CLEAR_TOP removes the screens above an
                // existing instance.
                Intent intent = new Intent(this.activity, android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? MainActivity.class : LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                return;
            case 2:
                // The first failing check is shown and nothing is sent.
                if (this.activity.pendingTag.length() == 0) {
                    Utils.showDialogForContext(this.activity, "Please select an event");
                    return;
                }
                // getCheckedRadioButtonId returns -1 while no option in the group is checked.
                if (this.activity.eventRadioGroup.getCheckedRadioButtonId() == -1) {
                    Utils.showDialogForContext(this.activity, "Please select yes or no option");
                    return;
                }
                // A Y answer needs a non-empty, non-zero student count and a captured image; any
                // other answer needs only non-blank remarks.
                if (this.activity.eventTitle.equalsIgnoreCase("Y")) {
                    String count = this.activity.studentCountField.getText().toString().trim();
                    // Problems with the count and remarks are flagged on the field itself, while
                    // missing selections and a missing image use a dialog.
                    if (count.isEmpty()) {
                        this.activity.studentCountField.setError("Participated student count should not be empty");
                        return;
                    } else if (Integer.parseInt(count) == 0) {
                        this.activity.studentCountField.setError("Participated student count should not be 0");
                        return;
                    } else if (this.activity.pendingNote.length() == 0) {
                        Utils.showDialogForContext(this.activity, "Please capture an image");
                        return;
                    }
                } else if (this.activity.remarksField.getText().toString().trim().isEmpty()) {
                    this.activity.remarksField.setError("Remarks should not be empty");
                    return;
                }
                EventRequest request = new EventRequest();
                request.setUserName(GlobalDeclarations.user_name);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setVersion(GlobalDeclarations.version);
                request.setModule("IMPORTANT EVENTS DATA SUBMISSION");
                request.setSchoolId(GlobalDeclarations.schoolId);
                request.setEventId(this.activity.pendingTag);
                request.setStatus(this.activity.eventTitle);
                // Count and remarks are both sent trimmed whichever answer was chosen, so either
                // may be empty in the request.
                request.setNoOfStudents(this.activity.studentCountField.getText().toString().trim());
                request.setRemarks(this.activity.remarksField.getText().toString().trim());
                request.setImage(this.activity.pendingNote);
                // The progress dialog is shown before the network check, which is why the offline
                // branch dismisses it again.
                this.activity.progressDialog.show();
                if (!Utils.isNetworkConnected(this.activity)) {
                    this.activity.progressDialog.dismiss();
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.please_connect_to_internet), false);
                    return;
                }
                // enqueue runs the call asynchronously, so this method returns before any reply
                // arrives.
                ApiClient.getInstance().getApiService().eventResponse(request).enqueue(new EventCallback(this.activity, 0));
                return;
            default:
                // Action 3 and any other unlisted value open the rear camera with the
                // ImportantEvents module tag; the result comes back through the activity's
                // cameraLauncher.
                this.activity.cameraLauncher.launch(new Intent(this.activity, CameraActivity.class).putExtra("CameraFacing", "back").putExtra("WhichModule", "ImportantEvents"));
        }
    }
}
