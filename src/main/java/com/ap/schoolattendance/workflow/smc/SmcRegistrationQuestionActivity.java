/*
 * Shows the dynamic registration form for the designation chosen on the previous screen, checks
 * answers as they are confirmed, and submits them. onCreate sends a FetchSmcQuestions request
 * built from GlobalDeclarations and hands the reply to SmcRegistrationQuestionCallback kind 1; the
 * form library then calls back through the FormListenerInfra methods. onConfirmStatus records the
 * community from dropdown answers, looks up employee details for questions 15 and 16, and accepts
 * or rejects checkbox answers by sending a status through DynamicFormViewModelInfra. onSuccess
 * copies the final answers into mappedData and sends a SubmitSmcQuestions request, whose reply
 * goes to the same callback class with kind 2.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.ComposeView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.MapLanguageOptions;
import com.ap.schoolattendance.beans.MapLanguageQuestions;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.SmcRegistrationQuestionRequest;
import com.ap.schoolattendance.beans.SubmitSmcQuestionsRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ApiResponseCallback;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.ui.DynamicFormLauncher;
import app.network.ApiClient;

public class SmcRegistrationQuestionActivity extends AppCompatActivity implements FormListenerInfra {

    public ArrayList<MapLanguageQuestions> questionItems;
    public ArrayList<MapLanguageOptions> optionItems;
    public ImageView backArrowButton;
    public ImageView homeButton;
    /**
     * deleteButton is visible only when GlobalDeclarations.memberId is non-null and non-empty.
     */
    public Button submitButton,deleteButton;
    public ComposeView composeView;
    public ProgressDialog progressDialog;
    /**
     * Reused for each submission and cleared first, so answers from an earlier submit never stay
     * in the list; the employee lookup also clears it.
     */
    public final ArrayList<MappedLanguagesData> mappedData = new ArrayList<>();

    /**
     * Holds the value of the last confirmed dropdown other than questions 15 and 16; while it is
     * still empty, checkbox answers skip the community rules and are accepted unless they pick
     * more than one of 12, 13 and 14.
     */
    public String communityCategory="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smc_registration_question);
        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        deleteButton = findViewById(R.id.deleteBtn);
        composeView = findViewById(R.id.my_composable);

        // Non-cancelable; shown before each request, and dismissed in this class only on the
        // offline and exception paths.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if(GlobalDeclarations.memberId!=null && !GlobalDeclarations.memberId.equalsIgnoreCase("")){
            deleteButton.setVisibility(View.VISIBLE);
        }else{
            deleteButton.setVisibility(View.GONE);
        }

        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        SmcRegistrationQuestionRequest smcRegistrationQuestionRequest = new SmcRegistrationQuestionRequest();
        smcRegistrationQuestionRequest.setUserId(GlobalDeclarations.user_name);
        smcRegistrationQuestionRequest.setModule("FetchSmcQuestions");
        smcRegistrationQuestionRequest.setVersion(GlobalDeclarations.version);
        smcRegistrationQuestionRequest.setSessionId(GlobalDeclarations.sessionId);
        smcRegistrationQuestionRequest.setSchoolId(GlobalDeclarations.schoolId);
        smcRegistrationQuestionRequest.setDesignation(GlobalDeclarations.selectedDesignation);
        smcRegistrationQuestionRequest.setActDesignation(GlobalDeclarations.actDesignation);
        smcRegistrationQuestionRequest.setSmcName(GlobalDeclarations.smcName);

        // For AddMember the request carries a blank member id whatever memberId still holds;
        // otherwise it carries the stored member id.
        if(GlobalDeclarations.smcModule!=null && GlobalDeclarations.smcModule.equalsIgnoreCase("AddMember")){
            smcRegistrationQuestionRequest.setMemberId("");
        }
        else{
            smcRegistrationQuestionRequest.setMemberId(GlobalDeclarations.memberId);
        }


        if (Utils.isNetworkConnected(this)) {

            try {
                // Kind 1 tells SmcRegistrationQuestionCallback that this reply holds the
                // questions; onSuccess uses kind 2 for the submit reply.
                ApiClient.getInstance().getApiService().fetchQuestionData(smcRegistrationQuestionRequest).enqueue(new SmcRegistrationQuestionCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismissed only when showing and the activity is not finishing, then a generic
                // error dialog is shown.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(SmcRegistrationQuestionActivity.this, String.valueOf(getResources().getString(R.string.Something_went_wrong_Please_Try_again)), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(SmcRegistrationQuestionActivity.this, getResources().getString( R.string.please_connect_to_internet), true);
        }


        // Kinds 0 to 3 tell the shared listener which button was tapped: submit, delete, back or
        // home.
        submitButton.setOnClickListener(new SmcRegistrationClickListener(this,0));
        deleteButton.setOnClickListener(new SmcRegistrationClickListener(this,1));
        backArrowButton.setOnClickListener(new SmcRegistrationClickListener(this,2));
        homeButton.setOnClickListener(new SmcRegistrationClickListener(this,3));

    }

    @Override
    public void onError(String s) {
        // Errors reported by the form library are shown to the user in a plain dialog.
        Utils.showDialogForContext(SmcRegistrationQuestionActivity.this,s);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {

        Gson gson = new Gson();
        List<QuestionValueinfra> list = dynamicFormSubmissionList.getSubmissionList();

        // The same progress dialog is reused with a submit message.
        progressDialog.setMessage("Submitting the data, Please wait...");
        progressDialog.show();

        mappedData.clear();
        SubmitSmcQuestionsRequest submitSmcQuestionsRequest = new SubmitSmcQuestionsRequest();
        submitSmcQuestionsRequest.setUserId(GlobalDeclarations.user_name);
        submitSmcQuestionsRequest.setModule("SubmitSmcQuestions");
        submitSmcQuestionsRequest.setVersion(GlobalDeclarations.version);
        submitSmcQuestionsRequest.setSessionId(GlobalDeclarations.sessionId);
        submitSmcQuestionsRequest.setSchoolId(GlobalDeclarations.schoolId);
        submitSmcQuestionsRequest.setDesignation(GlobalDeclarations.selectedDesignation);
        submitSmcQuestionsRequest.setMemberId(GlobalDeclarations.memberId);

        for(int i=0;i<list.size();i++) {

            MappedLanguagesData data = new MappedLanguagesData();
            // The field names cross over: questionId goes to componentId, optionId to value and
            // the answer text to optionValue, so question "7" with option "2" and text "Yes"
            // becomes componentId "7", value "2", optionValue "Yes".
            data.setComponentId(list.get(i).getQuestionId());
            data.setValue(list.get(i).getOptionId());
            data.setOptionValue(list.get(i).getValue());
            mappedData.add(data);

        }

        submitSmcQuestionsRequest.setMappedLanguagesData(mappedData);
        String j = gson.toJson(submitSmcQuestionsRequest);


        if (Utils.isNetworkConnected(this)) {

            try {
                // The submit reply goes to the same callback class with kind 2; the offline and
                // exception paths mirror those in onCreate.
                ApiClient.getInstance().getApiService().submitSmcQuestionsData(submitSmcQuestionsRequest).enqueue(new SmcRegistrationQuestionCallback(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(SmcRegistrationQuestionActivity.this, String.valueOf(getResources().getString(R.string.Something_went_wrong_Please_Try_again)), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(SmcRegistrationQuestionActivity.this, getResources().getString( R.string.please_connect_to_internet), true);
        }


    }

    /**
     * FormListenerInfra requires these; search, find, mobile number, PDF and image events do
     * nothing on this screen.
     */
    @Override
    public void onSearch(String s, String s1, String s2) {

    }

    @Override
    public void onFind(String s, List list, String s1, String s2) {

    }

    /**
     * Called as each field is confirmed. Every dropdown but the employee ones (15 and 16) sets
     * communityCategory, which the checkbox rules below read. The checkbox must therefore be
     * confirmed after the community dropdown, and any later dropdown other than 15 and 16
     * overwrites it.
     */
    @Override
    public void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {
        // Only Dropdown and CheckBox answers are handled, matched ignoring case; all other input
        // types are ignored.
        if(questionValueinfra.getInputType().equalsIgnoreCase("Dropdown")){

            if(!questionValueinfra.getQuestionId().equalsIgnoreCase("15") &&
                    !questionValueinfra.getQuestionId().equalsIgnoreCase("16")){
                communityCategory=questionValueinfra.getValue();
            }

            if(questionValueinfra.getQuestionId().equalsIgnoreCase("15") ||
                    questionValueinfra.getQuestionId().equalsIgnoreCase("16")){

                // For these two questions the chosen option id is the employee id sent to the
                // server.
                String employeeId = questionValueinfra.getOptionId();

                progressDialog.setMessage("Fetching the data, Please wait...");
                progressDialog.show();

                // Clears the answers shared with onSuccess, which rebuilds the list before each
                // submit.
                mappedData.clear();


                CommonRequest commonRequest = new CommonRequest();
                commonRequest.setUserId(GlobalDeclarations.user_name);
                commonRequest.setModule("GetEmployeeDetails");
                commonRequest.setVersion(GlobalDeclarations.version);
                commonRequest.setSessionId(GlobalDeclarations.sessionId);
                commonRequest.setSchoolId(GlobalDeclarations.schoolId);
                commonRequest.setEmployeeId(employeeId);

                Gson gson = new Gson();
                String j = gson.toJson(commonRequest);




                if (Utils.isNetworkConnected(this)) {

                    try {
                        // ApiResponseCallback with code 11 also receives this activity and the
                        // confirmed field.
                        ApiClient.getInstance().getApiService().getEmployeeDetails(commonRequest).enqueue(new ApiResponseCallback(11, this, questionValueinfra));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        getString(R.string.app_name);
                        Utils.showDialogWithCallback(SmcRegistrationQuestionActivity.this, String.valueOf(getResources().getString(R.string.Something_went_wrong_Please_Try_again)), true);
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(SmcRegistrationQuestionActivity.this, getResources().getString( R.string.please_connect_to_internet), true);
                }

            }

            // Question "0" is a dropdown too, so it has already set communityCategory above before
            // it opens a nested form.
            if(questionValueinfra.getQuestionId().equalsIgnoreCase("0")){
                List<Questions> qList = new ArrayList<>();
                // Three Questions with ids "1", "2" and "3"; apart from "N" in the same slot of
                // each and Dropdown as the second's input type, their text fields are blank.
                Questions q1 = new Questions("","","","","","","N","","","","","","","1","","","","","","","","","","","","","",null,"","","","","","","","","","");
                Questions q = new Questions("","","","Dropdown","","","N","","","","","","","2","","","","","","","","","","","","","",null,"","","","","","","","","","");
                Questions q2 = new Questions("","","","","","","N","","","","","","","3","","","","","","","","","","","","","",null,"","","","","","","","","","");
                qList.add(q1);
                qList.add(q);
                qList.add(q2);

                DynamicFormLauncher.launchAssessmentForm( this, questionValueinfra.getQuestionId(), qList, this, "" );
            }


        }
        else if(questionValueinfra.getInputType().equalsIgnoreCase("CheckBox")){
            // optionId holds the chosen ids joined by commas, such as "10,12"; nothing is trimmed,
            // so " 12" would match no rule.
            List<String> selectedOptionIds = Arrays.asList(questionValueinfra.getOptionId().split(","));

            // At most one of options 12, 13 and 14 may be chosen: "12,14" gives two matches and is
            // rejected, while "10,12" gives one and goes on.
            List<String> nocategoryIds = Arrays.asList("12","13","14");
            List<String> selectedNoCategory = selectedOptionIds.stream()
                    .filter(id -> nocategoryIds.contains(id))
                    .collect(Collectors.toList());

            if(selectedNoCategory.size()>1){
                Utils.showDialogForContext(SmcRegistrationQuestionActivity.this, "Please select any of "+questionValueinfra.getValue());

                // A rejection sends an empty status for the question, where the last branch sends
                // "Success". ViewModelProvider returns the same view model for this activity on
                // every call, so every branch reaches one instance scoped to this activity.
                DynamicFormViewModelInfra factory = new ViewModelProvider(this, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.sendSuccessStatus(questionValueinfra.getQuestionId(), "", factory);
            }
            else if(communityCategory!=null &&
                    (communityCategory.equalsIgnoreCase("SC") || communityCategory.equalsIgnoreCase("ST") || communityCategory.equalsIgnoreCase("Others"))){

                // ordinaryCount counts options 10, 11 and 14, and noneCount below counts 12 and
                // 13.
                int ordinaryCount=0;
                for(int i=0;i<selectedOptionIds.size();i++){
                    if(selectedOptionIds.get(i).equalsIgnoreCase("10") ||
                            selectedOptionIds.get(i).equalsIgnoreCase("11") ||
                            selectedOptionIds.get(i).equalsIgnoreCase("14")){
                        ordinaryCount++;
                    }
                }

                int noneCount=0;
                for(int i=0;i<selectedOptionIds.size();i++){
                    if(selectedOptionIds.get(i).equalsIgnoreCase("12") ||
                            selectedOptionIds.get(i).equalsIgnoreCase("13")){
                        noneCount++;
                    }
                }



                // For these communities one of 10, 11 or 14 is required and 12 or 13 may not be
                // added, so "10,13" is rejected here.
                if(ordinaryCount>0){
                    if(noneCount>0){

                        Utils.showDialogForContext(SmcRegistrationQuestionActivity.this, "Please select proper category for the selected community");

                        DynamicFormViewModelInfra factory = new ViewModelProvider(this, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
                        ValidateField.Companion.sendSuccessStatus(questionValueinfra.getQuestionId(), "", factory);
                    }


                }
                else{
                    // A selection with none of 10, 11 or 14, such as "12" alone, is also rejected.
                    Utils.showDialogForContext(SmcRegistrationQuestionActivity.this, "Please select proper category for the selected community");

                    DynamicFormViewModelInfra factory = new ViewModelProvider(this, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
                    ValidateField.Companion.sendSuccessStatus(questionValueinfra.getQuestionId(), "", factory);
                }
            }
            else{
                // For other communities, any selection that passed the 12, 13 and 14 check is
                // accepted.
                DynamicFormViewModelInfra factory = new ViewModelProvider(this, new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null)).get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.sendSuccessStatus(questionValueinfra.getQuestionId(), "Success", factory);
            }
        }
    }

    @Override
    public void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onPdfSelected(Uri uri, String s) {

    }

    @Override
    public void onImageSelected(String s, String s1) {

    }
}
