/*
 * One click listener serves many screens: it keeps an integer code and an untyped target, and on
 * each click it switches on the code, casts the target to the screen that code belongs to and runs
 * that screen's step. Some codes receive a wrapper (a countdown timer, a location callback or a
 * response callback) and reach the screen through the wrapper's own field instead. The steps
 * include closing an exam and returning to its dashboard, closing or backing out of screens,
 * reloading observation data, starting the next screen with extras, running form validation
 * through a shared view model, sending parents' attendance to a service, and checking meeting
 * agendas before saving them to preferences. Nothing is kept between clicks apart from the two
 * fields set in the constructor; the data a step needs is read from the screen's own fields and
 * from GlobalDeclarations.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.adapters.TimeoutCountDownTimer;
import app.dialogs.TypedHolder;
import app.exams.ui.StudentInfoClickListener;
import app.listeners.LocationUpdateCallback;
import app.listeners2.ParentsAttendanceCallback;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.AttendanceDetail;
import com.ap.schoolattendance.beans.ptm.ChildList;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.beans.ptm.SubmitParentAttRequest;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.SchoolDetailsActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;
import com.ap.schoolattendance.workflow.smc.PopulateAgendaActivity;
import com.ap.schoolattendance.workflow.smc.ScheduleSMCMeetingActivity;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsPreviewActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentMarksViewActivity;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityTwo;
import com.ap.schoolattendance.workflow.teachtoolobservations.OfficerObservationProgressActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationDetailsActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationModulesDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexOfficerActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexReviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherFeedbackFormActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis.PerformanceAnalysisActivity;
import com.ap.schoolattendance.workflow.tismodules.PreferentialTeachersListActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import java.text.SimpleDateFormat;
import java.util.Date;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Each instance is bound to one code for its whole life, so the same class can be set on many
 * buttons with a different code and target for each. The caller must pair each code with a target
 * of the exact type that branch casts to, or the click throws ClassCastException.
 */
public final class ActionClickListener
        implements View.OnClickListener {

    /**
     * actionId chooses the branch in onClick, and any value not matched by a case falls to the
     * default branch. target is stored untyped and is only cast when a click arrives.
     */
    public final int actionId; public final Object target;

    /**
     * The observer comes first and the code second, which is the reverse of the field order;
     * swapping them at a call site does not compile because the code is an int.
     */
    public ActionClickListener(Object observer, int eventCode) {
        actionId = eventCode; target = observer;
    }

    @Override public final void onClick(View view) {
        // mod starts empty on every click and only the parents' attendance and agenda branches
        // assign it, so the form branches (codes 0 and 8) always build their factory with an empty
        // string.
        int code = actionId; String mod = "";
        switch (code) {
            case 1:
                {
                    // For code 1 the target is the exam countdown timer, and the dashboard screen
                    // is reached through the timer's own target field.
                    TimeoutCountDownTimer examTimer = (TimeoutCountDownTimer) target;
                    ExamDashboardActivity examDashboardActivity = (ExamDashboardActivity) examTimer.target;
                    // Exam details are read into the activity's field, and if the submission flag
                    // is not "Y" (checked case-insensitively) the exam is marked "C" with the
                    // current time in 12-hour form with AM/PM, such as 03:45:10 PM.
                    if (!(examDashboardActivity.examMasterResponse = examDashboardActivity.masterDb.getExamDetails()).getSubmissionFlag().equalsIgnoreCase("Y")) {
                        examDashboardActivity.masterDb.updateExamStatus("C", examDashboardActivity.examMasterResponse.getExamId(), examDashboardActivity.examMasterResponse.getAcademicYear(), new SimpleDateFormat("hh:mm:ss a").format(new Date()));
                    }
                    View yesButton;
                    StudentInfoClickListener yesListener;
                    if (Utils.isNetworkConnected(examDashboardActivity)) {
                        // The details are read from the database a second time instead of reusing
                        // the earlier read, so this check sees the stored state after the status
                        // update above. An exam that is still unsubmitted is sent through
                        // submitExam and no dialog is shown.
                        if (!(examDashboardActivity.examMasterResponse = examDashboardActivity.masterDb.getExamDetails()).getSubmissionFlag().equalsIgnoreCase("Y")) {
                            examDashboardActivity.submitExam();
                            return;
                        }
                        // A dialog is only built while the activity is still running, because
                        // attaching a window to a finishing activity can fail.
                        if (examDashboardActivity.isFinishing()) {
                            return;
                        }
                        new TypedHolder(11);
                        Dialog dialog = TypedHolder.createDialog(examDashboardActivity, "Exam is already submitted");
                        // Both dialogs show a single button: the yes button is looked up through
                        // the helper and the no button is hidden, so the only way forward is the
                        // listener attached below.
                        yesButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                        ((AppCompatButton) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                        // The last argument tells the yes-button listener which dialog it is
                        // closing: 0 for the already-submitted message here and 1 for the
                        // no-internet message in the offline branch.
                        yesListener = new StudentInfoClickListener(examTimer, dialog, 0);
                    } else {
                        if (examDashboardActivity.isFinishing()) {
                            return;
                        }
                        new TypedHolder(11);
                        Dialog dialog = TypedHolder.createDialog(examDashboardActivity, examDashboardActivity.getResources().getString(R.string.please_connect_to_internet));
                        yesButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                        ((AppCompatButton) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                        yesListener = new StudentInfoClickListener(examTimer, dialog, 1);
                    }
                    // Both paths reach this line only after a dialog was built, because every
                    // other path returns earlier.
                    yesButton.setOnClickListener(yesListener);
                    return;
                }
            case 2:
                {
                    TimeoutCountDownTimer examTimer = (TimeoutCountDownTimer) target;
                    ExamQuestionsActivity examQuestionsActivity = (ExamQuestionsActivity) examTimer.target;
                    // Code 2 uses the same status update as code 1, but from the question screen
                    // and with that screen's own database and exam field.
                    if (!(examQuestionsActivity.examMaster = examQuestionsActivity.db.getExamDetails()).getSubmissionFlag().equalsIgnoreCase("Y")) {
                        examQuestionsActivity.db.updateExamStatus("C", examQuestionsActivity.examMaster.getExamId(), examQuestionsActivity.examMaster.getAcademicYear(), new SimpleDateFormat("hh:mm:ss a").format(new Date()));
                    }
                    // When online, the dashboard is opened with ExamCompleted set to the string
                    // "true", not a boolean. When offline, a dialog is shown, but only if the
                    // screen is not finishing.
                    if (Utils.isNetworkConnected(examQuestionsActivity)) {
                        Intent completeIntent = new Intent(examQuestionsActivity, ExamDashboardActivity.class);
                        completeIntent.putExtra("ExamCompleted", "true");
                        examQuestionsActivity.startActivity(completeIntent);
                    } else if (!examQuestionsActivity.isFinishing()) {
                        new TypedHolder(11);
                        Dialog dialog = TypedHolder.createDialog(examQuestionsActivity, examQuestionsActivity.getResources().getString(R.string.please_connect_to_internet));
                        View yesButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                        ((AppCompatButton) dialog.findViewById(R.id.no)).setVisibility(View.GONE);
                        // The single button is handed to ClickActionHandler with code 16, the
                        // timer and the dialog, so closing the dialog is handled there.
                        yesButton.setOnClickListener(new ClickActionHandler(16, examTimer, dialog));
                    }
                    return;
                }
            case 3:
                {
                    StudentInformationActivity captureAreaInfoDialog = (StudentInformationActivity) target;
                    // Unlike codes 1 and 2, the completion time stored here is the exam's own end
                    // time, not the clock, and no submission-flag check is made first.
                    captureAreaInfoDialog.masterDb.updateExamStatus("C", captureAreaInfoDialog.examResponse.getExamId(), captureAreaInfoDialog.examResponse.getAcademicYear(), captureAreaInfoDialog.examResponse.getEndTime());
                    Intent completeIntent = new Intent(captureAreaInfoDialog, ExamDashboardActivity.class).putExtra("ExamCompleted", "true");
                    // isTeacher passes the screen's user type on to the dashboard along with the
                    // completion flag.
                    completeIntent.putExtra("isTeacher",captureAreaInfoDialog.userType);
                    captureAreaInfoDialog.startActivity(completeIntent);
                    return;
                }
            case 4:
                {
                    Activity hostActivity = (Activity) target;
                    int defaultValue = StudentInformationActivity.DEFAULT_FLAG;
                    hostActivity.finish();
                    return;
                }
            case 15:
                {
                    // Clearing pdfReportFlag to "N" before the fetch makes this reload run in
                    // non-PDF mode.
                    OfficerObservationProgressActivity officerObservationProgressActivity = (OfficerObservationProgressActivity) target;
                    officerObservationProgressActivity.pdfReportFlag = "N";
                    officerObservationProgressActivity.fetchObservationProgress();
                    return;
                }
            case 16:
                {
                    final ScorecardActivity scorecardActivity = (ScorecardActivity) target;
                    int defaultCase = ScorecardActivity.defaultFlag;
                    scorecardActivity.finish();
                    return;
                }
            case 17:
                {
                    // The target is a LocationUpdateCallback, and its own target field holds the
                    // observation details screen.
                    CalriNexObservationDetailsActivity calriNexObservationDetailsActivity = (CalriNexObservationDetailsActivity) ((LocationUpdateCallback) target).target;
                    // The progress dialog is dismissed only when it exists, is showing and the
                    // screen is not finishing, so a dialog that is already gone is not touched.
                    if (calriNexObservationDetailsActivity.progressDialog != null && calriNexObservationDetailsActivity.progressDialog.isShowing() && !calriNexObservationDetailsActivity.isFinishing()) {
                        calriNexObservationDetailsActivity.progressDialog.dismiss();
                    }
                    // finishAffinity closes this screen and the screens below it in the task that
                    // share its affinity, not just the top one.
                    calriNexObservationDetailsActivity.finishAffinity();
                    return;
                }
            case 18:
                {
                    CalriNexObservationModulesDashboardActivity capturePromotionActualsDetailsDialog = (CalriNexObservationModulesDashboardActivity) target;
                    int defaultCase2 = 0;
                    Intent mIntent = new Intent(capturePromotionActualsDetailsDialog, CalriNexReviewActivity.class);
                    // The observation id comes from the global declarations, not from the
                    // dashboard screen, so the review screen opens whatever id is stored there at
                    // click time.
                    mIntent.putExtra("ObservationId", GlobalDeclarations.observationId);
                    capturePromotionActualsDetailsDialog.startActivity(mIntent);
                    return;
                }
            case 19:
                {
                    CalriNexOfficerActivity viewCSPReportActivity = (CalriNexOfficerActivity) target;
                    // Like code 15, the PDF mode is set to "N" before the reload so the fetch runs
                    // for on-screen data.
                    viewCSPReportActivity.pdfMode = "N";
                    viewCSPReportActivity.fetchObservations();
                    return;
                }
            case 20:
                {
                    int defaultReturnValue = TeacherFeedbackFormActivity.NO_FLAGS;
                    TeacherFeedbackFormActivity requestDialog = (TeacherFeedbackFormActivity) target;
                    requestDialog.onBackPressed();
                    return;
                }
            case 21:
                {
                    int defaultCase3 = PerformanceAnalysisActivity.DEFAULT_VALUE;
                    PerformanceAnalysisActivity viewPromotionActualsActivity = (PerformanceAnalysisActivity) target;
                    viewPromotionActualsActivity.finish();
                    return;
                }
            case 11:
                {
                    MarksActivity marksActivity = (MarksActivity) target;
                    int ZERO1 = MarksActivity.ZERO;
                    AppBarLayout appBarLayout = marksActivity.appBarLayout;
                    // The app bar may be null, and in that case the click does nothing.
                    if (appBarLayout != null) {
                        appBarLayout.setExpanded(true);
                    }
                    return;
                }
            case 12:
                {
                    StudentMarksViewActivity studentMarksViewActivity = (StudentMarksViewActivity) target;
                    int defaultCase4 = StudentMarksViewActivity.DEFAULT_INDEX;
                    // moduleType is a shared global and is set to "MarksView" before the selection
                    // screen is started.
                    GlobalDeclarations.moduleType = "MarksView";
                    studentMarksViewActivity.startActivity(new Intent(studentMarksViewActivity, StudentSelectionActivity.class));
                    return;
                }
            case 9:
                {
                    // Code 9 follows the same dismiss-then-finishAffinity steps as code 17, but
                    // for the audit school list screen reached through the location callback.
                    AuditSchoolsListActivity auditSchoolsListActivity = (AuditSchoolsListActivity) ((LocationUpdateCallback) target).target;
                    if (auditSchoolsListActivity.progressDialog != null && auditSchoolsListActivity.progressDialog.isShowing() && !auditSchoolsListActivity.isFinishing()) {
                        auditSchoolsListActivity.progressDialog.dismiss();
                    }
                    auditSchoolsListActivity.finishAffinity();
                    return;
                }
            case 13:
                {
                    FLNAssessmentActivityOne mCoveredTabs = (FLNAssessmentActivityOne) target;
                    int NO_SELECTION = FLNAssessmentActivityOne.NO_SELECTION;
                    Intent intent = new Intent(mCoveredTabs, FLNAssessmentActivityTwo.class);
                    // Each extra is filled from the screen field listed on that line, in this
                    // order, and the assessment screen is started on top of the current one.
                    intent.putExtra("LearningProgressId", mCoveredTabs.selectedStudentName);
                    intent.putExtra("ClassId", mCoveredTabs.selectedSection);
                    intent.putExtra("SectionId", mCoveredTabs.selectedAssessmentType);
                    intent.putExtra("StudentId", mCoveredTabs.selectedClass);
                    mCoveredTabs.startActivity(intent);
                    return;
                }
            case 10:
                {
                    // For this code, target is a ResponseCallback whose host is the
                    // preview activity.
                    Intent intent = new Intent(((SocialAuditQuestionsPreviewActivity) ((ResponseCallback) target).host), AuditSchoolsListActivity.class);
                    // CLEAR_TOP closes any screens above an existing school list instance in the
                    // task, so returning from the preview does not leave audit screens stacked
                    // behind it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((SocialAuditQuestionsPreviewActivity) ((ResponseCallback) target).host).startActivity(intent);
                    return;
                }
            case 0:
                {
                    SchoolDetailsActivity capturePromotionActualsActivity = (SchoolDetailsActivity) target;
                    // Both lists are emptied before validation, so each click starts collecting
                    // form results from empty lists.
                    capturePromotionActualsActivity.documentList.clear();
                    capturePromotionActualsActivity.formItems.clear();
                    // The factory gets the empty mod string, a fixed color value, a null, the int
                    // 4 and another null, in that order.
                    MyViewModelFactoryInfra mvmf = new MyViewModelFactoryInfra(mod, ColorKt.Color(4287332352L), null, 4, null);
                    // ViewModelProvider scoped to the activity returns the view model already
                    // stored for that activity if one exists, so validation reads the same form
                    // state the screen has been editing.
                    DynamicFormViewModelInfra mViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(capturePromotionActualsActivity, mvmf).get(DynamicFormViewModelInfra.class);
                    ValidateField.Companion.validateFieldAndReturnJson(capturePromotionActualsActivity, mViewModel);
                    return;
                }
            case 8:
                {
                    ScheduleSMCMeetingActivity scheduleSMCMeetingActivity = (ScheduleSMCMeetingActivity) target;
                    int DEFAULT_INT = ScheduleSMCMeetingActivity.DEFAULT_INT;
                    // Code 8 runs the same factory, view model lookup and validation as code 0,
                    // but for the meeting-schedule screen and without clearing any lists first.
                    MyViewModelFactoryInfra mvmf = new MyViewModelFactoryInfra(mod, ColorKt.Color(4287332352L), null, 4, null);
                    DynamicFormViewModelInfra mViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(scheduleSMCMeetingActivity, mvmf).get(DynamicFormViewModelInfra.class);
                    ValidateField.Companion.validateFieldAndReturnJson(scheduleSMCMeetingActivity, mViewModel);
                    return;
                }
            case 5:
                {
                    StudentInformationActivity captureAreaInfoDialog2 = (StudentInformationActivity) ((LocationUpdateCallback) target).target;
                    // Unlike codes 9 and 17, the dialog is dismissed here without checking for
                    // null, showing or finishing.
                    captureAreaInfoDialog2.progressDialog.dismiss();
                    captureAreaInfoDialog2.finishAffinity();
                    return;
                }
            case 6:
                {
                    CaptureParentsAttendanceActivity captureParentsAttendanceActivity = (CaptureParentsAttendanceActivity) target;
                    String classSectionId = captureParentsAttendanceActivity.classSectionId;
                    // The progress dialog stays showing while the request is in flight. It is only
                    // dismissed in this method on the exception and offline paths.
                    captureParentsAttendanceActivity.progressDialog.setMessage("Please wait...");
                    captureParentsAttendanceActivity.progressDialog.show();
                    final SubmitParentAttRequest submitAttRequest = new SubmitParentAttRequest();
                    submitAttRequest.setUserId(GlobalDeclarations.user_name);
                    submitAttRequest.setModule("SubmitParentAttendanceDetails");
                    submitAttRequest.setVersion(GlobalDeclarations.version);
                    submitAttRequest.setSessionId(GlobalDeclarations.sessionId);
                    // The screen's own school id is used when it is set, and the global school id
                    // when it is null.
                    submitAttRequest.setSchoolId(captureParentsAttendanceActivity.schoolId != null ? captureParentsAttendanceActivity.schoolId : GlobalDeclarations.schoolId);
                    submitAttRequest.setClassId(classSectionId);
                    // One AttendanceDetail per child, in list order, carrying the father, mother
                    // and guardian flags. presentIds is emptied first, then the entries are appended.
                    captureParentsAttendanceActivity.presentIds.clear();
                    for (int i = 0; i < captureParentsAttendanceActivity.children.size(); i++) {
                        captureParentsAttendanceActivity.presentIds.add(new AttendanceDetail(((ChildList) captureParentsAttendanceActivity.children.get(i)).getId(), ((ChildList) captureParentsAttendanceActivity.children.get(i)).getFatherIsChecked(), ((ChildList) captureParentsAttendanceActivity.children.get(i)).getMotherIsChecked(), ((ChildList) captureParentsAttendanceActivity.children.get(i)).getGuardianIsChecked()));
                    }
                    // The list handed to the request is the screen's own presentIds, not a copy
                    // built for the request.
                    submitAttRequest.setAttendanceDetails(captureParentsAttendanceActivity.presentIds);
                    String msgText = "";
                    if (Utils.isNetworkConnected(captureParentsAttendanceActivity)) {
                        try {
                            // The call is enqueued with a ParentsAttendanceCallback holding the
                            // screen and code 2, and that callback receives the result. The catch
                            // block only covers exceptions thrown while building or enqueuing the
                            // call.
                            ApiClient.getInstance().getService().submitParentATTData(submitAttRequest).enqueue(new ParentsAttendanceCallback(captureParentsAttendanceActivity, 2));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (captureParentsAttendanceActivity.progressDialog != null && captureParentsAttendanceActivity.progressDialog.isShowing() && !captureParentsAttendanceActivity.isFinishing()) {
                                captureParentsAttendanceActivity.progressDialog.dismiss();
                            }
                            mod = captureParentsAttendanceActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            msgText = captureParentsAttendanceActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                            // A failure while enqueuing shows the generic retry message, and false
                            // is passed along with it to the dialog helper.
                            Utils.showDialogWithCallback(captureParentsAttendanceActivity, msgText, false);
                        }
                    } else {
                        // Offline, nothing is sent: the dialog is dismissed under the same three
                        // conditions as above, and the no-internet message is shown.
                        if (captureParentsAttendanceActivity.progressDialog != null && captureParentsAttendanceActivity.progressDialog.isShowing() && !captureParentsAttendanceActivity.isFinishing()) {
                            captureParentsAttendanceActivity.progressDialog.dismiss();
                        }
                        mod = captureParentsAttendanceActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        msgText = captureParentsAttendanceActivity.getResources().getString(R.string.please_connect_to_internet);
                        Utils.showDialogWithCallback(captureParentsAttendanceActivity, msgText, false);
                    }
                    return;
                }
            case 7:
                {
                    PopulateAgendaActivity populateAgendaActivity = (PopulateAgendaActivity) target;
                    // The flag starts true, so an empty agenda list skips the loop and goes
                    // straight to saving, storing the JSON "[]".
                    boolean allFieldsValidated = true;
                    // Stop at the first agenda with a missing field and report its position
                    for (int i = 0; i < populateAgendaActivity.captureAgendaList.size(); i++) {
                        String msg = "";
                        if (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getResolutionName().isEmpty()) {
                            allFieldsValidated = false;
                            msg = "Please select Resolution of Agenda ";
                        } else if (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getResolution().equalsIgnoreCase("N") && ((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getRemarks() == null) {
                            allFieldsValidated = false;
                            msg = "Please enter Remarks of Agenda  ";
                        } else if (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getResolution().equalsIgnoreCase("N") && ((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getRemarks().isEmpty()) {
                            allFieldsValidated = false;
                            msg = "Please enter Remarks of Agenda  ";
                        } else if (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getResolutionName().equalsIgnoreCase("P1") && (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getPreResolutionRemarks() == null || ((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getPreResolutionRemarks().isEmpty())) {
                            allFieldsValidated = false;
                            msg = "Please select value for సంతృప్తికరం/సంతృప్తికరంగా లేదు? of Agenda  ";
                        } else if (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getResolutionName().equalsIgnoreCase("P2") && (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getPreResolutionRemarks() == null || ((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getPreResolutionRemarks().isEmpty())) {
                            allFieldsValidated = false;
                            msg = "Please enter value for ఎంత శాతం పూర్తయింది? of Agenda  ";
                        } else if (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getResolutionName().equalsIgnoreCase("P3") && (((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getPreResolutionRemarks() == null || ((SubmitAgenda) populateAgendaActivity.captureAgendaList.get(i)).getPreResolutionRemarks().isEmpty())) {
                            allFieldsValidated = false;
                            msg = "Please enter value for కారణాలు వ్రాయండి of Agenda  ";
                        }
                        if (!allFieldsValidated) {
                            mod = populateAgendaActivity.getString(com.ap.schoolattendance.R.string.app_name);
                            // The message gets the 1-based agenda number, so a missing remark on
                            // the third agenda shows "Please enter Remarks of Agenda  3". The loop
                            // stops at the first failure, so only one problem is reported per
                            // click.
                            Utils.showDialogWithCallback(populateAgendaActivity, msg + (i + 1), false);
                            break;
                        }
                    }
                    if (allFieldsValidated) {
                        Gson gson = new Gson();
                        // Only a fully valid list is saved: the whole agenda list is turned into
                        // JSON by Gson and then encrypted before it is stored.
                        String listString = gson.toJson(populateAgendaActivity.captureAgendaList);
                        // The meeting type picks the preference key: "I", "O" or "P", compared
                        // case-insensitively. Any other type stores nothing but still commits and
                        // closes the screen.
                        if (populateAgendaActivity.meetingType.equalsIgnoreCase("I")) {
                            GlobalDeclarations.editor.putString("previousMeeetingAgendas", Encrypt.encrypt(listString));
                        } else if (populateAgendaActivity.meetingType.equalsIgnoreCase("O")) {
                            GlobalDeclarations.editor.putString("previousMeeetingPendingAgendas", Encrypt.encrypt(listString));
                        } else if (populateAgendaActivity.meetingType.equalsIgnoreCase("P")) {
                            GlobalDeclarations.editor.putString("presentMeeetingAgendas", Encrypt.encrypt(listString));
                        }
                        // The editor is committed before finish so the saved agendas are written
                        // before the screen closes.
                        GlobalDeclarations.editor.commit();
                        populateAgendaActivity.finish();
                    }
                    return;
                }
            default:
                {
                    // Every code without its own case, such as 14, lands here and needs a
                    // PreferentialTeachersListActivity target.
                    PreferentialTeachersListActivity preferentialTeachersListActivity = (PreferentialTeachersListActivity) target;
                    int defaultValue = PreferentialTeachersListActivity.DEFAULT_VALUE;
                    preferentialTeachersListActivity.onBackPressed();
                    return;
                }
        }
    }
}
