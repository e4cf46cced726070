/*
 * Requests the question set for the selected issue from the server, on a screen that hosts a
 * ComposeView for a form. onCreate builds a VendorIssueQuestionRequest from values already stored
 * in GlobalDeclarations and shows a progress dialog the user cannot dismiss. When the device is
 * online, it enqueues the fetchSmcQuestions call with a ScreenResponseCallback that receives this
 * activity and code 16. When offline, or when starting the call throws, it dismisses the dialog
 * and shows an error message through Utils. Every FormListenerInfra callback here has an empty
 * body.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.VendorIssueQuestionRequest;
import com.ap.schoolattendance.utils.Utils;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class VendorIssueQuestionsActivity extends AppCompatActivity   implements FormListenerInfra {

    public ComposeView composeView;
    public ImageView backArrowButton,homeButton;
    public ProgressDialog progressDialog;
    public ArrayList extraList1,extraList2;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_issue_questions);

        backArrowButton=(ImageView)(findViewById(R.id.back_arrow_button));
        homeButton = (ImageView)findViewById(R.id.home_button);
        composeView = (ComposeView) findViewById(R.id.my_composable);

        // Neither back nor an outside tap can dismiss it, so the spinner stays up until code
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Back and home get separate listener instances holding this activity, separated by codes
        // 0 and 1.
        backArrowButton.setOnClickListener(new VendorIssueQuestionsClickListener(this,0));
        homeButton.setOnClickListener(new VendorIssueQuestionsClickListener(this,1));

        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // Every field is copied from GlobalDeclarations at this moment, so those statics must
        // already hold the user, session, school, district, mandal and issue selections. Later
        // changes to them are not seen by this request.
        VendorIssueQuestionRequest vendorIssueQuestionRequest = new VendorIssueQuestionRequest();
        vendorIssueQuestionRequest.setUserId(GlobalDeclarations.user_name);
        vendorIssueQuestionRequest.setModule("FetchSmcQuestions");
        vendorIssueQuestionRequest.setVersion(GlobalDeclarations.version);
        vendorIssueQuestionRequest.setSessionId(GlobalDeclarations.sessionId);
        vendorIssueQuestionRequest.setSchoolId(GlobalDeclarations.schoolId);
        vendorIssueQuestionRequest.setDistrictId(GlobalDeclarations.districtCode);
        vendorIssueQuestionRequest.setMandalId(GlobalDeclarations.mandalCode);
        vendorIssueQuestionRequest.setSelectedSchoolId(GlobalDeclarations.selectedSchoolId);
        vendorIssueQuestionRequest.setIssueId(GlobalDeclarations.selectedIssueId);

        if (Utils.isNetworkConnected(this)) {

            try {

                // The response goes to the callback; only exceptions thrown while getting the
                // service or enqueuing the call reach the catch below.
                ApiClient.getInstance().getService().fetchSmcQuestions(vendorIssueQuestionRequest)
                        .enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 16));

             } catch (Exception e) {

                e.printStackTrace();

                // Dismisses only a dialog that is still showing on an activity that is not
                // finishing, so the call never touches a window that is going away.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                String string = getString(R.string.app_name);
                string = getResources().getString(R.string.Something_went_wrong_Please_Try_again);

                Utils.showDialogWithCallback(VendorIssueQuestionsActivity.this, string, true);

            }
        } else {

            // Offline, the request is never sent, so the spinner shown above is removed before the
            // connection message appears.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }

            String string = getString(R.string.app_name);

            string = getResources().getString(R.string.please_connect_to_internet);

            Utils.showDialogWithCallback(VendorIssueQuestionsActivity.this, string, true);


        }

    }



    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
    /**
     * These FormListenerInfra callbacks have empty bodies, so errors, PDF and image picks, find
     * and search requests, confirmations and form submissions reported through this interface have
     * no effect in this activity.
     */
    @Override
    public void onError(String s) {

    }

    @Override
    public void onPdfSelected(Uri pdfUri, String questionId) {

    }

    @Override
    public void onImageSelected(String questionId, String filepath) {


    }

    @Override
    public void onFind(String s, List list, String s1, String s2) {

    }

    @Override
    public void onSearch(String s, String s1, String s2) {

    }

    @Override
    public void onConfirmStatus(String s, QuestionValueinfra questionValue) {

    }

    @Override
    public void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValue) {

    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {

    }
}
