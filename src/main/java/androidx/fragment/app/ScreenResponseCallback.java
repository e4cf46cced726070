/*
 * Routes Retrofit replies and Play services task completions to the screen that started them. The
 * int mode chosen at construction picks one switch branch, which casts owner to that screen, or to
 * a helper holding it, and writes the reply into its fields, adapters and dialogs. onResponse and
 * onFailure switch on the same mode values, so a new screen needs a matching case in each; a
 * failed call whose mode has no case ends in onFailure's default with no dialog. Most branches
 * read the reply's response code: 200 fills the screen, 205 shows a dismiss-style notice, and
 * other codes show the server's message or a generic error text. academicReply and succeeded hold
 * that pattern for many modes, and some branches chain further work, such as the next notification
 * send, a background task or a location request, passing this same callback along.
 */
package androidx.fragment.app;

import com.ap.schoolattendance.beans.CalriNexUrlItem;
import com.ap.schoolattendance.beans.GetTeachToolsUrlsResponse;
import com.ap.schoolattendance.workflow.CalriNexVideosModule;
import java.util.Comparator;
import com.ap.schoolattendance.beans.DeclareLocalHolidayResponse;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.TabletQRResponse;
import com.google.gson.Gson;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.InfraFormContent;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.TabTaggingActivity;
import com.ap.schoolattendance.workflow.TabletQRScan;
import app.adapters.MultiTypeAdapter3;
import com.ap.schoolattendance.workflow.VendorIssueQuestionsActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.FCM.NotificationResponse;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchResponse;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.DisplayAppsResponse;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponseNew;
import com.ap.schoolattendance.beans.StudentMarksResponse;
import com.ap.schoolattendance.beans.StudentsResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.NotificationSender;
import com.ap.schoolattendance.workflow.SearchModulesActivity;
import com.ap.schoolattendance.workflow.SendNotificationActivity;
import com.ap.schoolattendance.workflow.StudentMarksEntryActivity;
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.StudentsPlantApprovalActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.ClassAdapter;
import app.adapters.DashboardModulesAdapter;
import app.adapters.MultiModeAdapter;
import app.adapters.MultiViewTypeAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationFormRes;
import com.ap.schoolattendance.beans.academicmonitoring.ClassSelectionDataMasterRes;
import com.ap.schoolattendance.beans.academicmonitoring.CulturalCompetitionsSubmissionResponse;
import com.ap.schoolattendance.beans.academicmonitoring.GetSubjectsResponse;
import com.ap.schoolattendance.beans.academicmonitoring.HMDataEntrySubmissionResponse;
import com.ap.schoolattendance.beans.academicmonitoring.RejectedLessonPlanResponse;
import com.ap.schoolattendance.beans.academicmonitoring.SchoolTypeDetails;
import com.ap.schoolattendance.beans.academicmonitoring.TFTeamsListResponse;
import com.ap.schoolattendance.workflow.AttendanceTask;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationFormActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureCulturalCompetitionsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ClassesSelectionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LpaQuestionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedLessonPlansActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedPlansSubmit;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.StudentTeacherInteractionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity;

import java.util.ArrayList;

import app.adapters.MixedListAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.MultiViewTypeAdapter;
import app.callbacks.HmDataSubmitTask;
import app.callbacks.SubjectSaveTask;
import app.dialogs.TypedHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shared server-reply and task-completion handler: a screen hands itself in as owner
 * with a mode, and the mode decides what the reply or completed task does to that screen. Each
 * screen's mode is handled here once that screen is in the build.
 */
public final class ScreenResponseCallback implements Callback, OnCompleteListener {
    /**
     * Picks the branch in onResponse, onFailure and onComplete. It is final, so one instance
     * serves one purpose for its whole life. A value with no case does nothing on a reply and
     * returns early on a failure.
     */
    public final int mode;
    /**
     * The object every branch casts to. Its type must match mode exactly: a mismatch is only found
     * at the cast, as a ClassCastException, when the reply arrives rather than at construction. It
     * is a plain field, so the screen stays reachable for as long as the call holds this callback.
     */
    public final Object owner;

    /**
     * Nothing is checked here. Mode and owner are only paired up when a reply or failure arrives.
     */
    public ScreenResponseCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Retrofit calls this for every HTTP reply, including error statuses, and body() is null for
     * those. That is why each branch treats a null body as an unknown error. The raw Call and
     * Response types make body() an Object, so each branch casts it to its mode's reply class.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: {
                // SearchModulesActivity: every module the user has, listed; a tap opens it.
                SearchModulesActivity activity = (SearchModulesActivity) owner;
                // Dismissed before the code is read, so the spinner closes on success and on error
                // alike.
                activity.progressDialog.dismiss();
                DisplayAppsResponse body = (DisplayAppsResponse) response.body();
                // Comparing from the literal means a null response code does not throw; it simply
                // falls to the error branch.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    activity.modules = body.getDisplayModulesList();
                    activity.selectedModules = body.getDisplaySubModulesList();
                    DashboardModulesAdapter adapter = new DashboardModulesAdapter(activity.modules);
                    // Row taps go through CallbackDispatcher with mode 1 and the activity as
                    // owner, the same owner-and-mode pairing this class uses.
                    adapter.listener = new CallbackDispatcher(activity, 1);
                    activity.modulesList.setLayoutManager(new LinearLayoutManager(activity));
                    activity.modulesList.setAdapter(adapter);
                } else {
                    // A null body or a null message gives the unknown-error text. The finish flag
                    // passed is true here.
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 3: {
                // NotificationSender: one recipient's FCM send is done; the next recipient follows,
                // and after the last the sends go to the server.
                NotificationSender sender = (NotificationSender) owner;
                SendNotificationActivity activity = sender.activity;
                NotificationResponse body = (NotificationResponse) response.body();
                SingleTopicNotificationResponseNew entry = new SingleTopicNotificationResponseNew();
                entry.setTopic_id(sender.topic);
                // Keeps only the text after the last '/': a name "a/b/msgs/77" gives "77". With no
                // '/', lastIndexOf is -1, so the index becomes 0 and the whole name is kept. When
                // the send fails, the id slot holds the failure text followed by the HTTP status,
                // for example the text plus "500".
                entry.setFcmi_id(response.isSuccessful() && body != null && body.getName() != null
                        ? body.getName().substring(body.getName().lastIndexOf('/') + 1)
                        : activity.getString(R.string.fcm_failed_msg) + response.code());
                // The entry is added whether the send succeeded or not, so selectedIds gains one
                // entry per reply received.
                activity.selectedIds.add(entry);
                activity.attempts++;
                // attempts counts replies and also serves as the index of the next pending id.
                // With three pending ids, the first reply sends id 1 and the second sends id 2.
                // The third reply makes attempts 3, which is not below 3, so all entries go to
                // sendNotificationToRecipients.
                if (activity.attempts < activity.pendingIds.size()) {
                    // Sends run one at a time, each started from the previous reply. onFailure for
                    // this mode only closes the dialog, so a failed send neither records an entry
                    // nor starts the next one.
                    SendNotificationActivity.submitNotificationTask(activity, (String) activity.pendingIds.get(activity.attempts), sender.anchorView);
                } else {
                    SendNotificationActivity.sendNotificationToRecipients(activity, activity.selectedIds);
                }
                break;
            }
            case 4: {
                // SendNotificationActivity: the server's record of the sent notification.
                SendNotificationActivity activity = (SendNotificationActivity) owner;
                activity.progressDialog.dismiss();
                NotificationRecipentDataResponse body = (NotificationRecipentDataResponse) response.body();
                // 200 shows the server's message with the finish flag true; the error branch below
                // passes false.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), false);
                }
                break;
            }
            case 5: {
                // StudentMarksEntryActivity: the marks entry choices; the academic years are listed
                // for a tap, and the exam types, mediums and class sections are kept for the
                // picks that follow.
                StudentMarksEntryActivity activity = (StudentMarksEntryActivity) owner;
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing. Dismissing a dialog whose window is being torn down can throw.
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                StudentMarksResponse body = (StudentMarksResponse) response.body();
                // Success requires the academic year list. The other three lists are optional and
                // are left empty when the reply has null for them.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getAcademicYearList() != null) {
                    // Each list is cleared and refilled in place rather than replaced, so anything
                    // already holding these list objects sees the new contents.
                    activity.academicYears.clear();
                    activity.academicYears.addAll(body.getAcademicYearList());
                    activity.allExamTypes.clear();
                    if (body.getExamTypeList() != null) activity.allExamTypes.addAll(body.getExamTypeList());
                    activity.allMediums.clear();
                    if (body.getMediumList() != null) activity.allMediums.addAll(body.getMediumList());
                    activity.classSectionList.clear();
                    if (body.getClassSectionData() != null) activity.classSectionList.addAll(body.getClassSectionData());
                    activity.academicYearRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // The string "AcademicYear" selects the adapter's row kind; the activity is
                    // passed in two parameter positions.
                    activity.academicYearAdapter = new MultiModeAdapter(activity.academicYears, null, "AcademicYear", activity, activity);
                    activity.academicYearRecycler.setAdapter(activity.academicYearAdapter);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    // 302 gets a retry dialog instead of the generic error dialog.
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 6: {
                // StudentMobileNoCaptureActivity: the school's children; the class spinner lists
                // each class and section once ("6A") after the "Select Class" prompt.
                StudentMobileNoCaptureActivity activity = (StudentMobileNoCaptureActivity) owner;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                AttDataFetchResponse body = (AttDataFetchResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getChildrensData() != null) {
                    activity.students = body.getChildrensData();
                    activity.selectedStudents.clear();
                    // The prompt takes spinner position 0, so a position i above 0 is entry i of
                    // selectedStudents.
                    activity.selectedStudents.add("Select Class");
                    for (ChildsData child : body.getChildrensData()) {
                        // Class and section are joined with no separator: class "6" and section
                        // "A" give "6A". contains() skips repeats, so thirty children of 6A add
                        // one entry, and entries keep the order in which they first appear.
                        String classSection = child.getClass_() + child.getSectionName();
                        if (!activity.selectedStudents.contains(classSection)) activity.selectedStudents.add(classSection);
                    }
                    ArrayAdapter<String> classes = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.selectedStudents);
                    classes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.classSpinner.setAdapter(classes);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 7: {
                // StudentSelectionActivity: the class's students for marks; studentsBuffer keeps
                // them all and studentList, which the rows show, is what the search filters.
                StudentSelectionActivity activity = (StudentSelectionActivity) owner;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                StudentsResponse body = (StudentsResponse) response.body();
                // A 200 whose list is null or empty falls to the next branch, which shows the
                // no-data text instead of an empty list.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getStudentsData() != null && !body.getStudentsData().isEmpty()) {
                    // studentsBuffer is a separate copy, so later clearing or changes to
                    // studentList leave the full set intact.
                    activity.studentsBuffer = new ArrayList<>(body.getStudentsData());
                    activity.studentList.clear();
                    activity.studentList.addAll(body.getStudentsData());
                    // The trailing 9 selects the student row kind in MultiViewTypeAdapter.
                    activity.studentAdapter = new MultiViewTypeAdapter(activity.studentList, activity, activity, 9);
                    activity.studentsRv.setLayoutManager(new LinearLayoutManager(activity));
                    activity.studentsRv.setAdapter(activity.studentAdapter);
                    // Hidden on success because an earlier empty reply may have made it visible.
                    activity.noDataText.setVisibility(View.GONE);
                } else if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    activity.noDataText.setVisibility(View.VISIBLE);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 8: {
                // StudentsPlantApprovalActivity: the students whose plants wait for approval,
                // one row each (ClassAdapter kind 12).
                StudentsPlantApprovalActivity activity = (StudentsPlantApprovalActivity) owner;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) activity.progressDialog.dismiss();
                CommonDynamicQuestionsResponse body = (CommonDynamicQuestionsResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getPendingData() != null) {
                    // Copied into a new list, so the screen holds its own list rather than the
                    // reply's.
                    activity.students = new ArrayList<>(body.getPendingData());
                    activity.studentsRv.setAdapter(new ClassAdapter(activity, activity.students, 12));
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else if (body != null && "302".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogRetry(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            case 17: {
                // ApplicationFormActivity: the school's pending applications, one row each; a tap
                // opens the application (ClickHandler 9).
                ApplicationFormActivity activity = (ApplicationFormActivity) owner;
                ApplicationFormRes body = (ApplicationFormRes) response.body();
                // academicReply closes the dialog and handles every non-200 code. body is read
                // only after it returns true, and that needs a non-null body, because a null body
                // passes a null code, which is never "200".
                if (academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), false, false)) {
                    // A missing list becomes an empty one, so the adapter never receives null.
                    activity.choices = body.getAppReferenceNoLists() != null ? body.getAppReferenceNoLists() : new ArrayList();
                    activity.adapter = new MixedListAdapter(activity, activity.moduleName, activity.items, activity.choices);
                    activity.appRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.appRecyclerView.setAdapter(activity.adapter);
                }
                break;
            }
            case 18: {
                CaptureCulturalCompetitionsActivity activity = (CaptureCulturalCompetitionsActivity) owner;
                CulturalCompetitionsSubmissionResponse body = (CulturalCompetitionsSubmissionResponse) response.body();
                // Submitting is true, so a 200 shows the server's message with the finish flag.
                // The return value is not needed because nothing else follows.
                academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), true, false);
                break;
            }
            case 19: {
                // ClassesSelectionActivity: the school's types, mediums, classes, sections and
                // teachers; the school types fill the first spinner (position 0 the prompt).
                ClassesSelectionActivity activity = (ClassesSelectionActivity) owner;
                ClassSelectionDataMasterRes body = (ClassSelectionDataMasterRes) response.body();
                // finishOnError is true here, so error dialogs for this load carry the finish
                // flag.
                if (academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), false, true)) {
                    // Each list that is null in the reply is replaced by an empty one, so the loop
                    // below and later reads never meet null.
                    activity.sectionNames = body.getSchoolTypesList() != null ? body.getSchoolTypesList() : new ArrayList<>();
                    activity.classNames = body.getMediumsMasterList() != null ? body.getMediumsMasterList() : new ArrayList<>();
                    activity.schoolTypeList = body.getClassDetailsMasterList() != null ? body.getClassDetailsMasterList() : new ArrayList<>();
                    activity.teacherList = body.getSectionsMasterList() != null ? body.getSectionsMasterList() : new ArrayList<>();
                    activity.classList = body.getTeachersMasterList() != null ? body.getTeachersMasterList() : new ArrayList<>();
                    // The spinner list is rebuilt from scratch: first the prompt, then one entry
                    // per school type. Position i above 0 therefore maps to sectionNames.get(i -
                    // 1).
                    activity.selectedItems.clear();
                    activity.selectedItems.add("Select One");
                    for (SchoolTypeDetails type : activity.sectionNames) {
                        activity.selectedItems.add(type.getSchoolType());
                    }
                    ArrayAdapter<String> types = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, activity.selectedItems);
                    types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.schoolTypeSpinner.setAdapter(types);
                }
                break;
            }
            case 20: {
                HMMeetingVsPCMActivity activity = (HMMeetingVsPCMActivity) owner;
                SubmissionResponse body = (SubmissionResponse) response.body();
                academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), true, false);
                break;
            }
            case 30: {
                // PTMActivity: the meeting report was kept; the message's Ok ends the screen.
                PTMActivity activity = (PTMActivity) owner;
                SubmissionResponse body = (SubmissionResponse) response.body();
                academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), true, false);
                break;
            }
            case 21:
            case 25: {
                // The lesson plan approval (LpaQuestionActivity) and a rejected plan's resubmission
                // (RejectedPlansSubmit): the message's Ok returns to the approval list or the
                // rejected plans (ClickActionHandler 8, 9).
                android.app.Activity activity = (android.app.Activity) owner;
                SubmissionResponse body = (SubmissionResponse) response.body();
                // Both modes share this branch, but the dialog field is read from the concrete
                // class: owner must be LpaQuestionActivity for 21 and RejectedPlansSubmit for 25.
                // submitted is false because the branch shows its own alert below instead of
                // academicReply's message dialog.
                if (academicReply(activity, mode == 21 ? ((LpaQuestionActivity) owner).progressDialog : ((RejectedPlansSubmit) owner).progressDialog,
                        body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), false, false)) {
                    // The custom alert shows only its yes button. The no button is hidden so the
                    // message can only be acknowledged one way.
                    Dialog dialog = TypedHolder.showCustomAlert(activity, body.getResponseMessage());
                    Button yes = (Button) dialog.findViewById(R.id.yes);
                    dialog.findViewById(R.id.no).setVisibility(View.GONE);
                    // The yes handler receives this callback and the dialog. Its kind is 8 for
                    // mode 21 and 9 for mode 25.
                    yes.setOnClickListener(new ClickActionHandler(mode == 21 ? 8 : 9, this, dialog));
                }
                break;
            }
            case 22: {
                MassDrillActivity activity = (MassDrillActivity) owner;
                CommonResponse body = (CommonResponse) response.body();
                academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), true, false);
                break;
            }
            case 24: {
                // RejectedLessonPlansActivity: the rejected plans, one row each; a tap opens the
                // plan for resubmission (ClickHandler 11).
                RejectedLessonPlansActivity activity = (RejectedLessonPlansActivity) owner;
                RejectedLessonPlanResponse body = (RejectedLessonPlanResponse) response.body();
                // finishOnError is true, and the message comes from the reply's getResponsMessage
                // getter.
                if (academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponsMessage(), false, true)) {
                    // A null plan list becomes empty, so a 200 with no plans shows an empty list.
                    activity.pendingItems = body.getRejectedLessonPlans() != null ? body.getRejectedLessonPlans() : new ArrayList();
                    activity.rejectedPlansList.setLayoutManager(new LinearLayoutManager(activity));
                    activity.rejectedPlansList.setAdapter(new MultiViewTypeAdapter(activity.pendingItems, activity));
                }
                break;
            }
            case 26: {
                // HmDataSubmitTask: the HM data entry was kept; the saved classes are listed next
                // (AttendanceTask 7), whose Done returns to the classes selection.
                HmDataSubmitTask task = (HmDataSubmitTask) owner;
                HMDataEntrySubmissionResponse body = (HMDataEntrySubmissionResponse) response.body();
                // On 200 the progress dialog is not closed in this branch; AttendanceTask 7 runs
                // next with this callback passed along. Any other code goes to academicReply,
                // which closes the dialog.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    new AttendanceTask(7, task.activity, this).execute();
                } else {
                    academicReply(task.activity, task.activity.progressDialog, body == null ? null : body.getResponseCode(),
                            body == null ? null : body.getResponseMessage(), false, false);
                }
                break;
            }
            case 27: {
                // SelectedClassesActivity: the chosen class's subjects, stored before the subjects
                // list opens (SubjectSaveTask).
                SelectedClassesActivity activity = (SelectedClassesActivity) owner;
                GetSubjectsResponse body = (GetSubjectsResponse) response.body();
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    // On 200 the subjects go to SubjectSaveTask together with this callback, and
                    // the dialog is left open here. The subject list is passed as it came, null
                    // included.
                    new SubjectSaveTask(this, activity, body.getSubjectsData()).execute();
                } else {
                    // Failure handling goes through academicReply with finishOnError false, so
                    // error dialogs here carry a false finish flag.
                    academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                            body == null ? null : body.getResponseMessage(), false, false);
                }
                break;
            }
            case 28: {
                StudentTeacherInteractionActivity activity = (StudentTeacherInteractionActivity) owner;
                CommonResponse body = (CommonResponse) response.body();
                academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), true, false);
                break;
            }
            case 29: {
                // TeamFormationActivity: the school's registered teams; a tap opens the team
                // (ClickHandler 12), its delete button removes it.
                TeamFormationActivity activity = (TeamFormationActivity) owner;
                TFTeamsListResponse body = (TFTeamsListResponse) response.body();
                if (academicReply(activity, activity.progressDialog, body == null ? null : body.getResponseCode(),
                        body == null ? null : body.getResponseMessage(), false, false)) {
                    // The list is cleared even when the new list is null, so a 200 with no teams
                    // shows an empty list rather than the previous teams.
                    activity.teamList.clear();
                    if (body.getTeamsList() != null) {
                        activity.teamList.addAll(body.getTeamsList());
                    }
                    // The adapter is given the activity's API service along with the team list and
                    // the activity.
                    activity.teamAdapter = new MultiTypeAdapter(activity, activity.teamList, activity.apiService);
                    activity.teamRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.teamRecyclerView.setAdapter(activity.teamAdapter);
                }
                break;
            }
            case 1: {
                // SelectedSchoolList (super app): the user's mandals and schools to pick from for
                // a holiday.
                SelectedSchoolList activity = (SelectedSchoolList) owner;
                // Closed before the code is read, so it closes on every outcome.
                activity.progressDialog.dismiss();
                DeclareLocalHolidayResponse body = (DeclareLocalHolidayResponse) response.body();
                // finish is true, so error dialogs for this load carry the finish flag. 205 shows
                // the dismiss-style notice.
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), true)) {
                    StringBuilder mandals = new StringBuilder();
                    if (body.getMandalsData() != null) {
                        for (MandalList mandal : body.getMandalsData()) {
                            // Names are joined with ", ": ["North", "East"] gives "North, East". A
                            // null mandals list leaves the text empty.
                            mandals.append(mandals.length() == 0 ? "" : ", ").append(mandal.getMandalName());
                        }
                    }
                    activity.mandalNameText.setText(mandals);
                    // A null school list becomes empty before it reaches the adapter.
                    activity.selectedSchools = body.getSchoolData() != null ? body.getSchoolData() : new ArrayList();
                    activity.adapter = new MultiTypeAdapter3(activity, activity.selectedSchools, 3, 0);
                    activity.schoolsRecyclerView.setAdapter(activity.adapter);
                }
                break;
            }
            case 14: {
                // TeachersRegistrationActivity: the school's teachers, kept for today and listed. The first answer
                // starts the location fix that the list waits for (validateLocation shows it); a later one refreshes it.
                com.ap.schoolattendance.workflow.TeachersRegistrationActivity activity = (com.ap.schoolattendance.workflow.TeachersRegistrationActivity) owner;
                com.ap.schoolattendance.beans.TeachersDataResponse body = (com.ap.schoolattendance.beans.TeachersDataResponse) response.body();
                // On a failed code the dialog is closed here. On success it stays open unless the
                // adapter already exists.
                if (!succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), true)) {
                    activity.progressDialog.dismiss();
                    break;
                }
                // Teachers are stored under the global user name before anything else is shown.
                activity.db.saveTeachers(com.ap.schoolattendance.workflow.GlobalDeclarations.user_name, body.getTeachers_dataList());
                // When isClusteredHm is "Y", in any letter case, teachersList is not reloaded from
                // the database in this branch.
                if (!com.ap.schoolattendance.workflow.GlobalDeclarations.isClusteredHm.equalsIgnoreCase("Y")) {
                    activity.teachersList = activity.db.loadTeachersWithEmbeddings();
                }
                // Whether the adapter exists decides first versus later reply. A null adapter
                // leaves the dialog showing while location updates are requested on the main
                // looper.
                if (activity.teacherAdapter != null) {
                    activity.progressDialog.dismiss();
                    activity.teacherAdapter.notifyDataSetChanged();
                } else {
                    activity.fusedLocationClient.requestLocationUpdates(activity.locationRequest, activity.locationCallback, android.os.Looper.getMainLooper());
                }
                break;
            }
            case 10: {
                // TabTaggingActivity: the tablet tagged to the student (or kept as buffer); the
                // student list reloads when the screen closes back to it.
                TabTaggingActivity activity = (TabTaggingActivity) owner;
                // The dialog may be null for this screen, so it is checked before it is used.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                CommonResponse body = (CommonResponse) response.body();
                // The finish flag is false for error dialogs here. A 200 shows the server's
                // message with true.
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), false)) {
                    Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
                }
                break;
            }
            case 11: {
                // TabletQRScan: the QR values tagged to the chosen child (classes up to 10 and
                // 11-12), shown in the child's sheet.
                TabletQRScan activity = (TabletQRScan) owner;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                TabletQRResponse body = (TabletQRResponse) response.body();
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), false)) {
                    // Both values are stored before showChildDetails runs. That call is given the
                    // child id and name the activity already holds, not values from this reply.
                    activity.qrValue = body.getQrValue();
                    activity.pendingValue = body.getElevenTwelveQrValue();
                    TabletQRScan.showChildDetails(activity, activity.selectedChildId, activity.selectedChildName);
                }
                break;
            }
            case 16: {
                // VendorIssueQuestionsActivity: the selected issue's questions, shown as the infra
                // dynamic form.
                VendorIssueQuestionsActivity activity = (VendorIssueQuestionsActivity) owner;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                CommonDynamicQuestionsResponse body = (CommonDynamicQuestionsResponse) response.body();
                if (succeeded(activity, body == null ? null : body.getResponseCode(), body == null ? null : body.getResponseMessage(), true)) {
                    // The typed reply is turned back into a JSON string with Gson, and the form
                    // content receives that string rather than the object.
                    String json = new Gson().toJson(body);
                    // setContent replaces the view's content, so each reply's questions replace
                    // any form shown before.
                    activity.composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt
                            .composableLambdaInstance(325864837, true, new InfraFormContent(json, activity)));
                }
                break;
            }
            case 12: {
                // CalriNexQuizActivity: the quiz was submitted; the server's message, and the quiz
                // closes (its content list, shown again, reloads the quiz states).
                com.ap.schoolattendance.workflow.CalriNexQuizActivity activity = (com.ap.schoolattendance.workflow.CalriNexQuizActivity) owner;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                com.ap.schoolattendance.beans.CommonResponse body = (com.ap.schoolattendance.beans.CommonResponse) response.body();
                // Only 200 passes true as the finish flag. The unknown-error branch below passes
                // false.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogWithCallback(activity, body.getResponseMessage(), true);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), false);
                }
                break;
            }
            case 13: {
                // CalriNexVideosModule: the teach-tool contents in their order; a content opens once
                // the quiz of the one before it is submitted.
                CalriNexVideosModule activity = (CalriNexVideosModule) owner;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                GetTeachToolsUrlsResponse body = (GetTeachToolsUrlsResponse) response.body();
                // Success requires the URL list. A 200 with a null list falls through to the
                // unknown-error dialog.
                if (body != null && "200".equalsIgnoreCase(body.getResponseCode()) && body.getTeachToolsUrls() != null) {
                    ArrayList<CalriNexUrlItem> urls = new ArrayList<>(body.getTeachToolsUrls());
                    // The list is sorted by order id before the unlock pass, because each item's
                    // state depends on the item before it in that order.
                    urls.sort(Comparator.comparingInt(CalriNexUrlItem::getOrderId));
                    // The first item is always enabled. Each later item is enabled only if the
                    // item before it answered "Y". With orders 1 (Y), 2 (N) and 3, items 1 and 2
                    // are enabled and item 3 is not. The last item's answer affects nothing.
                    boolean open = true;
                    for (CalriNexUrlItem item : urls) {
                        item.setEnabled(open);
                        open = "Y".equalsIgnoreCase(item.getAnsweredQuiz());
                    }
                    // The same sorted list goes into calriNexUrls, the constructor and
                    // adapter.items, so the screen and adapter share one list object. The activity
                    // is set as the adapter's extras.
                    activity.calriNexUrls = urls;
                    MultiTypeAdapter adapter = new MultiTypeAdapter(activity, urls, 14);
                    adapter.items = urls;
                    adapter.extras = activity;
                    activity.urlsAdapter = adapter;
                    activity.urlsList.setLayoutManager(new LinearLayoutManager(activity));
                    activity.urlsList.setAdapter(adapter);
                } else if (body != null && "205".equalsIgnoreCase(body.getResponseCode())) {
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else {
                    Utils.showDialogWithCallback(activity, body != null && body.getResponseMessage() != null
                            ? body.getResponseMessage() : activity.getString(R.string.unknown_error_occurred), true);
                }
                break;
            }
            // An unknown mode leaves the reply unread and any dialog untouched.
            default:
                break;
        }
    }

    /**
     * Retrofit calls this when no HTTP reply was obtained. Each branch sets activity for the final
     * dialog and closes the progress dialog. The default returns early because there is no
     * activity to show a message on, and Java requires activity to be assigned before it is read
     * below.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        android.app.Activity activity;
        switch (this.mode) {
            case 0:
                // This group of modes calls dismiss() on the dialog directly, without the null,
                // showing and finishing checks that the dismiss helper applies.
                activity = (SearchModulesActivity) owner;
                ((SearchModulesActivity) owner).progressDialog.dismiss();
                break;
            case 3:
                // For mode 3 the dialog lives on the helper's activity. The failed recipient gets
                // no entry and no further send starts.
                activity = ((NotificationSender) owner).activity;
                ((NotificationSender) owner).activity.progressDialog.dismiss();
                break;
            case 4:
                activity = (SendNotificationActivity) owner;
                ((SendNotificationActivity) owner).progressDialog.dismiss();
                break;
            case 5:
                activity = (StudentMarksEntryActivity) owner;
                ((StudentMarksEntryActivity) owner).progressDialog.dismiss();
                break;
            case 6:
                activity = (StudentMobileNoCaptureActivity) owner;
                ((StudentMobileNoCaptureActivity) owner).progressDialog.dismiss();
                break;
            case 7:
                activity = (StudentSelectionActivity) owner;
                ((StudentSelectionActivity) owner).progressDialog.dismiss();
                break;
            case 8:
                activity = (StudentsPlantApprovalActivity) owner;
                ((StudentsPlantApprovalActivity) owner).progressDialog.dismiss();
                break;
            // These modes go through dismiss(), which tolerates a null or already closed dialog
            // and a finishing screen.
            case 17: activity = (ApplicationFormActivity) owner; dismiss(activity, ((ApplicationFormActivity) owner).progressDialog); break;
            case 18: activity = (CaptureCulturalCompetitionsActivity) owner; dismiss(activity, ((CaptureCulturalCompetitionsActivity) owner).progressDialog); break;
            case 19: activity = (ClassesSelectionActivity) owner; dismiss(activity, ((ClassesSelectionActivity) owner).progressDialog); break;
            case 20: activity = (HMMeetingVsPCMActivity) owner; dismiss(activity, ((HMMeetingVsPCMActivity) owner).progressDialog); break;
            // Mode 21's activity is LpaQuestionActivity and mode 25's is RejectedPlansSubmit, the
            // same split onResponse makes.
            case 21: activity = (LpaQuestionActivity) owner; dismiss(activity, ((LpaQuestionActivity) owner).progressDialog); break;
            case 22: activity = (MassDrillActivity) owner; dismiss(activity, ((MassDrillActivity) owner).progressDialog); break;
            case 30: activity = (PTMActivity) owner; dismiss(activity, ((PTMActivity) owner).progressDialog); break;
            case 24: activity = (RejectedLessonPlansActivity) owner; dismiss(activity, ((RejectedLessonPlansActivity) owner).progressDialog); break;
            case 25: activity = (RejectedPlansSubmit) owner; dismiss(activity, ((RejectedPlansSubmit) owner).progressDialog); break;
            // Mode 26's owner is the task, so both the activity and the dialog come from the
            // task's activity.
            case 26: activity = ((HmDataSubmitTask) owner).activity; dismiss(activity, ((HmDataSubmitTask) owner).activity.progressDialog); break;
            case 27: activity = (SelectedClassesActivity) owner; dismiss(activity, ((SelectedClassesActivity) owner).progressDialog); break;
            case 28: activity = (StudentTeacherInteractionActivity) owner; dismiss(activity, ((StudentTeacherInteractionActivity) owner).progressDialog); break;
            case 29: activity = (TeamFormationActivity) owner; dismiss(activity, ((TeamFormationActivity) owner).progressDialog); break;
            case 1:
                activity = (SelectedSchoolList) owner;
                ((SelectedSchoolList) owner).progressDialog.dismiss();
                break;
            case 10:
                activity = (TabTaggingActivity) owner;
                ((TabTaggingActivity) owner).progressDialog.dismiss();
                break;
            case 11:
                activity = (TabletQRScan) owner;
                ((TabletQRScan) owner).progressDialog.dismiss();
                break;
            case 14:
                activity = (com.ap.schoolattendance.workflow.TeachersRegistrationActivity) owner;
                ((com.ap.schoolattendance.workflow.TeachersRegistrationActivity) owner).progressDialog.dismiss();
                break;
            case 16:
                activity = (VendorIssueQuestionsActivity) owner;
                ((VendorIssueQuestionsActivity) owner).progressDialog.dismiss();
                break;
            case 12:
                activity = (com.ap.schoolattendance.workflow.CalriNexQuizActivity) owner;
                ((com.ap.schoolattendance.workflow.CalriNexQuizActivity) owner).progressDialog.dismiss();
                break;
            case 13:
                activity = (CalriNexVideosModule) owner;
                ((CalriNexVideosModule) owner).progressDialog.dismiss();
                break;
            default:
                return;
        }
        // SocketTimeoutException is itself an IOException, so it must be tested first. A read
        // timeout gives the time-out text, an UnknownHostException gives the connect-to-internet
        // text, and a non-IO throwable such as an IllegalStateException gives the wait text.
        int text = t instanceof SocketTimeoutException ? R.string.connection_time_out
                : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
        // Every failure passes false as the finish flag, whatever the mode.
        Utils.showDialogWithCallback(activity, activity.getString(text), false);
    }

    /**
     * Play services calls this when a Task completes. Every mode, 12 and 13 included, returns
     * without doing anything.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 12:
            case 13:
                // ApplicationListActivity and TeachingMethodsActivity stopped their location
                // updates once the fix was good enough; nothing follows.
                break;
            default:
                break;
        }
    }

    /** Closes a P1 screen's progress dialog unless the screen is going away. */
    private static void dismiss(android.app.Activity activity, ProgressDialog progress) {
        // isFinishing is checked because dismissing a dialog after its activity's window is gone
        // can throw. The null check covers screens that never created the dialog.
        if (progress != null && progress.isShowing() && !activity.isFinishing()) {
            progress.dismiss();
        }
    }

    /**
     * A P1 screen's server reply: the progress dialog closes; 200 returns true, and a submission
     * (submitted) shows the server's message whose Ok ends the screen; 205 shows the session
     * notice; any other code shows the server's message, or the unknown-error text, whose Ok ends
     * the screen when finishOnError.
     */
    private static boolean academicReply(android.app.Activity activity, ProgressDialog progress, String code, String message,
                                         boolean submitted, boolean finishOnError) {
        // The dialog is closed before any branch, so no outcome leaves the spinner showing.
        dismiss(activity, progress);
        // Comparing from the literal means a null code, as passed for a null body, counts as a
        // non-200. If the message is also null, the unknown-error text is shown.
        if ("200".equalsIgnoreCase(code)) {
            if (submitted) {
                Utils.showDialogWithCallback(activity, message, true);
            }
            // Callers read the reply only after true. Non-submitting callers then load their own
            // data from it.
            return true;
        }
        if ("205".equalsIgnoreCase(code)) {
            Utils.showDialogDismiss(activity, message);
        } else {
            // Unlike succeeded, a non-null message is shown here even when the code is null.
            Utils.showDialogWithCallback(activity, message != null ? message : activity.getString(R.string.unknown_error_occurred), finishOnError);
        }
        return false;
    }

    /**
     * Works like academicReply without the dialog closing or the success message: callers close
     * their own dialog and show success themselves. It returns true only for 200, and finish is
     * the flag handed to the error dialog.
     */
    private static boolean succeeded(android.app.Activity activity, String code, String message, boolean finish) {
        if ("200".equalsIgnoreCase(code)) return true;
        if ("205".equalsIgnoreCase(code)) {
            Utils.showDialogDismiss(activity, message);
        } else {
            // The server's message is used only when both code and message are present. Code "500"
            // with message "Down" shows "Down", but a null code shows the unknown-error text even
            // when a message arrived.
            Utils.showDialogWithCallback(activity, code != null && message != null ? message : activity.getString(R.string.unknown_error_occurred), finish);
        }
        return false;
    }
}
