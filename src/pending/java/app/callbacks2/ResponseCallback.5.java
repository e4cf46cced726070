package app.callbacks2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.TeacherWiseObservationDataResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.teachtoolobservations.DropdownItemMapper;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsViewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScrollVisibilityRunnable;
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewTouchListener;
import app.adapters.AuditFilterPredicate;
import app.adapters.AuditFilterPredicate3;
import app.adapters.FieldExtractor;
import app.common.HostHolder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapters2.CompletedPreviewAdapter;

/*
 * Handles the responses for teacher-wise observation data and for saving
 * observation questions.
 */
public final class ResponseCallback implements Callback, HostHolder {

    public final Object host;
    private void handleObservationData(Response response) {
        CalriNexObservationsViewActivity activity = (CalriNexObservationsViewActivity) host;
        // Dismissing only while the dialog shows and the activity is not finishing avoids a window
        // error on a closed screen; it runs before parsing, so every outcome below starts with the
        // dialog gone.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            TeacherWiseObservationDataResponse responseData = (TeacherWiseObservationDataResponse) response.body();
            // A null body or a null code returns here, so the equalsIgnoreCase checks on the code
            // below cannot throw on null.
            if (responseData == null || responseData.getResponseCode() == null) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.i(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                return;
            }
            if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                {

                    // These are cleared before the response lists are checked, so an empty or
                    // missing list in the response leaves the activity list empty rather than
                    // keeping old data.
                    activity.questions.clear();
                    activity.subQuestions.clear();
                    activity.options.clear();

                    activity.auditQuestions.clear();
                    activity.auditSubQuestions.clear();
                    activity.auditOptions.clear();

                    if (responseData.getQuestionsList() != null && !responseData.getQuestionsList().isEmpty()) {
                        // This assigns the response's own list object, not a copy.
                        activity.questions = responseData.getQuestionsList();
                    }

                    if (responseData.getSubQuestionsList() != null && !responseData.getSubQuestionsList().isEmpty()) {
                        activity.subQuestions = responseData.getSubQuestionsList();
                        // The global list is replaced only when sub-questions arrive; otherwise it
                        // keeps whatever it held before.
                        GlobalDeclarations.globalRecyclerData.clear();
                        GlobalDeclarations.globalRecyclerData.addAll(activity.subQuestions);
                    }
                    // This is set on every 200 response, even to null, before the saves below use
                    // it.
                    GlobalDeclarations.observationId = responseData.getObservationId();

                    if (responseData.getOptionsList() != null && !responseData.getOptionsList().isEmpty()) {
                        activity.options = responseData.getOptionsList();
                    }

                    String saveQuestion = "";
                    String saveSubQuestions = "";
                    String saveOptions = "";



                    // If any of the three lists is empty, nothing is saved and the save results
                    // stay "", so the SUCCESS check below fails and no list is shown.
                    if (!(activity.questions.isEmpty() || activity.subQuestions.isEmpty() || activity.options.isEmpty())) {
                        saveQuestion = activity.db.saveObservationQuestions(GlobalDeclarations.schoolId, activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid, GlobalDeclarations.observationId, activity.questions, activity.subQuestions);
                        saveSubQuestions = activity.db.saveSubQuestions(activity.subQuestions, activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid, GlobalDeclarations.observationId);
                        saveOptions = activity.db.saveObservationOptions(activity.options, activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid, GlobalDeclarations.observationId);
                    }

                    if (saveQuestion.equalsIgnoreCase("SUCCESS") && saveSubQuestions.equalsIgnoreCase("SUCCESS") && saveOptions.equalsIgnoreCase("SUCCESS")) {


                        // Modules are read back from the database only after all three saves
                        // succeed, so the list reflects what was just stored.
                        activity.modules = activity.db.getObservationModules(GlobalDeclarations.schoolId, activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid);

                        for (SVModule item : (ArrayList<SVModule>) activity.modules) {
                            activity.auditQuestions.addAll(activity.db.getAuditQuestions(item.moduleId, GlobalDeclarations.schoolId, activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid));
                            activity.auditSubQuestions.addAll(activity.db.getObservationSubQuestionsFiltered(item.moduleId, GlobalDeclarations.schoolId, activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid));
                            activity.auditOptions.addAll(activity.db.getAuditOptions(item.moduleId, GlobalDeclarations.schoolId, activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid));
                        }

                        // Number the questions within each module, restarting at 0 when the module changes
                        String moduleId = "";
                        // With module IDs A, A, B, B, B, A the positions are 0, 1, 0, 1, 2, 0.
                        // Only a change from the previous row restarts the count, and IDs are
                        // compared ignoring case. After the loop moduleId holds the last
                        // question's module ID, or stays "" when there are no questions, and the
                        // grouping below uses it.
                        int position = 0;
                        for (int i = 0; i < activity.auditQuestions.size(); i++) {
                            if (i == 0) {
                                moduleId = activity.auditQuestions.get(i).getModuleID();
                            }

                            if (activity.auditQuestions.get(i).getModuleID().equalsIgnoreCase(moduleId)) {
                                activity.auditQuestions.get(i).setPosition(position);
                                position = position + 1;
                            } else {
                                moduleId = activity.auditQuestions.get(i).getModuleID();
                                position = 0;
                                activity.auditQuestions.get(i).setPosition(position);
                                position = position + 1;
                            }
                        }

                        List<AuditSubQuestionsList> filteredSubQuestions = activity.auditSubQuestions.stream()
                                .filter(new AuditFilterPredicate3(17))
                                .collect(Collectors.toList());

                        ArrayList parents = new ArrayList<>();
                        // A LinkedHashMap keeps keys in first-insert order, so parents are built
                        // in that order.
                        Map<String, Set<AuditQuestions>> groupedMap = new LinkedHashMap<>();

                        for (AuditSubQuestionsList subQ : filteredSubQuestions) {
                            String componentId = subQ.getComponentID();
                            String subModuleId = subQ.getModuleID();

                            // Skip if invalid IDs
                            if (moduleId == null || moduleId.trim().isEmpty()
                                    || componentId == null || componentId.trim().isEmpty()) {
                                continue;
                            }

                            // Filter and collect audit questions
                            List<AuditQuestions> filteredQuestions = activity.auditQuestions.stream()
                                    .filter(new AuditFilterPredicate(
                                            4,
                                            componentId,
                                            subModuleId
                                    ))
                                    .collect(Collectors.toList());

                            // computeIfAbsent creates the set only the first time a key is seen;
                            // later sub-questions add to the same set.
                            groupedMap.computeIfAbsent(moduleId, new FieldExtractor(10)).addAll(filteredQuestions);
                        }

        for (Map.Entry<String, Set<AuditQuestions>> entry : groupedMap.entrySet()) {
                        }
                        // Convert groupedMap values to parents list
                        groupedMap.values().forEach(  new DropdownItemMapper(parents,11));



                        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                        activity.recyclerView.setAdapter(new CompletedPreviewAdapter(activity.selectedTeacher != null ? activity.selectedTeacher.getTeacherCmsfId() : GlobalDeclarations.userid, parents, filteredSubQuestions, activity.auditOptions, activity, activity, activity.editable));

                        // post queues this on the UI thread after this callback returns, once the
                        // new adapter has been attached.
                        activity.recyclerView.post(new ScrollVisibilityRunnable(activity, 0));
                        activity.recyclerView.addOnScrollListener(new androidx.recyclerview.widget.l_2(activity, 2));
                        activity.recyclerView.setOnTouchListener(new PreviewTouchListener(activity,1));
                    }
                }

            } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                Utils.n(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.o(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("305")) {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.i(activity, responseData.getResponseMessage(), true);
            } else {
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                // A null message falls back to the generic unknown-error text.
                if (responseData.getResponseMessage() != null) {
                    Utils.i(activity, responseData.getResponseMessage(), true);
                } else {
                    Utils.i(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.i(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
   private void handleQuestionSave(Response response) {
        try {
            CommonResponse responseData = (CommonResponse) response.body();
            // A null body returns without dismissing the message dialog or showing anything.
            if (responseData == null) return;

            TeachToolsQuestionActivity activity = (TeachToolsQuestionActivity) host;

            // A null response code fails here and is reported by the catch block
            if (responseData.getResponseCode().equalsIgnoreCase("200")) {
                // Handle success response code 200
                {

                    if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                        activity.messageDialog.dismiss();
                    }



                    // The observation ID is replaced only when the response carries a non-empty
                    // one; otherwise the previous ID is kept, and the global copy is updated only
                    // alongside it.
                    if (responseData.getObservationId() != null && !responseData.getObservationId().isEmpty()) {
                        activity.observationId = responseData.getObservationId();

                        GlobalDeclarations.observationId = activity.observationId;
                    }

                    // Clearing runs after the ID update above, so on the first page stored data is
                    // cleared for the new observation ID before this page's answers are written.
                    if (activity.questionPager.getCurrentItem() == 0) {
                        activity.db.clearObservationData(activity.observationId);
                    }

                    String componentID;

                    // Only mandatory questions are written to the database and moved on with
                    // proceedOrNext; for other questions only the progress display below is
                    // refreshed.
                    if (activity.questions.get(activity.questionPager.getCurrentItem()).getIsMandatory().equalsIgnoreCase("Y")) {

                        if (activity.questions.get(activity.questionPager.getCurrentItem()).getInputType().equalsIgnoreCase("List")) {

                            boolean isContains = false;
                            // The scan covers every question, not just the current one; a single
                            // C04 or C05 component is enough.
                            for (AuditQuestions question : activity.questions) {
                                if (question.getComponentID().equalsIgnoreCase("C04") || question.getComponentID().equalsIgnoreCase("C05")) {
                                    isContains = true;
                                    break;
                                }
                            }

                            if (isContains) {
                                if (GlobalDeclarations.isSubQuestionValueChanged) {
                                    // Answers are reset only when such a component exists and the
                                    // global change flag is set, before the current answers are
                                    // saved.
                                    TeachToolsQuestionActivity.resetObservationAnswers(activity);
                                }
                            }

                            componentID = activity.questions.get(activity.questionPager.getCurrentItem()).getComponentID();

                            // Every sub-question of the current component is updated before its
                            // parent question is saved.
                            for (int i = 0; i < activity.subQuestions.size(); i++) {
                                if (activity.subQuestions.get(i).getComponentID().equalsIgnoreCase(componentID)) {
                                    if (activity.observationData.getTeacherCmsfId() != null) {
                                        activity.observationData.getTeacherCmsfId();
                                    }
                                    activity.db.updateAuditSubQuestion(activity.subQuestions.get(i), activity.schoolId, activity.observationId);
                                }
                            }

                            // A null teacher ID is stored as "".
                            activity.db.updateObservationQuestion(activity.questions.get(activity.questionPager.getCurrentItem()), activity.schoolId, activity.observationData.getTeacherCmsfId() != null ? activity.observationData.getTeacherCmsfId() : "", activity.observationId);

                            activity.proceedOrNext();

                        } else {

                            activity.db.updateObservationQuestion(activity.questions.get(activity.questionPager.getCurrentItem()), activity.schoolId, activity.observationData.getTeacherCmsfId() != null ? activity.observationData.getTeacherCmsfId() : "", activity.observationId);

                            activity.proceedOrNext();
                        }
                    }

                    // These read the pager after proceedOrNext may have moved it. With 10
                    // questions and current item 2, progress is 3 of 10 and the text reads
                    // "Question 3 / 10".
                    activity.progressBar.setMax(activity.questions.size());
                    // The two-argument setProgress with animation needs API 24 or later.
                    activity.progressBar.setProgress(activity.questionPager.getCurrentItem() + 1, true);
                    activity.questionsCountTv.setText("Question " + (activity.questionPager.getCurrentItem() + 1) + " / " + activity.questions.size());

                }

            } else if (responseData.getResponseCode().equalsIgnoreCase("205")) {
                // Handle error response code 205


                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }

                Utils.n(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("302")) {
                // Handle error response code 302
                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }

                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.o(activity, responseData.getResponseMessage());
            } else if (responseData.getResponseCode().equalsIgnoreCase("305")) {
                // Handle error response code 305
                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }

                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.i(activity, responseData.getResponseMessage(), false);
            } else {
                // Handle unknown error
                if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                    activity.messageDialog.dismiss();
                }
                String responseMessage = responseData.getResponseMessage() != null ? responseData.getResponseMessage() : activity.getString(R.string.unknown_error_occurred);
                Utils.k(activity, responseMessage);
            }
        } catch (Exception e) {
            // Handle exception
            TeachToolsQuestionActivity activity = (TeachToolsQuestionActivity) host;
            // The catch also dismisses the dialog, so a failed save never leaves it open.
            if (activity.messageDialog != null && activity.messageDialog.isShowing() && !activity.isFinishing()) {
                activity.messageDialog.dismiss();
            }
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.i(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }
}
