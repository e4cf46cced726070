/*
 * Shows a monthly questionnaire for the logged-in school and sends its answers to the server.
 * onCreate copies the user, version, school and session values from shared preferences into
 * GlobalDeclarations, fixes the year spinner to the current year, and hands both spinners and the
 * submit button to helper listeners. The form library reports a completed form through onSuccess.
 * onSuccess turns each answer into a CommonSubmissionData row, tags the request with selectedMonth
 * and selectedYear, queues it, and then opens UploadAtalImageActivity. In this class,
 * selectedMonth and selectedYear are read only in onSuccess.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission;
import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.network.ApiClient;
import app.response.ResponseCallback;

public class AtalActivity extends AppCompatActivity implements FormListenerInfra {

    public ComposeView compose_view;
    public Button submitButton;
    public final ArrayList<CommonSubmissionData> submissionData = new ArrayList<>();
    public ImageView backArrow, homeButton;
    public ProgressDialog progressDialog;
    public Spinner monthSpinner, yearSpinner;
    /**
     * Both start empty, and onSuccess joins them with a hyphen, so a submit made before either is
     * set sends just "-".
     */
    public String selectedYear = "";
    public String selectedMonth = "";
    public final List<String> monthNames = Arrays.asList(
            "Select", "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"
    );
    /** The month spinner's entries ("Select" first), set on it once a year is picked. */
    public final ArrayList<String> periodList = new ArrayList<>(monthNames);
    /**
     * Filled in onCreate with only "Select" and the current year, so index 1 is always the current
     * year.
     */
    public final ArrayList<String> yearList = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atal);

        // Each preference value is stored encrypted and decrypted on load; the static
        // GlobalDeclarations fields set here are what onSuccess reads when building the request.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version",""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId",""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName",""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId",""));


        // Neither back nor an outside touch cancels it, so it stays up until code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        compose_view = (ComposeView) findViewById(R.id.my_composable);
        submitButton = findViewById(R.id.submitBtn);
        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        monthSpinner = (Spinner) findViewById(R.id.monthSpinner);
        yearSpinner = (Spinner) findViewById(R.id.yearSpinner);

        homeButton.setOnClickListener(view -> {
            Intent home = new Intent(AtalActivity.this, LandingActivityNew.class);
            startActivity(home);
            finish();
        });
        // Only the current year is offered after "Select"; choosing index 1 and disabling the
        // spinner stops the user from changing it.
        yearList.add("Select");
        yearList.add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(AtalActivity.this, android.R.layout.simple_spinner_item, yearList);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(monthAdapter);
        yearSpinner.setSelection(1);
        yearSpinner.setEnabled(false);

        // The year listener fills the month spinner with periodList; a picked month asks the
        // server for that month's form (AtalSpinnerListener, DynamicQuestionsCallback).
        monthSpinner.setOnItemSelectedListener(new AtalSpinnerListener(this, 0));
        yearSpinner.setOnItemSelectedListener(new AtalSpinnerListener(this, 1));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The form's answers are checked and, when complete, sent through onSuccess, which
                // then opens the image upload screen.
                new AtalClickListener(AtalActivity.this, 1).onClick(view);

            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    /**
     * The form callbacks here other than onSuccess have empty bodies, so only a completed form has
     * any effect.
     */
    @Override
    public final void onSearch(String searchQuery, String itemList, String searchType) {

    }

    @Override
    public final void onFind(String choice, List<com.tcs.dyamicfromlib.INFRA_Module.data.Questions> itemList, String searchType, String valuecheck) {

    }

    @Override
    public final void onSuccess(@NonNull DynamicFormSubmissionList mFormList) {
        List<QuestionValueinfra> selectedList = mFormList.getSubmissionList();
        int i;
        // Cleared before refilling so that rows from an earlier submit are not sent again with the
        // new answers.
        submissionData.clear();
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();
        CommonDynamicQuestionaireSubmission atalDataReq = new CommonDynamicQuestionaireSubmission();
        atalDataReq.setUserId(GlobalDeclarations.user_name);
        atalDataReq.setModule("SubmitATALLABData");
        atalDataReq.setVersion(GlobalDeclarations.version);
        atalDataReq.setSessionId(GlobalDeclarations.sessionId);
        atalDataReq.setSchoolId(GlobalDeclarations.schoolId);
        // The period is sent as month, hyphen, year in that order, using whatever the two fields
        // hold at this moment.
        atalDataReq.setSelectedMonth(selectedMonth + "-" + selectedYear);
        // Copies each answer's question id, value, option id and input type into one row, keeping
        // the form's order.
        for (i = 0; i < selectedList.size(); i++) {
            CommonSubmissionData data = new CommonSubmissionData();
            data.setComponentId(selectedList.get(i).getQuestionId());
            data.setValue(selectedList.get(i).getValue());
            data.setOptionId(selectedList.get(i).getOptionId());
            data.setInputType(selectedList.get(i).getInputType());
            submissionData.add(data);
        }
        atalDataReq.setCommonSubmissionData(submissionData);
        if (Utils.isNetworkConnected(this)) {
            try {
                // The reply is handled by ResponseCallback with code 5, and the upload screen is
                // started right after queuing, without waiting for that reply.
                ApiClient.getInstance().getApi().submitAtalLabData(atalDataReq).enqueue(new ResponseCallback(AtalActivity.this, 5));
                Intent intentData = new Intent(AtalActivity.this, UploadAtalImageActivity.class);
                startActivity(intentData);

            } catch (Exception e) {
                // If building or queuing the call fails, no upload screen opens. The dialog is
                // dismissed only while it is showing and the activity is not finishing, and then a
                // retry message is shown.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(AtalActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            // When offline, nothing is sent; the same guarded dismiss is followed by a
            // connect-to-internet message.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(AtalActivity.this, getResources().getString(R.string.please_connect_to_internet), false);

        }
    }

    @Override
    public final void onError(String message) {

    }

    @Override
    public final void onConfirmStatus(String s, QuestionValueinfra mAnswerClicked) {

    }

    @Override
    public final void onPdfSelected(Uri pdfUri, String questionId) {

    }

    @Override
    public final void onImageSelected(String base64Image, String questionId) {

    }

    @Override
    public final void onMobileNumberConfirmStatus(String mobileNumber, QuestionValueinfra mAnswerClicked) {

    }
}
