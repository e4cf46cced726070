/*
 * Runs a bus-details screen whose form questions come from the server. onCreate reloads the
 * encrypted session into the static GlobalDeclarations fields and requests the questions with
 * module "GetBusesDetail"; BusDetailsCallback type 0 receives the response with this activity.
 * When the form library calls onSuccess, both the plain answers and the grouped widget answers are
 * copied into request beans and sent with module "SubmitBusDetails" through callback type 1. The
 * two list fields are reused and cleared on every submit. onError only shows the library's
 * message, and the other listener methods have empty bodies.
 */
package com.ap.schoolattendance.workflow.yoga;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import app.enrollment.BusDetailsCallback;
import app.enrollment.BusDetailsClickHandler;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.beans.common.ViewGroupBean;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicWidgetQuestionValue;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;

public class BusDetailsActivity extends AppCompatActivity implements FormListenerInfra {
    public ProgressDialog progressDialog;
    public Button submitButton;
    public ImageView backArrowButton;
    /**
     * Plain answers for the current submit, rebuilt on every onSuccess call.
     */
    public final ArrayList<CommonSubmissionData> submissionData=new ArrayList<>();
    /**
     * Widget answers for the current submit, keyed by parent and child question ids and rebuilt on
     * every onSuccess call.
     */
    public final ArrayList<ViewGroupBean> dynamicWidgetData=new ArrayList<>();

    public ComposeView composeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_details);
        // Cannot be cancelled by back or an outside touch, so the screen stays blocked while a
        // request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        composeView = findViewById(R.id.my_composable);
        submitButton= findViewById(R.id.submitBtn);
        backArrowButton= findViewById(R.id.back_arrow_button);
        ((ImageView) findViewById(R.id.home_button)).setOnClickListener(new BusDetailsClickHandler(this,0));
        submitButton.setOnClickListener(new BusDetailsClickHandler(this,1));
        backArrowButton.setOnClickListener(new BusDetailsClickHandler(this,2));
        // Refreshes the static session fields that both requests below read; a missing key is
        // passed to decrypt as "".
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin",""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version",""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId",""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName",""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId",""));
        try {
            progressDialog.setMessage("Please wait....");
            progressDialog.show();
            // Checks the network before building the request and again before enqueueing; each
            // failed check dismisses the dialog and shows the internet message with flag true.
            if(Utils.isNetworkConnected(this)) {
                CommonRequest request = new CommonRequest();
                request.setUserId(GlobalDeclarations.user_name);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setVersion(GlobalDeclarations.version);
                request.setModule("GetBusesDetail");
                request.setSchoolId(GlobalDeclarations.schoolId);
                String jsonRequest = new Gson().toJson(request);
                if(Utils.isNetworkConnected(this)) {
                    try {
                        // Type 0 tells BusDetailsCallback that this response is the form load.
                        ApiClient.getInstance().getService().getFormQuestions(request)
                                .enqueue(new BusDetailsCallback(BusDetailsActivity.this,0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Dismisses only when the dialog exists, is showing, and the activity is
                        // not finishing.
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        String name = getString(R.string.app_name);
                        String msg = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                        Utils.showDialogWithCallback(this, msg, true);
                    }
                }
                else {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    String name = getString(R.string.app_name);
                    String msg = "Please connect to internet to submit the data";
                    Utils.showDialogWithCallback(this, msg, true);
                }

            } else {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                Utils.showDialogWithCallback(this, "Please connect to internet to submit the data", true);
            }
        } catch (Exception e) {
            // An unexpected failure during setup hides the submit button and falls back to
            // showDialogForContext.
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            submitButton.setVisibility(View.GONE);
            String msg = "Data Request Failed due to exception";
            Utils.showDialogForContext(this, msg);
        }
    }

    @Override
    public final void onSearch(String s, String s2, String s3) {

    }

    @Override
    public final void onError(String s) {
        String name = getString(R.string.app_name);
        Utils.showDialogWithCallback(this, s, false);
    }

    @Override
    public final void onImageSelected(String s, String s2) {

    }

    @Override
    public final void onPdfSelected(Uri uri, String s) {

    }

    @Override
    public final void onFind(String s, List list, String s2, String s3) {

    }

    @Override
    public final void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        // Two separate lists come back: single answers, and answers from grouped widgets that
        // carry parent and child question ids.
        final List<QuestionValueinfra> commonSubmissionList = dynamicFormSubmissionList.getSubmissionList();
        final List<DynamicWidgetQuestionValue> dynamicWidgetData1 = dynamicFormSubmissionList.getDynamicWidgetSubmissionList();
        // Cleared before refilling so answers from an earlier submit that failed are not sent
        // twice.
        submissionData.clear();
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        CommonDynamicQuestionaireSubmission commonDynamicQuestionaireSubmission = new CommonDynamicQuestionaireSubmission();
        commonDynamicQuestionaireSubmission.setUserId(GlobalDeclarations.user_name);
        commonDynamicQuestionaireSubmission.setModule("SubmitBusDetails");
        commonDynamicQuestionaireSubmission.setVersion(GlobalDeclarations.version);
        commonDynamicQuestionaireSubmission.setSessionId(GlobalDeclarations.sessionId);
        commonDynamicQuestionaireSubmission.setSchoolId(GlobalDeclarations.schoolId);
        // Each answer becomes one entry, with the question id as componentId and the selected
        // option id as value.
        for(int i=0; i<commonSubmissionList.size(); i++) {
            CommonSubmissionData commondata = new CommonSubmissionData();
            commondata.setComponentId(commonSubmissionList.get(i).getQuestionId());
            commondata.setValue(commonSubmissionList.get(i).getOptionId());
            submissionData.add(commondata);
        }

        // Cleared for the same reason as submissionData, just before the widget loop refills it.
        dynamicWidgetData.clear();
        for(int i=0;i<dynamicWidgetData1.size();i++) {
            // Copies six fields unchanged into one ViewGroupBean per widget answer: parent and
            // child question ids, value, option id, sequence and input type.
            ViewGroupBean vg=new ViewGroupBean();
            vg.setParentQuestionId(dynamicWidgetData1.get(i).getParentQuestionId());
            vg.setValue(dynamicWidgetData1.get(i).getValue());
            vg.setOptionId(dynamicWidgetData1.get(i).getOptionId());
            vg.setSequence(dynamicWidgetData1.get(i).getSequence());
            vg.setInputType(dynamicWidgetData1.get(i).getInputType());
            vg.setChildQuestionId(dynamicWidgetData1.get(i).getChildQuestionId());
            dynamicWidgetData.add(vg);
        }

        commonDynamicQuestionaireSubmission.setCommonSubmissionData(submissionData);
        // Both lists go in one request, so plain and grouped answers are submitted together or not
        // at all.
        commonDynamicQuestionaireSubmission.setDynamicWidgetData(dynamicWidgetData);
        if(Utils.isNetworkConnected(this)) {
            try {
                // Type 1 tells BusDetailsCallback that this response is for the submit rather than
                // the load.
                ApiClient.getInstance().getService().submitFormData(commonDynamicQuestionaireSubmission)
                        .enqueue(new BusDetailsCallback(BusDetailsActivity.this,1));
            } catch (Exception e) {
                e.printStackTrace();
                // Failure while submitting shows the error with flag false, whereas load failures
                // pass true, and submit stays visible.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String name = getString(R.string.app_name);
                String msg = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, msg, false);
            }
        }
        else {
            // With no network, nothing is sent; the dialog closes and the internet message is
            // shown with flag false.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String name = getString(R.string.app_name);
            String msg = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, msg, false);
        }
    }

    /**
     * Mobile-number confirmation from the form library is ignored on this screen.
     */
    @Override
    public final void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

}
