/*
 * Routes the outcome of a Retrofit call back to the screen, fragment or background worker that
 * started it. The int kind chosen at construction selects one branch in onFailure and one in
 * onResponse. Each numbered branch casts host to the one class it serves, so the caller must pair
 * kind and host correctly, and a mismatch throws ClassCastException. onFailure closes the host's
 * progress or message dialog where there is one, then picks a timeout, no-connection or
 * please-wait message from the Throwable's type. onResponse mostly branches on the reply's
 * response code, filling lists, adapters, charts or local tables on success and showing a server
 * message otherwise. Kinds with no branch ignore failures, and on a response they read the body as
 * a SubmitImagesResponse and act only on its 200 code.
 */
package app.callbacks2;

import android.app.Dialog;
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
import app.calrinex.performance.ResourceFragment;
import app.calrinex.performance.ScoreConstants;
import java.io.IOException;
import java.net.SocketTimeoutException;
import retrofit2.Call;
import retrofit2.Callback;
import android.view.View;
import android.widget.Toast;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.InfraFormContent;
import fenronia.DesignationAdapter;
import fenronia.InfraAdapter;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.smc.ConductAgendaQuestionsResponse;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditResponse;
import app.audit.ui.AuditSchoolsAdapter;
import app.dialogs.TypedHolder;
import android.widget.ArrayAdapter;
import androidx.appcompat.widget.AppCompatButton;
import com.ap.schoolattendance.beans.BaselineStudentData;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataRes;
import com.ap.schoolattendance.beans.StudentMarksResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ScoreCardFetchingResponse;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import app.adapters.MultiModeAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherWiseObservationDataResponse;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.teachtoolobservations.DropdownItemMapper;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScrollVisibilityRunnable;
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewTouchListener;
import app.adapters.AuditFilterPredicate;
import app.adapters.AuditFixedFilterPredicate;
import app.adapters.FieldExtractor;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import app.adapters2.CompletedPreviewAdapter;
import com.ap.schoolattendance.beans.PreferentialTeachersResponse;
import com.ap.schoolattendance.beans.school_tranfer.SchoolTransferListingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.DataPoint;
import com.ap.schoolattendance.beans.teachtoolobservations.FocusMonthResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.Graph;
import com.ap.schoolattendance.beans.teachtoolobservations.PATeacherScoreCardResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceMaterialDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherObservationsResponse;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import app.calrinex.performance.MonthlyScoreCardFragment;
import app.adapters.ClassAdapter;
import app.adapters.SchoolListAdapter;
import app.attendance.ui2.InfraListAdapter;
import sorting.LeaveDetailAdapter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import app.adapters.MultiTypeAdapter;
import app.exams.ui.ExamDashboardClickListener;
import com.ap.schoolattendance.beans.DeclareLocalHolidayResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamSubmissionResponse;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.SubjectDetailsResponse;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.MandalListActivity;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.ap.schoolattendance.beans.GetAssessmentDataResponse;
import com.ap.schoolattendance.beans.SSCResultsResponse;
import com.ap.schoolattendance.beans.Subjects;
import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectWiseMarks;
import com.ap.schoolattendance.beans.studentmarksandattendance.ViewStudentMarksResponse;
import com.ap.schoolattendance.workflow.DialogUtils;
import app.adapter.list.ExamsAdapter;
import app.adapter.list.MarksAdapter;
import app.adapters.MultiTypeAdapter3;
import kotlin.math.MathKt;
import app.holders.HostHolder;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import androidx.fragment.app.FragmentActivity;

/**
 * Carries no state besides the two final fields, so one instance always reports to the same host
 * through the same branch. Reusing it for a second request of the same kind repeats exactly the
 * same dialog, list and database updates on that host.
 */
public final class ResponseCallback implements Callback, HostHolder {
    /**
     * Branch selector, fixed at construction.
     */
    public final int kind;

    /**
     * Target of the callback. Its runtime type must match what the branch for kind casts it to.
     */
    public final Object host;

    /**
     * Takes kind first and host second. The constructor further down takes the same two values in
     * the opposite order and stores them the same way, so either argument order builds an
     * identical callback.
     */
    public ResponseCallback(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Each activity branch keeps the same order: it closes the dialog only if the dialog
        // exists, is showing and the activity is not finishing, then chooses the message. The
        // SocketTimeoutException test has to come before the IOException test because
        // SocketTimeoutException is itself a kind of IOException. With the tests swapped, a
        // timeout would show the no-connection text instead of the timeout text.
        switch(this.kind) {
            case 0: {
                // Kind 0. The dialog is read into a local so that the null and isShowing checks
                // use one reference, and the dismiss then reads the field from the host again.
                Dialog dialog = ((CareerAndMentalHealthDashboard)this.host).progressDialog;
                // When the activity is already finishing, the dialog is left alone and only the
                // message step runs, so no window call is made on a screen that is being torn
                // down.
                if (dialog != null && dialog.isShowing() && !((CareerAndMentalHealthDashboard)this.host).isFinishing()) {
                    ((CareerAndMentalHealthDashboard)this.host).progressDialog.dismiss();
                }
                // A Throwable that is neither a timeout nor an IOException, for example a
                // RuntimeException raised while making the call, falls to the last branch and gets
                // the please-wait text.
                if (t instanceof SocketTimeoutException) {
                    String msg = ((CareerAndMentalHealthDashboard)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((CareerAndMentalHealthDashboard)this.host).getResources().getString(R.string.connection_time_out);
                    // Passes true as the third argument. On failure, kinds 2, 12, 17, 19 and 21
                    // pass false for all three messages, so the flag differs from screen to screen
                    // and has to be kept as it is when a case is copied for a new screen.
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
                // Every case returns right after its message, so no case runs on into the next
                // host type's cast.
                return;
            }
            case 1: {
                // Kind 1 repeats the kind 0 sequence for SchoolDetailsActivity, with true as the
                // dialog flag for all three messages.
                Dialog dialog = ((SchoolDetailsActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((SchoolDetailsActivity)this.host).isFinishing()) {
                    ((SchoolDetailsActivity)this.host).progressDialog.dismiss();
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
                // Kind 2 uses the same guard for ExamDashboardActivity but passes false as the
                // dialog flag, matching the false flag its reply branch uses in its catch block.
                Dialog dialog = ((ExamDashboardActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((ExamDashboardActivity)this.host).isFinishing()) {
                    ((ExamDashboardActivity)this.host).progressDialog.dismiss();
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
                // Kind 3 serves ExamsListActivity with the standard null, showing and finishing
                // guard and the flag true.
                Dialog dialog = ((ExamsListActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((ExamsListActivity)this.host).isFinishing()) {
                    ((ExamsListActivity)this.host).progressDialog.dismiss();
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
            // showNotification. The order of the type tests matches the other kinds.
            case 4: {
                String title;
                String msg;
                if (t instanceof SocketTimeoutException) {
                    // The title is always the app_name string, read through the worker's context.
                    // Only the message text changes with the Throwable type, and the worker's
                    // showNotification receives both.
                    title = ((ExamsWorker)this.host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsWorker)this.host).context.getResources().getString(R.string.connection_time_out);
                    ((ExamsWorker)this.host).showNotification(title, msg);
                } else if (t instanceof IOException) {
                    title = ((ExamsWorker)this.host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsWorker)this.host).context.getResources().getString(R.string.please_connect_to_internet);
                    ((ExamsWorker)this.host).showNotification(title, msg);
                } else {
                    title = ((ExamsWorker)this.host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((ExamsWorker)this.host).context.getResources().getString(R.string.please_wait_for_some_time);
                    ((ExamsWorker)this.host).showNotification(title, msg);
                }
                return;
            }
            case 5: {
                // Kind 5. StudentInformationActivity shows failures with Utils.showDialogDismiss
                // and the message text alone, rather than with showDialogWithCallback and a flag.
                Dialog dialog = ((StudentInformationActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((StudentInformationActivity)this.host).isFinishing()) {
                    ((StudentInformationActivity)this.host).progressDialog.dismiss();
                }
                String msg;
                if (t instanceof SocketTimeoutException) {
                    msg = ((StudentInformationActivity)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogDismiss((StudentInformationActivity)this.host, msg);
                } else if (t instanceof IOException) {
                    // Concatenation calls t.toString(), so this message starts with the
                    // exception's class name and, when present, a colon and its detail text. The
                    // please-connect string follows directly, with no separator in between.
                    msg = t + ((StudentInformationActivity)this.host).getString(R.string.please_connect_to_internet);
                    Utils.showDialogDismiss((StudentInformationActivity)this.host, msg);
                } else {
                    msg = ((StudentInformationActivity)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogDismiss((StudentInformationActivity)this.host, msg);
                }
                return;
            }
            // Unlike most kinds, progressDialog is dismissed with no null, showing or finishing
            // check. It must be set before this callback runs. Messages go through
            // Utils.showDialogForContext.
            case 6: {
                ((LeaveManagementDashboard)this.host).progressDialog.dismiss();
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
            // Reads the dialog through getProgressDialog() rather than a field. There is no null
            // check, so the getter must return a dialog here. Only the showing and finishing
            // conditions guard the dismiss.
            case 7: {
                ((ViewVtAttendedActivity)this.host).getProgressDialog();
                if (((ViewVtAttendedActivity)this.host).getProgressDialog().isShowing() && !((ViewVtAttendedActivity)this.host).isFinishing()) {
                    ((ViewVtAttendedActivity)this.host).getProgressDialog().dismiss();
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
            // The field here is progressDialog, and only showing and finishing are checked. It must
            // be non-null when this callback runs.
            case 8: {
                Dialog dialog = ((VocationalTrainerProfileApprovalActivity)this.host).progressDialog;
                if (dialog.isShowing() && !((VocationalTrainerProfileApprovalActivity)this.host).isFinishing()) {
                    ((VocationalTrainerProfileApprovalActivity)this.host).progressDialog.dismiss();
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
                // Kind 9 covers ConductSMCMeeting with the full guard. handleConductAgendaResponse
                // uses the same dialog field on a reply but nests the finishing check.
                Dialog dialog = ((ConductSMCMeeting)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((ConductSMCMeeting)this.host).isFinishing()) {
                    ((ConductSMCMeeting)this.host).progressDialog.dismiss();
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
                // Kind 10 covers ScheduleSMCMeetingActivity, whose reply handler closes the same
                // progressDialog with the same three-part guard.
                Dialog dialog = ((ScheduleSMCMeetingActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((ScheduleSMCMeetingActivity)this.host).isFinishing()) {
                    ((ScheduleSMCMeetingActivity)this.host).progressDialog.dismiss();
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
                // Kind 11 covers AuditSchoolsListActivity with the flag true, the same flag its
                // reply handler uses on every message path.
                Dialog dialog = ((AuditSchoolsListActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((AuditSchoolsListActivity)this.host).isFinishing()) {
                    ((AuditSchoolsListActivity)this.host).progressDialog.dismiss();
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
                // Kind 12 passes false for all three messages, the same flag
                // handleSocialAuditResponse uses for a 305 reply and in its catch block.
                Dialog dialog = ((SocialAuditQuestionsPreviewActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((SocialAuditQuestionsPreviewActivity)this.host).isFinishing()) {
                    ((SocialAuditQuestionsPreviewActivity)this.host).progressDialog.dismiss();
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
                // Kind 13 gets the dialog from getLoadingDialog(), once for the checks and again
                // for the dismiss. Both calls must return the same dialog for the one that was
                // checked to be the one closed.
                Dialog dialog = ((MarksActivity)this.host).getLoadingDialog();
                if (dialog != null && dialog.isShowing() && !((MarksActivity)this.host).isFinishing()) {
                    ((MarksActivity)this.host).getLoadingDialog().dismiss();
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
            case 14: {
                // Kind 14 shows its messages with DialogUtils.showDialog instead of Utils, the
                // same helper handleSscResponse uses for unknown codes and in its catch block.
                Dialog dialog = ((SSCResultsAActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((SSCResultsAActivity)this.host).isFinishing()) {
                    ((SSCResultsAActivity)this.host).progressDialog.dismiss();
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
                // Kind 15 covers StudentExamsListActivity with the standard guard and the flag
                // true.
                Dialog dialog = ((StudentExamsListActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((StudentExamsListActivity)this.host).isFinishing()) {
                    ((StudentExamsListActivity)this.host).progressDialog.dismiss();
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
                // Kind 16 covers StudentMarksViewActivity with the standard guard and the flag
                // true.
                Dialog dialog = ((StudentMarksViewActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((StudentMarksViewActivity)this.host).isFinishing()) {
                    ((StudentMarksViewActivity)this.host).progressDialog.dismiss();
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
            case 17: {
                // Kind 17. After the dialog step, a failure also resets sectionsSpinner to
                // position 0 before any message is shown. handleChildrenDataResponse performs the
                // same reset in its fallback branches and catch block, so sectionsSpinner must be
                // set before the request.
                Dialog dialog = ((FLNAssessmentActivityOne)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((FLNAssessmentActivityOne)this.host).isFinishing()) {
                    ((FLNAssessmentActivityOne)this.host).progressDialog.dismiss();
                }
                ((FLNAssessmentActivityOne)this.host).sectionsSpinner.setSelection(0);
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
                // Kind 18 covers ScorecardActivity. Here the finishing check is part of the guard,
                // while handleScorecardResponse closes the dialog on a reply with only the null
                // and showing checks.
                Dialog dialog = ((ScorecardActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((ScorecardActivity)this.host).isFinishing()) {
                    ((ScorecardActivity)this.host).progressDialog.dismiss();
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
                // Kind 19 passes false for all three messages, as handleCommonResponse does
                // wherever it passes a flag on a reply.
                Dialog dialog = ((CalriNexMainPreviewActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((CalriNexMainPreviewActivity)this.host).isFinishing()) {
                    ((CalriNexMainPreviewActivity)this.host).progressDialog.dismiss();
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
                // Kind 20 covers CalriNexObservationsViewActivity with the flag true, matching
                // handleObservationData.
                Dialog dialog = ((CalriNexObservationsViewActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((CalriNexObservationsViewActivity)this.host).isFinishing()) {
                    ((CalriNexObservationsViewActivity)this.host).progressDialog.dismiss();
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
                // Kind 21 closes messageDialog, not a progress dialog. handleQuestionSave closes
                // the same field on each of its reply paths, and the flag here is false.
                Dialog dialog = ((TeachToolsQuestionActivity)this.host).messageDialog;
                if (dialog != null && dialog.isShowing() && !((TeachToolsQuestionActivity)this.host).isFinishing()) {
                    ((TeachToolsQuestionActivity)this.host).messageDialog.dismiss();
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
                // Kind 22 covers TeacherObservationsActivity with the standard guard and the flag
                // true.
                Dialog dialog = ((TeacherObservationsActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((TeacherObservationsActivity)this.host).isFinishing()) {
                    ((TeacherObservationsActivity)this.host).progressDialog.dismiss();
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
            case 23: {
                // Kind 23 has a fragment host. The guard checks only null and showing, since there
                // is no isFinishing on the fragment, and the message is shown on getActivity().
                // getString and getResources on a fragment need it to be attached, so the fragment
                // must still be attached when the failure arrives.
                Dialog dialog = ((MonthlyScoreCardFragment)this.host).progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((MonthlyScoreCardFragment)this.host).progressDialog.dismiss();
                }
                if (t instanceof SocketTimeoutException) {
                    String msg = ((MonthlyScoreCardFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((MonthlyScoreCardFragment)this.host).getResources().getString(R.string.connection_time_out);
                    Utils.showDialogWithCallback(((MonthlyScoreCardFragment)this.host).getActivity(), msg, true);
                } else if (t instanceof IOException) {
                    String msg = ((MonthlyScoreCardFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((MonthlyScoreCardFragment)this.host).getResources().getString(R.string.please_connect_to_internet);
                    Utils.showDialogWithCallback(((MonthlyScoreCardFragment)this.host).getActivity(), msg, true);
                } else {
                    String msg = ((MonthlyScoreCardFragment)this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    msg = ((MonthlyScoreCardFragment)this.host).getResources().getString(R.string.please_wait_for_some_time);
                    Utils.showDialogWithCallback(((MonthlyScoreCardFragment)this.host).getActivity(), msg, true);
                }
                return;
            }
            case 24: {
                // Kind 24 follows the same fragment pattern as kind 23 for ScoreConstants, showing
                // the message on its activity with the flag true.
                Dialog dialog = ((ScoreConstants)this.host).progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    ((ScoreConstants)this.host).progressDialog.dismiss();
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
                // Kind 25 reads isFinishing through getActivity(), so the fragment must still be
                // attached. With no activity, the call on null throws before the dismiss.
                Dialog dialog = ((ResourceFragment)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((ResourceFragment)this.host).getActivity().isFinishing()) {
                    ((ResourceFragment)this.host).progressDialog.dismiss();
                }
                // Cleared on failure just as onResourceMaterialResponse clears it on every reply
                // path. Whichever way a resource request ends, subComponentId no longer holds the
                // value it had before the request.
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
            // Same getter-based pattern as kind 7. getProgressDialog() must return a non-null dialog,
            // since only showing and finishing are checked before dismissing.
            case 26: {
                ((PreferentialTeachersListActivity)this.host).getProgressDialog();
                if (((PreferentialTeachersListActivity)this.host).getProgressDialog().isShowing() && !((PreferentialTeachersListActivity)this.host).isFinishing()) {
                    ((PreferentialTeachersListActivity)this.host).getProgressDialog().dismiss();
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
                // Kind 27 covers SchoolListingActivity with the standard guard, and
                // onSchoolListingResponse checks the same three conditions on a reply.
                Dialog dialog = ((SchoolListingActivity)this.host).progressDialog;
                if (dialog != null && dialog.isShowing() && !((SchoolListingActivity)this.host).isFinishing()) {
                    ((SchoolListingActivity)this.host).progressDialog.dismiss();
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
            // Kinds without a case ignore failures: no dialog is closed and no message appears.
            default:
                return;
        }
    }

    // From ResponseCallback.2.java:
    // Retrofit callback shared by several screens. Each handler casts target to the one screen class
    // it serves, so a target of any other class fails with ClassCastException.

    public ResponseCallback(Object target, int type) {
        // Stores the same two fields as the (kind, host) constructor with the parameters in
        // reverse order, so new ResponseCallback(activity, 5) and new ResponseCallback(5,
        // activity) behave alike.
        this.kind = type;
        this.host = target;
    }

    /**
     * Only a "200" code refreshes the exam state. Any exception is printed, the progress dialog is
     * closed and the generic message is shown. A null body returns at once and leaves the progress
     * dialog as it is.
     */
    private void handleExamResponse(Response response) {
        try {
            // The body cast is inside the try, so a body of another type is caught and reported
            // with the generic message.
            ExamMasterResponse serverResponse = (ExamMasterResponse) response.body();
            if (serverResponse == null) return;
            // The host is cast only after the null-body check, so a null body returns without
            // touching the host at all.
            StudentInformationActivity activity = (StudentInformationActivity) host;

            if (serverResponse.getResponseCode() != null &&
                    serverResponse.getResponseCode().equalsIgnoreCase("200")) {

                // On the 200 path, colours from the reply are applied first, before the
                // exam-identity checks that may restart the screen.
                activity.applyThemeColors(serverResponse.getPrimaryColor(),
                        serverResponse.getSecondaryColor());

                activity.questions = serverResponse.getQuestionLists();
                activity.subQuestions = serverResponse.getSubQuestionLists();
                activity.options = serverResponse.getOptionsList();

                // Mark text questions as answered
                for (int i = 0; i < activity.questions.size(); i++) {
                    // The match ignores case, so Text, text and TEXT are all marked Answered. A
                    // question with a null input type throws here, and a null questions list
                    // throws at size(); both end in the catch.
                    if (((Questions) activity.questions.get(i)).getInputType().equalsIgnoreCase("Text")) {
                        ((Questions) activity.questions.get(i)).setValue("Answered");
                    }
                }

                // Positions of the last question and the last option
                activity.questionIndex = activity.questions.size() - 1;
                // An empty list gives an index of -1. Zero options set optionIndex to -1, and
                // three options set it to 2.
                activity.optionIndex = activity.options.size() - 1;

                // No student stored yet
                if ((activity.examResponse.getStudentId() == null ||
                        activity.examResponse.getStudentId().equalsIgnoreCase(""))) {
                    // examResponse must be non-null. A stored exam with a null or empty student id
                    // takes the first-run path: the reply is handed to fetchAndSaveExamData and
                    // this method returns without closing the progress dialog itself.
                    activity.fetchAndSaveExamData(true, serverResponse);
                    return;
                }

                // Check if same exam or new exam
                if (!activity.examResponse.getStudentId().equalsIgnoreCase(serverResponse.getStudentId()) ||
                        !activity.examResponse.getExamId().equalsIgnoreCase(serverResponse.getExamId()) ||
                        !activity.examResponse.getEnabledDate().equalsIgnoreCase(serverResponse.getEnabledDate()) ||
                        !activity.examResponse.getStartTime().equalsIgnoreCase(serverResponse.getStartTime())) {

                    // Different exam — clear old data and restart
                    activity.clearExamData(activity.examResponse);
                    // If any one of student id, exam id, enabled date or start time differs
                    // (ignoring case), the reply counts as a new exam: stored data is cleared, the
                    // reply is saved and the screen restarts. A null exam id, date or time on the
                    // stored exam throws during the comparison and ends in the catch.
                    activity.fetchAndSaveExamData(true, serverResponse);
                    // Finishing and then starting getIntent() relaunches the same screen with its
                    // original extras. The zero transitions before and after keep the relaunch
                    // from animating.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                    activity.startActivity(activity.getIntent());
                    activity.overridePendingTransition(0, 0);
                } else {
                    // Same exam
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();
                    // For the same exam nothing is saved or cleared; only the dialog closes and
                    // the updated-details message appears.
                    Utils.showDialogForContext(activity, "Latest details are updated");
                }

            } else if (serverResponse.getResponseCode().equalsIgnoreCase("205")) {
                // From here on the response code is dereferenced without a null check. A null code
                // lands in the catch, which closes the dialog and shows the generic message.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                // proceedBtn is hidden on 205, 302, 310 and every other non-200 code, so the
                // button stays visible only on the 200 paths.
                activity.proceedBtn.setVisibility(View.GONE);
                // 205 shows the server message through showDialogDismiss, while 302 below uses
                // showDialogForContext.
                Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());

            } else if (serverResponse.getResponseCode().equalsIgnoreCase("302")) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                activity.proceedBtn.setVisibility(View.GONE);
                Utils.showDialogForContext(activity, serverResponse.getResponseMessage());

            } else if (serverResponse.getResponseCode().equalsIgnoreCase("310")) {
                // Clear data on 310
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();
                activity.proceedBtn.setVisibility(View.GONE);
                // 310 is the only non-200 code that also clears the stored exam, and it reports
                // through a short toast instead of a dialog.
                activity.clearExamData(activity.examResponse);
                // Prefixing an empty string turns a null message into the text null instead of
                // passing null to makeText.
                Toast.makeText(activity,
                        "" + serverResponse.getResponseMessage(), Toast.LENGTH_SHORT).show();

            } else {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                    activity.progressDialog.dismiss();

                activity.proceedBtn.setVisibility(View.GONE);

                // A userType of Y or YB, compared ignoring case, picks showDialogForContext. Any
                // other value, including null, picks showDialogDismiss.
                if (activity.userType != null && (activity.userType.equalsIgnoreCase("Y") ||
                        activity.userType.equalsIgnoreCase("YB"))) {
                    Utils.showDialogForContext(activity, serverResponse.getResponseMessage());
                } else {
                    Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());
                }
            }
        } catch (Exception e) {
            // The host is cast again because the try's local is out of scope here. With a host of
            // another type, this cast throws out of the handler instead of showing a message.
            e.printStackTrace();
            StudentInformationActivity activity = (StudentInformationActivity) host;
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                activity.progressDialog.dismiss();
            Utils.showDialogDismiss(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /**
     * Handles kind 7. The dismiss runs before the try, so getProgressDialog() must return a dialog
     * or the exception leaves onResponse. Inside the try, every failure, including the
     * uninitialized-property throws below, ends in the something-went-wrong dialog.
     */
    private void handleVtAttendanceResponse(Response response) {
        ViewVtAttendedActivity activity = (ViewVtAttendedActivity) host;

        if (activity.getProgressDialog().isShowing() && !activity.isFinishing()) {
            activity.getProgressDialog().dismiss();
        }

        try {
            final CommonResponse serverResponse = (CommonResponse) response.body();
            if (serverResponse == null || serverResponse.getResponseCode() == null) {
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                return;
            }
            // StringsKt.equals with true compares ignoring case, like equalsIgnoreCase in the
            // other handlers.
            if (StringsKt.equals(serverResponse.getResponseCode(), "200", true)) {
                // items is replaced with an empty list before the data check. A 200 reply with no
                // rows therefore empties items, while the RecyclerView keeps the adapter it
                // already had.
                activity.items = new ArrayList();
                Collection attendanceData = serverResponse.getVtAttendanceData();
                // checkNotNullExpressionValue throws when the getter returns null, and because it
                // is inside the try, that ends in the catch.
                Intrinsics.checkNotNullExpressionValue(attendanceData, "getVtAttendanceData(...)");
                if (!attendanceData.isEmpty()) {
                    ArrayList dataList = activity.items;
                    if (dataList == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null that follows is never reached. The same pair appears in the other
                        // Kotlin-style checks below.
                        Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }

                    dataList.addAll(serverResponse.getVtAttendanceData());
                    ArrayList adapterData = activity.items;
                    if (adapterData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("items");
                        throw null;
                    }

                    // The activity serves both as the adapter's context and as its third argument.
                    // It is also set as the adapter's listener once the adapter is attached to
                    // recyclerView.
                    InfraAdapter adapter = new InfraAdapter(activity, adapterData, activity);
                    RecyclerView dataRv = activity.recyclerView;
                    if (dataRv != null) {
                        dataRv.setAdapter(adapter);
                        adapter.listener = activity;
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                // A 200 reply with no attendance rows shows no message.
                return;
            }

            if (StringsKt.equals(serverResponse.getResponseCode(), "205", true)) {
                Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());
            } else if (StringsKt.equals(serverResponse.getResponseCode(), "302", true)) {
                // 302 offers a retry dialog. Any other code shows the server's message, or the
                // unknown-error text when that message is null.
                Utils.showDialogRetry(activity, serverResponse.getResponseMessage());
            } else {
                if (serverResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(activity, serverResponse.getResponseMessage(), true);
                } else {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    /**
     * progressDialog must be set before the response arrives. The check below runs outside the try,
     * so an unset dialog propagates out of this callback.
     */
    private void handleVtNamesResponse(Response response) {
        // The host cast and the dialog checks run outside the try, so a host of another type or an
        // unset dialog throws out of onResponse.
        VocationalTrainerProfileApprovalActivity activity = (VocationalTrainerProfileApprovalActivity) host;

        Dialog dialog = activity.progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }

        if (dialog.isShowing() && !activity.isFinishing()) {
            Dialog shownDialog = activity.progressDialog;
            if (shownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }

            shownDialog.dismiss();
        }

        try {
            CommonResponse serverResponse = (CommonResponse) response.body();
            if (serverResponse != null && serverResponse.getResponseCode() != null) {
                // On 200, items is rebuilt from the trainer names. A null names list throws at
                // isEmpty and ends in the catch.
                if (StringsKt.equals(serverResponse.getResponseCode(), "200", true)) {
                    activity.items = new ArrayList();
                    if (!serverResponse.getVtNamesList().isEmpty()) {
                        ArrayList names = activity.items;
                        Intrinsics.checkNotNull(names);
                        names.addAll(serverResponse.getVtNamesList());
                        ArrayList trainers = activity.items;
                        if (trainers != null) {
                            // The adapter is stored in the activity's callback field and read back
                            // by the checks below. With a null items list, the field would keep
                            // the adapter it held before.
                            activity.callback = new DesignationAdapter(activity, activity, trainers);
                        }

                        RecyclerView vtRv = activity.vtRecyclerView;
                        if (vtRv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vtRecyclerView");
                            throw null;
                        }

                        // Each non-empty 200 reply installs a new LinearLayoutManager, replacing
                        // any earlier one.
                        vtRv.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                        RecyclerView trainerList = activity.vtRecyclerView;
                        if (trainerList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vtRecyclerView");
                            throw null;
                        }

                        DesignationAdapter adapter = activity.callback;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("callback");
                            throw null;
                        }

                        trainerList.setAdapter(adapter);
                        DesignationAdapter listAdapter = activity.callback;
                        if (listAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("callback");
                            throw null;
                        }

                        // The adapter receives its activity reference only after it has been
                        // attached to the RecyclerView.
                        listAdapter.activity = activity;
                    }
                    // An empty names list returns here with no message, leaving the earlier
                    // adapter in place.
                    return;
                }

                if (StringsKt.equals(serverResponse.getResponseCode(), "205", true)) {
                    Utils.showDialogDismiss(activity, serverResponse.getResponseMessage());
                    return;
                }

                if (StringsKt.equals(serverResponse.getResponseCode(), "302", true)) {
                    Utils.showDialogRetry(activity, serverResponse.getResponseMessage());
                    return;
                }

                if (serverResponse.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(activity, serverResponse.getResponseMessage(), true);
                    return;
                }

                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                return;
            }

            // Reached when the body or its response code is null.
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception e) {
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Handles kind 9. The dismiss is outside the try and its finishing check is nested, so a
     * finishing activity keeps the dialog while the reply is still processed.
     */
    private void handleConductAgendaResponse(Response response) {
        ConductSMCMeeting meeting = (ConductSMCMeeting) host;

        Dialog progressDialog = meeting.progressDialog;
        // The outer test needs a dialog that exists and is showing, and only then is finishing
        // checked. Together the two tests match the single three-part guard of the other handlers.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!meeting.isFinishing())
                meeting.progressDialog.dismiss();
        }

        try {
            ConductAgendaQuestionsResponse serverResponse = (ConductAgendaQuestionsResponse) response.body();

            if (serverResponse != null && serverResponse.getResponseCode() != null) {
                if (serverResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // The three source lists are rebuilt on each 200 reply. presentList,
                    // pendingList and completedList are only appended to below, never cleared
                    // here, so they must already exist, and a second 200 reply adds its agendas
                    // after those of the first.
                    meeting.resolutionList = new ArrayList<>();
                    meeting.agendaList = new ArrayList<>();
                    meeting.resolutionAgendas = new ArrayList<>();

                    // A null list in the reply throws at addAll and ends in the catch with the
                    // something-went-wrong text.
                    meeting.resolutionList.addAll(serverResponse.getQuestionsList());
                    meeting.agendaList.addAll(serverResponse.getOptionsList());
                    meeting.resolutionAgendas.addAll(serverResponse.getConductAgendaData());

                    if (meeting.resolutionAgendas != null && meeting.resolutionAgendas.size() > 0) {
                        for (int i = 0; i < meeting.resolutionAgendas.size(); i++) {
                            SubmitAgenda agenda = (SubmitAgenda) meeting.resolutionAgendas.get(i);
                            // Types are compared ignoring case. Present agendas go to presentList,
                            // Recent ones are split further by their resolution value, and any
                            // other type is skipped. A null type, or a null resolution on a Recent
                            // agenda, throws and ends in the catch.
                            if (agenda.getType().equalsIgnoreCase("Present")) {
                                meeting.presentList.add(agenda);
                            } else if (agenda.getType().equalsIgnoreCase("Recent")) {
                                if (agenda.getResolution().equalsIgnoreCase("Implemented")) {
                                    meeting.pendingList.add(agenda);
                                }
                                if (agenda.getResolution().equalsIgnoreCase("Pending")) {
                                    meeting.completedList.add(agenda);
                                }
                            }
                        }
                    }

                    // The dropdown options are replaced only when the reply has a non-empty list;
                    // otherwise conductList keeps its earlier entries.
                    if (serverResponse.getResolutionDropDownOptionsBean() != null && serverResponse.getResolutionDropDownOptionsBean().size() > 0) {
                        meeting.conductList.clear();
                        meeting.conductList.addAll(serverResponse.getResolutionDropDownOptionsBean());
                    }
                    // The same rule applies to scheduledList: an absent or empty list in the reply
                    // keeps the previous options.
                    if (serverResponse.getPreResolutionDropDownOptionsBean() != null && serverResponse.getPreResolutionDropDownOptionsBean().size() > 0) {
                        meeting.scheduledList.clear();
                        meeting.scheduledList.addAll(serverResponse.getPreResolutionDropDownOptionsBean());
                    }

                    // Each card is visible only while its list has at least one entry, judged
                    // after the classification above. Entries carried over from an earlier reply
                    // therefore also keep a card visible.
                    if (meeting.pendingList.size() > 0) {
                        meeting.previousMeetingCompletedCard.setVisibility(View.VISIBLE);
                    } else {
                        meeting.previousMeetingCompletedCard.setVisibility(View.GONE);
                    }

                    if (meeting.completedList.size() > 0) {
                        meeting.previousMeetingPendingCard.setVisibility(View.VISIBLE);
                    } else {
                        meeting.previousMeetingPendingCard.setVisibility(View.GONE);
                    }
                    if (meeting.presentList.size() > 0) {
                        meeting.presentAgendaCard.setVisibility(View.VISIBLE);
                    } else {
                        meeting.presentAgendaCard.setVisibility(View.GONE);
                    }

                    // The form is rendered from the whole response as JSON
                    ComposeView composeView = meeting.composeView;
                    // Gson serializes the whole reply, so every field of the response object
                    // reaches the form content, not only the lists copied above.
                    String json = new Gson().toJson(serverResponse);
                    InfraFormContent content = new InfraFormContent(json, meeting);
                    // setContent replaces whatever the ComposeView showed before, so each 200
                    // reply redraws the form from its own JSON.
                    composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, content));


                } else if (serverResponse.getResponseCode().equalsIgnoreCase("205")) {
                    // 205 and 302 pass the server message as it is. Only the final branch
                    // substitutes the unknown-error text for a null message.
                    Utils.showDialogDismiss(meeting, serverResponse.getResponseMessage());
                } else if (serverResponse.getResponseCode().equalsIgnoreCase("302")) {
                    Utils.showDialogRetry(meeting, serverResponse.getResponseMessage());
                } else {
                    if (serverResponse.getResponseMessage() != null) {
                        Utils.showDialogWithCallback(meeting, serverResponse.getResponseMessage(), true);
                    } else {
                        Utils.showDialogWithCallback(meeting, meeting.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                }
            } else {
                // Reached when the body or its response code is null.
                Utils.showDialogWithCallback(meeting, meeting.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(meeting, meeting.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    // From ResponseCallback.3.java:
    // One Retrofit callback serving several screens: each handler casts host to its own activity type,
    // so a handler must only run for a host of that type.

    private void handleScheduleSmcResponse(Response response) {


        // Handles kind 10. The dialog is closed before the try with the full null, showing and
        // finishing guard.
        ScheduleSMCMeetingActivity activity = (ScheduleSMCMeetingActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
            activity.progressDialog.dismiss();
        try {
            CommonDynamicQuestionsResponse responseModel = (CommonDynamicQuestionsResponse) response.body();

            // A null body and a null code each end in the unknown-error dialog at the bottom of
            // their own else branch.
            if (responseModel != null) {

                if (responseModel.getResponseCode() != null) {

                    if (responseModel.getResponseCode().equalsIgnoreCase("200")) {

                        // Both lists are rebuilt. A null languages or option list throws at addAll
                        // and ends in the catch.
                        activity.spareList = new ArrayList<>();
                        activity.reserveList = new ArrayList<>();
                        activity.spareList.addAll(responseModel.getLanguagesList());
                        activity.reserveList.addAll(responseModel.getOptionList());

                        for (int i = 0; i < activity.spareList.size(); i++) {

                            // The scan stops at the first question whose component id is the
                            // string 1, ignoring case. With no match, previousMeetingDate keeps
                            // its earlier value, and a question with a null component id before
                            // the match throws.
                            if (((CommonQuestion) activity.spareList.get(i)).getComponentId().equalsIgnoreCase("1")) {

                                activity.previousMeetingDate = ((CommonQuestion) activity.spareList.get(i)).getValue();

                                break;

                            }

                        }

                        // defaultAgendas is only appended to, so it must already exist, and each
                        // scheduled 200 reply adds its agendas after those already there.
                        if (activity.isScheduled)
                            activity.defaultAgendas.addAll(responseModel.getSubmitAgenda());

                        ComposeView composeView = activity.composeView;
                        Gson gson = new Gson();
                        String jsonString = gson.toJson(responseModel);
                        // Uses the same JSON-to-form rendering as handleConductAgendaResponse,
                        // here driven by the whole CommonDynamicQuestionsResponse.
                        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, new InfraFormContent(jsonString, activity)));


                    } else {

                        if (responseModel.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, responseModel.getResponseMessage());
                        } else if (responseModel.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, responseModel.getResponseMessage());
                        } else {
                            if (responseModel.getResponseMessage() != null) {
                                Utils.showDialogWithCallback(activity, responseModel.getResponseMessage(), true);
                            } else {
                                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                            }

                        }
                    }
                } else {
                    // A null code and a null body both end in the unknown-error dialog.
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }

            } else {
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }


    }

    private void handleAuditSchoolsResponse(Response response) {

        // Handles kind 11. The reply is stored on the activity before any check, so auditResponse
        // holds the latest body even when it is null or carries an error code.
        AuditSchoolsListActivity activity = (AuditSchoolsListActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
            activity.progressDialog.dismiss();

        try {
            activity.auditResponse = (SocialAuditResponse) response.body();

            // Every test below reads the stored field, so the null checks apply to the reply just
            // stored and not to an earlier one.
            if (activity.auditResponse != null) {

                if (activity.auditResponse.getResponseCode() != null) {


                    if (activity.auditResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // All six lists are rebuilt on every 200 reply, so a list missing from the
                        // reply comes out empty rather than keeping old entries.
                        activity.schoolsList = new ArrayList<>();
                        activity.pendingList = new ArrayList<>();
                        activity.cachedList = new ArrayList<>();
                        activity.unsyncedList = new ArrayList<>();
                        activity.pendingSchools = new ArrayList<>();
                        activity.auditRecords = new ArrayList<>();

                        // Each list is copied only when present and non-empty, so a null list and
                        // an empty one are treated the same.
                        if (activity.auditResponse.getAuditQuestionList() != null && !activity.auditResponse.getAuditQuestionList().isEmpty())
                            activity.pendingList.addAll(activity.auditResponse.getAuditQuestionList());

                        if (activity.auditResponse.getAuditSubQuestionList() != null && !activity.auditResponse.getAuditSubQuestionList().isEmpty())
                            activity.cachedList.addAll(activity.auditResponse.getAuditSubQuestionList());

                        if (activity.auditResponse.getAuditOptions() != null && !activity.auditResponse.getAuditOptions().isEmpty())
                            activity.unsyncedList.addAll(activity.auditResponse.getAuditOptions());

                        if (activity.auditResponse.getQuestionsList() != null && !activity.auditResponse.getQuestionsList().isEmpty())
                            activity.pendingSchools.addAll(activity.auditResponse.getQuestionsList());

                        if (activity.auditResponse.getOptionsList() != null && !activity.auditResponse.getOptionsList().isEmpty())
                            activity.auditRecords.addAll(activity.auditResponse.getOptionsList());


                        if (activity.auditResponse.getSchoolData() != null && !activity.auditResponse.getSchoolData().isEmpty()) {

                            activity.schoolsList.addAll(activity.auditResponse.getSchoolData());
                            // The schools are saved to the local database before the screen is
                            // updated, so the stored copy matches what is shown.
                            activity.database.saveSocialAuditSchools(activity.schoolsList);

                            // District and mandal labels come from the first school only; the list
                            // is known to be non-empty here.
                            activity.districtNameView.setText(activity.schoolsList.get(0).getDistrictName());
                            activity.mandalNameView.setText(activity.schoolsList.get(0).getMandalName());

                            // The adapter receives the activity twice and has it set as both
                            // listener and helper before it is attached. A new layout manager is
                            // installed before the adapter is set.
                            activity.schoolsAdapter = new AuditSchoolsAdapter(activity.schoolsList, activity, activity);
                            activity.schoolsRecyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                            activity.schoolsAdapter.listener = activity;
                            activity.schoolsAdapter.helper = activity;


                            activity.schoolsRecyclerView.setAdapter(activity.schoolsAdapter);

                        }

                    } else {

                        if (activity.auditResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, activity.auditResponse.getResponseMessage());
                        } else if (activity.auditResponse.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, activity.auditResponse.getResponseMessage());
                        } else {
                            // 305 and the final branch make the same call, except that 305 passes
                            // the message even when it is null.
                            if (activity.auditResponse.getResponseCode().equalsIgnoreCase("305")) {

                                Utils.showDialogWithCallback(activity, activity.auditResponse.getResponseMessage(), true);

                            } else {

                                if (activity.auditResponse.getResponseMessage() != null) {
                                    Utils.showDialogWithCallback(activity, activity.auditResponse.getResponseMessage(), true);
                                } else {

                                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                                }
                            }
                        }
                    }

                } else {

                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }

            } else {

                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {

            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    /**
     * Handles kind 12. A null body does nothing: the progress dialog stays up and no message
     * appears.
     */
    private void handleSocialAuditResponse(Response response) {

        SocialAuditQuestionsPreviewActivity activity = (SocialAuditQuestionsPreviewActivity) host;
        try {
            CommonResponse responseModel = (CommonResponse) response.body();
            if (responseModel != null) {

                if (responseModel.getResponseCode() != null && responseModel.getResponseCode().equalsIgnoreCase("200")) {

                    // On 200, the dialog closes and the local audit rows for
                    // GlobalDeclarations.selectedSchoolId are deleted before any alert. The rows
                    // are gone even when the activity is finishing and no alert is shown.
                    // selectedSchoolId must still name the submitted school when the reply
                    // arrives.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();

                    // Clear the locally stored audit data of the submitted school
                    activity.db.deleteAuditQuestions(GlobalDeclarations.selectedSchoolId);
                    activity.db.deleteAuditSubQuestions(GlobalDeclarations.selectedSchoolId);
                    activity.db.deleteAuditOptions(GlobalDeclarations.selectedSchoolId);
                    activity.db.deleteQuestions(GlobalDeclarations.selectedSchoolId);
                    activity.db.deleteOptions(GlobalDeclarations.selectedSchoolId);

                    // The alert needs a live window, so it is skipped for a finishing activity; by
                    // then the deletes above have already happened.
                    if (!activity.isFinishing()) {

                        new TypedHolder(11);
                        // showCustomAlert must return a dialog with both yes and no buttons, since
                        // they are looked up and used without null checks. The window background
                        // is made transparent before the buttons are set.
                        Dialog dialogs = TypedHolder.showCustomAlert(activity, responseModel.getResponseMessage());
                        dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Button Ok = dialogs.findViewById(R.id.yes);
                        Button cancel = dialogs.findViewById(R.id.no);

                        cancel.setVisibility(View.GONE);

                        // OK opens a fresh AuditSchoolsListActivity. finishAffinity then finishes
                        // this screen and the activities below it in the task that share its
                        // affinity.
                        Ok.setOnClickListener(v -> {

                            Intent intent2 = new Intent(activity, AuditSchoolsListActivity.class);
                            activity.startActivity(intent2);
                            activity.finishAffinity();
                        });
                    }

                } else if (responseModel.getResponseCode() != null && responseModel.getResponseCode().equalsIgnoreCase("305")) {

                    // 305 closes the dialog with the same guard as 200 before showing its message.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();

                    // 305 passes false as the flag, as the catch block does.
                    Utils.showDialogWithCallback(activity, responseModel.getResponseMessage(), false);
                } else {
                    // A null response code skips both guarded tests above and throws at this test,
                    // ending in the catch, which closes the dialog.
                    if (responseModel.getResponseCode().equalsIgnoreCase("205")) {

                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();

                        Utils.showDialogDismiss(activity, responseModel.getResponseMessage());
                    } else if (responseModel.getResponseCode().equalsIgnoreCase("302")) {

                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();

                        Utils.showDialogRetry(activity, responseModel.getResponseMessage());
                    } else {


                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();


                        String message;
                        if (responseModel.getResponseMessage() != null) {

                            message = responseModel.getResponseMessage();

                        } else {

                            message = activity.getString(R.string.unknown_error_occurred);

                        }

                        // Unknown codes use showDialogForContext with the server message, or the
                        // unknown-error text when it is null.
                        Utils.showDialogForContext(activity, message);
                    }
                }
            }
        } catch (Exception e) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                activity.progressDialog.dismiss();

            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }

    }

    // From ResponseCallback.4.java:
    // Each handler casts host to one specific activity type, so host must be that activity when the
    // handler runs. In the marks, scorecard and common handlers the cast happens outside the try
    // block, so a wrong host type is not caught there.


    private final void handleStudentMarksResponse(Call call, Response response) {
        // Handles kind 16. The host cast and the dismiss run before the try.
        StudentMarksViewActivity activity = (StudentMarksViewActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            StudentMarksResponse marksResponse = (StudentMarksResponse) response.body();
            // A null body and a null code share the unknown-error path at the bottom.
            if (marksResponse != null && marksResponse.getResponseCode() != null) {
                if (marksResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // All four lists must be non-null and non-empty, otherwise the reply is
                    // reported as an unknown error. Only the class-section and medium lists are
                    // copied below; academic years and exam types are checked here but not stored.
                    if (marksResponse.getAcademicYearList() != null && !marksResponse.getAcademicYearList().isEmpty() && marksResponse.getMediumList() != null && !marksResponse.getMediumList().isEmpty() && marksResponse.getClassSectionData() != null && !marksResponse.getClassSectionData().isEmpty() && marksResponse.getExamTypeList() != null && !marksResponse.getExamTypeList().isEmpty()) {
                        ((StudentMarksViewActivity) host).classSectionData = new ArrayList();
                        ((StudentMarksViewActivity) host).classesList = new ArrayList();
                        ArrayList classSectionData = ((StudentMarksViewActivity) host).classSectionData;
                        // classSectionData is a fresh list on each complete reply, so data from an
                        // earlier reply is dropped.
                        classSectionData.addAll(marksResponse.getClassSectionData());
                        // All mediums of the reply (the screen keeps only the shown list, mediumList).
                        ArrayList globalMediumList = new ArrayList();
                        globalMediumList.addAll(marksResponse.getMediumList());
                        ((StudentMarksViewActivity) host).mediumList = new ArrayList();
                        int size = globalMediumList.size();
                        // Every medium is marked unselected before display, so none appears chosen
                        // even if the server marked one.
                        for (int index = 0; index < size; index++) {
                            ((DataItems) globalMediumList.get(index)).setSelected(false);
                        }
                        ArrayList allMediums = globalMediumList;
                        ((StudentMarksViewActivity) host).mediumList.addAll(allMediums);
                        ((StudentMarksViewActivity) host).mediumRv.setLayoutManager(new LinearLayoutManager((StudentMarksViewActivity) host, LinearLayoutManager.HORIZONTAL, false));
                        // A horizontal layout manager is set first. The adapter then gets the
                        // medium list, null as its second argument, the tag Medium, and the host
                        // twice.
                        ArrayList mediumList = ((StudentMarksViewActivity) host).mediumList;
                        ((StudentMarksViewActivity) host).mediumAdapter = new MultiModeAdapter(mediumList, null, "Medium", (StudentMarksViewActivity) host, (StudentMarksViewActivity) host);
                        ((StudentMarksViewActivity) host).mediumRv.setAdapter(((StudentMarksViewActivity) host).mediumAdapter);
                        return;
                    }
                    // Reached when any of the four lists is missing or empty.
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((StudentMarksViewActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
                } else if (marksResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss((StudentMarksViewActivity) host, marksResponse.getResponseMessage());
                } else if (marksResponse.getResponseCode().equalsIgnoreCase("302")) {
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(target, marksResponse.getResponseMessage());
                } else if (marksResponse.getResponseMessage() != null) {
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, marksResponse.getResponseMessage(), true);
                } else {
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((StudentMarksViewActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(target, ((StudentMarksViewActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            // The catch uses the local taken before the try. The dialog was already handled there,
            // so only the try-again message is shown.
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Handles kind 17. Unlike most handlers, everything runs inside the try, including the first
     * dismiss.
     */
    private final void handleChildrenDataResponse(Response response) {
        try {
            if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
            }
            GetChildrenDataRes childrenRes = (GetChildrenDataRes) response.body();
            // A null body fails this test, and the next test calls a method on it, which throws
            // and ends in the catch. The catch closes the dialog, resets the spinner to 0 and
            // shows the try-again message.
            if (childrenRes != null && childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("200")) {
                ((FLNAssessmentActivityOne) host).studentList.clear();
                // studentList is cleared in place before the reply's list is checked. An empty
                // reply leaves it empty, while a non-empty reply replaces the reference with the
                // server's list.
                if (childrenRes.getStudents_list() != null && childrenRes.getStudents_list().size() > 0) {
                    ((FLNAssessmentActivityOne) host).studentList = childrenRes.getStudents_list();
                    ArrayList studentNames = new ArrayList();
                    // The placeholder takes position 0, so students start at position 1. Each
                    // student reads as name, space, then id in parentheses: name Student A with id
                    // 42 gives Student A (42).
                    studentNames.add("Select Name");
                    int size = ((FLNAssessmentActivityOne) host).studentList.size();
                    for (int index = 0; index < size; index++) {
                        studentNames.add(((BaselineStudentData) ((FLNAssessmentActivityOne) host).studentList.get(index)).getSTUDENT_NAME() + " (" + ((BaselineStudentData) ((FLNAssessmentActivityOne) host).studentList.get(index)).getSTUDENT_ID() + ')');
                    }
                    if (studentNames.size() > 1) {
                        ArrayAdapter dataAdapter = new ArrayAdapter((FLNAssessmentActivityOne) host, android.R.layout.simple_spinner_item, studentNames);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    }
                }
            } else if (childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("205")) {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                // 205 leaves the spinner selection as it is; only the fallback branches and the
                // catch reset it.
                Utils.showDialogDismiss((FLNAssessmentActivityOne) host, childrenRes.getRESPONSE_MESSAGE());
            } else if (childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("209")) {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                // 209 shows the server message with false as the flag and keeps the spinner
                // selection.
                Utils.showDialogWithCallback(target, childrenRes.getRESPONSE_MESSAGE(), false);
            } else if (childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("302")) {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogRetry(target, childrenRes.getRESPONSE_MESSAGE());
            } else {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                // Both fallback branches reset sectionsSpinner to position 0, then show either the
                // unknown-error text or the server message.
                if (childrenRes.getRESPONSE_CODE() == null) {
                    ((FLNAssessmentActivityOne) host).sectionsSpinner.setSelection(0);
                    FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                    ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((FLNAssessmentActivityOne) host).getResources().getString(R.string.unknown_error_occurred), false);
                } else {
                    ((FLNAssessmentActivityOne) host).sectionsSpinner.setSelection(0);
                    if (childrenRes.getRESPONSE_MESSAGE() == null) {
                        FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                        ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(target, ((FLNAssessmentActivityOne) host).getResources().getString(R.string.unknown_error_occurred), false);
                    } else {
                        FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                        ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(target, childrenRes.getRESPONSE_MESSAGE(), false);
                    }
                }
            }
        } catch (Exception e) {
            FLNAssessmentActivityOne activity = (FLNAssessmentActivityOne) host;
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            // The catch always resets the spinner, so after any exception the section choice
            // returns to its first entry.
            activity.sectionsSpinner.setSelection(0);
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Handles kind 18. Before the try, the dialog is closed if it is showing, with no finishing
     * check.
     */
    private final void handleScorecardResponse(Response response) {
        ScorecardActivity activity = (ScorecardActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            ScoreCardFetchingResponse scoreCardResponse = (ScoreCardFetchingResponse) response.body();
            if (scoreCardResponse != null && scoreCardResponse.getResponseCode() != null) {
                // On 200, tabNames is cleared in place and replaced by the reply's element list,
                // and tabData takes the behaviour list. The static setupViewPager then runs with
                // the host. A null tabNames throws at clear() and ends in the catch.
                if (scoreCardResponse.getResponseCode().equalsIgnoreCase("200")) {
                    ((ScorecardActivity) host).tabNames.clear();
                    ((ScorecardActivity) host).tabNames = scoreCardResponse.getElementScoreCardList();
                    ((ScorecardActivity) host).tabData = scoreCardResponse.getBehaviourScoreCardList();
                    ScorecardActivity.setupViewPager((ScorecardActivity) host);
                } else if (scoreCardResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss((ScorecardActivity) host, scoreCardResponse.getResponseMessage());
                } else if (scoreCardResponse.getResponseCode().equalsIgnoreCase("302")) {
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(target, scoreCardResponse.getResponseMessage());
                } else if (scoreCardResponse.getResponseCode().equalsIgnoreCase("305")) {
                    // 305 passes false as the flag, while an unknown code with a message passes
                    // true.
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, scoreCardResponse.getResponseMessage(), false);
                } else if (scoreCardResponse.getResponseMessage() != null) {
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, scoreCardResponse.getResponseMessage(), true);
                } else {
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((ScorecardActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                ScorecardActivity target = (ScorecardActivity) host;
                ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(target, ((ScorecardActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Handles kind 19. The dismiss runs before the try with the full guard.
     */
    private final void handleCommonResponse(Response response) {
        CalriNexMainPreviewActivity activity = (CalriNexMainPreviewActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            CommonResponse commonResponse = (CommonResponse) response.body();
            if (commonResponse != null && commonResponse.getResponseCode() != null) {
                // Only 200 shows the custom alert. Other codes and null bodies go through the
                // shared dialog helpers, with false as the flag wherever a flag is taken.
                if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                    new TypedHolder(11);
                    // The alert is shown on the preview screen with the server message as its
                    // text.
                    Dialog customAlert = TypedHolder.showCustomAlert((CalriNexMainPreviewActivity) host, commonResponse.getResponseMessage());
                    // With a transparent window background, only the alert's own layout is
                    // drawn and the default window background is hidden.
                    customAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The "no" button is set to View.GONE just below, so "yes" is the only
                    // action. Its click is handled by an ActionClickListener that receives the
                    // preview screen and the dialog.
                    View yesButton = (AppCompatButton) customAlert.findViewById(R.id.yes);
                    ((AppCompatButton) customAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                    yesButton.setOnClickListener(new ActionClickListener(12, host, customAlert));
                } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss((CalriNexMainPreviewActivity) host, commonResponse.getResponseMessage());
                } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                    CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                    ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(target, commonResponse.getResponseMessage());
                } else if (commonResponse.getResponseMessage() != null) {
                    CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                    ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, commonResponse.getResponseMessage(), false);
                } else {
                    CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                    ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((CalriNexMainPreviewActivity) host).getResources().getString(R.string.unknown_error_occurred), false);
                }
            } else {
                CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(target, ((CalriNexMainPreviewActivity) host).getResources().getString(R.string.unknown_error_occurred), false);
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    // From ResponseCallback.5.java:
    // Handles the responses for teacher-wise observation data and for saving
    // observation questions.

    private void handleObservationData(Response response) {
        // Handles kind 20. It takes the observation questions from the reply, saves them locally,
        // then reads them back from the database to build the preview list.
        CalriNexObservationsViewActivity activity = (CalriNexObservationsViewActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            TeacherWiseObservationDataResponse responseData = (TeacherWiseObservationDataResponse) response.body();
            // A missing body or code returns early with the unknown-error text, and no list is
            // touched.
            if (responseData == null || responseData.getResponseCode() == null) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                return;
            }
            if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                {

                    // The six lists are cleared in place. The three reply lists replace their
                    // cleared counterparts only when non-empty, so an empty part of the reply
                    // leaves an empty cleared list behind.
                    activity.questionsList.clear();
                    activity.subQuestionsList.clear();
                    activity.optionsList.clear();

                    activity.questionsListDb.clear();
                    activity.subQuestionsListDb.clear();
                    activity.optionsListDb.clear();

                    if (responseData.getQuestionsList() != null && !responseData.getQuestionsList().isEmpty()) {
                        activity.questionsList = responseData.getQuestionsList();
                    }

                    if (responseData.getSubQuestionsList() != null && !responseData.getSubQuestionsList().isEmpty()) {
                        activity.subQuestionsList = responseData.getSubQuestionsList();
                        // The global copy is refreshed only when the reply has sub-questions;
                        // otherwise GlobalDeclarations.globalRecyclerData keeps its earlier
                        // contents.
                        GlobalDeclarations.globalRecyclerData.clear();
                        GlobalDeclarations.globalRecyclerData.addAll(activity.subQuestionsList);
                    }
                    // Set on every 200 reply, even to null, before the save calls below read it.
                    GlobalDeclarations.observationId = responseData.getObservationId();

                    if (responseData.getOptionsList() != null && !responseData.getOptionsList().isEmpty()) {
                        activity.optionsList = responseData.getOptionsList();
                    }

                    // Saving happens only when all three lists are non-empty. If any list is
                    // empty, the strings keep their initial values, the SUCCESS test below fails
                    // and the preview is not rebuilt.
                    String saveQuestion = "";
                    String saveSubQuestions = "";
                    String saveOptions = "";



                    // The test needs all three lists non-empty, so a single empty list skips all
                    // three saves.
                    if (!(activity.questionsList.isEmpty() || activity.subQuestionsList.isEmpty() || activity.optionsList.isEmpty())) {
                        // Rows are keyed by school, teacher and observation id. The teacher id is
                        // observationsData's getTeacherCmsfId() when observationsData is set,
                        // otherwise GlobalDeclarations.userid, and the same choice repeats in
                        // every call below.
                        saveQuestion = activity.db.saveObservationQuestions(GlobalDeclarations.schoolId, activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid, GlobalDeclarations.observationId, activity.questionsList, activity.subQuestionsList);
                        saveSubQuestions = activity.db.saveSubQuestions(activity.subQuestionsList, activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid, GlobalDeclarations.observationId);
                        saveOptions = activity.db.saveObservationOptions(activity.optionsList, activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid, GlobalDeclarations.observationId);
                    }

                    // All three saves must report SUCCESS, ignoring case. Any other result skips
                    // the rebuild with no message.
                    if (saveQuestion.equalsIgnoreCase("SUCCESS") && saveSubQuestions.equalsIgnoreCase("SUCCESS") && saveOptions.equalsIgnoreCase("SUCCESS")) {


                        // The preview is built from the database, not from the reply. Modules for
                        // this school and teacher are read back, and their questions, filtered
                        // sub-questions and options are gathered module by module in the order
                        // returned.
                        activity.modulesList = activity.db.getObservationModules(GlobalDeclarations.schoolId, activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid);

                        // Rows gathered for each module are appended in module order, so a
                        // module's questions stay next to each other, which the numbering loop
                        // below depends on.
                        for (SVModule item : (ArrayList<SVModule>) activity.modulesList) {
                            activity.questionsListDb.addAll(activity.db.getAuditQuestions(item.moduleId, GlobalDeclarations.schoolId, activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid));
                            activity.subQuestionsListDb.addAll(activity.db.getObservationSubQuestionsFiltered(item.moduleId, GlobalDeclarations.schoolId, activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid));
                            activity.optionsListDb.addAll(activity.db.getAuditOptions(item.moduleId, GlobalDeclarations.schoolId, activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid));
                        }

                        // Number the questions within each module, restarting at 0 when the module changes
                        String moduleId = "";
                        // With module IDs A, A, B, B, B, A the positions are 0, 1, 0, 1, 2, 0.
                        // Only a change from the previous row restarts the count, and IDs are
                        // compared ignoring case. After the loop moduleId holds the last
                        // question's module ID, or stays "" when there are no questions.
                        int position = 0;
                        for (int i = 0; i < activity.questionsListDb.size(); i++) {
                            if (i == 0) {
                                moduleId = activity.questionsListDb.get(i).getModuleID();
                            }

                            // A question with a null module id throws here and ends in the catch.
                            if (activity.questionsListDb.get(i).getModuleID().equalsIgnoreCase(moduleId)) {
                                activity.questionsListDb.get(i).setPosition(position);
                                position = position + 1;
                            } else {
                                moduleId = activity.questionsListDb.get(i).getModuleID();
                                position = 0;
                                activity.questionsListDb.get(i).setPosition(position);
                                position = position + 1;
                            }
                        }

                        // Only sub-questions accepted by the predicate go on to grouping and into
                        // the adapter.
                        List<AuditSubQuestionsList> filteredSubQuestions = (List<AuditSubQuestionsList>) activity.subQuestionsListDb.stream()
                                .filter(new AuditFixedFilterPredicate(17))
                                .collect(Collectors.toList());

                        ArrayList parents = new ArrayList<>();
                        Map<String, Set<AuditQuestions>> groupedMap = new LinkedHashMap<>();

                        // For each sub-question, the questions matching its component and module
                        // ids are collected. The LinkedHashMap keeps modules in first-seen order,
                        // and computeIfAbsent creates a module's set only once, so later
                        // sub-questions of the same module add into it.
                        for (AuditSubQuestionsList subQ : filteredSubQuestions) {
                            String componentId = subQ.getComponentID();
                            String subModuleId = subQ.getModuleID();

                            // Skip if invalid IDs
                            if (subModuleId == null || subModuleId.trim().isEmpty()
                                    || componentId == null || componentId.trim().isEmpty()) {
                                // Null or blank ids are skipped; trim makes an id of only spaces
                                // count as blank.
                                continue;
                            }

                            // Filter and collect audit questions
                            List<AuditQuestions> filteredQuestions = (List<AuditQuestions>) activity.questionsListDb.stream()
                                    .filter(new AuditFilterPredicate(
                                            4,
                                            componentId,
                                            subModuleId
                                    ))
                                    .collect(Collectors.toList());

                            // FieldExtractor supplies the set for a module id seen for the first
                            // time; later calls reuse that set.
                            groupedMap.computeIfAbsent(subModuleId, new FieldExtractor(10)).addAll(filteredQuestions);
                        }

        for (Map.Entry<String, Set<AuditQuestions>> entry : groupedMap.entrySet()) {
                        }
                        // Convert groupedMap values to parents list
                        groupedMap.values().forEach(  new DropdownItemMapper(parents,11));



                        // Each processed reply installs a new layout manager and a new
                        // CompletedPreviewAdapter. The adapter holds the grouped questions, the
                        // filtered sub-questions and the database options.
                        activity.observationsDataRv.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                        activity.observationsDataRv.setAdapter(new CompletedPreviewAdapter(activity.observationsData != null ? activity.observationsData.getTeacherCmsfId() : GlobalDeclarations.userid, parents, filteredSubQuestions, activity.optionsListDb, activity, activity, activity.canEdit));

                        // The runnable is queued on the view and runs later on the UI thread. The
                        // scroll listener is added rather than set, so each reply adds another
                        // one, while setOnTouchListener replaces the previous touch listener.
                        activity.observationsDataRv.post(new ScrollVisibilityRunnable(activity, 0));
                        activity.observationsDataRv.addOnScrollListener(new androidx.recyclerview.widget.ArrowHidingScrollListener(activity, 2));
                        activity.observationsDataRv.setOnTouchListener(new PreviewTouchListener(activity,1));
                    }
                }

            } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                // 205, 302 and 305 pass the server message unchecked. Only the last branch
                // substitutes the unknown-error text for a null message.
                Utils.showDialogDismiss(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogRetry(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("305")) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, responseData.getResponseMessage(), true);
            } else {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                if (responseData.getResponseMessage() != null) {
                    Utils.showDialogWithCallback(activity, responseData.getResponseMessage(), true);
                } else {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
   /**
    * Handles kind 21, the reply to saving the current question. A null body returns before the
    * host cast, leaving messageDialog as it is.
    */
   private void handleQuestionSave(Response response) {
        try {
            CommonResponse responseData = (CommonResponse) response.body();
            if (responseData == null) return;

            TeachToolsQuestionActivity activity = (TeachToolsQuestionActivity) host;

            // A null response code fails here and is reported by the catch block
            if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                // Handle success response code 200
                {

                    // On 200 the dialog closes first, before any database work, so it is gone even
                    // if a later step throws.
                    if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                        activity.messageDialog.dismiss();
                    }



                    // A non-empty observation id from the reply replaces both the screen's id and
                    // the global one. An empty or missing id keeps the current value.
                    if (responseData.getObservationId() != null && !responseData.getObservationId().isEmpty()) {
                        activity.observationId = responseData.getObservationId();

                        GlobalDeclarations.observationId = activity.observationId;
                    }

                    // On page index 0, stored data for the observation id is cleared before this
                    // page's answers are written.
                    if (activity.questionPager.getCurrentItem() == 0) {
                        // Clearing uses the id after any update from this reply above.
                        activity.db.clearObservationData(activity.observationId);
                    }

                    String componentID;

                    // Only a question whose mandatory flag is Y, ignoring case, is written to the
                    // database and followed by proceedOrNext. For any other value, only the
                    // progress display below is refreshed.
                    if (activity.questions.get(activity.questionPager.getCurrentItem()).getIsMandatory().equalsIgnoreCase("Y")) {

                        if (activity.questions.get(activity.questionPager.getCurrentItem()).getInputType().equalsIgnoreCase("List")) {

                            // For a List question, answers are reset when any question on the
                            // screen has component C04 or C05 and the global sub-question-changed
                            // flag is set. The loop stops at the first such question.
                            boolean isContains = false;
                            for (AuditQuestions question : activity.questions) {
                                if (question.getComponentID().equalsIgnoreCase("C04") || question.getComponentID().equalsIgnoreCase("C05")) {
                                    isContains = true;
                                    break;
                                }
                            }

                            if (isContains) {
                                if (GlobalDeclarations.isSubQuestionValueChanged) {
                                    TeachToolsQuestionActivity.resetObservationAnswers(activity);
                                }
                            }

                            componentID = activity.questions.get(activity.questionPager.getCurrentItem()).getComponentID();

                            // Every sub-question sharing the current question's component id is
                            // written, then the question itself. observationData must be non-null
                            // here.
                            for (int i = 0; i < activity.subQuestions.size(); i++) {
                                if (activity.subQuestions.get(i).getComponentID().equalsIgnoreCase(componentID)) {
                                    if (activity.observationData.getTeacherCmsfId() != null) {
                                        activity.observationData.getTeacherCmsfId();
                                    }
                                    activity.db.updateAuditSubQuestion(activity.subQuestions.get(i), activity.schoolId, activity.observationId);
                                }
                            }

                            // The teacher id comes from observationData and falls back to an empty
                            // string when null.
                            activity.db.updateObservationQuestion(activity.questions.get(activity.questionPager.getCurrentItem()), activity.schoolId, activity.observationData.getTeacherCmsfId() != null ? activity.observationData.getTeacherCmsfId() : "", activity.observationId);

                            activity.proceedOrNext();

                        } else {

                            // A mandatory question of any other input type is saved on its own,
                            // without touching sub-questions, and then proceedOrNext runs.
                            activity.db.updateObservationQuestion(activity.questions.get(activity.questionPager.getCurrentItem()), activity.schoolId, activity.observationData.getTeacherCmsfId() != null ? activity.observationData.getTeacherCmsfId() : "", activity.observationId);

                            activity.proceedOrNext();
                        }
                    }

                    // The counter is 1-based: on page index 2 of 10 questions, the bar shows 3 of
                    // 10 and the text reads Question 3 / 10.
                    activity.progressBar.setMax(activity.questions.size());
                    activity.progressBar.setProgress(activity.questionPager.getCurrentItem() + 1, true);
                    activity.questionsCountTv.setText("Question " + (activity.questionPager.getCurrentItem() + 1) + " / " + activity.questions.size());

                }

            } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                // Handle error response code 205


                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }

                Utils.showDialogDismiss(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                // Handle error response code 302
                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }

                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogRetry(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("305")) {
                // Handle error response code 305
                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }

                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, responseData.getResponseMessage(), false);
            } else {
                // Handle unknown error
                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }
                // Unknown codes use showDialogForContext, with the unknown-error text in place of
                // a null message.
                String responseMessage = responseData.getResponseMessage() != null ? responseData.getResponseMessage() : activity.getString(R.string.unknown_error_occurred);
                Utils.showDialogForContext(activity, responseMessage);
            }
        } catch (Exception e) {
            // Handle exception
            TeachToolsQuestionActivity activity = (TeachToolsQuestionActivity) host;
            // Whatever step failed, the catch closes messageDialog and shows the try-again text
            // with false as the flag.
            if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                activity.messageDialog.dismiss();
            }
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    // From ResponseCallback.6.java:
    // Retrofit callback whose host is the screen that started the request. Each handler casts host to
    // one particular screen type before any try block, so a handler reached with a different host
    // throws ClassCastException instead of showing an error dialog.

    private void onTeacherObservationsResponse(Response response) {
        // Handles kind 22. The cast and the dismiss run before the try.
        TeacherObservationsActivity teacherObservationsActivity = (TeacherObservationsActivity) this.host;
        Dialog dialog3 = teacherObservationsActivity.progressDialog;
        if (dialog3 != null && dialog3.isShowing() && !teacherObservationsActivity.isFinishing()) {
            teacherObservationsActivity.progressDialog.dismiss();
        }
        try {
            TeacherObservationsResponse teacherObservationsResponse = (TeacherObservationsResponse) response.body();
            if (teacherObservationsResponse != null && teacherObservationsResponse.getResponseCode() != null) {
                if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("200")) {
                    Object obj4 = this.host;
                    // On 200, all rendering is left to the static populateView, which is given the
                    // host and the whole reply.
                    TeacherObservationsActivity.populateView((TeacherObservationsActivity) obj4, teacherObservationsResponse);
                    return;
                }
                if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Object obj5 = this.host;
                    Utils.showDialogDismiss((TeacherObservationsActivity) obj5, teacherObservationsResponse.getResponseMessage());
                    return;
                }
                if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("302")) {
                    TeacherObservationsActivity teacherObservationsActivity2 = (TeacherObservationsActivity) this.host;
                    ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(teacherObservationsActivity2, teacherObservationsResponse.getResponseMessage());
                    return;
                } else if (teacherObservationsResponse.getResponseCode().equalsIgnoreCase("305")) {
                    TeacherObservationsActivity teacherObservationsActivity3 = (TeacherObservationsActivity) this.host;
                    ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    // 305 shows the server message even when it is null; the last branch
                    // substitutes the unknown-error text.
                    Utils.showDialogWithCallback(teacherObservationsActivity3, teacherObservationsResponse.getResponseMessage(), true);
                    return;
                } else {
                    if (teacherObservationsResponse.getResponseMessage() != null) {
                        TeacherObservationsActivity teacherObservationsActivity4 = (TeacherObservationsActivity) this.host;
                        ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(teacherObservationsActivity4, teacherObservationsResponse.getResponseMessage(), true);
                        return;
                    }
                    TeacherObservationsActivity teacherObservationsActivity5 = (TeacherObservationsActivity) this.host;
                    ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(teacherObservationsActivity5, ((TeacherObservationsActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                }
            }
            TeacherObservationsActivity teacherObservationsActivity6 = (TeacherObservationsActivity) this.host;
            ((TeacherObservationsActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(teacherObservationsActivity6, ((TeacherObservationsActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused3) {
            teacherObservationsActivity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(teacherObservationsActivity, teacherObservationsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Handles kind 23 for MonthlyScoreCardFragment. There is no response-code check, and only the
     * chart step is inside a try, so an exception in the text or adapter steps leaves onResponse.
     */
    private void onFocusMonthResponse(Response response) {
        MonthlyScoreCardFragment focusFragment = (MonthlyScoreCardFragment) this.host;
        Dialog dialog4 = focusFragment.progressDialog;
        if (dialog4 != null && dialog4.isShowing()) {
            focusFragment.progressDialog.dismiss();
        }
        // A null body closes the dialog and changes nothing else, with no message.
        if (response.body() != null) {
            FocusMonthResponse focusMonthResponse = (FocusMonthResponse) response.body();
            // The three description texts are set straight from the reply.
            focusFragment.scoreDescription.setText(focusMonthResponse.getScoreDescription());
            focusFragment.individualDescription.setText(focusMonthResponse.getIndividualDescription());
            focusFragment.focusDescription.setText(focusMonthResponse.getFocusDescription());
            if (focusMonthResponse.getMandalLevelPriority() != null) {
                // The mandal adapter gets a CallbackDispatcher in its items field after
                // construction; the individual-priority adapter below gets none.
                ClassAdapter classAdapter = new ClassAdapter(5, focusMonthResponse.getMandalLevelPriority(), focusFragment);
                classAdapter.items = new CallbackDispatcher(focusFragment, 12);
                focusFragment.mandalRecycler.setAdapter(classAdapter);
            }
            if (focusMonthResponse.getIndividualPriority() != null) {
                focusFragment.individualRecycler.setAdapter(new ClassAdapter(4, focusMonthResponse.getIndividualPriority(), focusFragment));
            }
            try {
                Graph graph = focusMonthResponse.getGraph();
                ArrayList arrayList3 = new ArrayList();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                HashMap hashMap = new HashMap();
                // A LinkedHashSet keeps the line names in first-seen order, which later sets the
                // order in which data sets are added.
                Set<String> hashSet = new LinkedHashSet();
                // Assign each distinct x label an index and remember the colour of each line
                Iterator<DataPoint> it = graph.getData().iterator();
                // i is the next free x index. Points (P, L1), (Q, L1), (P, L2) give P→0 and Q→1,
                // labels [P, Q], lines L1 then L2 in first-seen order, and each line's colour
                // taken from its first point.
                int i = 0;
                while (it.hasNext()) {
                    DataPoint next = it.next();
                    hashSet.add(next.getLine());
                    String xValue = next.getXValue();
                    if (!linkedHashMap.containsKey(xValue)) {
                        linkedHashMap.put(xValue, Integer.valueOf(i));
                        arrayList3.add(xValue);
                        i++;
                    }
                    String line = next.getLine();
                    if (!hashMap.containsKey(line)) {
                        hashMap.put(line, next.getColorCode());
                    }
                }
                // One list per line is created before grouping, so every line seen above has a
                // list to receive its points.
                HashMap hashMap2 = new HashMap();
                for (String str : hashSet) {
                    hashMap2.put(str, new ArrayList());
                }
                // Group the points into one entry list per line
                for (DataPoint dataPoint : graph.getData()) {
                    String xValue2 = dataPoint.getXValue();
                    double yValue = dataPoint.getYValue();
                    String line2 = dataPoint.getLine();
                    // Each point becomes an Entry at its label's index, with y as a float. The
                    // three points above become (0, y1) and (1, y2) on L1 and (0, y3) on L2.
                    int intValue = ((Integer) linkedHashMap.get(xValue2)).intValue();
                    ((List) hashMap2.get(line2)).add(new Entry(intValue, (float) yValue));
                }
                ArrayList arrayList4 = new ArrayList();
                for (String str2 : hashSet) {
                    List list = (List) hashMap2.get(str2);
                    if (list.isEmpty()) {
                        continue;
                    } else {
                        // The entries of one line are sorted with the given comparator before the
                        // data set is built from them.
                        list.sort(new LeaveDetailAdapter(6));
                        LineDataSet lineDataSet = new LineDataSet(list, str2);
                        int parseColor = Color.parseColor((String) hashMap.getOrDefault(str2, "#ffff"));
                        // Line and circle both take the colour recorded for the line.
                        lineDataSet.setColor(parseColor);
                        int parseColor2 = Color.parseColor((String) hashMap.getOrDefault(str2, "#000000"));
                        lineDataSet.setCircleColor(parseColor2);
                        lineDataSet.setLineWidth(2.0f);
                        lineDataSet.setCircleRadius(4.0f);
                        lineDataSet.setDrawCircleHole(false);
                        lineDataSet.setDrawValues(true);
                        arrayList4.add(lineDataSet);
                    }
                }
                XAxis xAxis = focusFragment.chart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                // IndexAxisValueFormatter maps x value n to element n of arrayList3, which is why
                // the labels were collected in index order.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(arrayList3));
                xAxis.setLabelRotationAngle(-60.0f);
                xAxis.setGranularity(1.0f);
                xAxis.setGranularityEnabled(true);
                xAxis.setTextSize(8.0f);
                focusFragment.chart.getAxisRight().setEnabled(false);
                focusFragment.chart.getAxisLeft().setDrawGridLines(false);
                // The left axis is fixed at 0 to 5 with a step of 1, whatever the data.
                focusFragment.chart.getAxisLeft().setAxisMinimum(0.0f);
                focusFragment.chart.getAxisLeft().setGranularity(1.0f);
                focusFragment.chart.getAxisLeft().setAxisMaximum(5.0f);
                focusFragment.chart.setExtraTopOffset(20.0f);
                // The graph title is used only as the chart's no-data text.
                focusFragment.chart.setNoDataText(graph.getTitle());
                LineData lineData = new LineData(arrayList4);
                focusFragment.chart.setData(lineData);
                focusFragment.chart.getDescription().setEnabled(false);
                focusFragment.chart.getLegend().setEnabled(true);
                focusFragment.chart.setDragEnabled(true);
                focusFragment.chart.setPinchZoom(false);
                focusFragment.chart.setDoubleTapToZoomEnabled(false);
                // At most four x positions are visible at once. Dragging scrolls through the rest,
                // and pinch and double-tap zoom are off.
                focusFragment.chart.setVisibleXRangeMaximum(4.0f);
                focusFragment.chart.invalidate();
            } catch (Exception e) {
                // A chart failure is only printed; the texts and adapters set above stay in place.
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles kind 24 for the ScoreConstants fragment. The dialog closes if it is showing, then
     * the body is read inside the try.
     */
    private void onScoreCardResponse(Response response) {
        ScoreConstants scoreConstants = (ScoreConstants) this.host;
        Dialog dialog6 = scoreConstants.progressDialog;
        if (dialog6 != null && dialog6.isShowing()) {
            scoreConstants.progressDialog.dismiss();
        }
        try {
        if (response.body() != null) {
            PATeacherScoreCardResponse pATeacherScoreCardResponse = (PATeacherScoreCardResponse) response.body();
            scoreConstants.getClass();
            // A null response code throws here and ends in the catch. Codes other than 200 and 305
            // do nothing after the dialog closes.
            if (pATeacherScoreCardResponse.getResponseCode().equalsIgnoreCase("200")) {
                // The whole reply is kept on the fragment before the views are filled.
                scoreConstants.response = pATeacherScoreCardResponse;
                scoreConstants.elementDescription.setText(pATeacherScoreCardResponse.getElementDescription());
                scoreConstants.behaviorDescription.setText(pATeacherScoreCardResponse.getBehaviorDescription());
                // A null behaviour-score list becomes an empty adapter list.
                scoreConstants.behaviorRecycler.setAdapter(new ClassAdapter(3, pATeacherScoreCardResponse.getBehaviorScore() != null ? pATeacherScoreCardResponse.getBehaviorScore() : new ArrayList(), scoreConstants));
                ArrayList arrayList5 = new ArrayList();
                // With no graph or no data, the list stays empty and the chart gets zero bars.
                if (pATeacherScoreCardResponse.getGraph() != null && pATeacherScoreCardResponse.getGraph().getData() != null) {
                    arrayList5 = new ArrayList(pATeacherScoreCardResponse.getGraph().getData());
                }
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                ArrayList arrayList8 = new ArrayList();
                for (int i2 = 0; i2 < arrayList5.size(); i2++) {
                    DataPoint dataPoint2 = (DataPoint) arrayList5.get(i2);
                    String xValue3 = dataPoint2.getXValue();
                    float yValue2 = dataPoint2.getYValue();
                    String colorCode = dataPoint2.getColorCode();
                    // Bar i sits at x = i, with its label at index i of arrayList7 and its colour
                    // at index i of arrayList8, so the three lists stay aligned. A colour code
                    // that Color.parseColor rejects throws and ends in the catch.
                    arrayList6.add(new BarEntry(i2, yValue2));
                    arrayList7.add(xValue3);
                    arrayList8.add(Integer.valueOf(Color.parseColor(colorCode)));
                }
                // One data set holds every bar, with one colour per bar, and its values are not
                // drawn.
                BarDataSet barDataSet = new BarDataSet(arrayList6, "Bars");
                barDataSet.setDrawValues(false);
                barDataSet.setColors(arrayList8);
                BarData barData = new BarData(barDataSet);
                // Bars sit one unit apart on x, so a width of 0.4 leaves a gap between neighbours.
                barData.setBarWidth(0.4f);
                scoreConstants.barChart.setData(barData);
                scoreConstants.barChart.setFitBars(true);
                scoreConstants.barChart.getDescription().setEnabled(false);
                scoreConstants.barChart.setDrawGridBackground(false);
                scoreConstants.barChart.getAxisLeft().setDrawGridLines(false);
                scoreConstants.barChart.getAxisRight().setDrawGridLines(false);
                scoreConstants.barChart.getXAxis().setDrawGridLines(false);
                scoreConstants.barChart.getLegend().setEnabled(false);
                XAxis xAxis2 = scoreConstants.barChart.getXAxis();
                xAxis2.setValueFormatter(new IndexAxisValueFormatter(arrayList7));
                xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis2.setGranularity(1.0f);
                xAxis2.setGranularityEnabled(true);
                // Label count kept between 2 and 25
                int size = arrayList7.size();
                // For example, 30 labels are capped at 25, 10 stay 10, and 0 or 1 become 2.
                if (size > 25) {
                    size = 25;
                }
                if (size < 2) {
                    size = 2;
                }
                // With false, the axis is not forced to draw exactly this many labels.
                xAxis2.setLabelCount(size, false);
                xAxis2.setLabelRotationAngle(-60.0f);
                xAxis2.setTextSize(8.0f);
                YAxis axisLeft = scoreConstants.barChart.getAxisLeft();
                axisLeft.setAxisMinimum(0.0f);
                axisLeft.setAxisMaximum(5.0f);
                // Six forced labels on the 0 to 5 axis land on 0, 1, 2, 3, 4 and 5.
                axisLeft.setLabelCount(6, true);
                axisLeft.setTextSize(8.0f);
                scoreConstants.barChart.getAxisRight().setEnabled(false);
                // Five bars are visible at a time. Dragging scrolls, while scaling and zoom are
                // off.
                scoreConstants.barChart.setVisibleXRangeMaximum(5.0f);
                scoreConstants.barChart.setDragEnabled(true);
                scoreConstants.barChart.setDoubleTapToZoomEnabled(false);
                scoreConstants.barChart.setPinchZoom(false);
                scoreConstants.barChart.setScaleEnabled(false);
                scoreConstants.barChart.invalidate();
            } else if (pATeacherScoreCardResponse.getResponseCode().equalsIgnoreCase("305")) {
                // requireActivity throws when the fragment is detached. That happens inside the
                // try, and the catch shows nothing without an activity.
                FragmentActivity requireActivity = scoreConstants.requireActivity();
                scoreConstants.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(requireActivity, pATeacherScoreCardResponse.getResponseMessage(), true);
            }
        }
        } catch (Exception e) {
            e.printStackTrace();
            // A detached fragment gets only the printed stack trace, with no dialog.
            if (scoreConstants.getActivity() != null) {
                Utils.showDialogWithCallback(scoreConstants.getActivity(), scoreConstants.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        }
    }

    /**
     * Handles kind 25 for ResourceFragment. requireActivity() in the dismiss check runs before the
     * try, so the fragment must be attached when the reply arrives.
     */
    private void onResourceMaterialResponse(Response response) {
        Object obj6 = this.host;
        ResourceFragment resourceFragment = (ResourceFragment) obj6;
        Dialog dialog8 = resourceFragment.progressDialog;
        if (dialog8 != null && dialog8.isShowing() && !resourceFragment.requireActivity().isFinishing()) {
            resourceFragment.progressDialog.dismiss();
        }
        try {
            ResourceMaterialDataResponse resourceMaterialDataResponse = (ResourceMaterialDataResponse) response.body();
            if (resourceMaterialDataResponse != null && resourceMaterialDataResponse.getResponseCode() != null) {
                if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // subComponentId is reset on every path below, including the success path.
                    GlobalDeclarations.subComponentId = "";
                    ((ResourceFragment) obj6).resources = new ArrayList<>();
                    ((ResourceFragment) this.host).elementDescription.setText((resourceMaterialDataResponse.getContentDescription() == null || resourceMaterialDataResponse.getContentDescription().isEmpty()) ? "" : resourceMaterialDataResponse.getContentDescription());
                    ((ResourceFragment) this.host).resources.addAll(resourceMaterialDataResponse.getContentsData() != null ? resourceMaterialDataResponse.getContentsData() : new ArrayList());
                    // Each resource is mapped into arrayList9, which becomes the dropdown's items.
                    ArrayList arrayList9 = new ArrayList();
                    ((ResourceFragment) this.host).resources.forEach(new DropdownItemMapper(arrayList9, 16));
                    // The dropdown's items and placeholder (the select_district string) are
                    // assigned directly. Its item-select listener is a CallbackDispatcher built on
                    // this callback rather than on the fragment.
                    SearchableDropdown searchableDropdown = ((ResourceFragment) this.host).resourceDropdown;
                    String string = ((ResourceFragment) this.host).getString(R.string.select_district);
                    searchableDropdown.items = arrayList9;
                    searchableDropdown.placeholder = string;
                    ((ResourceFragment) this.host).resourceDropdown.setOnItemSelectListener(new CallbackDispatcher(this, 13));
                    return;
                }
                if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                    GlobalDeclarations.subComponentId = "";
                    // 205 shows the message on the fragment's activity, which getActivity()
                    // returns as null when the fragment is detached.
                    Utils.showDialogDismiss(((ResourceFragment) this.host).getActivity(), resourceMaterialDataResponse.getResponseMessage());
                    return;
                } else if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                    GlobalDeclarations.subComponentId = "";
                    FragmentActivity activity = ((ResourceFragment) this.host).getActivity();
                    ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(activity, resourceMaterialDataResponse.getResponseMessage());
                    return;
                } else if (resourceMaterialDataResponse.getResponseCode().equalsIgnoreCase("305")) {
                    GlobalDeclarations.subComponentId = "";
                    FragmentActivity activity2 = ((ResourceFragment) this.host).getActivity();
                    ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity2, resourceMaterialDataResponse.getResponseMessage(), false);
                    return;
                } else {
                    GlobalDeclarations.subComponentId = "";
                    if (resourceMaterialDataResponse.getResponseMessage() != null) {
                        FragmentActivity activity3 = ((ResourceFragment) this.host).getActivity();
                        ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity3, resourceMaterialDataResponse.getResponseMessage(), true);
                        return;
                    }
                    FragmentActivity activity4 = ((ResourceFragment) this.host).getActivity();
                    ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity4, ((ResourceFragment) this.host).getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                }
            }
            // Reached for a null body or a null response code.
            GlobalDeclarations.subComponentId = "";
            FragmentActivity activity5 = ((ResourceFragment) this.host).getActivity();
            ((ResourceFragment) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity5, ((ResourceFragment) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused4) {
            // The catch resets subComponentId too, so the reset holds even when processing fails.
            GlobalDeclarations.subComponentId = "";
            FragmentActivity activity6 = resourceFragment.getActivity();
            resourceFragment.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity6, resourceFragment.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Handles kind 26. checkNotNullParameter throws for a null response before anything else runs.
     */
    private void onPreferentialTeachersResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Object obj2 = this.host;
        PreferentialTeachersListActivity preferentialTeachersListActivity = (PreferentialTeachersListActivity) obj2;
        preferentialTeachersListActivity.getProgressDialog();
        if (preferentialTeachersListActivity.getProgressDialog().isShowing() && !preferentialTeachersListActivity.isFinishing()) {
            preferentialTeachersListActivity.getProgressDialog().dismiss();
        }
        try {
            PreferentialTeachersResponse preferentialTeachersResponse = (PreferentialTeachersResponse) response.body();
            if (preferentialTeachersResponse != null && preferentialTeachersResponse.getResponseCode() != null) {
                if (StringsKt.equals(preferentialTeachersResponse.getResponseCode(), "200", true)) {
                    PreferentialTeachersListActivity preferentialTeachersListActivity2 = (PreferentialTeachersListActivity) obj2;
                    preferentialTeachersListActivity2.getClass();
                    // teachersList is replaced with an empty list before the empty check. A reply
                    // with no teachers empties it and leaves the RecyclerView with its earlier
                    // adapter, and a null teachers list throws at isEmpty and ends in the catch.
                    preferentialTeachersListActivity2.teachersList = new ArrayList();
                    preferentialTeachersResponse.getTeachersList();
                    PreferentialTeachersListActivity preferentialTeachersListActivity3 = (PreferentialTeachersListActivity) obj2;
                    // getTeachersList() must be non-null here.
                    if (!preferentialTeachersResponse.getTeachersList().isEmpty()) {
                        ArrayList arrayList = preferentialTeachersListActivity3.teachersList;
                        if (arrayList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("teachersList");
                            throw null;
                        }
                        arrayList.addAll(preferentialTeachersResponse.getTeachersList());
                        ArrayList arrayList2 = preferentialTeachersListActivity3.teachersList;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("teachersList");
                            throw null;
                        }
                        // The activity fills both of the adapter's last two arguments, and it
                        // becomes the adapter's itemClickListener after the adapter is attached.
                        InfraListAdapter infraListAdapter = new InfraListAdapter(arrayList2, preferentialTeachersListActivity3, preferentialTeachersListActivity3);
                        RecyclerView recyclerView2 = preferentialTeachersListActivity3.teachersListRecyclerView;
                        if (recyclerView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("teachersRv");
                            throw null;
                        }
                        recyclerView2.setLayoutManager(new LinearLayoutManager(preferentialTeachersListActivity3.getApplicationContext()));
                        RecyclerView recyclerView3 = preferentialTeachersListActivity3.teachersListRecyclerView;
                        if (recyclerView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("teachersRv");
                            throw null;
                        }
                        recyclerView3.setAdapter(infraListAdapter);
                        // itemClickListener is set after the adapter is attached, as in the other
                        // list handlers.
                        infraListAdapter.itemClickListener = preferentialTeachersListActivity3;
                        return;
                    }
                    return;
                }
                if (StringsKt.equals(preferentialTeachersResponse.getResponseCode(), "205", true)) {
                    Object obj3 = this.host;
                    // 205 uses showDialogDismiss, 302 a retry dialog, and other codes the server
                    // message or the unknown-error text.
                    Utils.showDialogDismiss((PreferentialTeachersListActivity) obj3, preferentialTeachersResponse.getResponseMessage());
                    return;
                } else if (StringsKt.equals(preferentialTeachersResponse.getResponseCode(), "302", true)) {
                    PreferentialTeachersListActivity preferentialTeachersListActivity4 = (PreferentialTeachersListActivity) this.host;
                    ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(preferentialTeachersListActivity4, preferentialTeachersResponse.getResponseMessage());
                    return;
                } else {
                    if (preferentialTeachersResponse.getResponseMessage() != null) {
                        PreferentialTeachersListActivity preferentialTeachersListActivity5 = (PreferentialTeachersListActivity) this.host;
                        ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(preferentialTeachersListActivity5, preferentialTeachersResponse.getResponseMessage(), true);
                        return;
                    }
                    PreferentialTeachersListActivity preferentialTeachersListActivity6 = (PreferentialTeachersListActivity) this.host;
                    ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(preferentialTeachersListActivity6, ((PreferentialTeachersListActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
                    return;
                }
            }
            PreferentialTeachersListActivity preferentialTeachersListActivity7 = (PreferentialTeachersListActivity) this.host;
            ((PreferentialTeachersListActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(preferentialTeachersListActivity7, ((PreferentialTeachersListActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused2) {
            preferentialTeachersListActivity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(preferentialTeachersListActivity, preferentialTeachersListActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * Handles kind 27. Both parameters are checked for null first; call is not used after that.
     */
    private void onSchoolListingResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        SchoolListingActivity schoolListingActivity = (SchoolListingActivity) this.host;
        Dialog dialog = schoolListingActivity.progressDialog;
        // The dialog is closed only when it is set, is showing and the activity is not finishing.
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing() && !schoolListingActivity.isFinishing()) {
                Dialog dialog2 = schoolListingActivity.progressDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
        }
        try {
            SchoolTransferListingResponse schoolTransferListingResponse = (SchoolTransferListingResponse) response.body();
            // The null-safe read lets a null body and a null code share the unknown-error path at
            // the end.
            if ((schoolTransferListingResponse != null ? schoolTransferListingResponse.getResponseCode() : null) != null) {
                if (StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "200", true)) {
                    // An empty school list shows nothing; a null list throws and ends in the
                    // catch.
                    if (!schoolTransferListingResponse.getSchoolList().isEmpty()) {
                        // A new SchoolListAdapter is built on each non-empty reply, with the
                        // activity as its first and third argument. checkNotNull then requires
                        // schoolListRecyclerView to be set.
                        SchoolListAdapter schoolListAdapter = new SchoolListAdapter((SchoolListingActivity) this.host, schoolTransferListingResponse.getSchoolList(), (SchoolListingActivity) this.host);
                        RecyclerView recyclerView = ((SchoolListingActivity) this.host).schoolListRecyclerView;
                        Intrinsics.checkNotNull(recyclerView);
                        // No layout manager is set here, so the RecyclerView must already have one
                        // for the list to appear.
                        recyclerView.setAdapter(schoolListAdapter);
                        return;
                    }
                    return;
                }
                // 204 and 205 are handled alike, with showDialogDismiss.
                if (StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "204", true) || StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "205", true)) {
                    Object obj = this.host;
                    Utils.showDialogDismiss((SchoolListingActivity) obj, schoolTransferListingResponse.getResponseMessage());
                    return;
                } else if (StringsKt.equals(schoolTransferListingResponse.getResponseCode(), "302", true)) {
                    SchoolListingActivity schoolListingActivity2 = (SchoolListingActivity) this.host;
                    ((SchoolListingActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(schoolListingActivity2, schoolTransferListingResponse.getResponseMessage());
                    return;
                } else {
                    SchoolListingActivity schoolListingActivity3 = (SchoolListingActivity) this.host;
                    ((SchoolListingActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                    // Every other code passes the message through, even when null, with no
                    // unknown-error fallback.
                    Utils.showDialogWithCallback(schoolListingActivity3, schoolTransferListingResponse.getResponseMessage(), true);
                    return;
                }
            }
            SchoolListingActivity schoolListingActivity4 = (SchoolListingActivity) this.host;
            ((SchoolListingActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(schoolListingActivity4, ((SchoolListingActivity) this.host).getResources().getString(R.string.unknown_error_occurred), true);
        } catch (Exception unused) {
            schoolListingActivity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(schoolListingActivity, schoolListingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    // From ResponseCallback.7.java:
    // Dispatches each API response by its kind and updates the matching screen, dialog or worker.

   @Override
   public void onResponse(Call call, Response response) {
      // Kinds 0 to 4 and 6 are handled inline. Every other numbered kind delegates to a handler
      // method that receives the response, plus the call for kinds 13, 15, 16 and 27.
      switch (kind) {
      case 0:
      // Kind 0. The host cast and the dismiss run before the try, so a host of another type throws
      // out of onResponse.
      CareerAndMentalHealthDashboard careerAndMentalHealthDashboard = (CareerAndMentalHealthDashboard) host;
      if (careerAndMentalHealthDashboard.progressDialog != null && careerAndMentalHealthDashboard.progressDialog.isShowing() && !careerAndMentalHealthDashboard.isFinishing()) {
         careerAndMentalHealthDashboard.progressDialog.dismiss();
      }
      try {
         // A body of another type fails this cast inside the try and ends in the
         // something-went-wrong dialog.
         CommonResponse commonResponse = (CommonResponse) response.body();
         if (commonResponse != null && commonResponse.getResponseCode() != null) {
            if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               ((CareerAndMentalHealthDashboard) host).moduleItems = new ArrayList<>();
               ((CareerAndMentalHealthDashboard) host).moduleItems = commonResponse.getModuleList();
               // The observation id is encrypted before being stored under CareerObservationId.
               // GlobalDeclarations.editor must already exist, and apply writes to disk in the
               // background.
               GlobalDeclarations.editor.putString("CareerObservationId", Encrypt.encrypt(commonResponse.getObservationId()));
               GlobalDeclarations.editor.apply();
               // The module list is kept both on the screen and in GlobalDeclarations before the
               // adapter, which receives the dashboard twice, is attached.
               GlobalDeclarations.globalCareerModuleList = commonResponse.getModuleList();
               ((CareerAndMentalHealthDashboard) host).modulesList.setAdapter(new ClassAdapter((CareerAndMentalHealthDashboard) host, (CareerAndMentalHealthDashboard) host, 14));
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
               Utils.showDialogDismiss((CareerAndMentalHealthDashboard) host, commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
               ((CareerAndMentalHealthDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogRetry((CareerAndMentalHealthDashboard) host, commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseMessage() != null) {
               ((CareerAndMentalHealthDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogWithCallback((CareerAndMentalHealthDashboard) host, commonResponse.getResponseMessage(), true);
            } else {
               ((CareerAndMentalHealthDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogWithCallback((CareerAndMentalHealthDashboard) host, ((CareerAndMentalHealthDashboard) host).getResources().getString(R.string.unknown_error_occurred), true);
            }
         } else {
            ((CareerAndMentalHealthDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback((CareerAndMentalHealthDashboard) host, ((CareerAndMentalHealthDashboard) host).getResources().getString(R.string.unknown_error_occurred), true);
         }
      } catch (Exception e) {
         careerAndMentalHealthDashboard.getString(com.ap.schoolattendance.R.string.app_name);
         Utils.showDialogWithCallback(careerAndMentalHealthDashboard, careerAndMentalHealthDashboard.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
      }
      break;

      case 1:
      // Kind 1. Each list is copied only when present and non-empty, and the whole reply then
      // drives the compose form as JSON, as in handleScheduleSmcResponse.
      SchoolDetailsActivity schoolDetailsActivity = (SchoolDetailsActivity) host;
      if (schoolDetailsActivity.progressDialog != null && schoolDetailsActivity.progressDialog.isShowing() && !schoolDetailsActivity.isFinishing()) {
         schoolDetailsActivity.progressDialog.dismiss();
      }
      try {
         // The body is read as a CommonDynamicQuestionsResponse, and a body of another type ends
         // in the catch.
         CommonDynamicQuestionsResponse commonResponse = (CommonDynamicQuestionsResponse) response.body();
         if (commonResponse != null && commonResponse.getResponseCode() != null) {
            if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               ((SchoolDetailsActivity) host).itemList = new ArrayList<>();
               ((SchoolDetailsActivity) host).selectionList = new ArrayList<>();
               if (commonResponse.getLanguagesList() != null && !commonResponse.getLanguagesList().isEmpty()) {
                  ((SchoolDetailsActivity) host).itemList.addAll(commonResponse.getLanguagesList());
               }
               if (commonResponse.getOptionList() != null && !commonResponse.getOptionList().isEmpty()) {
                  ((SchoolDetailsActivity) host).selectionList.addAll(commonResponse.getOptionList());
               }
               ((SchoolDetailsActivity) host).composeView.setContent((kotlin.jvm.functions.Function2)
                       ComposableLambdaKt.composableLambdaInstance(325864837, true,
                               new InfraFormContent(new Gson().toJson(commonResponse), ((SchoolDetailsActivity) (host)))));
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
               Utils.showDialogDismiss((SchoolDetailsActivity) host, commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
               ((SchoolDetailsActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogRetry((SchoolDetailsActivity) host, commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseMessage() != null) {
               ((SchoolDetailsActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogWithCallback((SchoolDetailsActivity) host, commonResponse.getResponseMessage(), true);
            } else {
               ((SchoolDetailsActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogWithCallback((SchoolDetailsActivity) host, ((SchoolDetailsActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
            }
         } else {
            ((SchoolDetailsActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback((SchoolDetailsActivity) host, ((SchoolDetailsActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
         }
      } catch (Exception e) {
         schoolDetailsActivity.getString(com.ap.schoolattendance.R.string.app_name);
         Utils.showDialogWithCallback(schoolDetailsActivity, schoolDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
      }
      break;

      case 2:
      // Kind 2. The progress dialog is closed inside each branch, so a null body closes nothing
      // and shows nothing.
      try {
         ExamSubmissionResponse commonResponse = (ExamSubmissionResponse) response.body();
         if (commonResponse != null) {
            if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               // On 200, the dialog closes and the exam's student status is set to Y with the
               // current time. Stored questions, sub-questions and options are then cleared and
               // examMasterResponse is reloaded from the database. The time uses the 12-hour
               // hh:mm:ss pattern with an AM/PM marker in the default locale, such as 02:05:09 PM.
               if (((ExamDashboardActivity) host).progressDialog != null && ((ExamDashboardActivity) host).progressDialog.isShowing() && !((ExamDashboardActivity) host).isFinishing()) {
                  ((ExamDashboardActivity) host).progressDialog.dismiss();
               }
               ((ExamDashboardActivity) host).masterDb.updateExamStudentStatus("Y", ((ExamDashboardActivity) host).examMasterResponse.getExamId(), ((ExamDashboardActivity) host).examMasterResponse.getAcademicYear(), new SimpleDateFormat("hh:mm:ss a").format(new Date()));
               ((ExamDashboardActivity) host).examMasterResponse.getDeviceId();
               ((ExamDashboardActivity) host).examMasterResponse.getStudentId();
               ((ExamDashboardActivity) host).examMasterResponse.getExamId();
               ((ExamDashboardActivity) host).masterDb.clearExamQuestions();
               ((ExamDashboardActivity) host).examMasterResponse.getDeviceId();
               ((ExamDashboardActivity) host).examMasterResponse.getStudentId();
               ((ExamDashboardActivity) host).masterDb.clearExamSubQuestions();
               ((ExamDashboardActivity) host).examMasterResponse.getStudentId();
               ((ExamDashboardActivity) host).examMasterResponse.getExamId();
               ((ExamDashboardActivity) host).masterDb.clearExamOptions();
               ((ExamDashboardActivity) host).examMasterResponse = ((ExamDashboardActivity) host).masterDb.getExamMasterResponse();
               // The alert is skipped for a finishing activity, but the database work above has
               // already been done.
               if (((ExamDashboardActivity) host).isFinishing()) return;
               new TypedHolder(11);
               // The alert shows the server message, and the no button is hidden, leaving yes as
               // the only action.
               Dialog dialog = TypedHolder.showCustomAlert(((ExamDashboardActivity) host), commonResponse.getResponseMessage());
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               AppCompatButton btnYes = dialog.findViewById(R.id.yes);
               AppCompatButton btnNo = dialog.findViewById(R.id.no);
               btnNo.setVisibility(View.GONE);
               // 200 and 305 both show a one-button alert. They differ only in the number passed
               // to ExamDashboardClickListener, which receives this callback.
               btnYes.setOnClickListener(new ExamDashboardClickListener(this, 0));
            } else if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("305")) {
               if (((ExamDashboardActivity) host).progressDialog != null && ((ExamDashboardActivity) host).progressDialog.isShowing() && !((ExamDashboardActivity) host).isFinishing()) {
                  ((ExamDashboardActivity) host).progressDialog.dismiss();
               }
               // The 305 path closes the dialog and shows the alert without any database changes.
               if (((ExamDashboardActivity) host).isFinishing()) return;
               new TypedHolder(11);
               Dialog dialog = TypedHolder.showCustomAlert(((ExamDashboardActivity) host), commonResponse.getResponseMessage());
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               AppCompatButton btnYes = dialog.findViewById(R.id.yes);
               AppCompatButton btnNo = dialog.findViewById(R.id.no);
               btnNo.setVisibility(View.GONE);
               btnYes.setOnClickListener(new ExamDashboardClickListener(this, 1));
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
               // The 205 test is the first without a null guard, so a null code throws there and
               // ends in the catch, which passes false as the flag.
               if (((ExamDashboardActivity) host).progressDialog != null && ((ExamDashboardActivity) host).progressDialog.isShowing() && !((ExamDashboardActivity) host).isFinishing()) {
                  ((ExamDashboardActivity) host).progressDialog.dismiss();
               }
               Utils.showDialogDismiss((ExamDashboardActivity) host, commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
               if (((ExamDashboardActivity) host).progressDialog != null && ((ExamDashboardActivity) host).progressDialog.isShowing() && !((ExamDashboardActivity) host).isFinishing()) {
                  ((ExamDashboardActivity) host).progressDialog.dismiss();
               }
               ((ExamDashboardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogRetry((ExamDashboardActivity) host, commonResponse.getResponseMessage());
            } else {
               if (((ExamDashboardActivity) host).progressDialog != null && ((ExamDashboardActivity) host).progressDialog.isShowing() && !((ExamDashboardActivity) host).isFinishing()) {
                  ((ExamDashboardActivity) host).progressDialog.dismiss();
               }
               String message;
               if (commonResponse.getResponseMessage() != null) message = commonResponse.getResponseMessage();
               else message = ((ExamDashboardActivity) host).getString(R.string.unknown_error_occurred);
               // Unknown codes use showDialogForContext, with the unknown-error text in place of a
               // null message.
               Utils.showDialogForContext((ExamDashboardActivity) host, message);
            }
         }
      } catch (Exception e) {
         if (((ExamDashboardActivity) host).progressDialog != null && ((ExamDashboardActivity) host).progressDialog.isShowing() && !((ExamDashboardActivity) host).isFinishing()) {
            ((ExamDashboardActivity) host).progressDialog.dismiss();
         }
         ((ExamDashboardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
         Utils.showDialogWithCallback((ExamDashboardActivity) host, ((ExamDashboardActivity) host).getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
      }
      break;

      case 3:
      // Kind 3. On 200, items is rebuilt from the exam details and a new MultiTypeAdapter is
      // attached, with the activity set as its extras afterwards. A null details list throws and
      // ends in the catch.
      ExamsListActivity examsListActivity = (ExamsListActivity) host;
      if (examsListActivity.progressDialog != null && examsListActivity.progressDialog.isShowing() && !examsListActivity.isFinishing()) {
         examsListActivity.progressDialog.dismiss();
      }
      try {
         // A null body and a null code both end in the unknown-error dialog.
         SubjectDetailsResponse commonResponse = (SubjectDetailsResponse) response.body();
         if (commonResponse != null && commonResponse.getResponseCode() != null) {
            if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               ((ExamsListActivity) host).items = new ArrayList<>();
               ((ExamsListActivity) host).items.addAll(commonResponse.getExamDetails());
               ((ExamsListActivity) host).subjectRecyclerView.setLayoutManager(new LinearLayoutManager(((ExamsListActivity) host).getApplicationContext()));
               ((ExamsListActivity) host).adapter = new MultiTypeAdapter(((ExamsListActivity) host).items, ((ExamsListActivity) host), 4);
               ((ExamsListActivity) host).subjectRecyclerView.setAdapter(((ExamsListActivity) host).adapter);
               ((ExamsListActivity) host).adapter.extras = ((ExamsListActivity) host);
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
               Utils.showDialogDismiss((ExamsListActivity) host, commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
               ((ExamsListActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogRetry((ExamsListActivity) host, commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseMessage() != null) {
               ((ExamsListActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogWithCallback((ExamsListActivity) host, commonResponse.getResponseMessage(), true);
            } else {
               ((ExamsListActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
               Utils.showDialogWithCallback((ExamsListActivity) host, ((ExamsListActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
            }
         } else {
            ((ExamsListActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback((ExamsListActivity) host, ((ExamsListActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
         }
      } catch (Exception e) {
         examsListActivity.getString(com.ap.schoolattendance.R.string.app_name);
         Utils.showDialogWithCallback(examsListActivity, examsListActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
      }
      break;

      case 4:
      // Kind 4, the background worker. Every reply with a body is reported through
      // showNotification, titled with app_name and carrying the server message, even when that
      // message is null.
      try {
         ExamSubmissionResponse commonResponse = (ExamSubmissionResponse) response.body();
         if (commonResponse != null) {
            // On 200 the worker repeats kind 2's status update, clears and reload through its own
            // db and examMaster fields, and then notifies.
            if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               ((ExamsWorker) host).db.updateExamStudentStatus("Y", ((ExamsWorker) host).examMaster.getExamId(), ((ExamsWorker) host).examMaster.getAcademicYear(), new SimpleDateFormat("hh:mm:ss a").format(new Date()));
               ((ExamsWorker) host).examMaster.getDeviceId();
               ((ExamsWorker) host).examMaster.getStudentId();
               ((ExamsWorker) host).examMaster.getExamId();
               ((ExamsWorker) host).db.clearExamQuestions();
               ((ExamsWorker) host).examMaster.getDeviceId();
               ((ExamsWorker) host).examMaster.getStudentId();
               ((ExamsWorker) host).db.clearExamSubQuestions();
               ((ExamsWorker) host).examMaster.getStudentId();
               ((ExamsWorker) host).examMaster.getExamId();
               ((ExamsWorker) host).db.clearExamOptions();
               ((ExamsWorker) host).examMaster = ((ExamsWorker) host).db.getExamMasterResponse();
               ((ExamsWorker) host).showNotification(((ExamsWorker) host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name), commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("305")) {
               ((ExamsWorker) host).showNotification(((ExamsWorker) host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name), commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
               ((ExamsWorker) host).showNotification(((ExamsWorker) host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name), commonResponse.getResponseMessage());
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
               ((ExamsWorker) host).showNotification(((ExamsWorker) host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name), commonResponse.getResponseMessage());
            } else {
               ((ExamsWorker) host).showNotification(((ExamsWorker) host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name), commonResponse.getResponseMessage());
            }
         }
      } catch (Exception e) {
         ((ExamsWorker) host).showNotification(((ExamsWorker) host).context.getResources().getString(com.ap.schoolattendance.R.string.app_name), ((ExamsWorker) host).context.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
      }
      break;

      case 5:
         handleExamResponse(response);
         break;
      case 6:
         // Kind 6. progressDialog is dismissed without any check before the try, so it must be
         // set.
         LeaveManagementDashboard leaveManagementDashboard = (LeaveManagementDashboard) host;
         leaveManagementDashboard.progressDialog.dismiss();
         try {
            DeclareLocalHolidayResponse commonResponse = new DeclareLocalHolidayResponse();
            // The body replaces the placeholder object, so a null body skips the code tests and
            // falls to the unknown-error dialog after the if.
            commonResponse = ((DeclareLocalHolidayResponse) response.body());
            if (commonResponse != null) {
               // Each code test repeats the null check, so a null code reaches the message test
               // and then the unknown-error dialog.
               if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                  ((LeaveManagementDashboard) host).dutyList = commonResponse.getSchoolData();
                  ((LeaveManagementDashboard) host).balanceList = commonResponse.getMandalsData();
                  Intent intent;
                  // More than one mandal opens MandalListActivity with both lists. Otherwise
                  // SelectedSchoolList opens for the first mandal, with flag 0, its name and the
                  // school list. Two mandals go to the mandal list and one goes straight to its
                  // schools; zero throws at get(0) and ends in the catch.
                  if (((LeaveManagementDashboard) host).balanceList.size() > 1) {
                     intent = new Intent(leaveManagementDashboard, MandalListActivity.class);
                     intent.putExtra("mandals", ((LeaveManagementDashboard) host).balanceList);
                     intent.putExtra("schools", ((LeaveManagementDashboard) host).dutyList);
                  } else {
                     intent = new Intent(leaveManagementDashboard, SelectedSchoolList.class);
                     intent.putExtra("flag", 0);
                     // The mandal name comes from the first entry, so balanceList elements must be
                     // MandalList objects.
                     intent.putExtra("mandalname", ((MandalList) ((LeaveManagementDashboard) host).balanceList.get(0)).getMandalName());
                     intent.putExtra("selectedSchoolList", ((LeaveManagementDashboard) host).dutyList);
                  }
                  // startActivity is followed by return, so the unknown-error dialog after the if
                  // is skipped.
                  leaveManagementDashboard.startActivity(intent);
                  return;
               } else if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                  Utils.showDialogDismiss((LeaveManagementDashboard) host, commonResponse.getResponseMessage());
                  return;
               } else if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                  ((LeaveManagementDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
                  Utils.showDialogRetry((LeaveManagementDashboard) host, commonResponse.getResponseMessage());
                  return;
               } else if (commonResponse.getResponseMessage() != null) {
                  ((LeaveManagementDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
                  // A message for an unrecognised code is shown with false; a null message falls
                  // through to the unknown-error dialog below.
                  Utils.showDialogWithCallback((LeaveManagementDashboard) host, commonResponse.getResponseMessage(), false);
                  return;
               }
            }
            ((LeaveManagementDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback((LeaveManagementDashboard) host, leaveManagementDashboard.getString(R.string.unknown_error_occurred), false);
         } catch (Exception e) {
            // The catch uses showDialogForContext rather than showDialogWithCallback.
            Utils.showDialogForContext(leaveManagementDashboard, leaveManagementDashboard.getString(R.string.Something_went_wrong_Please_Try_again));
         }
         break;
      case 7:
         handleVtAttendanceResponse(response);
         break;
      case 8:
         handleVtNamesResponse(response);
         break;
      case 9:
         handleConductAgendaResponse(response);
         break;
      case 10:
         handleScheduleSmcResponse(response);
         break;

      case 11:
         handleAuditSchoolsResponse(response);
         break;

      case 12:
         handleSocialAuditResponse(response);
         break;

      case 13:
         handleMarksResponse(call, response);
         break;

      case 14:
         handleSscResponse(response);
         break;
      case 15:
         handleExamsResponse(call, response);
         break;
      case 16:
         handleStudentMarksResponse(call, response);
         break;

      case 17:
         handleChildrenDataResponse(response);
         break;

      case 18:
         handleScorecardResponse(response);
         break;

      case 19:
         handleCommonResponse(response);
         break;

      case 20:
         handleObservationData(response);
         break;
      case 21:
         handleQuestionSave(response);
         break;
      case 22:
         onTeacherObservationsResponse(response);
         break;
      case 23:
         onFocusMonthResponse(response);
         break;
      case 24:
         onScoreCardResponse(response);
         break;
      case 25:
         onResourceMaterialResponse(response);
         break;
      case 26:
         onPreferentialTeachersResponse(response);
         break;
      case 27:
         onSchoolListingResponse(call, response);
         break;
      default:
         try {
            // For kinds without a case, only a 200 reply clears teacherRegFailureLog, both in
            // preferences (through a synchronous commit) and in GlobalDeclarations. Any other
            // reply and any exception, including a body of another type, are ignored.
            if (response.body() != null && ((SubmitImagesResponse) response.body()).getResponseCode() != null && ((SubmitImagesResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
               // A new editor is taken from GlobalDeclarations.preferences and stored back as the
               // shared editor before writing.
               GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
               GlobalDeclarations.editor.putString("teacherRegFailureLog", "");
               GlobalDeclarations.editor.commit();
               GlobalDeclarations.teacherRegFailureLog = "";
            }
         } catch (Exception e) {
         }
      break;

   }
}

    // From ApplicationResponseCallback.java:
    // Retrofit callback bound to one host activity. Each handler casts the host to its own activity
    // type, so a host of another type throws ClassCastException. In handleMarksResponse and
    // handleExamsResponse that cast sits outside the try block, so the exception is not caught there.


    private void handleMarksResponse(Call call, Response response) {
        // Handles kind 13. getLoadingDialog() is called for each check and for the dismiss, all
        // before the try.
        MarksActivity activity = (MarksActivity) host;
        if (activity.getLoadingDialog() != null && activity.getLoadingDialog().isShowing() && !activity.isFinishing()) {
            activity.getLoadingDialog().dismiss();
        }
        try {
            // A null body and a null code share the unknown-error path at the bottom.
            ViewStudentMarksResponse viewStudentMarksResponse = (ViewStudentMarksResponse) response.body();
            if (viewStudentMarksResponse != null && viewStudentMarksResponse.getResponseCode() != null) {
                if (StringsKt.equals(viewStudentMarksResponse.getResponseCode(), "200", true)) {
                    // The percentage block runs only for a non-empty string. It treats the main
                    // and toolbar indicators the same way, skipping whichever is null.
                    if (viewStudentMarksResponse.getPercentage() != null
                            && !(viewStudentMarksResponse.getPercentage().length() == 0)) {
                        // The text is the raw value plus a percent sign, so 72.6 shows 72.6%.
                        activity.getProgressText().setText(viewStudentMarksResponse.getPercentage() + "%");
                        activity.getProgressText1().setText(viewStudentMarksResponse.getPercentage() + "%");
                        if (activity.getPercentIndicator() != null) {
                            activity.getPercentIndicator().setIndicatorSize(200);
                        }
                        if (activity.getPercentIndicator() != null) {
                            String percentageText = viewStudentMarksResponse.getPercentage();
                            // Progress is the percentage rounded to the nearest int, so 72.6 gives
                            // 73 and 72.4 gives 72. Text that is not a number gives 0.
                            Double percentValue = StringsKt.toDoubleOrNull(percentageText == null ? "0" : percentageText);
                            Integer progress;
                            if (percentValue != null) {
                                progress = MathKt.roundToInt(percentValue);
                            } else {
                                progress = null;
                            }
                            // With a null or unparsable value, the indicator's progress is set to
                            // 0.
                            activity.getPercentIndicator().setProgress(progress != null ? progress.intValue() : 0);
                        }
                        if (activity.getPercentIndicator() != null) {
                            activity.getPercentIndicator().setTrackThickness(30);
                        }
                        if (activity.getPercentIndicatorToolbar() != null) {
                            activity.getPercentIndicatorToolbar().setIndicatorSize(200);
                        }
                        if (activity.getPercentIndicatorToolbar() != null) {
                            String percentageText = viewStudentMarksResponse.getPercentage();
                            Double percentValue = StringsKt.toDoubleOrNull(percentageText != null ? percentageText : "0");
                            Integer progress;
                            if (percentValue != null) {
                                progress = MathKt.roundToInt(percentValue);
                            } else {
                                progress = null;
                            }
                            activity.getPercentIndicatorToolbar().setProgress(progress != null ? progress.intValue() : 0);
                        }
                        if (activity.getPercentIndicatorToolbar() != null) {
                            activity.getPercentIndicatorToolbar().setTrackThickness(30);
                        }
                        // Colour bands are 80 and above green_success, 60 up to 80 ocean_blue, 40
                        // up to 60 orange, and below 40 red, with a grey track in every band. For
                        // example, 65 picks ocean_blue and 39.9 picks red. A value that does not
                        // parse throws here and ends in the catch, after progress was already set
                        // to 0.
                        if (Float.parseFloat(viewStudentMarksResponse.getPercentage()) >= 80.0f) {
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setIndicatorColor(activity.getResources().getColor(R.color.green_success));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setIndicatorColor(activity.getResources().getColor(R.color.green_success));
                            }
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        } else if (Float.parseFloat(viewStudentMarksResponse.getPercentage()) >= 60.0f) {
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setIndicatorColor(activity.getResources().getColor(R.color.ocean_blue));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setIndicatorColor(activity.getResources().getColor(R.color.ocean_blue));
                            }
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        } else if (Float.parseFloat(viewStudentMarksResponse.getPercentage()) >= 40.0f) {
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setIndicatorColor(activity.getResources().getColor(R.color.orange));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setIndicatorColor(activity.getResources().getColor(R.color.orange));
                            }
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        } else {
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setIndicatorColor(activity.getResources().getColor(R.color.red));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setIndicatorColor(activity.getResources().getColor(R.color.red));
                            }
                            if (activity.getPercentIndicator() != null) {
                                activity.getPercentIndicator().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.getPercentIndicatorToolbar() != null) {
                                activity.getPercentIndicatorToolbar().setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        }
                    }
                    // Each text pair below is updated only for a non-empty value, so missing
                    // fields keep their previous text.
                    if (viewStudentMarksResponse.getExamName() != null
                            && !(viewStudentMarksResponse.getExamName().length() == 0)) {
                        activity.getExamName().setText(viewStudentMarksResponse.getExamName());
                        activity.getExamName1().setText(viewStudentMarksResponse.getExamName());
                    }
                    if (viewStudentMarksResponse.getTotalMarks() != null
                            && !(viewStudentMarksResponse.getTotalMarks().length() == 0)) {
                        // Totals are shown after a slash and a space, so a total of 100 shows /
                        // 100 beside the secured marks.
                        activity.getTotalMarks().setText("/ " + viewStudentMarksResponse.getTotalMarks());
                        activity.getTotalMarks1().setText("/ " + viewStudentMarksResponse.getTotalMarks());
                    }
                    if (viewStudentMarksResponse.getSecuredMarks() != null
                            && !(viewStudentMarksResponse.getSecuredMarks().length() == 0)) {
                        activity.getTotalMarksSecured().setText(viewStudentMarksResponse.getSecuredMarks());
                        activity.getTotalMarksSecured1().setText(viewStudentMarksResponse.getSecuredMarks());
                    }
                    if (viewStudentMarksResponse.getTotalGrade() != null
                            && !(viewStudentMarksResponse.getTotalGrade().length() == 0)) {
                        activity.getGradeText().setText(viewStudentMarksResponse.getTotalGrade());
                        activity.getGradeTv1Text().setText(viewStudentMarksResponse.getTotalGrade());
                    }
                    // The adapter and subject list are replaced only when the response has
                    // subjects. An empty list keeps whatever the screen's subjects held before.
                    if (viewStudentMarksResponse.getSubjectsList() != null && !viewStudentMarksResponse.getSubjectsList().isEmpty()) {
                        activity.setSubjects(new ArrayList<>());
                        activity.getSubjects().addAll(viewStudentMarksResponse.getSubjectsList());
                        MarksAdapter e_ = new MarksAdapter(activity, activity.getSubjects(), activity);
                        activity.rcv.setAdapter(e_);
                    }
                    // An empty or missing list keeps the screen's previous subjectMarks, so the
                    // chart below can be built from marks of an earlier response.
                    if (viewStudentMarksResponse.getSubjectWiseMarksList() != null && !viewStudentMarksResponse.getSubjectWiseMarksList().isEmpty()) {
                        activity.setSubjectMarks(new ArrayList<>());
                        activity.getSubjectMarks().addAll(viewStudentMarksResponse.getSubjectWiseMarksList());
                    }
                    // The chart always starts on the first subject. This needs the subjects
                    // to be non-empty and subjectMarks to be non-null; otherwise get(0)
                    // or the loop throws and the catch shows the "try again" dialog.
                    ArrayList<SubjectWiseMarks> filteredMarks = new ArrayList<>();
                    for (SubjectWiseMarks subjectWiseMarks : activity.getSubjectMarks()) {
                        // Only marks for the first subject's id are kept, and equals compares with
                        // case, unlike the response-code tests.
                        if (subjectWiseMarks.getSubjectId().equals(activity.getSubjects().get(0).getSubject_ID())) {
                            filteredMarks.add(subjectWiseMarks);
                        }
                    }
                    // showMarksChart gets only the first subject's marks. The heading is then set
                    // to the name of the subject matching the first kept mark, so filteredMarks
                    // must be non-empty or get(0) throws and ends in the catch.
                    activity.showMarksChart(filteredMarks);
                    for (Subjects subjects : activity.getSubjects()) {
                        if (subjects.getSubject_ID().equals(filteredMarks.get(0).getSubjectId())) {
                            activity.getGraphText().setText(subjects.getSubject_Name());
                        }
                    }
                } else if (StringsKt.equals(viewStudentMarksResponse.getResponseCode(), "205", true)) {
                    // 205 uses showDialogDismiss and 302 a retry dialog. Other codes show the
                    // server message or the unknown-error text.
                    Utils.showDialogDismiss(activity, viewStudentMarksResponse.getResponseMessage());
                } else if (StringsKt.equals(viewStudentMarksResponse.getResponseCode(), "302", true)) {
                    // result unused
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(activity, viewStudentMarksResponse.getResponseMessage());
                } else if (viewStudentMarksResponse.getResponseMessage() != null) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, viewStudentMarksResponse.getResponseMessage(), true);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * SSC results handler. It dismisses its progress dialog inside each branch instead of up
     * front, so a null body returns with nothing on screen changed. Any exception is printed, the
     * dialog is closed and the generic message is shown.
     */
    private void handleSscResponse(Response response) {
        SSCResultsResponse orDefault;
        try {
            // The body cast is inside the try, so a body of another type ends in the catch.
            orDefault = (SSCResultsResponse) response.body();
            // A null body returns with the progress dialog still showing and no message.
            if (orDefault == null) {
                return;
            } else if (orDefault.getResponseCode() != null && orDefault.getResponseCode().equalsIgnoreCase("200")) {
                ((SSCResultsAActivity) this.host).marksList = orDefault.getMarks();
                ((SSCResultsAActivity) this.host).nameText.setText(orDefault.getName());
                ((SSCResultsAActivity) this.host).fatherNameText.setText(orDefault.getFatherName());
                ((SSCResultsAActivity) this.host).rollNoText.setText(orDefault.getRoolNumber());
                ((SSCResultsAActivity) this.host).phoneText.setText(orDefault.getPh());
                ((SSCResultsAActivity) this.host).noteText.setText(orDefault.getNote());
                ((SSCResultsAActivity) this.host).title = orDefault.getCareerGuidanceLink();
                ((SSCResultsAActivity) this.host).grandTotalText.setText(orDefault.getGrandTotal());
                ((SSCResultsAActivity) this.host).resultText.setText(orDefault.getResult());
                // The marks adapter is attached only for a non-empty list; otherwise the
                // RecyclerView keeps its earlier adapter while the texts are updated.
                if (((SSCResultsAActivity) this.host).marksList != null && !((SSCResultsAActivity) this.host).marksList.isEmpty()) {
                    ((SSCResultsAActivity) this.host).marksRecyclerView.setAdapter(new MultiTypeAdapter3((SSCResultsAActivity) this.host, ((SSCResultsAActivity) this.host).marksList, 2, 0));
                }
                // On 200, the dialog closes only after the screen has been filled.
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
            } else if (orDefault.getResponseCode().equalsIgnoreCase("205")) {
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
                // 205 uses showDismissableDialog, 302 showConfirmDialog, and other codes
                // showDialog with true. A null code on a non-200 reply throws at the 205 test and
                // ends in the catch.
                DialogUtils.showDismissableDialog((SSCResultsAActivity) this.host, orDefault.getResponseMessage());
            } else if (orDefault.getResponseCode().equalsIgnoreCase("302")) {
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
                // result unused
                ((SSCResultsAActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                // showConfirmDialog receives the activity and the server message.
                DialogUtils.showConfirmDialog((SSCResultsAActivity) this.host, orDefault.getResponseMessage());
            } else {
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
                ((SSCResultsAActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                DialogUtils.showDialog((SSCResultsAActivity) this.host, orDefault.getResponseMessage(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The catch closes the dialog with the same guard before showing the try-again
            // message.
            if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                ((SSCResultsAActivity) this.host).progressDialog.dismiss();
            }
            DialogUtils.showDialog((SSCResultsAActivity) this.host, ((SSCResultsAActivity) this.host).getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    private void handleExamsResponse(Call call, Response response) {
        // Handles kind 15. The host cast and the dismiss run before the try.
        StudentExamsListActivity activity = (StudentExamsListActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            GetAssessmentDataResponse getAssessmentDataResponse = (GetAssessmentDataResponse) response.body();
            // A null body and a null code share the unknown-error path at the bottom.
            if (getAssessmentDataResponse != null && getAssessmentDataResponse.getResponseCode() != null) {
                if (StringsKt.equals(getAssessmentDataResponse.getResponseCode(), "200", true)) {
                    if (getAssessmentDataResponse.getAssessmentList() != null && !getAssessmentDataResponse.getAssessmentList().isEmpty()) {
                        // examsList is appended to, not replaced, so it must exist beforehand, and
                        // repeated 200 replies add their assessments after earlier ones. A new
                        // ExamsAdapter is attached each time.
                        activity.examsList.addAll(getAssessmentDataResponse.getAssessmentList());
                        ExamsAdapter b_ = new ExamsAdapter(activity.examsList, activity);
                        activity.rcv.setAdapter(b_);
                    } else {
                        // result unused
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // A 200 reply without assessments is reported with the unknown-error text.
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } else if (StringsKt.equals(getAssessmentDataResponse.getResponseCode(), "205", true)) {
                    Utils.showDialogDismiss(activity, getAssessmentDataResponse.getResponseMessage());
                } else if (StringsKt.equals(getAssessmentDataResponse.getResponseCode(), "302", true)) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(activity, getAssessmentDataResponse.getResponseMessage());
                } else if (getAssessmentDataResponse.getResponseMessage() != null) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, getAssessmentDataResponse.getResponseMessage(), true);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
}
