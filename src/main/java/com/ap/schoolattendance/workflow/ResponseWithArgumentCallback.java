/*
 * Retrofit callback that routes each reply to one screen or background worker by type, carrying
 * one extra value the reply needs. onResponse casts target to the class its type expects,
 * dismisses that screen's progress dialog, and treats a null body or null code as an unknown
 * error. A code other than "200" shows the server's message, and "200" updates the screen, stores
 * data, or opens the next screen. onFailure follows the same cases and mostly hands off to
 * failed(), which maps the exception to a message. districtRows and names build spinner rows for
 * types 13 and 14, and the worker types 4 and 17 report each outcome in a notification.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineAssessmentDataResponse;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DistrictMandalSchoolRes;
import com.ap.schoolattendance.beans.DistrictMandalsResponse;
import com.ap.schoolattendance.beans.LeaveDetails;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.beans.SubmitTeacherData;
import com.ap.schoolattendance.beans.ValidateCaptchaResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityOne;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityOne;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;

import app.leave.handlers.LeaveListReplies;
import app.plants.PlantDetailsReply;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

/**
 * Shared server-reply handler for requests that need one more value than the screen: type picks
 * what the reply does to target, using argument (an id, a category, the data sent). Each
 * screen's type is handled here once that screen is in the build.
 */
public final class ResponseWithArgumentCallback implements Callback {
    /**
     * Selects the branch in both callbacks; a type with no case is ignored in both.
     */
    public final int type;
    /**
     * Cast to the class its type expects (an activity, MyWorker or SocialAuditWorker), so a
     * mismatched pairing throws ClassCastException.
     */
    public final Object target;
    /**
     * The runtime class depends on type: a String for 0, 1, 3, 5, 7, 13, 14 and 17, an
     * ArrayList<SubmitTeacherData> for 4, an ExamMasterResponse for 8, and a Serializable for 6;
     * types 9 and 10 never read it.
     */
    public final Object argument;

    /**
     * No values are checked here; a null argument fails later in types that trim or index it (13,
     * 14, 4).
     */
    public ResponseWithArgumentCallback(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The districts of a DistrictMandalsResponse as the Id/Name rows the location spinners pick
     * from.
     */
    private static ArrayList<DetailsBean> districtRows(DistrictMandalsResponse data) {
        // A null district list gives an empty result, which names() then turns into a list holding
        // only "Select".
        ArrayList<DetailsBean> rows = new ArrayList<>();
        if (data.getDistricts() != null) {
            // Each district becomes a DetailsBean with the district's id and name, so the spinner
            // can map a picked name back to its id.
            for (DistrictMandalSchoolRes district : data.getDistricts()) {
                DetailsBean row = new DetailsBean();
                row.setId(district.getDistrictId());
                row.setName(district.getDistrictName());
                rows.add(row);
            }
        }
        return rows;
    }

    /** "Select" and then the names of the rows, for a spinner. */
    private static ArrayList<String> names(ArrayList<DetailsBean> rows) {
        ArrayList<String> names = new ArrayList<>();
        // The placeholder shifts every name up by one. For two districts the names are ["Select",
        // A, B], so spinner position i matches rows index i - 1.
        names.add("Select");
        for (DetailsBean row : rows) {
            names.add(row.getName());
        }
        return names;
    }

    /**
     * Retrofit on Android delivers enqueued callbacks on the main thread, and the view changes
     * below depend on that.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // The cases are listed in the order the screens were added, not in numeric order; only the
        // listed types do anything.
        switch (this.type) {
            // The baseline assessment form of the picked student (argument: the student's id): its
            // questions fill the list (selectedChildren, read again on submit), the note shows.
            case 0: {
                BaselineAssessmentActivity activity = (BaselineAssessmentActivity) target;
                // The dialog is dismissed only while its screen is not finishing, so a reply that
                // arrives after the user leaves does not touch a window that is being torn down.
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                BaselineAssessmentDataResponse data = (BaselineAssessmentDataResponse) response.body();
                // Retrofit leaves the body null for a non-2xx HTTP status, so that case also lands
                // here.
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                } else if (!data.getResponseCode().equalsIgnoreCase("200") || data.getBaselineDetailsList() == null) {
                    // A refused or empty reply hides submit and the note and detaches the adapter,
                    // so a previously loaded form cannot stay on screen or be submitted.
                    activity.submitButton.setVisibility(android.view.View.GONE);
                    activity.noteText.setVisibility(android.view.View.GONE);
                    activity.baselineRecyclerView.setAdapter(null);
                    Utils.showDialogWithCallback(activity, data.getResponseMessage(), false);
                } else {
                    // The same list object is given to the adapter, so answers entered in the list
                    // show up in selectedChildren.
                    activity.selectedChildren = data.getBaselineDetailsList();
                    activity.assessmentAdapter = new app.adapters.BaselineAssessmentAdapter(activity.selectedChildren,
                            data.getOtherDetailsArrayList() != null ? data.getOtherDetailsArrayList() : new ArrayList<>(), activity, (String) argument);
                    activity.baselineRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
                    activity.baselineRecyclerView.setAdapter(activity.assessmentAdapter);
                    activity.submitButton.setVisibility(android.view.View.VISIBLE);
                    // The note is shown only when it has non-blank text; a value of only spaces
                    // hides it.
                    if (data.getNote() != null && !data.getNote().trim().isEmpty()) {
                        activity.noteText.setText(data.getNote());
                        activity.noteText.setVisibility(android.view.View.VISIBLE);
                    } else {
                        activity.noteText.setVisibility(android.view.View.GONE);
                    }
                }
                break;
            }
            // The class teacher observation's locations: an empty mandal id (argument) asked for
            // the districts and their mandals, any other for that mandal's schools.
            case 13: {
                // Both branches below fill spinners, and failure dialogs here pass true, unlike
                // most other types.
                ClassTeacherObservationActivityOne activity = (ClassTeacherObservationActivityOne) target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                DistrictMandalsResponse data = (DistrictMandalsResponse) response.body();
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                } else if (!data.getResponseCode().equalsIgnoreCase("200")) {
                    Utils.showDialogWithCallback(activity, data.getResponseMessage(), true);
                } else if (((String) argument).trim().isEmpty()) {
                    // The rows and their names are both stored on the activity, so a spinner
                    // position can be mapped back to a district id.
                    activity.districtList = districtRows(data);
                    // The mandals are kept as received for the later mandal choice, and null
                    // becomes an empty list.
                    activity.districtMandalSchoolList = data.getMandals() != null ? data.getMandals() : new ArrayList<>();
                    activity.districtNames = names(activity.districtList);
                    activity.districtSpinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, activity.districtNames));
                } else {
                    // The schools must be DetailsBean rows, because names() takes them to build
                    // the school spinner.
                    activity.schoolList = data.getSchools() != null ? data.getSchools() : new ArrayList<>();
                    activity.schoolNames = names(activity.schoolList);
                    activity.schoolSpinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, activity.schoolNames));
                }
                break;
            }
            // The same for the TaRL 3 to 5 school choice.
            case 14: {
                TarlThreetoFiveActivityOne activity = (TarlThreetoFiveActivityOne) target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                DistrictMandalsResponse data = (DistrictMandalsResponse) response.body();
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                } else if (!data.getResponseCode().equalsIgnoreCase("200")) {
                    Utils.showDialogWithCallback(activity, data.getResponseMessage(), true);
                } else if (((String) argument).trim().isEmpty()) {
                    // Unlike type 13, the district names are not stored on the activity; they go
                    // straight into the spinner adapter.
                    activity.districtList = districtRows(data);
                    activity.mandalList = data.getMandals() != null ? data.getMandals() : new ArrayList<>();
                    activity.districtSpinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, names(activity.districtList)));
                } else {
                    // Here selectedList holds the school rows and schoolList holds their names,
                    // the opposite of the field naming in type 13.
                    activity.selectedList = data.getSchools() != null ? data.getSchools() : new ArrayList<>();
                    activity.schoolList = names(activity.selectedList);
                    activity.schoolSpinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, activity.schoolList));
                }
                break;
            }
            // The visit proforma of the chosen school (argument: its id): its questions,
            // sub-questions and options are stored with the school's location, and the visit's
            // modules open once the device is within the school's distance limit (the location
            // check of SVDistrcitSelectionActivity, LocationUpdateCallback 9).
            case 5: {
                SVDistrcitSelectionActivity activity = (SVDistrcitSelectionActivity) target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                com.ap.schoolattendance.beans.QuestionsFormResponse data = (com.ap.schoolattendance.beans.QuestionsFormResponse) response.body();
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(activity, data.getResponseMessage());
                } else if (!data.getResponseCode().equalsIgnoreCase("200")) {
                    Utils.showDialogWithCallback(activity, data.getResponseMessage(), false);
                } else {
                    String schoolId = (String) argument;
                    String schoolName = data.getSVSchoolName() != null ? data.getSVSchoolName() : "";
                    // The questions, sub-questions and options are all saved under the same
                    // schoolId; a null list is saved as an empty one.
                    activity.masterDb.saveQuestions(schoolId, schoolName, data.getQuestionsList() != null ? data.getQuestionsList() : new ArrayList<>());
                    activity.masterDb.saveSubQuestions(schoolId, data.getSubQuestionsList() != null ? data.getSubQuestionsList() : new ArrayList<>());
                    activity.masterDb.saveOptions(schoolId, data.getOptionsModelList() != null ? data.getOptionsModelList() : new ArrayList<>());
                    // The school's coordinates and distance limit are saved alongside the
                    // questions.
                    activity.masterDb.saveInspectionLocation(schoolId, data.getSchoolLatitude(), data.getSchoolLongitude(), data.getDistanceLimit());
                    // The in-memory fields are set before checkSchoolLocation is called, so the
                    // check runs with this school's values.
                    activity.schoolId = schoolId;
                    activity.schoolLatitude = data.getSchoolLatitude();
                    activity.schoolLongitude = data.getSchoolLongitude();
                    activity.schoolRadius = data.getDistanceLimit();
                    activity.checkSchoolLocation();
                }
                break;
            }
            // The student login (LoginActivity.validateCaptcha; argument: the APAAR id): the
            // student's session and details are saved as the login's preferences, and the student
            // dashboard opens; a refused answer is shown and a new captcha loaded (each is good once).
            case 3: {
                LoginActivity activity = (LoginActivity) target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                ValidateCaptchaResponse data = (ValidateCaptchaResponse) response.body();
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogDismiss(activity, activity.getString(R.string.unknown_error_occurred));
                } else if (!data.getResponseCode().equalsIgnoreCase("200")) {
                    // The old answer is cleared before the new captcha loads, so the next try
                    // starts from an empty field.
                    activity.captchaInput.setText("");
                    activity.loadCaptcha();
                    Utils.showDialogDismiss(activity, data.getResponseMessage());
                } else {
                    // The preferences are reloaded from the private file each time, so this write
                    // always goes to that file whatever GlobalDeclarations.preferences held
                    // before.
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    // Each entry is a key and its value. The APAAR id (argument), dob, device id
                    // and version come from the screen; everything else comes from the reply.
                    String[][] saved = {{"userlogin", (String) argument}, {"userid", data.getUserId()},
                            {"sessionId", data.getSessionId()}, {"JWTToken", data.getJwtToken()},
                            {"childid", data.getChildId()}, {"childname", data.getChildName()},
                            {"class", data.getClass_()}, {"section", data.getSection()}, {"rollno", data.getRollNo()},
                            {"displayname", data.getDisplayName()}, {"schoolId", data.getSchoolId()},
                            {"schoolName", data.getSchoolName()}, {"RoleId", data.getRoleId()},
                            {"Role_Name", data.getRoleName()}, {"Designation", data.getDesignation()},
                            {"UserProfile", data.getUserProfile()}, {"EnableSSCResults", data.getEnableSSCResults()},
                            {"SuperAppFlag", data.getSuperAppFlag()}, {"dob", activity.savedDob},
                            {"deviceId", activity.androidId}, {"version", activity.appVersion}};
                    for (String[] value : saved) {
                        // A null value is stored as the encrypted empty string. For example, a
                        // reply with no roll number saves "rollno" as Encrypt.encrypt("").
                        GlobalDeclarations.editor.putString(value[0], Encrypt.encrypt(value[1] != null ? value[1] : ""));
                    }
                    // commit() writes synchronously, so these values are on disk before the
                    // display lists are saved and the dashboard opens.
                    GlobalDeclarations.editor.commit();
                    // This uses a separate editor from the session values; Gson writes a null list
                    // as the JSON text "null".
                    activity.displayAppsEditor.putString("DisplayApps", Encrypt.encrypt(new Gson().toJson(data.getDisplayAppsList())));
                    activity.displayAppsEditor.putString("DisplayBuckets", Encrypt.encrypt(new Gson().toJson(data.getDisplayBucketsList())));
                    activity.displayAppsEditor.commit();
                    // This is called only after both commits.
                    activity.loadSavedPreferences();
                    Intent intent = new Intent(activity, StudentDashboardActivity.class);
                    intent.putExtra("fromLogin", "Y");
                    activity.startActivity(intent);
                }
                break;
            }
            // The plants of the student tapped on the classes-students screen (argument: its id).
            case 1:
                // The body is passed on unchecked, null or not, together with the student's id.
                PlantDetailsReply.show((ClassesStudentsActivity) target, (String) argument,
                        (CommonDynamicQuestionsResponse) response.body());
                break;
            // The leave report (LeaveReportActivity) and the leave sanction list (LeaveSanctionActivity).
            case 9:
                // As with type 1, the body is passed on without a null or code check.
                LeaveListReplies.report((LeaveReportActivity) target, (LeaveDetails) response.body());
                break;
            case 10:
                LeaveListReplies.sanction((LeaveSanctionActivity) target, (LeaveDetails) response.body());
                break;
            case 6: {
                // the teach tool's quiz (CalriNexClickListener): its questions open in the quiz screen
                CalriNexVideosModule activity = (CalriNexVideosModule) target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                com.ap.schoolattendance.beans.GetCalriNexQuizQuestionsResponse data = (com.ap.schoolattendance.beans.GetCalriNexQuizQuestionsResponse) response.body();
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss(activity, data.getResponseMessage());
                } else if (!data.getResponseCode().equalsIgnoreCase("200") || data.getQuestions() == null || data.getQuestions().isEmpty()) {
                    Utils.showDialogWithCallback(activity, data.getResponseMessage(), false);
                } else {
                    android.content.Intent quiz = new android.content.Intent(activity, CalriNexQuizActivity.class);
                    // The argument must be Serializable to travel in the Intent, otherwise the
                    // cast throws.
                    quiz.putExtra("url_item", (java.io.Serializable) argument);
                    quiz.putExtra("questions", data.getQuestions());
                    quiz.putExtra("options", data.getOptions() != null ? data.getOptions() : new ArrayList<>());
                    // When the server sends no flag, correct answers default to hidden ("N").
                    quiz.putExtra("displayCorrectAnswers", data.getDisplayCorrectAnswers() != null ? data.getDisplayCorrectAnswers() : "N");
                    activity.startActivity(quiz);
                }
                break;
            }
            // MyWorker's upload of a teacher registration saved offline (argument: its three images): a 200 clears the
            // saved record and the failure logs sent with it; each outcome is told in a notification, then the next record goes.
            case 4: {
                MyWorker worker = (MyWorker) target;
                SubmitImagesResponse data = (SubmitImagesResponse) response.body();
                // The argument must hold at least one record; the id of its first element names
                // the record in both notifications.
                String id = ((ArrayList<SubmitTeacherData>) argument).get(0).getID();
                if (data != null && "200".equalsIgnoreCase(data.getResponseCode())) {
                    worker.masterDb.markTeacherDetailsSubmitted(id);
                    // The failure log is cleared both in the preferences and in memory, so the two
                    // stay in step.
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("teacherRegFailureLog", "");
                    GlobalDeclarations.editor.commit();
                    GlobalDeclarations.teacherRegFailureLog = "";
                    worker.showNotification(worker.myWorkerContext.getString(R.string.app_name), data.getResponseMessage());
                } else {
                    worker.showNotification(worker.myWorkerContext.getString(R.string.app_name), "Employee Registration is failed for Id :" + id + ". Please login and submit manually");
                }
                // The worker moves on after success and after refusal alike (onFailure does the
                // same), so a failed record is not retried in this pass.
                worker.recordIndex++;
                worker.uploadNextRecord();
                break;
            }
            // BasicDetailsActivity's upload of a file picked on its form (argument: the question's id): the link the
            // server hands back becomes the question's answer.
            case 7: {
                com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity activity =
                        (com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity) target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                com.ap.schoolattendance.beans.CommonResponse data = (com.ap.schoolattendance.beans.CommonResponse) response.body();
                if (data == null || data.getResponseCode() == null) {
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), false);
                } else if (!data.getResponseCode().equalsIgnoreCase("200")) {
                    Utils.showDialogWithCallback(activity, data.getResponseMessage(), false);
                } else {
                    // The server's acknowledge link is sent with the question's id; the activity
                    // is passed twice, in two parameter roles.
                    com.ap.schoolattendance.utils.LibraryContentView.Companion.sendUploadedFileUrl((String) argument, data.getAcknowledgeLink(), activity, activity);
                }
                break;
            }
            // StudentInformationActivity's exam (argument: its ExamMasterResponse): the picture of the option at
            // optionIndex, asked for by its link, takes the link's place; the options before it are walked next, and
            // after the first one the exam is saved.
            case 8: {
                com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity activity =
                        (com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity) target;
                com.ap.schoolattendance.beans.ExamsModel.Base64ImageDataResponse data = (com.ap.schoolattendance.beans.ExamsModel.Base64ImageDataResponse) response.body();
                // A missing image ends the walk. This is the only path in this case that dismisses
                // the progress dialog; the path that continues leaves it showing for the next
                // request.
                if (data == null || data.getImageBase64() == null) {
                    if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.unknown_error_occurred), false);
                    break;
                }
                // The base64 picture replaces the option's link in place, in the options list the
                // activity holds.
                activity.options.get(activity.optionIndex).setImage(data.getImageBase64());
                com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse exam = (com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse) argument;
                // The walk counts down. With optionIndex 2: option 2 is filled and the index
                // becomes 1, then option 1 is filled and the index becomes 0, then option 0 is
                // filled and the exam is saved, for three replies in all.
                if (activity.optionIndex != 0) {
                    activity.optionIndex--;
                    activity.fetchAndSaveExamData(false, exam);
                } else {
                    activity.saveExamData(exam);
                }
                break;
            }
            // SocialAuditWorker's upload of an audit saved offline (argument: its school's code): a 200 marks the
            // saved audit sent, so that it is not sent again; each outcome is told in a notification.
            case 17: {
                com.ap.schoolattendance.workmanager.SocialAuditWorker worker = (com.ap.schoolattendance.workmanager.SocialAuditWorker) target;
                com.ap.schoolattendance.beans.CommonResponse data = (com.ap.schoolattendance.beans.CommonResponse) response.body();
                if (data != null && "200".equalsIgnoreCase(data.getResponseCode())) {
                    // The argument, the school's code, picks the saved audit to mark; a refused
                    // reply leaves it unmarked.
                    worker.db.markSocialAuditSubmitted((String) argument);
                    worker.showNotification(worker.context.getString(R.string.app_name), "Social Audit data submitted successfully for school :" + argument);
                } else {
                    worker.showNotification(worker.context.getString(R.string.app_name), "Social Audit data submission failed for school :" + argument + ". Please login and submit manually");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Called when the request could not complete or its reply could not be converted; types 1, 9
     * and 10 pass their dialogs to LeaveListReplies.failed.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.type) {
            case 0: {
                BaselineAssessmentActivity activity = (BaselineAssessmentActivity) target;
                // The form is cleared just as for a refused reply, before the failure message.
                activity.submitButton.setVisibility(android.view.View.GONE);
                activity.noteText.setVisibility(android.view.View.GONE);
                activity.baselineRecyclerView.setAdapter(null);
                failed(activity, activity.progressDialog, t, false);
                break;
            }
            case 5: {
                SVDistrcitSelectionActivity activity = (SVDistrcitSelectionActivity) target;
                failed(activity, activity.progressDialog, t, false);
                break;
            }
            case 3: {
                LoginActivity activity = (LoginActivity) target;
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // Unlike a refused answer, a network failure keeps the current captcha and input.
                int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                        : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
                Utils.showDialogDismiss(activity, activity.getString(message));
                break;
            }
            case 13:
            case 14: {
                // The type picks which class the dialog is read from; true closes the screen,
                // matching the response branches of these types.
                failed((android.app.Activity) target, type == 13 ? ((ClassTeacherObservationActivityOne) target).progressDialog
                        : ((TarlThreetoFiveActivityOne) target).progressDialog, t, true);
                break;
            }
            case 1:
                LeaveListReplies.failed((ClassesStudentsActivity) target, ((ClassesStudentsActivity) target).progressDialog, t);
                break;
            case 9:
                LeaveListReplies.failed((LeaveReportActivity) target, ((LeaveReportActivity) target).progressDialog, t);
                break;
            case 10:
                LeaveListReplies.failed((LeaveSanctionActivity) target, ((LeaveSanctionActivity) target).progressDialog, t);
                break;
            case 6: {
                CalriNexVideosModule activity = (CalriNexVideosModule) target;
                failed(activity, activity.progressDialog, t, false);
                break;
            }
            case 4: {
                MyWorker worker = (MyWorker) target;
                // The message matches the refused case, and the worker then moves on to the next
                // record.
                worker.showNotification(worker.myWorkerContext.getString(R.string.app_name), "Employee Registration is failed for Id :"
                        + ((ArrayList<SubmitTeacherData>) argument).get(0).getID() + ". Please login and submit manually");
                worker.recordIndex++;
                worker.uploadNextRecord();
                break;
            }
            case 17: {
                com.ap.schoolattendance.workmanager.SocialAuditWorker worker = (com.ap.schoolattendance.workmanager.SocialAuditWorker) target;
                // The audit is not marked, so it stays saved as unsent.
                worker.showNotification(worker.context.getString(R.string.app_name), "Social Audit data submission failed for school :" + argument + ". Please login and submit manually");
                break;
            }
            case 7: {
                com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity activity =
                        (com.ap.schoolattendance.workflow.careerandmentalhealth.BasicDetailsActivity) target;
                failed(activity, activity.progressDialog, t, false);
                break;
            }
            case 8: {
                com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity activity =
                        (com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity) target;
                failed(activity, activity.progressDialog, t, false);
                break;
            }
            default:
                break;
        }
    }

    /** Closes the progress and shows the failure's message (closing the screen when close is true). */
    private static void failed(android.app.Activity activity, android.app.ProgressDialog progressDialog, Throwable t, boolean close) {
        // This is the same guard as in the response branches: the dialog is touched only while its
        // screen is alive.
        if (progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
        // SocketTimeoutException is an IOException, so it is tested first.
        int message = t instanceof SocketTimeoutException ? R.string.connection_time_out
                : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
        // close is passed through to Utils.showDialogWithCallback; it is true only for types 13
        // and 14.
        Utils.showDialogWithCallback(activity, activity.getString(message), close);
    }
}
