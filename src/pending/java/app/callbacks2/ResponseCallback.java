package app.callbacks2;

import android.app.Dialog;
import android.media.MediaCodec;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard;
import com.ap.schoolattendance.workflow.careerandmentalhealth.SchoolDetailsActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamsWorker;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;
import com.ap.schoolattendance.workflow.lighthouse.ViewVtAttendedActivity;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerProfileApprovalActivity;
import com.ap.schoolattendance.workflow.smc.ConductSMCMeeting;
import com.ap.schoolattendance.workflow.smc.ScheduleSMCMeetingActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.SSCResultsAActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentMarksViewActivity;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexMainPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsViewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherObservationsActivity;
import com.ap.schoolattendance.workflow.tismodules.PreferentialTeachersListActivity;
import com.ap.schoolattendance.workflow.tismodules.SchoolListingActivity;

import calrinex.PerformanceFragment;
import app.calrinex.performance.ResourceFragment;
import app.calrinex.performance.ScoreConstants;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;

import async.HostHolder;
import media.Dispatcher;

/**
 * Routes failure callbacks to one of many screens or codec dispatchers. The integer kind picks the
 * branch, and each branch casts host to its own type. A host of any other type fails with
 * ClassCastException on the first cast.
 */
public final class ResponseCallback implements Callback, HostHolder {
    /**
     * Branch selector, fixed at construction. The two onFailure overloads number their branches
     * independently. Kind 0 means a Dispatcher host in one and a dashboard host in the other, so
     * one instance serves only one of the two paths.
     */
    public final int kind;

    /**
     * Target of the callback. Its runtime type must match what the branch for kind casts it to;
     * for the default branch of onFailure(Throwable) it must be another ResponseCallback.
     */
    public final Object host;

    /**
     * No check ties kind to the type of host here; a mismatch only shows up when a failure is
     * delivered.
     */
    public ResponseCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Codec-side failure path. Every branch ends in Dispatcher.reportError, and the first argument
     * separates codec errors (1) from everything else (0).
     */
    @Override
    public void onFailure(Throwable t) {
        switch(this.kind) {
            // Here host is the Dispatcher itself, and the message is fixed whatever t says; t is
            // still passed along as the cause.
            case 0:
                ((Dispatcher)this.host).reportError(0, "Unable to acquire InputBuffer.", t);
                return;
            // Any kind other than 0 expects one level of nesting: host is a ResponseCallback whose
            // own host is the Dispatcher. A direct Dispatcher host here fails the cast.
            default: {
                Dispatcher dispatcher = (Dispatcher)((ResponseCallback)this.host).host;
                // Only MediaCodec.CodecException gets code 1; its message is forwarded as is.
                // Every other throwable, including other codec-related runtime errors, falls to
                // code 0 below.
                if (t instanceof MediaCodec.CodecException) {
                    MediaCodec.CodecException codecException = (MediaCodec.CodecException)t;
                    dispatcher.reportError(1, codecException.getMessage(), codecException);
                } else {
                    dispatcher.reportError(0, t.getMessage(), t);
                }
                return;
            }
        }
    }

    /**
     * Network failure path for Retrofit calls. Each kind follows the same order: close the host's
     * progress dialog, then show one of three messages chosen by the type of t. The message and
     * the dialog helper vary by host, and a few kinds add a step. Kinds outside 0 to 27 do
     * nothing.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch(this.kind) {
            // Kinds 0 to 3 and 7 to 22 and 27 are activities and share this shape. Kinds 2, 12,
            // 17, 19 and 21 pass false as the last argument of the dialog helper instead of true,
            // so keep each kind's own value when touching these branches.
            case 0: {
                Dialog dialog = ((CareerAndMentalHealthDashboard)this.host).asyncDialog;
                // The dialog is dismissed only if it exists, is on screen and its activity is not
                // finishing. Dismissing after the activity has begun to finish can throw, because
                // the window it belongs to may already be going away.
                if (dialog != null && dialog.isShowing() && !((CareerAndMentalHealthDashboard)this.host).isFinishing()) {
                    ((CareerAndMentalHealthDashboard)this.host).asyncDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first.
                // Swapping the two tests would show the no-internet text for timeouts too.
                // Throwables that are not IOExceptions, such as parse or runtime errors, get the
                // wait-and-retry text.
                if (t instanceof SocketTimeoutException) {
                    String msg = ((CareerAndMentalHealthDashboard)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CareerAndMentalHealthDashboard)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((CareerAndMentalHealthDashboard)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((CareerAndMentalHealthDashboard)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CareerAndMentalHealthDashboard)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((CareerAndMentalHealthDashboard)this.host, msg, true);
                } else {
                    String msg = ((CareerAndMentalHealthDashboard)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CareerAndMentalHealthDashboard)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((CareerAndMentalHealthDashboard)this.host, msg, true);
                }
                return;
            }
            case 1: {
                Dialog dialog = ((SchoolDetailsActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((SchoolDetailsActivity)this.host).isFinishing()) {
                    ((SchoolDetailsActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((SchoolDetailsActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SchoolDetailsActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((SchoolDetailsActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((SchoolDetailsActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SchoolDetailsActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((SchoolDetailsActivity)this.host, msg, true);
                } else {
                    String msg = ((SchoolDetailsActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SchoolDetailsActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((SchoolDetailsActivity)this.host, msg, true);
                }
                return;
            }
            case 2: {
                Dialog dialog = ((ExamDashboardActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((ExamDashboardActivity)this.host).isFinishing()) {
                    ((ExamDashboardActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ExamDashboardActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamDashboardActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((ExamDashboardActivity)this.host, msg, false);
                } else if (t instanceof IOException) {
                    String msg = ((ExamDashboardActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamDashboardActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((ExamDashboardActivity)this.host, msg, false);
                } else {
                    String msg = ((ExamDashboardActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamDashboardActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((ExamDashboardActivity)this.host, msg, false);
                }
                return;
            }
            case 3: {
                Dialog dialog = ((ExamsListActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((ExamsListActivity)this.host).isFinishing()) {
                    ((ExamsListActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ExamsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsListActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((ExamsListActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((ExamsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsListActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((ExamsListActivity)this.host, msg, true);
                } else {
                    String msg = ((ExamsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsListActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((ExamsListActivity)this.host, msg, true);
                }
                return;
            }
            // This host is a worker, not an activity. It has no progress dialog to close, reads
            // strings through its context field and shows title and message through its own
            // showMessage. The order of the type tests matches the other kinds.
            case 4: {
                String title;
                String msg;
                if (t instanceof SocketTimeoutException) {
                    title = ((ExamsWorker)this.host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsWorker)this.host).context.getResources().getString(R.string.connection_time_out);
                    ((ExamsWorker)this.host).showMessage(title, msg);
                } else if (t instanceof IOException) {
                    title = ((ExamsWorker)this.host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsWorker)this.host).context.getResources().getString(R.string.please_connect_to_internet);
                    ((ExamsWorker)this.host).showMessage(title, msg);
                } else {
                    title = ((ExamsWorker)this.host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsWorker)this.host).context.getResources().getString(R.string.please_wait_for_some_time);
                    ((ExamsWorker)this.host).showMessage(title, msg);
                }
                return;
            }
            // Uses Utils.showDialogDismiss with only the message, and no title string is loaded.
            case 5: {
                Dialog dialog = ((StudentInformationActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((StudentInformationActivity)this.host).isFinishing()) {
                    ((StudentInformationActivity)this.host).asyncDialog.dismiss();
                }
                String msg;
                if (t instanceof SocketTimeoutException) {
                    msg = ((StudentInformationActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogDismiss((StudentInformationActivity)this.host, msg);
                } else if (t instanceof IOException) {
                    // Only this message is built from t. The string form of the throwable comes
                    // first and the resource text is appended with no separator. For example, an
                    // exception whose toString is "java.io.IOException: x" yields that text
                    // directly followed by the text of please_connect_to_internet.
                    msg = t + ((StudentInformationActivity)this.host).getString(R.string.please_connect_to_internet);
                    Utils.showDialogDismiss((StudentInformationActivity)this.host, msg);
                } else {
                    msg = ((StudentInformationActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogDismiss((StudentInformationActivity)this.host, msg);
                }
                return;
            }
            // Unlike most kinds, asyncDialog is dismissed with no null, showing or finishing
            // check. It must be set before this callback runs. Messages go through
            // Utils.showDialogForContext.
            case 6: {
                ((LeaveManagementDashboard)this.host).asyncDialog.dismiss();
                String msg;
                if (t instanceof SocketTimeoutException) {
                    msg = ((LeaveManagementDashboard)this.host).getString(R.string.connection_time_out);
                    Utils.showDialogForContext((LeaveManagementDashboard)this.host, msg);
                } else if (t instanceof IOException) {
                    msg = ((LeaveManagementDashboard)this.host).getString(R.string.please_connect_to_internet);
                    Utils.showDialogForContext((LeaveManagementDashboard)this.host, msg);
                } else {
                    msg = ((LeaveManagementDashboard)this.host).getString(R.string.please_wait_for_some_time);
                    Utils.showDialogForContext((LeaveManagementDashboard)this.host, msg);
                }
                return;
            }
            // Reads the dialog through getAsyncDialog() rather than a field. There is no null
            // check, so the getter must return a dialog here. Only the showing and finishing
            // conditions guard the dismiss.
            case 7: {
                ((ViewVtAttendedActivity)this.host).getAsyncDialog();
                if (((ViewVtAttendedActivity)this.host).getAsyncDialog().isShowing() && !((ViewVtAttendedActivity)this.host).isFinishing()) {
                    ((ViewVtAttendedActivity)this.host).getAsyncDialog().dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ViewVtAttendedActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ViewVtAttendedActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((ViewVtAttendedActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((ViewVtAttendedActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ViewVtAttendedActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((ViewVtAttendedActivity)this.host, msg, true);
                } else {
                    String msg = ((ViewVtAttendedActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ViewVtAttendedActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((ViewVtAttendedActivity)this.host, msg, true);
                }
                return;
            }
            // The field here is Asyncdialog, and only showing and finishing are checked. It must
            // be non-null when this callback runs.
            case 8: {
                Dialog dialog = ((VocationalTrainerProfileApprovalActivity)this.host).Asyncdialog;
                if (dialog.isShowing() && !((VocationalTrainerProfileApprovalActivity)this.host).isFinishing()) {
                    ((VocationalTrainerProfileApprovalActivity)this.host).Asyncdialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((VocationalTrainerProfileApprovalActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((VocationalTrainerProfileApprovalActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((VocationalTrainerProfileApprovalActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((VocationalTrainerProfileApprovalActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((VocationalTrainerProfileApprovalActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((VocationalTrainerProfileApprovalActivity)this.host, msg, true);
                } else {
                    String msg = ((VocationalTrainerProfileApprovalActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((VocationalTrainerProfileApprovalActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((VocationalTrainerProfileApprovalActivity)this.host, msg, true);
                }
                return;
            }
            case 9: {
                Dialog dialog = ((ConductSMCMeeting)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((ConductSMCMeeting)this.host).isFinishing()) {
                    ((ConductSMCMeeting)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ConductSMCMeeting)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ConductSMCMeeting)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((ConductSMCMeeting)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((ConductSMCMeeting)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ConductSMCMeeting)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((ConductSMCMeeting)this.host, msg, true);
                } else {
                    String msg = ((ConductSMCMeeting)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ConductSMCMeeting)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((ConductSMCMeeting)this.host, msg, true);
                }
                return;
            }
            case 10: {
                Dialog dialog = ((ScheduleSMCMeetingActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((ScheduleSMCMeetingActivity)this.host).isFinishing()) {
                    ((ScheduleSMCMeetingActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ScheduleSMCMeetingActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScheduleSMCMeetingActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((ScheduleSMCMeetingActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((ScheduleSMCMeetingActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScheduleSMCMeetingActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((ScheduleSMCMeetingActivity)this.host, msg, true);
                } else {
                    String msg = ((ScheduleSMCMeetingActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScheduleSMCMeetingActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((ScheduleSMCMeetingActivity)this.host, msg, true);
                }
                return;
            }
            case 11: {
                Dialog dialog = ((AuditSchoolsListActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((AuditSchoolsListActivity)this.host).isFinishing()) {
                    ((AuditSchoolsListActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((AuditSchoolsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((AuditSchoolsListActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((AuditSchoolsListActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((AuditSchoolsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((AuditSchoolsListActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((AuditSchoolsListActivity)this.host, msg, true);
                } else {
                    String msg = ((AuditSchoolsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((AuditSchoolsListActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((AuditSchoolsListActivity)this.host, msg, true);
                }
                return;
            }
            case 12: {
                Dialog dialog = ((SocialAuditQuestionsPreviewActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((SocialAuditQuestionsPreviewActivity)this.host).isFinishing()) {
                    ((SocialAuditQuestionsPreviewActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((SocialAuditQuestionsPreviewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SocialAuditQuestionsPreviewActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((SocialAuditQuestionsPreviewActivity)this.host, msg, false);
                } else if (t instanceof IOException) {
                    String msg = ((SocialAuditQuestionsPreviewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SocialAuditQuestionsPreviewActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((SocialAuditQuestionsPreviewActivity)this.host, msg, false);
                } else {
                    String msg = ((SocialAuditQuestionsPreviewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SocialAuditQuestionsPreviewActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((SocialAuditQuestionsPreviewActivity)this.host, msg, false);
                }
                return;
            }
            case 13: {
                Dialog dialog = ((MarksActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((MarksActivity)this.host).isFinishing()) {
                    ((MarksActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((MarksActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((MarksActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((MarksActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((MarksActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((MarksActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((MarksActivity)this.host, msg, true);
                } else {
                    String msg = ((MarksActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((MarksActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((MarksActivity)this.host, msg, true);
                }
                return;
            }
            // Same checks and messages as its neighbours, but shown through DialogUtils.showDialog
            // instead of Utils.showDialogWithCallback.
            case 14: {
                Dialog dialog = ((SSCResultsAActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((SSCResultsAActivity)this.host).isFinishing()) {
                    ((SSCResultsAActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((SSCResultsAActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SSCResultsAActivity)this.host).getResources().getString(R.string.connection_time_out);
                    DialogUtils.showDialog((SSCResultsAActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((SSCResultsAActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SSCResultsAActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    DialogUtils.showDialog((SSCResultsAActivity)this.host, msg, true);
                } else {
                    String msg = ((SSCResultsAActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SSCResultsAActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    DialogUtils.showDialog((SSCResultsAActivity)this.host, msg, true);
                }
                return;
            }
            case 15: {
                Dialog dialog = ((StudentExamsListActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((StudentExamsListActivity)this.host).isFinishing()) {
                    ((StudentExamsListActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((StudentExamsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((StudentExamsListActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((StudentExamsListActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((StudentExamsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((StudentExamsListActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((StudentExamsListActivity)this.host, msg, true);
                } else {
                    String msg = ((StudentExamsListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((StudentExamsListActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((StudentExamsListActivity)this.host, msg, true);
                }
                return;
            }
            case 16: {
                Dialog dialog = ((StudentMarksViewActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((StudentMarksViewActivity)this.host).isFinishing()) {
                    ((StudentMarksViewActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((StudentMarksViewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((StudentMarksViewActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((StudentMarksViewActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((StudentMarksViewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((StudentMarksViewActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((StudentMarksViewActivity)this.host, msg, true);
                } else {
                    String msg = ((StudentMarksViewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((StudentMarksViewActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((StudentMarksViewActivity)this.host, msg, true);
                }
                return;
            }
            // Besides closing the dialog, this kind moves the host's spinner back to position 0
            // before any message is shown. The reset happens for every failure type.
            case 17: {
                Dialog dialog = ((FLNAssessmentActivityOne)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((FLNAssessmentActivityOne)this.host).isFinishing()) {
                    ((FLNAssessmentActivityOne)this.host).asyncDialog.dismiss();
                }
                ((FLNAssessmentActivityOne)this.host).spinner.setSelection(0);
                if (t instanceof SocketTimeoutException) {
                    String msg = ((FLNAssessmentActivityOne)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((FLNAssessmentActivityOne)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((FLNAssessmentActivityOne)this.host, msg, false);
                } else if (t instanceof IOException) {
                    String msg = ((FLNAssessmentActivityOne)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((FLNAssessmentActivityOne)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((FLNAssessmentActivityOne)this.host, msg, false);
                } else {
                    String msg = ((FLNAssessmentActivityOne)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((FLNAssessmentActivityOne)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((FLNAssessmentActivityOne)this.host, msg, false);
                }
                return;
            }
            case 18: {
                Dialog dialog = ((ScorecardActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((ScorecardActivity)this.host).isFinishing()) {
                    ((ScorecardActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ScorecardActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScorecardActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((ScorecardActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((ScorecardActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScorecardActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((ScorecardActivity)this.host, msg, true);
                } else {
                    String msg = ((ScorecardActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScorecardActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((ScorecardActivity)this.host, msg, true);
                }
                return;
            }
            case 19: {
                Dialog dialog = ((CalriNexMainPreviewActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((CalriNexMainPreviewActivity)this.host).isFinishing()) {
                    ((CalriNexMainPreviewActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((CalriNexMainPreviewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CalriNexMainPreviewActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((CalriNexMainPreviewActivity)this.host, msg, false);
                } else if (t instanceof IOException) {
                    String msg = ((CalriNexMainPreviewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CalriNexMainPreviewActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((CalriNexMainPreviewActivity)this.host, msg, false);
                } else {
                    String msg = ((CalriNexMainPreviewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CalriNexMainPreviewActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((CalriNexMainPreviewActivity)this.host, msg, false);
                }
                return;
            }
            case 20: {
                Dialog dialog = ((CalriNexObservationsViewActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((CalriNexObservationsViewActivity)this.host).isFinishing()) {
                    ((CalriNexObservationsViewActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((CalriNexObservationsViewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CalriNexObservationsViewActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((CalriNexObservationsViewActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((CalriNexObservationsViewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CalriNexObservationsViewActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((CalriNexObservationsViewActivity)this.host, msg, true);
                } else {
                    String msg = ((CalriNexObservationsViewActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CalriNexObservationsViewActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((CalriNexObservationsViewActivity)this.host, msg, true);
                }
                return;
            }
            case 21: {
                Dialog dialog = ((TeachToolsQuestionActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((TeachToolsQuestionActivity)this.host).isFinishing()) {
                    ((TeachToolsQuestionActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((TeachToolsQuestionActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((TeachToolsQuestionActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((TeachToolsQuestionActivity)this.host, msg, false);
                } else if (t instanceof IOException) {
                    String msg = ((TeachToolsQuestionActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((TeachToolsQuestionActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((TeachToolsQuestionActivity)this.host, msg, false);
                } else {
                    String msg = ((TeachToolsQuestionActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((TeachToolsQuestionActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((TeachToolsQuestionActivity)this.host, msg, false);
                }
                return;
            }
            case 22: {
                Dialog dialog = ((TeacherObservationsActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((TeacherObservationsActivity)this.host).isFinishing()) {
                    ((TeacherObservationsActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((TeacherObservationsActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((TeacherObservationsActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((TeacherObservationsActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((TeacherObservationsActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((TeacherObservationsActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((TeacherObservationsActivity)this.host, msg, true);
                } else {
                    String msg = ((TeacherObservationsActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((TeacherObservationsActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((TeacherObservationsActivity)this.host, msg, true);
                }
                return;
            }
            // Fragment host, so there is no isFinishing check on this path; only null and showing
            // guard the dismiss. Strings come from the fragment, but the message dialog is
            // attached to getActivity(), which must be non-null when this runs.
            case 23: {
                Dialog dialog = ((PerformanceFragment)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((PerformanceFragment)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((PerformanceFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((PerformanceFragment)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback(((PerformanceFragment)this.host).getActivity(), msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((PerformanceFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((PerformanceFragment)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback(((PerformanceFragment)this.host).getActivity(), msg, true);
                } else {
                    String msg = ((PerformanceFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((PerformanceFragment)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback(((PerformanceFragment)this.host).getActivity(), msg, true);
                }
                return;
            }
            // Handled like the fragment kind above: null and showing checks only, strings from the
            // host, and the dialog attached through getActivity(), which must be non-null here.
            case 24: {
                Dialog dialog = ((ScoreConstants)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((ScoreConstants)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ScoreConstants)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScoreConstants)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback(((ScoreConstants)this.host).getActivity(), msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((ScoreConstants)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScoreConstants)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback(((ScoreConstants)this.host).getActivity(), msg, true);
                } else {
                    String msg = ((ScoreConstants)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ScoreConstants)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback(((ScoreConstants)this.host).getActivity(), msg, true);
                }
                return;
            }
            case 25: {
                Dialog dialog = ((ResourceFragment)this.host).asyncDialog;
                // The finishing check goes through getActivity(). Once null and showing pass, the
                // host must still be attached, or the call on the activity fails.
                if (dialog != null && dialog.isShowing() && !((ResourceFragment)this.host).getActivity().isFinishing()) {
                    ((ResourceFragment)this.host).asyncDialog.dismiss();
                }
                // The shared GlobalDeclarations.subComponentId is cleared on every failure,
                // whatever the cause. This happens after the dialog step and before the message,
                // so other code reading it sees the cleared value from then on.
                GlobalDeclarations.subComponentId = "";
                if (t instanceof SocketTimeoutException) {
                    String msg = ((ResourceFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ResourceFragment)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback(((ResourceFragment)this.host).getActivity(), msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((ResourceFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ResourceFragment)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback(((ResourceFragment)this.host).getActivity(), msg, true);
                } else {
                    String msg = ((ResourceFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ResourceFragment)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback(((ResourceFragment)this.host).getActivity(), msg, true);
                }
                return;
            }
            // Same getter-based pattern as kind 7. getAsyncDialog() must return a non-null dialog,
            // since only showing and finishing are checked before dismissing.
            case 26: {
                ((PreferentialTeachersListActivity)this.host).getAsyncDialog();
                if (((PreferentialTeachersListActivity)this.host).getAsyncDialog().isShowing() && !((PreferentialTeachersListActivity)this.host).isFinishing()) {
                    ((PreferentialTeachersListActivity)this.host).getAsyncDialog().dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((PreferentialTeachersListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((PreferentialTeachersListActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((PreferentialTeachersListActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((PreferentialTeachersListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((PreferentialTeachersListActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((PreferentialTeachersListActivity)this.host, msg, true);
                } else {
                    String msg = ((PreferentialTeachersListActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((PreferentialTeachersListActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((PreferentialTeachersListActivity)this.host, msg, true);
                }
                return;
            }
            case 27: {
                Dialog dialog = ((SchoolListingActivity)this.host).asyncDialog;
                if (dialog != null && dialog.isShowing() && !((SchoolListingActivity)this.host).isFinishing()) {
                    ((SchoolListingActivity)this.host).asyncDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((SchoolListingActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SchoolListingActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback((SchoolListingActivity)this.host, msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((SchoolListingActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SchoolListingActivity)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback((SchoolListingActivity)this.host, msg, true);
                } else {
                    String msg = ((SchoolListingActivity)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((SchoolListingActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback((SchoolListingActivity)this.host, msg, true);
                }
                return;
            }
            // Unknown kinds are ignored. Nothing is dismissed and no message is shown, so a new
            // kind without a case here leaves its progress dialog open on failure.
            default:
                return;
        }
    }
}
