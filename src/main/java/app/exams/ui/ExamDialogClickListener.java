/*
 * Handles button clicks on exam dashboard dialogs, with the action chosen at construction
 * selecting the behaviour. Action 0 reloads the exam master and marks its status "C" with the
 * current time. It then either submits the exam, or, when the exam is already submitted or the
 * device is offline, shows a one-button alert whose Yes button gets a new listener with action 1
 * or 2. Action 1 and any other value open the student information screen from the owner's
 * ExamDashboardActivity target. Every path cancels the dialog passed in at construction, after the
 * follow-up alert or activity is started.
 */
package app.exams.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.SharedClickListener;
import androidx.appcompat.widget.AppCompatButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;

import app.dialogs.TypedHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ExamDialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the submission flow, and 1 or any other value navigates.
     */
    public final int action;
    /**
     * The dialog this click dismisses; it is cancelled at the end of every branch.
     */
    public final Dialog dialog;
    public final SharedClickListener owner;

    public ExamDialogClickListener(SharedClickListener owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        AppCompatButton yesButton;
        ExamDialogClickListener listener;
        int action = this.action;
        Dialog dialog = this.dialog;
        SharedClickListener owner = this.owner;
        Dialog alertDialog;
        switch(action) {
            case 0:
                // owner.target must be an ExamDashboardActivity, or the cast throws ClassCastException.
                ExamDashboardActivity examDashboardActivity = (ExamDashboardActivity)owner.target;
                ExamMasterResponse examMaster;
                // Reads the exam master once and keeps it on the activity, so the status update
                // below uses that record's exam id and academic year.
                examDashboardActivity.examMasterResponse = examMaster = examDashboardActivity.masterDb.getExamMaster();
                // The time is formatted as a 12-hour clock with seconds and an AM/PM marker, for
                // example 02:05:09 PM.
                examDashboardActivity.masterDb.updateExamStatus("C", examMaster.getExamId(), examDashboardActivity.examMasterResponse.getAcademicYear(), (new SimpleDateFormat("hh:mm:ss a")).format(new Date()));
                // Without a network connection, the exam is not submitted and only the offline
                // alert is shown; the local status update above has already been written.
                if (Utils.isNetworkConnected(examDashboardActivity)) {
                    // Reloaded after the status update so the submission flag check reads the
                    // stored record.
                    examDashboardActivity.examMasterResponse = examDashboardActivity.masterDb.getExamMaster();
                    // getSubmissionFlag must not return null here, or equalsIgnoreCase throws.
                    if (examDashboardActivity.examMasterResponse.getSubmissionFlag().equalsIgnoreCase("Y")) {
                        // An alert is shown only while the activity is not finishing.
                        if (!examDashboardActivity.isFinishing()) {
                            new TypedHolder(11);
                            alertDialog = TypedHolder.showCustomAlert(examDashboardActivity, "Exam is already submitted");
                            // Only "Yes" stays visible; its click opens student information
                            // through action 1.
                            yesButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, R.id.yes);
                            ((AppCompatButton) alertDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                            listener = new ExamDialogClickListener(owner, alertDialog, 1);
                            yesButton.setOnClickListener(listener);
                        }
                    } else {
                        // Reached only when online and with a submission flag other than "Y".
                        examDashboardActivity.submitExam();
                    }
                } else if (!examDashboardActivity.isFinishing()) {
                    new TypedHolder(11);
                    alertDialog = TypedHolder.showCustomAlert(examDashboardActivity, examDashboardActivity.getResources().getString(R.string.please_connect_to_internet));
                    // Uses the same one-button layout as the already-submitted alert, but the Yes
                    // click runs action 2.
                    yesButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, R.id.yes);
                    ((AppCompatButton) alertDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                    listener = new ExamDialogClickListener(owner, alertDialog, 2);
                    yesButton.setOnClickListener(listener);
                }

                // Cancels the original dialog after any follow-up alert is shown, whether the exam
                // was submitted, already submitted, or the device is offline.
                dialog.cancel();
                break;
            case 1:
                owner.getClass();
                Intent intent1 = new Intent((ExamDashboardActivity)owner.target, StudentInformationActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP: an existing student information screen is brought
                // forward and activities above it finish.
                intent1 = intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // isTeacher is dereferenced directly here, so it must be non-null for action 1.
                if (((ExamDashboardActivity)owner.target).isTeacher.equalsIgnoreCase("Y")) {
                    intent1.putExtra("isTeacher", "YB");
                }

                ((ExamDashboardActivity)owner.target).startActivity(intent1);
                // Cancelling after startActivity closes the alert that carried this listener.
                dialog.cancel();
                break;
            default:
                owner.getClass();
                Intent intent = new Intent((ExamDashboardActivity)owner.target , StudentInformationActivity.class);

                intent = intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                String isTeacher = ((ExamDashboardActivity)owner.target).isTeacher;
                // Unlike action 1, a null isTeacher is tolerated here and simply adds no extra.
                if (isTeacher != null && isTeacher.equalsIgnoreCase("Y")) {
                    intent.putExtra("isTeacher", "YB");
                }

                ((ExamDashboardActivity)owner.target).startActivity(intent);
                // Closes the offline alert that carried this listener, after the navigation
                // request.
                dialog.cancel();
        }
    }
}
