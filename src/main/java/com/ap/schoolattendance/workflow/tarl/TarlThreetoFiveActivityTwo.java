/*
 * Loads a class-teacher observation form for one school and submits the answers given in it.
 * onCreate reloads the session into GlobalDeclarations, reads the school ID from the launching
 * intent and enqueues the form request with TarlTwoCallback in mode 0. onSuccess turns the
 * DynamicFormSubmissionList it receives into question and option pairs and posts them under the
 * same school ID, with TarlTwoCallback in mode 1 handling the reply. The flow mirrors
 * FLNAssessmentActivityTwo but is keyed only by school. A single progress dialog covers both
 * requests and is dismissed on each local failure path.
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

import app.assessment.listeners.TarlTwoCallback;
import app.assessment.listeners.TarlTwoClickListener;

public class TarlThreetoFiveActivityTwo extends AppCompatActivity implements FormListenerInfra {

    public ComposeView composeView;

    public Button submitButton;


    public ProgressDialog progressDialog;


    public ImageView backArrowButton;
    /**
     * Overwritten in onCreate from the SchoolId extra; it becomes null if that extra is absent.
     */
    public String schoolId="";
    /**
     * Cleared and refilled by each onSuccess, so repeated submits do not accumulate earlier
     * answers.
     */
    public final ArrayList submissionData=new ArrayList();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarl_threeto_five_two);
        // A non-cancelable dialog shared by the load and submit requests.
        progressDialog = new ProgressDialog(TarlThreetoFiveActivityTwo.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        composeView = (ComposeView) findViewById(R.id.my_composable);
        submitButton = (Button) findViewById(R.id.submitBtn);
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        ImageView homeBtn = (ImageView) findViewById(R.id.home_button);

        // One listener class serves the three controls, told apart by 0 for home, 1 for submit and
        // 2 for back.
        homeBtn.setOnClickListener(new TarlTwoClickListener(this, 0));
        submitButton.setOnClickListener(new TarlTwoClickListener(this, 1));
        backArrowButton.setOnClickListener(new TarlTwoClickListener(this, 2));

        // Reloads the session into GlobalDeclarations, whose user, session and version values both
        // requests send.
        GlobalDeclarations.preferences = getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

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

        // This intent value, not GlobalDeclarations.schoolId, is the school ID placed in both
        // requests.
        schoolId=getIntent().getStringExtra("SchoolId");

        // Any exception while building or sending the load request lands in the outer catch.
        try{
            progressDialog.setMessage("Please wait....");
            // Shown before the connectivity check, so each branch that does not enqueue must
            // dismiss it.
            progressDialog.show();
            if(Utils.isNetworkConnected(TarlThreetoFiveActivityTwo.this)){
                FLNAssessmentGrade1and2Request req=new FLNAssessmentGrade1and2Request();

                req.setUserId(GlobalDeclarations.user_name);
                req.setSessionId(GlobalDeclarations.sessionId);
                req.setVersion(GlobalDeclarations.version);
                // The request class is shared with FLNAssessmentActivityTwo. Here the module name
                // selects the observation form, and the school ID is the only identifier set.
                req.setModule("ClassTeacherObservation3TO5");
                req.setSchoolId(schoolId);

                Gson gson = new Gson();
                gson.toJson(req);
                if(Utils.isNetworkConnected(TarlThreetoFiveActivityTwo.this)){
                    try {

                        // enqueue runs asynchronously and leaves the dialog up for the mode-0
                        // TarlTwoCallback.
                        ApiClient.getInstance().getApi().fetchFLNAssessmentGrade1and2Data(req).enqueue(new TarlTwoCallback(TarlThreetoFiveActivityTwo.this, 0));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Dismisses only a showing dialog of an activity that is not finishing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }
                        getString(R.string.app_name);
                        Utils.showDialogWithCallback(TarlThreetoFiveActivityTwo.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

                    }

                }else{
                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(TarlThreetoFiveActivityTwo.this, "Please connect to internet to submit the data", true);
                }

            }else{
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                Utils.showDialogWithCallback(TarlThreetoFiveActivityTwo.this, getResources().getString(R.string.please_connect_to_internet), true);
            }



        }catch (Exception e){
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            // Only this outer catch hides the submit button; the other load failure paths above
            // leave it visible.
            submitButton.setVisibility(View.GONE);
            Utils.showDialogForContext(TarlThreetoFiveActivityTwo.this, "Data Request Failed due to exception");
        }
    }

    /**
     * Converts the reported answers into a submission and posts it, using the school ID from
     * onCreate and the session values in GlobalDeclarations.
     */
    @Override
    public final void onSuccess(@NotNull DynamicFormSubmissionList response) {
        List<QuestionValueinfra> valuesList=new ArrayList<>();

        valuesList.addAll(response.getSubmissionList());

        submissionData.clear();

        progressDialog.setMessage("Submitting the data, Please wait...");
        // Reuses the shared dialog with a submit message while the request is in flight.
        progressDialog.show();


        CommonDynamicQuestionaireSubmission req = new CommonDynamicQuestionaireSubmission();


        req.setUserId(GlobalDeclarations.user_name);
        // This submit module pairs with the load module. Unlike FLNAssessmentActivityTwo, no
        // class, section, student or learning-progress IDs are set.
        req.setModule("SubmitClassTeacherObservation3TO5");
        req.setVersion(GlobalDeclarations.version);
        req.setSessionId(GlobalDeclarations.sessionId);
        req.setSchoolId(schoolId);

        // Creates one CommonSubmissionData per answer, with the question ID as component ID and
        // the chosen option ID as value, in list order. For example, five answers give five
        // entries.
        for (int i = 0; i < valuesList.size(); i++) {
            CommonSubmissionData commonSubmissionData = new CommonSubmissionData();
            commonSubmissionData.setComponentId(valuesList.get(i).getQuestionId());
            commonSubmissionData.setValue(valuesList.get(i).getOptionId());
            submissionData.add(commonSubmissionData);
        }

        req.setCommonSubmissionData(submissionData);

        // Connectivity is rechecked because it can drop after the form loads.
        if(Utils.isNetworkConnected(TarlThreetoFiveActivityTwo.this)){
            try {

                // Passes 1 where the load passed 0, so TarlTwoCallback receives the two replies in
                // different modes.
                ApiClient.getInstance().getApi().submitDynamicForm(req).enqueue(new TarlTwoCallback(TarlThreetoFiveActivityTwo.this, 1));

            } catch (Exception e) {
                e.printStackTrace();
                // Submit failures leave the submit button visible and pass false to
                // showDialogWithCallback, where load failures pass true.
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(TarlThreetoFiveActivityTwo.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

            }

        }else{
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(TarlThreetoFiveActivityTwo.this, getResources().getString(R.string.please_connect_to_internet), false);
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
