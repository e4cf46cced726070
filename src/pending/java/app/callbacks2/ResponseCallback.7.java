package app.callbacks2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ClassAdapter;
import app.adapters.MultiTypeAdapter;
import app.compose.ComposableBlock;
import app.dialogs.TypedHolder;
import app.exams.ui.ExamDashboardClickListener;
import app.holders.HostHolder;
import app.ui.InfraFormContent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.DeclareLocalHolidayResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamSubmissionResponse;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.SubjectDetailsResponse;
import com.ap.schoolattendance.beans.SubmitImagesResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.MandalListActivity;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.careerandmentalhealth.CareerAndMentalHealthDashboard;
import com.ap.schoolattendance.workflow.careerandmentalhealth.SchoolDetailsActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamsWorker;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Dispatches each API response by its kind and updates the matching screen, dialog or worker.
public final class ResponseCallback implements Callback, HostHolder {
   /**
    * kind picks the branch in onResponse, and host must be of the type that branch casts to. In
    * kinds 0, 1, 3 and 6 the cast runs outside the try, so a mismatched host is not caught here.
    */
   public final int kind; public final Object host;

   /**
    * response.body() is null for an unsuccessful HTTP status. Kinds 0, 1, 3 and 6 treat that as an
    * unknown error, while kinds 2 and 4 do nothing with it.
    */
   @Override
   public void onResponse(Call call, Response response) {
      switch (kind) {
      case 0:
      CareerAndMentalHealthDashboard careerAndMentalHealthDashboard = (CareerAndMentalHealthDashboard) host;
      // The guards skip the dismiss when the dialog is already gone or the activity is closing.
      if (careerAndMentalHealthDashboard.progressDialog != null && careerAndMentalHealthDashboard.progressDialog.isShowing() && !careerAndMentalHealthDashboard.isFinishing()) {
         careerAndMentalHealthDashboard.progressDialog.dismiss();
      }
      try {
         CommonResponse commonResponse = (CommonResponse) response.body();
         if (commonResponse != null && commonResponse.getResponseCode() != null) {
            // Response codes are strings compared without case. "200" is success, "205" and "302"
            // get their own dialogs, and any other code shows the server message or a fallback.
            if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               ((CareerAndMentalHealthDashboard) host).moduleItems = new ArrayList<>();
               ((CareerAndMentalHealthDashboard) host).moduleItems = commonResponse.getModuleList();
               // The observation id is stored encrypted. apply() writes to disk asynchronously, so
               // the value is readable in memory at once but may not be persisted yet.
               GlobalDeclarations.editor.putString("CareerObservationId", Encrypt.encrypt(commonResponse.getObservationId()));
               GlobalDeclarations.editor.apply();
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
      SchoolDetailsActivity schoolDetailsActivity = (SchoolDetailsActivity) host;
      if (schoolDetailsActivity.progressDialog != null && schoolDetailsActivity.progressDialog.isShowing() && !schoolDetailsActivity.isFinishing()) {
         schoolDetailsActivity.progressDialog.dismiss();
      }
      try {
         // On success the whole response is serialized back to JSON and handed to the composed
         // form, not only the two lists.
         CommonDynamicQuestionsResponse commonResponse = (CommonDynamicQuestionsResponse) response.body();
         if (commonResponse != null && commonResponse.getResponseCode() != null) {
            if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               ((SchoolDetailsActivity) host).itemList = new ArrayList<>();
               ((SchoolDetailsActivity) host).selectionList = new ArrayList<>();
               // A null or empty list leaves the freshly created empty list in place, so the form
               // never receives a null list.
               if (commonResponse.getLanguagesList() != null && !commonResponse.getLanguagesList().isEmpty()) {
                  ((SchoolDetailsActivity) host).itemList.addAll(commonResponse.getLanguagesList());
               }
               if (commonResponse.getOptionList() != null && !commonResponse.getOptionList().isEmpty()) {
                  ((SchoolDetailsActivity) host).selectionList.addAll(commonResponse.getOptionList());
               }
               ((SchoolDetailsActivity) host).composeView.setContent(
                       new ComposableBlock(
                               325864837, // composition key of this content
                               new InfraFormContent(new Gson().toJson(commonResponse), ((SchoolDetailsActivity) (host))),
                               true
                       )
               );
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
      try {
         ExamSubmissionResponse commonResponse = (ExamSubmissionResponse) response.body();
         // A null body matches no branch, so the progress dialog stays up and nothing is shown.
         // Each branch below dismisses the dialog itself because it is not dismissed before the
         // try.
         if (commonResponse != null) {
            // On success the student status is set to "Y" with a 12-hour clock time such as
            // "03:07:45 PM" (pattern hh:mm:ss a, default locale). Then the stored questions,
            // sub-questions and options are cleared and the master record is reloaded from the
            // database.
            if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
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
               // The database has already been updated by this point; only the alert is skipped,
               // because showing a dialog on a finishing activity can fail with a bad window
               // token.
               if (((ExamDashboardActivity) host).isFinishing()) return;
               new TypedHolder(11);
               Dialog dialog = TypedHolder.showCustomAlert(((ExamDashboardActivity) host), commonResponse.getResponseMessage());
               // A transparent window background lets only the custom layout's own background
               // show.
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               AppCompatButton btnYes = dialog.findViewById(R.id.yes);
               AppCompatButton btnNo = dialog.findViewById(R.id.no);
               btnNo.setVisibility(View.GONE);
               // Only the Yes button is shown. Its listener kind, 0 here and 1 for code "305",
               // tells the click handler which outcome it is closing.
               btnYes.setOnClickListener(new ExamDashboardClickListener(this, 0));
            } else if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("305")) {
               if (((ExamDashboardActivity) host).progressDialog != null && ((ExamDashboardActivity) host).progressDialog.isShowing() && !((ExamDashboardActivity) host).isFinishing()) {
                  ((ExamDashboardActivity) host).progressDialog.dismiss();
               }
               if (((ExamDashboardActivity) host).isFinishing()) return;
               new TypedHolder(11);
               Dialog dialog = TypedHolder.showCustomAlert(((ExamDashboardActivity) host), commonResponse.getResponseMessage());
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               AppCompatButton btnYes = dialog.findViewById(R.id.yes);
               AppCompatButton btnNo = dialog.findViewById(R.id.no);
               btnNo.setVisibility(View.GONE);
               btnYes.setOnClickListener(new ExamDashboardClickListener(this, 1));
            } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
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
               // The server message is preferred, with the unknown-error text used when the
               // message is null.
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
      ExamsListActivity examsListActivity = (ExamsListActivity) host;
      if (examsListActivity.progressDialog != null && examsListActivity.progressDialog.isShowing() && !examsListActivity.isFinishing()) {
         examsListActivity.progressDialog.dismiss();
      }
      try {
         SubjectDetailsResponse commonResponse = (SubjectDetailsResponse) response.body();
         if (commonResponse != null && commonResponse.getResponseCode() != null) {
            // A null exam detail list makes addAll throw, and the catch then shows the generic
            // retry message.
            if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
               ((ExamsListActivity) host).items = new ArrayList<>();
               ((ExamsListActivity) host).items.addAll(commonResponse.getExamDetails());
               ((ExamsListActivity) host).subjectRecyclerView.setLayoutManager(new LinearLayoutManager(((ExamsListActivity) host).getApplicationContext()));
               ((ExamsListActivity) host).adapter = new MultiTypeAdapter(((ExamsListActivity) host).items, ((ExamsListActivity) host), 4);
               ((ExamsListActivity) host).subjectRecyclerView.setAdapter(((ExamsListActivity) host).adapter);
               ((ExamsListActivity) host).adapter.onItemSelectListener = ((ExamsListActivity) host);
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
      try {
         ExamSubmissionResponse commonResponse = (ExamSubmissionResponse) response.body();
         if (commonResponse != null) {
            // The worker has no screen, so every outcome, including an exception, becomes a
            // notification titled with the app name. The success path repeats the database steps
            // of kind 2. A null body posts nothing.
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
         // Kinds 5 and 7 to 27 delegate to their own handlers. Some of them also need the call,
         // for example to read the request.
         handleExamResponse(response);
         break;
      case 6:
         LeaveManagementDashboard leaveManagementDashboard = (LeaveManagementDashboard) host;
         // progressDialog must be non-null here. This dismiss runs before the try and has none of
         // the showing or finishing guards used by the other kinds.
         leaveManagementDashboard.progressDialog.dismiss();
         try {
            DeclareLocalHolidayResponse commonResponse = new DeclareLocalHolidayResponse();
            commonResponse = ((DeclareLocalHolidayResponse) response.body());
            if (commonResponse != null) {
               if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                  ((LeaveManagementDashboard) host).dutyList = commonResponse.getSchoolData();
                  ((LeaveManagementDashboard) host).balanceList = commonResponse.getMandalsData();
                  Intent intent;
                  // More than one mandal opens the mandal picker with both lists. Otherwise the
                  // single mandal's schools open directly. An empty mandal list makes get(0)
                  // throw, and the catch reports that as a generic error.
                  if (((LeaveManagementDashboard) host).balanceList.size() > 1) {
                     intent = new Intent(leaveManagementDashboard, MandalListActivity.class);
                     intent.putExtra("mandals", ((LeaveManagementDashboard) host).balanceList);
                     intent.putExtra("schools", ((LeaveManagementDashboard) host).dutyList);
                  } else {
                     intent = new Intent(leaveManagementDashboard, SelectedSchoolList.class);
                     intent.putExtra("flag", 0);
                     intent.putExtra("mandalname", ((MandalList) ((LeaveManagementDashboard) host).balanceList.get(0)).getMandalName());
                     intent.putExtra("selectedSchoolList", ((LeaveManagementDashboard) host).dutyList);
                  }
                  leaveManagementDashboard.startActivity(intent);
                  // Each handled branch returns so that the fallback dialog after the if chain is
                  // not also shown.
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
                  Utils.showDialogWithCallback((LeaveManagementDashboard) host, commonResponse.getResponseMessage(), false);
                  return;
               }
            }
            ((LeaveManagementDashboard) host).getString(com.ap.schoolattendance.R.string.app_name);
            // This is reached only for a null body, or for a code other than "200", "205" or "302"
            // with a null message.
            Utils.showDialogWithCallback((LeaveManagementDashboard) host, leaveManagementDashboard.getString(R.string.unknown_error_occurred), false);
         } catch (Exception e) {
            // A null balance list, a wrong element type or an empty list all end here.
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
         handleTeacherObservations(response);
         break;
      case 23:
         handleFocusMonth(response);
         break;
      case 24:
         handlePaScoreCard(response);
         break;
      case 25:
         handleResourceMaterials(response);
         break;
      case 26:
         handlePreferentialTeachers(response);
         break;
      case 27:
         handleSchoolListing(call, response);
         break;
      default:
         // Any unlisted kind treats the body as an image submission result. On "200" it clears the
         // stored registration failure log in both preferences and the static copy.
         try {
            // Exceptions are swallowed, including a ClassCastException when the body is of another
            // type, so a failed check leaves the log untouched.
            if (response.body() != null && ((SubmitImagesResponse) response.body()).getResponseCode() != null && ((SubmitImagesResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
               // The editor is recreated from preferences before writing, and commit() writes
               // synchronously before the in-memory copy is cleared.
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
}
