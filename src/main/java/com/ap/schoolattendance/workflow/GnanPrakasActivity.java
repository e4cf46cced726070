/*
 * Runs a screen of school questions in two stages. First, when the screen is created, it shows a
 * choice dialog with four options. Later, loadData binds the screen's buttons and asks the server
 * for the question set of the current module; the reply goes to GnanPrakasResponseCallback with
 * tag 0. As the form library's listener, onSuccess turns a finished form into one submission
 * holding every answer and sends it with a callback tagged 1. In the shown code only loadData
 * creates progressDialog, and onSuccess calls show on it, so loadData must run first. Both
 * requests read user, version and session from GlobalDeclarations.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.utils.Utils;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import helpers.ViewInflater;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class GnanPrakasActivity extends AppCompatActivity implements FormListenerInfra {

    public ImageView backArrowButton, homeButton;

    /**
     * Sent as the module of the question request in loadData; onSuccess does not read it and sends
     * a fixed module name instead.
     */
    public String module = "";
    public ProgressDialog progressDialog;

    public Button submitButton;

    public ComposeView composeView;

    public ArrayList languagesList, optionList;

    /**
     * Copied into every submission by onSuccess; it stays the empty string unless assigned before
     * the form is submitted.
     */
    public String testType = "";

    /**
     * One list reused across submissions: onSuccess clears and refills it on each call, so answers
     * from an earlier attempt are never sent again.
     */
    public final ArrayList<MappedLanguagesData> questionData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gnan_prakas);
        ViewGroup parent = findViewById(android.R.id.content);
        // Inflated against the content root without attaching, so the layout's root parameters
        // resolve while the dialog becomes the view's owner.
        View layout = LayoutInflater.from(this).inflate(R.layout.gnan_prakas_custom_alert_layout, parent, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        AlertDialog alertDialog = builder.create();
        // A transparent window background lets the custom layout draw its own shape in place of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A non-cancelable dialog ignores both the back key and taps outside it, so the user
        // leaves it through one of the four click handlers below.
        alertDialog.setCancelable(false);
        alertDialog.show();
        RelativeLayout classTeacherLayout = layout.findViewById(R.id.class_teacher_ll);
        TextView textView25 = layout.findViewById(R.id.moduleTextTv1);
        TextView textView50 = layout.findViewById(R.id.moduleTextTv2);
        RelativeLayout subjectTeacherLayout = layout.findViewById(R.id.subject_teacher_ll);
        RelativeLayout feedBackLayout = layout.findViewById(R.id.feed_back_ll);
        ImageView closeBtn = layout.findViewById(R.id.close_btn);
        // All four options share one listener class, told apart by the index 0 to 3, and each is
        // handed the same dialog instance.
        classTeacherLayout.setOnClickListener(new GnanPrakasChoiceClickListener(this, alertDialog, 0));
        subjectTeacherLayout.setOnClickListener(new GnanPrakasChoiceClickListener(this, alertDialog, 1));
        feedBackLayout.setOnClickListener(new GnanPrakasChoiceClickListener(this, alertDialog, 2));
        closeBtn.setOnClickListener(new GnanPrakasChoiceClickListener(this, alertDialog, 3));
    }

    /**
     * Static and acting on the passed activity. It must run after the content view is set, because
     * findViewById returns null before that and the setOnClickListener calls would then throw.
     */
    public static void loadData(GnanPrakasActivity activity) {
        // A new dialog replaces any earlier one on each call; onSuccess later changes its message
        // for submission.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);

        activity.composeView = activity.findViewById(R.id.my_composable);
        activity.backArrowButton = activity.findViewById(R.id.back_arrow_button);
        activity.homeButton = activity.findViewById(R.id.home_button);
        activity.submitButton = activity.findViewById(R.id.submitBtn);
        activity.backArrowButton.setOnClickListener(new GnanPrakasClickListener(activity, 0));
        activity.homeButton.setOnClickListener(new GnanPrakasClickListener(activity, 1));
        activity.submitButton.setOnClickListener(new GnanPrakasClickListener(activity, 2));
        activity.progressDialog.setMessage("Please wait...");
        CommonRequest commonRequest = ViewInflater.createRequest(activity.progressDialog);
        commonRequest.setUserId(GlobalDeclarations.user_name);
        commonRequest.setModule(activity.module);
        commonRequest.setVersion(GlobalDeclarations.version);
        commonRequest.setSessionId(GlobalDeclarations.sessionId);
        commonRequest.setSchoolId(GlobalDeclarations.schoolId);
        // When offline nothing is queued; the guarded dismiss runs and a please-connect dialog is
        // shown instead.
        if (Utils.isNetworkConnected(activity)) {
            try {
                // enqueue returns at once, so the catch handles only failures while building or
                // queuing the call; the server's reply or failure arrives in the callback.
                ApiClient.getInstance().getApiService().getGnanPrakasQuestions(commonRequest).enqueue(new GnanPrakasResponseCallback(activity, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The dismiss runs only when the dialog exists, is visible and the activity is not
                // finishing, so a closing window is not touched.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String data = activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            String data = activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }


    /**
     * Form callbacks other than onError and onSuccess have empty bodies, so those events from the
     * form change nothing on this screen.
     */
    @Override
    public void onConfirmStatus(String confirmedStatus, QuestionValueinfra data) {

    }

    @Override
    public void onMobileNumberConfirmStatus(String confirmedMobileNumberStatus, QuestionValueinfra data) {

    }

    @Override
    public void onError(String error) {
        // Any error text from the form library is shown to the user unchanged in a dialog.
        Utils.showDialogForContext(this, error);
    }

    @Override
    public void onSearch(String searchType, String query, String id) {

    }

    @Override
    public void onFind(String searchType, List submissionList, String name, String debugMsg) {

    }

    @Override
    public void onImageSelected(String imageUri, String id) {

    }

    @Override
    public void onPdfSelected(Uri pdfUri, String id) {

    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        List<QuestionValueinfra> questionValueInfraList;
        // A null list would throw at size(); an empty list still sends a submission with an empty
        // answer list.
        questionValueInfraList = dynamicFormSubmissionList.getSubmissionList();
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        // Cleared before refilling so that a repeated submit does not append to the previous
        // answers.
        questionData.clear();
        CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission = new CommonDynamicQuestionaireSubmission();
        commonDynamicQuestionaireSubmission.setUserId(GlobalDeclarations.user_name);
        // The module name is fixed here and does not depend on the module field used when loading
        // the questions.
        commonDynamicQuestionaireSubmission.setModule("SaveTeachersExamTest");
        commonDynamicQuestionaireSubmission.setVersion(GlobalDeclarations.version);
        commonDynamicQuestionaireSubmission.setSessionId(GlobalDeclarations.sessionId);
        commonDynamicQuestionaireSubmission.setTestType(testType);
        // Each form value becomes one entry in submission order; for example, question q1 with
        // value Yes and option 2 gives componentId q1, value Yes, the same input type and optionId
        // 2.
        for (int i = 0; i < questionValueInfraList.size(); i++) {
            MappedLanguagesData mappedLanguagesData = new MappedLanguagesData();
            mappedLanguagesData.setComponentId(questionValueInfraList.get(i).getQuestionId());
            mappedLanguagesData.setValue(questionValueInfraList.get(i).getValue());
            mappedLanguagesData.setInputType(questionValueInfraList.get(i).getInputType());
            mappedLanguagesData.setOptionId(questionValueInfraList.get(i).getOptionId());
            questionData.add(mappedLanguagesData);
        }
        commonDynamicQuestionaireSubmission.setGnanPrakashQuestionData(questionData);
        if (Utils.isNetworkConnected(this)) {
            try {
                // Tag 1 marks the save reply, distinct from tag 0 used for the question load.
                ApiClient.getInstance().getApiService().saveGnanPrakasAnswers(commonDynamicQuestionaireSubmission).enqueue(new GnanPrakasResponseCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String data = getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String data = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }
}
