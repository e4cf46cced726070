/*
 * Loads the stored audit questions and options for the selected school and joins them into one
 * JSON string with Gson. That string feeds a Compose form hosted in a ComposeView, with this
 * activity as the form's listener. Most listener callbacks do nothing, and form errors appear as a
 * dialog. onSuccess picks the next screen: when GlobalDeclarations.isPdfAvailable is "Y" it only
 * forwards the rating and weightage to the preview screen. Otherwise it writes every submitted
 * answer to AUDIT_SCHOOL_QUESTIONS_LIST in one transaction and then opens the modules screen.
 */
package com.ap.schoolattendance.workflow.socialaudit;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import app.ui.InfraFormContent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.FilteredDynamicQuestion;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList;
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra;

import java.util.ArrayList;
import java.util.List;

import app.audit.AuditQuestionsClickListener;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public class AuditQuestionsActivity extends AppCompatActivity implements FormListenerInfra {

    public MasterDB db;
    public ArrayList questions,options;
    public ImageView backButton;
    public ProgressDialog progressDialog;
    public ComposeView composeView;
    /**
     * Both start empty and are replaced only by non-null "Rating" and "Weightage" extras;
     * onSuccess forwards them unchanged, the weightage under the key "Average".
     */
    public String rating = "", average = "";
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_questions);
        db=new MasterDB(AuditQuestionsActivity.this);

        composeView=findViewById(R.id.my_composable);
        backButton=findViewById(R.id.back_arrow_button);
        submitButton=findViewById(R.id.submitBtn);

        backButton.setOnClickListener(new AuditQuestionsClickListener(AuditQuestionsActivity.this,1));
        progressDialog = new ProgressDialog(AuditQuestionsActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();
        if (intent.getStringExtra("Rating") != null) {
            rating = intent.getStringExtra("Rating");
        }
        if (intent.getStringExtra("Weightage") != null) {
            average = intent.getStringExtra("Weightage");
        }
        try {
            // These empty lists are replaced at once by the query results, so they only stand if a
            // query throws before assigning.
            questions=new ArrayList();
            options=new ArrayList();
            questions=db.getAuditSchoolQuestions(GlobalDeclarations.selectedSchoolId);
            options=db.getAuditSchoolOptions(GlobalDeclarations.selectedSchoolId);

            // Questions and options travel together in one FilteredDynamicQuestion, so the form
            // receives both in a single JSON document.
            FilteredDynamicQuestion QuestionsOptionsList=new FilteredDynamicQuestion();
            QuestionsOptionsList.setQuestionsList(questions);
            QuestionsOptionsList.setOptionsList(options);

            String filteredQuestionsJSONString= new Gson().toJson(QuestionsOptionsList);

            if (filteredQuestionsJSONString != null) {
                //Set the dynamic form to layout
                InfraFormContent goDynamicFormContent = new InfraFormContent(filteredQuestionsJSONString,this);
                // The form content is used as the body of the composable lambda, and the form was
                // given this activity as its listener, so it reports back through the callbacks
                // below.
                composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(325864837, true, goDynamicFormContent));
            }

        }catch(Exception e){
            e.printStackTrace();
            // Any failure while querying or building the form disables submit and tells the user,
            // instead of leaving an empty form with a working button.
            submitButton.setEnabled(false);
            Utils.showDialogForContext(AuditQuestionsActivity.this, "Unable to load questions. Please try again.");
        }
        // Attached after the try so it is set on both paths; while the button is disabled after a
        // load failure, it does not fire.
        submitButton.setOnClickListener(new AuditQuestionsClickListener(AuditQuestionsActivity.this,0));
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public void onSearch(String searchQuestionID, String searchQuestionData, String mobileNumber) {

    }

    @Override
    public void onFind(String s, List list, String s1, String s2) {

    }

    @Override
    public void onImageSelected(String questionCode, String imagePath) {

    }

    @Override
    public void onPdfSelected(Uri fileUri, String filePath) {

    }

    @Override
    public void onSuccess(DynamicFormSubmissionList dynamicFormSubmissionList) {
        Intent previewIntent;
        // In the preview branch nothing is saved here; the preview screen receives the rating and
        // weightage as "Rating" and "Average".
        if (GlobalDeclarations.isPdfAvailable.equalsIgnoreCase("Y")) {
            previewIntent = new Intent(AuditQuestionsActivity.this, SocialAuditQuestionsPreviewActivity.class);
            previewIntent.putExtra("Rating", rating);
            previewIntent.putExtra("Average", average);
        } else {
            List<QuestionValueinfra> submissionList = dynamicFormSubmissionList.getSubmissionList();
            // Opens the encrypted database with the MasterDB password and stores the handle on
            // db.database, so the transaction and every update share that one connection.
            db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
            db.database.beginTransaction();
            try {
                // Mark each answered question as submitted unless it is already final ("Y")
                for (int i = 0; i < submissionList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("Value", submissionList.get(i).getValue());
                    values.put("SubmissionFlag", "S");
                    values.put("QuestionId", submissionList.get(i).getQuestionId());
                    values.put("OptionId", submissionList.get(i).getOptionId());
                    // The arguments bind in order to UserId, SchoolID, QuestionId and the excluded
                    // flag. For example, a row for question Q1 flagged "N" becomes "S" with the
                    // new value and option, while a row already flagged "Y" matches nothing and
                    // stays unchanged.
                    String[] whereArgs = {GlobalDeclarations.user_name, GlobalDeclarations.selectedSchoolId,
                            submissionList.get(i).getQuestionId(), "Y"};
                    db.database.update("AUDIT_SCHOOL_QUESTIONS_LIST", values,
                            "UserId=? AND SchoolID=? AND QuestionId=? AND SubmissionFlag!=?", whereArgs);
                }
                // Reached only if every update ran; endTransaction in finally then commits, and
                // without this call it rolls back.
                db.database.setTransactionSuccessful();
            } catch (Exception e) {
                // A failure ends the loop early. No answer from this submission is kept, and the
                // user stays on this screen.
                e.printStackTrace();
                Utils.showDialogForContext(AuditQuestionsActivity.this, "Unable to save answers. Please try again.");
                return;
            } finally {
                db.database.endTransaction();
            }
            // Only reached after a commit, because the catch block returns before this point.
            previewIntent = new Intent(AuditQuestionsActivity.this, SocialAuditModulesActivity.class);
        }
        startActivity(previewIntent);
    }

    @Override
    public void onMobileNumberConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onConfirmStatus(String s, QuestionValueinfra questionValueinfra) {

    }

    @Override
    public void onError(String errorMessage) {
        // Error text from the form is shown exactly as received.
        Utils.showDialogForContext(AuditQuestionsActivity.this, errorMessage);
    }
}
