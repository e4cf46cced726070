/*
 * Loads a teacher-information form from the server and submits the answers back. The launching
 * intent picks one of three cases: basic information, marks exemption for work adjustment, or
 * approval of another employee's data. onCreate settles approvalFlow, employeeId and
 * workAdjustmentExemption, labels the button, and sends a fetch request whose module name follows
 * from those fields; the reply goes to TeacherInfoCallback. When the form reports completed
 * answers through onSuccess, the same fields choose the submission module and the answers are sent
 * through submitTISData. Both requests share one progress dialog, which is dismissed here only on
 * local failures.
 */
package com.ap.schoolattendance.workflow.tismodules;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.SubmitTISData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import helpers.ViewInflater;

import app.network.ApiClient;

import app.attendance.ui2.CaptureTeacherClickListener;
import app.attendance.ui2.TeacherInfoCallback;

import java.util.ArrayList;
import java.util.List;

public class CaptureTeacherInformationActivity extends AppCompatActivity implements FormListenerInfra {
    public ComposeView composeView;
    public ProgressDialog progressDialog;
    public ArrayList optionsList,items;
    /**
     * Reused for every submission. onSuccess clears it before refilling, so answers from an
     * earlier attempt are not sent again.
     */
    public final ArrayList teachersData = new ArrayList<>();
    public Button submitButton;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public String approvalFlow = "",employeeId="",workAdjustmentExemption = "",editable ="";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_teacher_information2);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        composeView = findViewById(R.id.my_composable);
        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        submitButton.setOnClickListener(new CaptureTeacherClickListener(this, 0));
        backArrowButton.setOnClickListener(view -> finish());
        homeButton.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        // The shared preferences and their editor are kept in GlobalDeclarations.
        // isLanguagesMapped is decrypted from the stored string, with an empty string passed when
        // the key is absent.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.isLanguagesMapped = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isLanguagesMapped",""));
        // ModuleName decides where the flow values come from. The two named modules fix them here.
        // Any other value, including a missing extra, reads them from the ApprovalFlow, EmployeeId
        // and Work_Adjustment_Exemption extras, as sent by the employee list screen.
        if ("TIS Basic Information".equalsIgnoreCase(getIntent().getStringExtra("ModuleName"))) {

            approvalFlow = "N";
            employeeId = "";
            workAdjustmentExemption = "";

        } else if("Marks Exemption for Work Adjustment".equalsIgnoreCase(getIntent().getStringExtra("ModuleName"))) {

            approvalFlow = "N";
            employeeId = "";
            workAdjustmentExemption = "true";

        }else {

            approvalFlow = getIntent().getStringExtra("ApprovalFlow");
            employeeId = getIntent().getStringExtra("EmployeeId");
            workAdjustmentExemption = getIntent().getStringExtra("Work_Adjustment_Exemption");

        }
        if (editable.equalsIgnoreCase("N")){
            submitButton.setVisibility(View.GONE);
        }
        else {

            submitButton.setVisibility(View.VISIBLE);

        }
        // An approval flow of Y, in any case, labels the button Approve; anything else labels it
        // Submit.
        if (approvalFlow.equalsIgnoreCase("Y")) {

            submitButton.setText("Approve");

        } else {

            submitButton.setText("Submit");

        }
        progressDialog.setMessage("Please wait...");
        CommonRequest teacherRequest = ViewInflater.createRequest(progressDialog);
        teacherRequest.setUserId(GlobalDeclarations.user_name);
        String module;
        // Example: ModuleName "Marks Exemption for Work Adjustment" gives approvalFlow N and
        // exemption true, so the fetch module is GetTeacherNotwillingReasons. ApprovalFlow Y gives
        // "Fetch Employee Data for TIS Approval". TIS Basic Information falls through to
        // TIS_data_fetch.
        if (approvalFlow.equalsIgnoreCase("Y")) {

            module = "Fetch Employee Data for TIS Approval";

        } else if (approvalFlow.equalsIgnoreCase("N") && workAdjustmentExemption.equalsIgnoreCase("true")) {

            module = "GetTeacherNotwillingReasons";

        } else {

            module = "TIS_data_fetch";

        }
        teacherRequest.setModule(module);
        teacherRequest.setVersion(GlobalDeclarations.version);
        // Only the approval module carries an employee id; the other modules send user_name alone.
        if (approvalFlow.equalsIgnoreCase("Y")) {

            teacherRequest.setEmployeeId(employeeId);

        }
        teacherRequest.setSessionId(GlobalDeclarations.sessionId);
        if (Utils.isNetworkConnected(this)) {
            try {
                // The call runs asynchronously, and the response goes to TeacherInfoCallback with
                // 0 as its integer argument; the submission path passes 1 instead.
                ApiClient.getClient().getService().getTeacherInfo(teacherRequest).enqueue(new TeacherInfoCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismissed only while it is visible and the activity is not finishing, so no
                // dismiss is attempted on a window being torn down.
                if ( progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String title = getString(R.string.app_name);
                String message = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                // Load failures pass true as the last argument, while the submission failures
                // below pass false.
                Utils.showDialogWithCallback(this, message, true);
            }
        } else {
            if ( progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String title = getString(R.string.app_name);
            String message = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, true);

        }

    }

    /**
     * The form callbacks with empty bodies are accepted and ignored by this screen: find, search,
     * the two confirmations, and image and PDF picks.
     */
    @Override
    public final void onFind(@Nullable String s, @Nullable List<Questions> list, @Nullable String s1, @Nullable String s2) {
    }

    @Override
    public final void onSearch(@Nullable String s, @Nullable String s1, @Nullable String s2) {
    }

    @Override
    public final void onSuccess(@Nullable DynamicFormSubmissionList submissionList) {
        List<QuestionValueinfra> formList;
        // Each entry of the submission list pairs a question id with the chosen option id.
        formList = submissionList.getSubmissionList();
        teachersData.clear();
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();

        SubmitTISData teachersListRequest = new SubmitTISData();
        teachersListRequest.setUserId(GlobalDeclarations.user_name);
        String module;
        // Mirrors the fetch selection. Approval submits TIS_Approval_Data_Submission, N with
        // exemption true submits SubmitTeacherNotwillingReasons, and everything else submits
        // TIS_Data_Submission.
        if (approvalFlow.equalsIgnoreCase("Y")) {

            module = "TIS_Approval_Data_Submission";

        } else if (approvalFlow.equalsIgnoreCase("N") && workAdjustmentExemption.equalsIgnoreCase("true")) {

            module = "SubmitTeacherNotwillingReasons";

        } else {

            module = "TIS_Data_Submission";

        }
        teachersListRequest.setModule(module);
        teachersListRequest.setVersion(GlobalDeclarations.version);
        teachersListRequest.setSessionId(GlobalDeclarations.sessionId);

        if (approvalFlow.equalsIgnoreCase("Y")) {

            teachersListRequest.setEmployeeId(employeeId);

        }
        // Maps each answer to a MappedLanguagesData, with the question id as componentId and the
        // option id as value. For example, two answered questions yield two entries in the same
        // order.
        for (int i = 0; i < formList.size(); i++) {

            MappedLanguagesData mappedLanguagesData = new MappedLanguagesData();
            mappedLanguagesData.setComponentId(formList.get(i).getQuestionId());
            mappedLanguagesData.setValue(formList.get(i).getOptionId());

            teachersData.add(mappedLanguagesData);

        }

        teachersListRequest.setTeachersData(teachersData);

        if (Utils.isNetworkConnected(this)) {
            try {
                // The integer 1 marks this reply apart from the fetch, which passed 0.
                ApiClient.getClient().getService().submitTISData(teachersListRequest).enqueue(new TeacherInfoCallback(this, 1));

            } catch (Exception e) {
                e.printStackTrace();

                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String title = getString(R.string.app_name);
                String message = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, message, false);

            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String title = getString(R.string.app_name);
            String message = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, false);

        }
    }

    @Override
    public final void onError(@NonNull String s) {

        // Errors reported by the form are shown to the user as a dialog carrying the reported
        // text.
        Utils.showDialogForContext(this, s);

    }

    @Override
    public final void onMobileNumberConfirmStatus(@Nullable String s, @Nullable QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onConfirmStatus(@Nullable String s, @Nullable QuestionValueinfra questionValueinfra) {

    }

    @Override
    public final void onImageSelected(@NonNull String s, @NonNull String s1) {
    }

    @Override
    public final void onPdfSelected(@NonNull Uri uri, @NonNull String s) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }


}
