/*
 * Handles view clicks for many screens through one class: the kind set at construction picks a
 * branch, and target is cast to the type that branch expects. Several kinds unwrap a
 * LocationUpdateCallback to reach an activity or fragment, close its progress dialog and call
 * finishAffinity. Others forward the click to a view holder or start another screen, mostly with
 * FLAG_ACTIVITY_CLEAR_TOP. Kinds 10 and 22 and the default clear an activity's collected form
 * data, then hand it, with a form view model, to a field validation call. Kind 27 checks the
 * teaching-method choices and the photo state, then builds and enqueues a submission request.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.network.ApiClient;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.ClusterSchoolsListActivity;
import com.ap.schoolattendance.workflow.ConductCertificateSubmissionActivity;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.FindMyLocationActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LocateSchoolActivity;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.PlantDetailsActivity;
import com.ap.schoolattendance.workflow.SVDistrcitSelectionActivity;
import com.ap.schoolattendance.workflow.StudentBasicDetailsActivity;
import com.ap.schoolattendance.workflow.StudentSelectionActivity;
import com.ap.schoolattendance.workflow.TabTaggingActivity;
import com.ap.schoolattendance.workflow.TabTaggingStudentListActivity;
import com.ap.schoolattendance.workflow.TeacherAttendanceActivityNew;
import com.ap.schoolattendance.workflow.TeachersRegistrationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SubmissionRequest;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingMethodsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeachingModes;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity;
import com.ap.schoolattendance.workflow.ForgetPasswordCallback;
import com.ap.schoolattendance.workflow.MyProfileCallback;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;
import com.ap.schoolattendance.workflow.LeaveRedirectHolder;
import com.ap.schoolattendance.workflow.PasswordLoginRedirectHolder;
import com.ap.schoolattendance.workflow.MarksSubmitCallback;
import com.ap.schoolattendance.workflow.InputServicesFragment;
import com.ap.schoolattendance.workflow.ChangePasswordCallback;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import app.callbacks.TeachingMethodsCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.adapters.SubjectMappingViewHolder;
import app.adapters.ExamViewHolder;

import agenda.ui.DesignationViewHolder;

import app.adapters2.TeacherViewHolder;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

/**
 * Shared view click listener; {@code kind} selects what a click on the view does with {@code target}.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have a case, and any other value takes
     * the default, which expects a BasicDetailsActivity target.
     */
    public final int kind;
    /**
     * Its expected type depends on kind. For kinds 0, 6, 9, 12, 15 to 18, 21, 25, 26 and 28 it
     * must be a LocationUpdateCallback whose own target is the screen named in that case. A
     * mismatch throws ClassCastException on click.
     */
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is used only by kinds 1 to 4, which forward it.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Kinds 0, 9, 12, 17, 18, 25 and 28 call dismiss on progressDialog without a
                // check, so it must already exist for those screens.
                ImageCaptureActivity activity = (ImageCaptureActivity) ((LocationUpdateCallback) target).target;
                activity.progressDialog.dismiss();
                // Finishes this activity and those below it in the task that share its affinity.
                activity.finishAffinity();
            }
            break;
            case 1: {
                ((ExamViewHolder) target).onClick(v);
            }
            break;
            case 2: {
                ((SubjectMappingViewHolder) target).onClick(v);
            }
            break;
            case 3: {
                ((DesignationViewHolder) target).onClick(v);
            }
            break;
            case 4: {
                ((TeacherViewHolder) target).onClick(v);
            }
            break;
            case 5: {
                // Target here is any Context, not a callback. The landing screen is started with
                // CLEAR_TOP.
                Context snapshot = (Context) target;
                int DEFAULT_VALUE2 = Utils.zeroValue;
                Intent intent = new Intent(snapshot, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                snapshot.startActivity(intent);
            }
            break;
            case 6: {
                CaptureTeacher activity = (CaptureTeacher) ((LocationUpdateCallback) target).target;
                // Kinds 6, 16, 21 and 26 dismiss only a dialog that exists, is showing and belongs
                // to an activity that is not finishing. Then they close the task's activities as
                // in kind 0.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.finishAffinity();
            }
            break;
            case 7: {
                // Goes to login from the change-password activity held by the callback.
                ChangePasswordCallback snapshot = (ChangePasswordCallback) target;
                Intent intent = new Intent(snapshot.changePassword, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                snapshot.changePassword.startActivity(intent);
            }
            break;
            case 8: {
                ChildModulesActivity ACTIVITY_IN_CONTEXT = (ChildModulesActivity) target;
                int DEFAULT_VALUE = ChildModulesActivity.DEFAULT_VALUE;
                // Acts exactly like the system back button on the child modules screen.
                ACTIVITY_IN_CONTEXT.onBackPressed();
            }
            break;
            case 9: {
                ClusterSchoolsListActivity activity = (ClusterSchoolsListActivity) ((LocationUpdateCallback) target).target;
                activity.progressDialog.dismiss();
                activity.finishAffinity();
            }
            break;
            case 10: {
                ConductCertificateSubmissionActivity activity = (ConductCertificateSubmissionActivity) target;
                // Both collections are emptied, so nothing from an earlier click remains when
                // validation runs.
                activity.submissionData.clear();
                activity.allOrderedElements.clear();
                // Factory arguments are passed as they stand. Because the provider is scoped to
                // the activity, repeated clicks get the same DynamicFormViewModelInfra instance,
                // and the form state persists for the activity's lifetime.
                MyViewModelFactoryInfra dynamicFormViewModelFactory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                DynamicFormViewModelInfra dynamicFormViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(activity, dynamicFormViewModelFactory).get(DynamicFormViewModelInfra.class);
                // Validation receives both the activity and the shared view model.
                ValidateField.Companion.validateFieldAndReturnJson(activity, dynamicFormViewModel);
            }
            break;
            case 11: {
                LeaveRedirectHolder ACTIVITY_IN_CONTEXT = (LeaveRedirectHolder) target;
                // Opens the leave dashboard from the activity held by LeaveRedirectHolder.
                Intent intent = new Intent(ACTIVITY_IN_CONTEXT.activity, LeaveManagementDashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ACTIVITY_IN_CONTEXT.activity.startActivity(intent);
            }
            break;
            case 12: {
                // Same close-out as kind 0, for the find-location screen.
                FindMyLocationActivity activity = (FindMyLocationActivity) ((LocationUpdateCallback) target).target;
                activity.progressDialog.dismiss();
                activity.finishAffinity();
            }
            break;
            case 13: {
                ForgetPasswordCallback snapshot = (ForgetPasswordCallback) target;
                // Goes to login from the forgot-password activity held by the callback.
                Intent intent = new Intent(snapshot.activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                snapshot.activity.startActivity(intent);
            }
            break;
            case 14: {
                PasswordLoginRedirectHolder ACTIVITY_IN_CONTEXT = (PasswordLoginRedirectHolder) target;
                // Goes to login from the activity held by PasswordLoginRedirectHolder.
                Intent intent = new Intent(ACTIVITY_IN_CONTEXT.activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ACTIVITY_IN_CONTEXT.activity.startActivity(intent);
            }
            break;
            case 15: {
                // Target is a fragment, so the host activity is looked up. When the fragment is
                // detached, getActivity returns null and the click does nothing.
                InputServicesFragment activity = (InputServicesFragment) ((LocationUpdateCallback) target).target;
                Activity activity2 = activity.getActivity();
                if (activity2 != null) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.getActivity().isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    // Only the host activity can end the task's activities, so finishAffinity is
                    // called on it, not on the fragment.
                    activity2.finishAffinity();
                }
            }
            break;
            case 16: {
                // Same guarded close-out as kind 6, for the landing screen.
                LandingActivityNew activity = (LandingActivityNew) ((LocationUpdateCallback) target).target;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.finishAffinity();
            }
            break;
            case 17: {
                // Kinds 17 and 18 close out the locate-school and login screens as in kind 0.
                LocateSchoolActivity activity = (LocateSchoolActivity) ((LocationUpdateCallback) target).target;
                activity.progressDialog.dismiss();
                activity.finishAffinity();
            }
            break;
            case 18: {
                LoginActivity activity = (LoginActivity) ((LocationUpdateCallback) target).target;
                activity.progressDialog.dismiss();
                activity.finishAffinity();
            }
            break;
            case 19: {
                MyProfileCallback snapshot = (MyProfileCallback) target;
                // Goes back to the landing screen from the profile activity held by the callback.
                Intent intent = new Intent(snapshot.activity, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                snapshot.activity.startActivity(intent);
            }
            break;
            case 20: {
                PlantDetailsActivity ACTIVITY_IN_CONTEXT = (PlantDetailsActivity) target;
                // Hands moduleName, studentId and classId to the dynamic dashboard so it opens for
                // the same student and class.
                Intent intent = new Intent(ACTIVITY_IN_CONTEXT, DynamicLibraryDashboardActivity.class);
                intent.putExtra("ModuleName", ACTIVITY_IN_CONTEXT.moduleName);
                intent.putExtra("StudentId", ACTIVITY_IN_CONTEXT.studentId);
                intent.putExtra("ClassId", ACTIVITY_IN_CONTEXT.classId);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ACTIVITY_IN_CONTEXT.startActivity(intent);
            }
            break;
            case 21: {
                // Same guarded close-out as kind 6, for the district selection screen.
                SVDistrcitSelectionActivity activity = (SVDistrcitSelectionActivity) ((LocationUpdateCallback) target).target;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.finishAffinity();
            }
            break;
            case 22: {
                StudentBasicDetailsActivity activity = (StudentBasicDetailsActivity) target;
                // Same flow as kind 10, but for the student details screen and its submissiondata
                // and submissionList collections.
                activity.submissiondata.clear();
                activity.submissionList.clear();
                MyViewModelFactoryInfra dynamicFormViewModelFactory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                DynamicFormViewModelInfra dynamicFormViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(activity, dynamicFormViewModelFactory).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity, dynamicFormViewModel);
            }
            break;
            case 23: {
                MarksSubmitCallback ACTIVITY_IN_CONTEXT = (MarksSubmitCallback) target;
                // Goes to student selection from the activity held as MarksSubmitCallback.target.
                Intent intent = new Intent(ACTIVITY_IN_CONTEXT.target, StudentSelectionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ACTIVITY_IN_CONTEXT.target.startActivity(intent);
            }
            break;
            case 24: {
                TabTaggingStudentListActivity activity = (TabTaggingStudentListActivity) target;
                int DEFAULT_VALUE = TabTaggingStudentListActivity.DEFAULT_VALUE;
                // Unlike most navigating branches, no intent flags are set. The extra "From" =
                // "OnClickButton" tells the tagging screen how it was opened.
                Intent intent = new Intent(activity, TabTaggingActivity.class);
                intent.putExtra("From", "OnClickButton");
                activity.startActivity(intent);
            }
            break;
            case 25: {
                // Kinds 25 and 28 close out the attendance screens as in kind 0. Kind 26 does the
                // same for registration, with the guard used in kind 6.
                TeacherAttendanceActivityNew activity = (TeacherAttendanceActivityNew) ((LocationUpdateCallback) target).target;
                activity.progressDialog.dismiss();
                activity.finishAffinity();
            }
            break;
            case 26: {
                TeachersRegistrationActivity activity = (TeachersRegistrationActivity) ((LocationUpdateCallback) target).target;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.finishAffinity();
            }
            break;
            case 27: {
                // Each item is a list whose index 1 holds a teaching-method name and index 2 a
                // flag. A row counts as selected when the flag equals "Y" ignoring case, so each
                // row needs at least three elements with a String at index 2.
                TeachingMethodsActivity activity = (TeachingMethodsActivity) target;
                boolean boolean_teacherMethodCheck = false;
                for (int k = 0; k < activity.items.size(); k++) {
                    ArrayList innerList = (ArrayList) activity.items.get(k);
                    if (((String) innerList.get(2)).equalsIgnoreCase("Y")) {
                        boolean_teacherMethodCheck = true;
                    }
                }
                // Checks run in order. With no row selected, the teaching-method message shows.
                // With rows selected but captureState not "yes" (any case), the photo message
                // shows. For example, flags "N" and "y" with captureState "Yes" pass both checks.
                boolean proceed = true;
                if (boolean_teacherMethodCheck) {
                    if (!activity.captureState.equalsIgnoreCase("yes")) {
                        proceed = false;
                        Utils.showDialogForContext(activity, "Please capture photo");
                    }
                } else {
                    proceed = false;
                    Utils.showDialogForContext(activity, "Please select at least one Teaching Method.");
                }
                if (proceed) {
                    // The date is formatted as two-digit day and month and a four-digit year,
                    // separated by slashes, in the default locale.
                    String date = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd/MM/yyyy"));
                    // The progress dialog opens before the request is built. The offline and
                    // exception paths below close it again, and on the success path it stays
                    // showing while the call is pending.
                    activity.progressDialog.setMessage("Please wait...");
                    activity.progressDialog.show();
                    // Combines global session values (user, session, version, school) with the
                    // activity's medium, class, section, period, subject and lesson. It marks the
                    // lesson as conducted, leaves the remarks empty and takes the image from
                    // lastStatus.
                    SubmissionRequest submissionRequest = new SubmissionRequest();
                    submissionRequest.setUsername(GlobalDeclarations.user_name);
                    submissionRequest.setSessionId(GlobalDeclarations.sessionId);
                    submissionRequest.setModuleSubmission();
                    submissionRequest.setVersion(GlobalDeclarations.version);
                    submissionRequest.setMediumId(activity.mediumId);
                    submissionRequest.setClassId(activity.classId);
                    submissionRequest.setSectionId(activity.sectionId);
                    submissionRequest.setPeriodId(activity.periodId);
                    submissionRequest.setSubjectId(activity.subjectId);
                    submissionRequest.setLessonId(activity.lessonId);
                    submissionRequest.clearConceptId();
                    submissionRequest.setImage(activity.lastStatus);
                    submissionRequest.setDate(date);
                    submissionRequest.setSchoolId(GlobalDeclarations.schoolId);
                    submissionRequest.setIsConducted("Y");
                    submissionRequest.setRemarks("");
                    ArrayList<TeachingModes> submissionList = new ArrayList<>();
                    // A second pass over items adds one TeachingModes per selected row, named from
                    // index 1, in the same order as items.
                    for (int m = 0; m < activity.items.size(); m++) {
                        ArrayList innerList2 = (ArrayList) activity.items.get(m);
                        if (((String) innerList2.get(2)).equalsIgnoreCase("Y")) {
                            TeachingModes submission = new TeachingModes();
                            submission.setTeachingModeName((String) innerList2.get(1));
                            submissionList.add(submission);
                        }
                    }
                    submissionRequest.setTeachingModes(submissionList);
                    Gson gson = new Gson();
                    gson.toJson(submissionRequest);
                    // Offline, no request is made: the progress dialog closes and a
                    // connect-to-internet message shows.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            // Enqueue returns at once, and TeachingMethodsCallback kind 0 receives
                            // the reply. Only exceptions thrown while obtaining or enqueuing the
                            // call are caught here, closing the dialog and showing a failure
                            // message.
                            ApiClient.getInstance().getApi().submissionRequest(submissionRequest).enqueue(new TeachingMethodsCallback(activity, 0));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            activity.progressDialog.dismiss();
                            Utils.showDialogForContext(activity, "Data Submission Failed due to exception");
                        }
                    } else {
                        activity.progressDialog.dismiss();
                        Utils.showDialogForContext(activity, "Please connect to internet");
                    }
                }
            }
            break;
            case 28: {
                FlnAttendanceActivity activity = (FlnAttendanceActivity) ((LocationUpdateCallback) target).target;
                activity.progressDialog.dismiss();
                activity.finishAffinity();
            }
            break;
            default: {
                // Default: same flow as kind 10, for the career and mental health details screen
                // and its submissionData and submissions collections.
                BasicDetailsActivity activity = (BasicDetailsActivity) target;
                activity.submissionData.clear();
                activity.submissions.clear();
                MyViewModelFactoryInfra dynamicFormViewModelFactory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                DynamicFormViewModelInfra dynamicFormViewModel = (DynamicFormViewModelInfra) new ViewModelProvider(activity, dynamicFormViewModelFactory).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(activity, dynamicFormViewModel);
            }
        }
    }
}
