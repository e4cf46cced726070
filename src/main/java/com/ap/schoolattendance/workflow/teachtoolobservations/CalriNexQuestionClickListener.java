/*
 * Drives the paging controls of the question pager in TeachToolsQuestionActivity: action 0
 * advances, any other code steps back. Advancing first checks that the current mandatory question,
 * or each visible mandatory sub-question of a List question, has a value, then builds a JSON
 * submission. A mandatory question is uploaded with any chosen images as one multipart request
 * handled by ResponseCallback; an optional one is stored through the activity's database helper
 * and followed by proceedOrNext. Stepping back moves the pager one page and refreshes the progress
 * bar and counter text.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.net.Uri;
import android.text.TextUtils;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks2.ResponseCallback;
import app.network.ApiClient;
import retrofit2.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class CalriNexQuestionClickListener implements android.view.View.OnClickListener {

    private final TeachToolsQuestionActivity activity;
    private final int action;

    public CalriNexQuestionClickListener(TeachToolsQuestionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(android.view.View v) {
        final TeachToolsQuestionActivity vm = activity;
        switch (action) {
            case 0: {
                // canProceed starts true and is cleared by the first unanswered mandatory entry,
                // so only one message is shown and checking stops there.
                boolean canProceed = true;
                // Only a question whose mandatory flag is "Y", in any case, is validated; optional
                // questions go straight to saving.
                if (vm.questions.get(vm.questionPager.getCurrentItem()).getIsMandatory().equalsIgnoreCase("Y")) {
                    if (vm.questions.get(vm.questionPager.getCurrentItem()).getInputType().equalsIgnoreCase("List")) {
                        String componentId = vm.questions.get(vm.questionPager.getCurrentItem()).getComponentID();
                        // Sub-questions of all questions share one list, so each is matched to the
                        // current question by component ID and must also be visible and mandatory
                        // before its value is checked.
                        for (int lvlSubQues = 0; lvlSubQues < vm.subQuestions.size(); lvlSubQues++) {
                            if (vm.subQuestions.get(lvlSubQues).getComponentID().equalsIgnoreCase(componentId) && vm.subQuestions.get(lvlSubQues).getIsVisible().equalsIgnoreCase("Y") && vm.subQuestions.get(lvlSubQues).getIsMandatory().equalsIgnoreCase("Y")) {
                                // The sub-question value is compared without trimming, while the
                                // single-question check below trims, so "  " counts as an answer
                                // here but is rejected there.
                                if (vm.subQuestions.get(lvlSubQues).getValue().equalsIgnoreCase("")) {
                                    Utils.showDialogForContext(vm, "Please provide response for the current question " + vm.subQuestions.get(lvlSubQues).getSubComponentName() + " before proceeding further");
                                    canProceed = false;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (vm.questions.get(vm.questionPager.getCurrentItem()).getValue().trim().equalsIgnoreCase("")) {
                            Utils.showDialogForContext(vm, "Please provide response for the current question " + vm.questions.get(vm.questionPager.getCurrentItem()).getComponentName() + " before proceeding further");
                            canProceed = false;
                        }
                    }
                }
                if (canProceed) {
                    try {
                        // The progress dialog is shown before any work; the offline branch, the
                        // local-save branch and the catch each dismiss it again, while the online
                        // branch leaves it showing once the call is enqueued.
                        vm.messageDialog.show();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Module", "Submit Teach Tool Observation Data");
                        jsonObject.put("SchoolId", GlobalDeclarations.schoolId);
                        jsonObject.put("UserId", GlobalDeclarations.user_name);
                        jsonObject.put("Version", GlobalDeclarations.version);
                        jsonObject.put("SessionId", GlobalDeclarations.sessionId);
                        jsonObject.put("ObservationId", GlobalDeclarations.observationId);
                        // IsFinalSubmit is always "N" from this screen, and a missing teacher ID
                        // is sent as an empty string.
                        jsonObject.put("IsFinalSubmit", "N");
                        jsonObject.put("TeacherId", vm.observationData.getTeacherCmsfId() != null ? vm.observationData.getTeacherCmsfId() : "");
                        JSONArray jsonArray = new JSONArray();
                        // Mandatory questions are uploaded to the server; others are only saved locally.
                        if (vm.questions.get(vm.questionPager.getCurrentItem()).getIsMandatory().equalsIgnoreCase("Y")) {
                            if (vm.questions.get(vm.questionPager.getCurrentItem()).getInputType().equalsIgnoreCase("List")) {
                                String componentId = vm.questions.get(vm.questionPager.getCurrentItem()).getComponentID();
                                for (int lvlSubQues = 0; lvlSubQues < vm.subQuestions.size(); lvlSubQues++) {
                                    if (vm.subQuestions.get(lvlSubQues).getComponentID().equalsIgnoreCase(componentId) && vm.subQuestions.get(lvlSubQues).getIsVisible().equalsIgnoreCase("Y") && vm.subQuestions.get(lvlSubQues).getIsMandatory().equalsIgnoreCase("Y")) {
                                        // Non-image answers carry an empty Question_Id; image
                                        // answers reuse the sub-component ID as Question_Id and
                                        // send an empty Value when no image URI is stored. The
                                        // image bytes travel as separate multipart parts built
                                        // below.
                                        if (!vm.subQuestions.get(lvlSubQues).getInputType().equalsIgnoreCase("ImageWithGallery")) {
                                            JSONObject subQuesObj = new JSONObject();
                                            subQuesObj.put("ModuleID", vm.subQuestions.get(lvlSubQues).getModuleID());
                                            subQuesObj.put("ComponentID", vm.subQuestions.get(lvlSubQues).getComponentID());
                                            subQuesObj.put("Question_Id", "");
                                            subQuesObj.put("SubComponentID", vm.subQuestions.get(lvlSubQues).getSubComponentID());
                                            subQuesObj.put("SubComponentName", vm.subQuestions.get(lvlSubQues).getSubComponentName());
                                            subQuesObj.put("OptionID", vm.subQuestions.get(lvlSubQues).getSelectedOptionId());
                                            subQuesObj.put("Value", vm.subQuestions.get(lvlSubQues).getValue());
                                            jsonArray.put(subQuesObj);
                                        } else {
                                            JSONObject subQuesObj = new JSONObject();
                                            subQuesObj.put("ModuleID", vm.subQuestions.get(lvlSubQues).getModuleID());
                                            subQuesObj.put("ComponentID", vm.subQuestions.get(lvlSubQues).getComponentID());
                                            subQuesObj.put("Question_Id", vm.subQuestions.get(lvlSubQues).getSubComponentID());
                                            subQuesObj.put("SubComponentID", vm.subQuestions.get(lvlSubQues).getSubComponentID());
                                            subQuesObj.put("SubComponentName", vm.subQuestions.get(lvlSubQues).getSubComponentName());
                                            subQuesObj.put("OptionID", vm.subQuestions.get(lvlSubQues).getSelectedOptionId());
                                            if (!TextUtils.isEmpty(vm.subQuestions.get(lvlSubQues).getValue())) {
                                                subQuesObj.put("Value", vm.subQuestions.get(lvlSubQues).getValue());
                                            } else {
                                                subQuesObj.put("Value", "");
                                            }
                                            jsonArray.put(subQuesObj);
                                        }
                                    }
                                }
                            } else {
                                // Any input type other than List becomes a single entry with its
                                // own module, component, selected option and value, and no
                                // sub-component fields.
                                JSONObject lvlOneQuesObj = new JSONObject();
                                lvlOneQuesObj.put("ModuleID", vm.questions.get(vm.questionPager.getCurrentItem()).getModuleID());
                                lvlOneQuesObj.put("ComponentID", vm.questions.get(vm.questionPager.getCurrentItem()).getComponentID());
                                lvlOneQuesObj.put("OptionID", vm.questions.get(vm.questionPager.getCurrentItem()).getSelectedOptionId());
                                lvlOneQuesObj.put("Value", vm.questions.get(vm.questionPager.getCurrentItem()).getValue());
                                jsonArray.put(lvlOneQuesObj);
                            }
                            jsonObject.put("SubmissionData", jsonArray);
                            String requestString = jsonObject.toString();
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestString);
                            // One timestamp is shared by every image in this submission and
                            // prefixes its file name, e.g. sub-component 42 gives
                            // "<yyyyMMddHHmmss>_42.jpg".
                            String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                            ArrayList imageBodyList = new ArrayList<>();
                            vm.tempList = new ArrayList<>();
                            // The same visible-and-mandatory filter as above, narrowed to
                            // ImageWithGallery, picks the images to attach; entries with no stored
                            // URI are skipped.
                            for (int i = 0; i < vm.subQuestions.size(); i++) {
                                AuditSubQuestionsList subQues = vm.subQuestions.get(i);
                                AuditQuestions lvl1Ques = vm.questions.get(vm.questionPager.getCurrentItem());

                                if (subQues.getComponentID().equalsIgnoreCase(lvl1Ques.getComponentID())
                                        && "Y".equalsIgnoreCase(subQues.getIsVisible())
                                        && "Y".equalsIgnoreCase(subQues.getIsMandatory())
                                        && "ImageWithGallery".equalsIgnoreCase(subQues.getInputType())) {
                                    String value = subQues.getValue();
                                    if (!TextUtils.isEmpty(value)) {
                                        Uri uri = Uri.parse(value);
                                        InputStream inputStream;
                                        // The stored value is parsed as a URI and read through the
                                        // content resolver; the whole image is copied into memory
                                        // 1024 bytes at a time, so the part is as large as the
                                        // file.
                                        inputStream = vm.getContentResolver().openInputStream(uri);
                                        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                                        byte[] buffer = new byte[1024];
                                        int len;
                                        while ((len = inputStream.read(buffer)) != -1) {
                                            byteBuffer.write(buffer, 0, len);
                                        }
                                        inputStream.close();
                                        byte[] bytes = byteBuffer.toByteArray();
                                        // tempList is replaced on every advance, so it holds only
                                        // this submission's images, each keyed by sub-component ID
                                        // and input type.
                                        vm.tempList.add(new ConductImageByteArray(subQues.getSubComponentID(), bytes, subQues.getInputType()));
                                        RequestBody requestFile = RequestBody.create(bytes, MediaType.parse("image/*"));
                                        // The form field name is the sub-component ID, so the
                                        // server receives one part per answered image question.
                                        imageBodyList.add(MultipartBody.Part.createFormData(subQues.getSubComponentID(), date + "_" + subQues.getSubComponentID() + ".jpg", requestFile));
                                    }
                                }
                            }
                            MultipartBody.Part schoolIdBody = MultipartBody.Part.createFormData("SchoolId", vm.schoolId);
                            MultipartBody.Part moduleNameBody = MultipartBody.Part.createFormData("Module", "SubmitCalriNexObservationData");
                            // The folder name comes from the first sub-question's observation ID;
                            // an empty subQuestions list throws here, and the catch below turns
                            // that into the generic error message.
                            MultipartBody.Part folder = MultipartBody.Part.createFormData("FolderName", vm.subQuestions.get(0).getObservationId());
                            Call call = ApiClient.getInstance().getService().saveCalriNexQuestions(imageBodyList, schoolIdBody, moduleNameBody, folder, body);
                            // The network check runs only after the request is built; offline,
                            // nothing is enqueued and the user stays on the current question with
                            // a prompt to connect.
                            if (Utils.isNetworkAvailable(vm)) {
                                call.enqueue(new ResponseCallback(vm, 21));
                            } else {
                                // The guard leaves alone a dialog that is absent, already hidden
                                // or attached to a finishing activity.
                                if (vm.messageDialog != null && vm.messageDialog.isShowing() && !vm.isFinishing()) {
                                    vm.messageDialog.dismiss();
                                }
                                Utils.showDialogForContext(vm, vm.getString(R.string.please_connect_to_internet));
                            }
                        } else {
                            if (vm.messageDialog != null && vm.messageDialog.isShowing() && !vm.isFinishing()) {
                                vm.messageDialog.dismiss();
                            }
                            // Optional questions are written locally against this school, teacher
                            // and observation, then proceedOrNext moves on without any network
                            // call.
                            vm.db.updateObservationQuestion(vm.questions.get(vm.questionPager.getCurrentItem()), vm.schoolId, vm.observationData.getTeacherCmsfId() != null ? vm.observationData.getTeacherCmsfId() : "", GlobalDeclarations.observationId);
                            vm.proceedOrNext();
                        }
                    } catch (Exception ex) {
                        // Failures while building the JSON, reading an image or creating the call
                        // all land here, hiding the progress dialog and showing a generic retry
                        // message.
                        if (vm.messageDialog != null && vm.messageDialog.isShowing() && !vm.isFinishing()) {
                            vm.messageDialog.dismiss();
                        }
                        Utils.showDialogForContext(vm, vm.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                }
            }
            break;

            default: {
                String previousText = vm.prevButtonTv.getText().toString();
                // The previous control is given the back label when the pager reaches index 0 (see
                // below), and in that state a press leaves the screen instead of paging.
                if (previousText.equalsIgnoreCase(vm.getString(R.string.back))) {
                    vm.onBackPressed();
                } else {
                    // Any step back resets the next control's label before the pager moves.
                    vm.nextButtonTv.setText(vm.getString(R.string.next));
                    vm.questionPager.setCurrentItem(vm.questionPager.getCurrentItem() - 1, true);
                    if (vm.questionPager.getCurrentItem() == 0) {
                        vm.prevButtonTv.setText(vm.getString(R.string.back));
                    }
                }
                vm.progressBar.setMax(vm.questions.size());
                // Progress and counter are 1-based: at pager index 2 of 10 questions the bar shows
                // 3 of 10 and the text reads "Question 3 / 10". Both are refreshed after either
                // branch, including the one that leaves the screen.
                vm.progressBar.setProgress(vm.questionPager.getCurrentItem() + 1, true);
                vm.questionsCountTv.setText("Question " + (vm.questionPager.getCurrentItem() + 1) + " / " + vm.questions.size());
            }
            break;
        }
    }
}
