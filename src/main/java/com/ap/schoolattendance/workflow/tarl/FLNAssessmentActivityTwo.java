/*
 * Loads a dynamic assessment form for one student from the server and later submits that student's
 * answers. onCreate reloads the session from shared preferences into GlobalDeclarations, reads
 * learning-progress, class, section and student IDs from the launching intent, and enqueues the
 * form request with FlnAssessmentTwoCallback in mode 0. When onSuccess receives a
 * DynamicFormSubmissionList, the answers become question and option pairs and are posted with the
 * same IDs, with the reply handled by FlnAssessmentTwoCallback in mode 1. One progress dialog
 * serves both requests: it is shown before each call and dismissed on every local failure path.
 */
package com.ap.schoolattendance.workflow.tarl;

import android.app.ProgressDialog;
import android.content.Context;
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;

import app.assessment.listeners.FlnAssessmentTwoCallback;
import app.assessment.listeners.FlnAssessmentTwoClickListener;

public class FLNAssessmentActivityTwo extends AppCompatActivity implements FormListenerInfra {

    public ComposeView composeView;

    public Button submitButton;

    public ProgressDialog progressDialog;

    public ImageView backArrowButton;
    /**
     * Reused across submissions: onSuccess clears it before refilling, so a repeated submit sends
     * only the latest answers instead of appending to earlier ones.
     */
    public final ArrayList submissionData=new ArrayList();
    /**
     * These start empty but are overwritten in onCreate from intent extras; getStringExtra returns
     * null for an absent extra, so each may hold null afterwards.
     */
    public  String learningProgressId="";
    public  String classId="";
    public  String sectionId="";
    public   String studentId="";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flnassessment_two);
        // The session is reloaded from the private preferences file into the static
        // GlobalDeclarations fields, which the request builders below read for user, version,
        // school and session values.
        GlobalDeclarations.preferences = getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        // A missing key passes the default "" to Decrypt.decrypt instead of failing here.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "sessionId", ""));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Neither back nor an outside touch closes the dialog, so it stays up until code dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        composeView = (ComposeView) findViewById(R.id.my_composable);
        submitButton=  (Button) findViewById(R.id.submitBtn);
        backArrowButton=(ImageView)findViewById(R.id.back_arrow_button);
        ImageView homeBtn=(ImageView)findViewById(R.id.home_button);

        // One listener class serves all three controls, and the integer tells them apart: 0 for
        // home, 1 for submit, 2 for back.
        homeBtn.setOnClickListener(new FlnAssessmentTwoClickListener(this,0));
        submitButton.setOnClickListener(new FlnAssessmentTwoClickListener(this,1));
        backArrowButton.setOnClickListener(new FlnAssessmentTwoClickListener(this,2));

        learningProgressId=getIntent().getStringExtra("LearningProgressId");
        classId=getIntent().getStringExtra("ClassId");
        sectionId=getIntent().getStringExtra("SectionId");
        studentId=getIntent().getStringExtra("StudentId");


        // The outer try turns any exception thrown while building or sending the request into a
        // hidden submit button and a plain failure dialog.
        try{
            progressDialog.setMessage("Please wait....");
            // Shown before the connectivity check, so every branch that does not enqueue a request
            // must dismiss it itself.
            progressDialog.show();
            if(Utils.isNetworkConnected(FLNAssessmentActivityTwo.this)){
                FLNAssessmentGrade1and2Request req=new FLNAssessmentGrade1and2Request();

                req.setUserId(GlobalDeclarations.user_name);
                req.setSessionId(GlobalDeclarations.sessionId);
                req.setVersion(GlobalDeclarations.version);
                // The module name picks which form the server returns; TarlThreetoFiveActivityTwo
                // sends the same request type to the same endpoint with a different module.
                req.setModule("FLNAssessmentGrade1and2");
                req.setSchoolId(GlobalDeclarations.schoolId);
                req.setLearningProgress(learningProgressId);
                req.setClassId(classId);
                req.setStudentId(studentId);

                Gson gson = new Gson();
                gson.toJson(req);
                if(Utils.isNetworkConnected(FLNAssessmentActivityTwo.this)){
                    try {

                        // enqueue returns at once and the call runs asynchronously, so the dialog
                        // is left showing for the mode-0 callback instead of being dismissed here.
                        ApiClient.getInstance().getApi().fetchFLNAssessmentGrade1and2Data(req).enqueue(new FlnAssessmentTwoCallback(FLNAssessmentActivityTwo.this, 0));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Dismisses only a showing dialog of an activity that is not finishing,
                        // avoiding a dismiss on a window that is being torn down.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }
                        // With no form loaded, the submit button is hidden so nothing can be
                        // submitted.
                        submitButton.setVisibility(View.GONE);
                        getString(R.string.app_name);
                        // Load failures pass true to showDialogWithCallback, while the submit
                        // failures in onSuccess pass false.
                        Utils.showDialogWithCallback(FLNAssessmentActivityTwo.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

                    }

                }else{
                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                    submitButton.setVisibility(View.GONE);
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(FLNAssessmentActivityTwo.this, "Please connect to internet to submit the data", true);
                }

            }else{
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                submitButton.setVisibility(View.GONE);
                Utils.showDialogWithCallback(FLNAssessmentActivityTwo.this, "Please connect to internet to submit the data", true);
            }



        }catch (Exception e){
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            submitButton.setVisibility(View.GONE);
            Utils.showDialogForContext(FLNAssessmentActivityTwo.this, "Data Request Failed due to exception");
        }
    }

    /**
     * Turns the answers reported in response into a submission request and posts it. It reads the
     * IDs stored by onCreate and the session values in GlobalDeclarations, so it relies on
     * onCreate having run.
     */
    @Override
    public final void onSuccess(@NotNull DynamicFormSubmissionList response) {


        List<QuestionValueinfra> valuesList=new ArrayList<>();

        valuesList.addAll(response.getSubmissionList());

        submissionData.clear();

        // The same dialog is reused with a submit message and stays up while the request is in
        // flight.
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();


        CommonDynamicQuestionaireSubmission req = new CommonDynamicQuestionaireSubmission();


        req.setUserId(GlobalDeclarations.user_name);
        req.setModule("SubmitFLNAssessmentGrade1and2");
        req.setVersion(GlobalDeclarations.version);
        req.setSessionId(GlobalDeclarations.sessionId);
        req.setSchoolId(GlobalDeclarations.schoolId);
        // Unlike the load request, the submission also carries the section ID.
        req.setClassId(classId);
        req.setSectionId(sectionId);
        req.setStudentId(studentId);
        req.setLearningProgress(learningProgressId);

        // Each answer becomes one CommonSubmissionData, with the question ID as component ID and
        // the chosen option ID as value, in list order. For example, three answers give three
        // entries, and an empty list sends an empty data list.
        for (int i = 0; i < valuesList.size(); i++) {
            CommonSubmissionData commonSubmissionData = new CommonSubmissionData();
            commonSubmissionData.setComponentId(valuesList.get(i).getQuestionId());
            commonSubmissionData.setValue(valuesList.get(i).getOptionId());
            submissionData.add(commonSubmissionData);
        }

        req.setCommonSubmissionData(submissionData);

        // Connectivity is checked again at submit time because it can change after the form was
        // loaded.
        if(Utils.isNetworkConnected(FLNAssessmentActivityTwo.this)){
            try {

                // Passes 1 where the load passed 0, so the two replies reach
                // FlnAssessmentTwoCallback with different modes.
                ApiClient.getInstance().getApi().submitDynamicForm(req).enqueue(new FlnAssessmentTwoCallback(FLNAssessmentActivityTwo.this, 1));

            } catch (Exception e) {
                e.printStackTrace();
                // On a failed submit the submit button stays visible, unlike the load failures, so
                // the user can press it again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(FLNAssessmentActivityTwo.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

            }

        }else{
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(FLNAssessmentActivityTwo.this, getResources().getString(R.string.please_connect_to_internet), false);
        }
    }

    @Override
    public final void onError(@NotNull String s) {

    }

    @Override
    public final void onConfirmStatus(@NotNull String questionId, @NotNull QuestionValueinfra confirmValue) {

    }

    @Override
    public final void onMobileNumberConfirmStatus(@NotNull String questionId, @NotNull QuestionValueinfra value) {

    }

    @Override
    public final void onSearch(@NotNull String searchUrl, @NotNull String searchCommand, @NotNull String questionId) {

    }

    @Override
    public final void onFind(@NotNull String searchUrl,
                       List dropdownSelectedOption,
                       @NotNull String searchCommand, @NotNull String questionId) {

    }

    @Override
    public final void onPdfSelected(@NotNull Uri uri, @NotNull String questionId) {

    }

    @Override
    public final void onImageSelected(@NotNull String base64Image, @NotNull String questionId) {

    }
}
