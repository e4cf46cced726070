/*
 * Shows a teacher feedback form. On creation it requests the questions from the server, and when
 * the form reports a completed submission it converts the answers and posts them back. The results
 * arrive in TeacherFeedbackFormCallback, with mode 0 for the question fetch and mode 1 for the
 * submit, and one shared progressDialog serves both calls. Errors from the form are shown in a
 * dialog, and the form's other listener events are ignored.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.SubmitMappedLanguage;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import app.callbacks2.ActionClickListener;
import helpers.ViewInflater;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class TeacherFeedbackFormActivity extends AppCompatActivity implements FormListenerInfra {
    /**
     * Widgets
     */
    public ImageView backArrowButton;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public ArrayList answerList;
    public ArrayList questionList;

    public ComposeView composeView;
    /**
     * Reused for every submission; onSuccess clears it before refilling so that answers from an
     * earlier attempt are not sent again.
     */
    public final ArrayList mappedItems = new ArrayList();
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ap.schoolattendance.R.layout.activity_teacher_feedback_form);

        // The dialog can't be cancelled or closed by touching outside it, so the user cannot
        // dismiss it during a request; the failure paths dismiss it explicitly.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        composeView = findViewById(com.ap.schoolattendance.R.id.my_composable);

        submitButton = findViewById(com.ap.schoolattendance.R.id.submitBtn);
        backArrowButton = findViewById(com.ap.schoolattendance.R.id.back_arrow_button);
        ImageView home_button = findViewById(com.ap.schoolattendance.R.id.home_button);
        home_button.setOnClickListener(new TeacherFeedbackClickListener(this, 1));
        backArrowButton.setOnClickListener(new ActionClickListener(this, 20));

        progressDialog.setMessage("Please wait...");

        // The request object comes from ViewInflater.createRequest, which receives the progress
        // dialog; the user, module, version and session id are then filled in from
        // GlobalDeclarations.
        final CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetTeacherFeedbackQuestions");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        // Without a network the call is never made; the dialog is closed and a please-connect
        // message is shown instead.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getService().getTeacherFeedbackQuestions(request)
                      .enqueue(new TeacherFeedbackFormCallback(this, 0));
            } catch (Exception ex) {
                ex.printStackTrace();
                // A dialog is dismissed only while it is still showing and the activity is not
                // finishing, so a window that is going away is not touched.
                if (progressDialog != null && progressDialog.isShowing()
                      && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again) , true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()
                  && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);

        }

        // Mode 0 of TeacherFeedbackClickListener handles the submit button; mode 1 was given to
        // the home button above.
        submitButton.setOnClickListener(new TeacherFeedbackClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling closes this screen, the observations dashboard is
        // started with CLEAR_TOP so that an existing instance comes forward.
        super.onBackPressed();
        startActivity(new Intent(TeacherFeedbackFormActivity.this,
              CalriNexObservationsDashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Image, PDF, confirmation, search and find events from the form are not used on this screen,
     * so their handlers do nothing.
     */
    @Override
    public final void onImageSelected(String componentId, String value) {

    }

    @Override
    public final void onPdfSelected(Uri pdfUri, String componentId) {

    }

    @Override
    public final void onError(String errorMessage) {
        // Any error text the form reports is shown unchanged in a dialog.
        Utils.showDialogForContext(this, errorMessage);
    }

    @Override
    public final void onSuccess(DynamicFormSubmissionList submissionListe) {
        List<QuestionValueinfra> submissionList = submissionListe.getSubmissionList();

        // The dialog is shown before the network check, so each failure branch below has to
        // dismiss it.
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();

        mappedItems.clear();
        SubmitMappedLanguage request = new SubmitMappedLanguage();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("SubmitTeacherFeedbackQuestions");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        // Each form answer becomes one MappedLanguagesData, with the question id as componentId
        // plus the value and optionId. Three answers give three entries, in the same order.
        for (int i = 0; i < submissionList.size(); i++) {
            MappedLanguagesData data = new MappedLanguagesData();
            data.setComponentId(submissionList.get(i).getQuestionId());
            data.setValue(submissionList.get(i).getValue());
            data.setOptionId(submissionList.get(i).getOptionId());
            mappedItems.add(data);
        }
        request.setMappedLanguagesData(mappedItems);

        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getService().submitTeacherFeedbackQuestions(request)
                      .enqueue(new TeacherFeedbackFormCallback(this, 1));
            } catch (Exception ex) {
                ex.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()
                      && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()
                  && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);

        }
    }

    @Override
    public final void onConfirmStatus(String statusMsg, QuestionValueinfra questionValue) {

    }

    @Override
    public final void onMobileNumberConfirmStatus(String statusMsg, QuestionValueinfra questionValue) {

    }

    @Override
    public final void onSearch(String componentId,
                         String parentValue,
                         String searchText) {

    }

    @Override
    public final void onFind(String componentId, List searchList, String parentValueId, String checkType) {

    }
}
