/*
 * Shows the class teacher observation form for one school and submits the answers. onCreate
 * restores session values into GlobalDeclarations, reads the school id from the SchoolId extra,
 * and requests the form with module ClassTeacherObservation, handing the response to
 * ResponseCallback with code 0. As the FormListenerInfra, onSuccess turns the completed form into
 * question/option pairs and posts them as SubmitClassTeacherObservation with ResponseCallback code
 * 1. The schoolId read in onCreate is reused for that submission. Of the listener methods, only
 * onError and onSuccess do any work.
 */
package com.ap.schoolattendance.workflow.tarl;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FLNAssessmentGrade1and2Request;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.List;

import app.assessment.listeners.ObservationClickListener;
import app.assessment.listeners.ResponseCallback;
import app.network.ApiClient;
import android.content.Context;

public class ClassTeacherObservationActivityTwo extends AppCompatActivity implements FormListenerInfra {

    /**
     * Cannot be cancelled by the user; it is reused both for loading the form and for submitting
     * it, with a different message each time.
     */
    public ProgressDialog progressDialog;
    public Button submitButton;
    public ImageView backArrowButton;

    public ComposeView composeView;

    /**
     * Replaced in onCreate by the SchoolId extra, which is null if the intent lacks it. The same
     * value goes into both the fetch request and the submit request.
     */
    public String schoolId = "";
    /**
     * Raw list of CommonSubmissionData. It is cleared at the start of each onSuccess, so a
     * repeated submit does not carry over answers from an earlier attempt.
     */
    public final ArrayList submissionData = new ArrayList();

    @Override
    public final void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_teacher_observation_two);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        composeView = findViewById(R.id.my_composable);
        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        ImageView home_button = findViewById(R.id.home_button);

        // Here the codes are 0 for home, 1 for submit and 2 for back, which is a different mapping
        // from the first observation screen.
        home_button.setOnClickListener(new ObservationClickListener(this, 0));

        submitButton.setOnClickListener(new ObservationClickListener(this, 1));

        backArrowButton.setOnClickListener(new ObservationClickListener(this, 2));

        // Same session restore as the other observation screens, so GlobalDeclarations reflects
        // the stored login when the requests below are built.
        GlobalDeclarations.preferences = getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("userlogin",
                        ""));
        GlobalDeclarations.version = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("version",
                        ""));
        GlobalDeclarations.schoolId = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("schoolId",
                        ""));
        GlobalDeclarations.schoolName = Decrypt
                .decrypt(GlobalDeclarations.preferences
                        .getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("sessionId",
                        ""));
        // Read after the session restore and before the request, which needs it.
        schoolId = getIntent().getStringExtra("SchoolId");

        try {
            progressDialog.setMessage("Please wait....");
            // Shown before the connectivity check, so each branch below dismisses it on failure.
            progressDialog.show();
            if (Utils.isNetworkConnected(this)) {
                FLNAssessmentGrade1and2Request request = new FLNAssessmentGrade1and2Request();
                request.setUserId(GlobalDeclarations.user_name);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setVersion(GlobalDeclarations.version);
                // The module name tells the shared fetch endpoint to return the class teacher
                // observation form for this school.
                request.setModule("ClassTeacherObservation");
                request.setSchoolId(schoolId);
                Gson gson = new Gson();
                gson.toJson(request);
                if (Utils.isNetworkConnected(this)) {
                    try {
                        // Asynchronous; code 0 marks this as the form fetch for ResponseCallback.
                        ApiClient.getInstance().getApiService()
                                .fetchFLNAssessmentGrade1and2Data(request)
                                .enqueue(new ResponseCallback(this, 0));

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        String diaologMessage = this.getString(R.string.app_name);
                        String message = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                        Utils.showDialogWithCallback(this, message, true);
                    }

                } else {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    String diaologMessage = this.getString(R.string.app_name);
                    String message = "Please connect to internet to submit the data";
                    Utils.showDialogWithCallback(this, message, true);
                }


            } else {
                // Offline at start-up: the dialog is dismissed and the user is asked to connect,
                // and no form is requested.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                String message = this.getResources().getString(R.string.please_connect_to_internet);
                Utils.showDialogWithCallback(this, message, true);
            }

        } catch (Exception e) {

            // The outer catch also hides the submit button, which the inner failure paths leave
            // visible.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            submitButton.setVisibility(View.GONE);
            Utils.showDialogForContext(this, "Data Request Failed due to exception");
        }

    }

    @Override
    public final void onError(String s) {
        // Messages reported by the form library are shown as they are, without changing the
        // progress dialog.
        Utils.showDialogForContext(this, s);
    }

    @Override
    public final void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        // The form library supplies the answers; each item carries a question id and the chosen
        // option id.
        List<QuestionValueinfra> submitList = dynamicFormSubmissionList.getSubmissionList();

        submissionData.clear();

        progressDialog.setMessage("Submitting the data, Please wait...");
        // The same dialog is reused with a submission message; its dismissal after success is not
        // done in this class.
        progressDialog.show();

        CommonDynamicQuestionaireSubmission request = new CommonDynamicQuestionaireSubmission();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("SubmitClassTeacherObservation");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolId(schoolId);

        // Each answer becomes one entry in form order. For example, question id Q5 with option id
        // 2 becomes componentId Q5 and value 2.
        for (int i = 0; i < submitList.size(); i++) {

            CommonSubmissionData commonSubmissionData = new CommonSubmissionData();
            commonSubmissionData.setComponentId(submitList.get(i).getQuestionId());
            commonSubmissionData.setValue(submitList.get(i).getOptionId());
            submissionData.add(commonSubmissionData);
        }

        request.setCommonSubmissionData(submissionData);

        // This connectivity check happens after the dialog is shown, so the offline branch must
        // dismiss it.
        if (Utils.isNetworkConnected(this)) {
            try {
                // Code 1 marks this as the submission for ResponseCallback.
                ApiClient.getInstance().getApiService().submitClassTeacherObservation(request)
                        .enqueue(new ResponseCallback(this, 1));
            } catch (Exception e) {

                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                String diaologMessage = this.getString(R.string.app_name);
                String message = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                // Submission failures pass false to the dialog helper, unlike the load failures,
                // which pass true.
                Utils.showDialogWithCallback(this, message, false);

            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            String diaologMessage = this.getString(R.string.app_name);
            String message = this.getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, false);
        }

    }

    @Override
    public final void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onPdfSelected(Uri uri, String s) {

    }

    @Override
    public final void onImageSelected(String s, String s1) {

    }

    @Override
    public final void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onSearch(String s, String s1, String s2) {

    }

    @Override
    public final void onFind(String s, List list, String s1, String s2) {

    }
}
