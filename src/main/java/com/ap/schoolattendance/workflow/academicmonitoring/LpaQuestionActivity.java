/*
 * Shows an approval questionnaire for one or more pending lesson plans passed in the starting
 * intent. onCreate reloads school, location, session and version values into GlobalDeclarations,
 * puts the lesson names with their teacher ids in a header, and builds one row per question from a
 * string array resource for a MultiTypeAdapter4 in a vertical list. Back is intercepted by a
 * confirmation dialog, and back, home and submit share LpaSubmitClickListener with codes 0, 1 and
 * 2.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LessonApprovalDialogClickListener;
import app.callbacks.LpaSubmitClickListener;
import app.adapters.MultiTypeAdapter4;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.PendingLessonPlans;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;

public class LpaQuestionActivity extends AppCompatActivity {

    public RecyclerView questionRecycler;
    public Button submitButton;
    /**
     * Each row is a three-element list: the question text followed by two empty strings.
     */
    public final ArrayList<List<String>> answerRows = new ArrayList<List<String>>();
    public TextView lessonText;
    public ProgressDialog progressDialog;
    public ImageView backArrow,homeButton;
    public String[] questionArray;
    /**
     * onCreate replaces this list with the one from the intent.
     */
    public ArrayList<PendingLessonPlans> lessonPlans = AppHelpers.newArrayList();
    public String lessonNames = "";

    /**
     * super is not called, so the screen stays until the dialog is answered; since the dialog
     * cannot be cancelled, the user must pick Yes (code 1) or Cancel (code 0).
     */
    @Override
    public final void onBackPressed() {
        new AlertDialog.Builder(LpaQuestionActivity.this).setTitle(getString(R.string.app_name)).setCancelable(false)
                .setMessage("Changes will not be saved. Do you want to proceed?")
                .setPositiveButton("Yes", new LessonApprovalDialogClickListener(this, 1))
                .setNegativeButton("Cancel", new LessonApprovalDialogClickListener(this, 0)).show();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lpa_question);
        // Two preference files are read: the selected class, medium and subject ids come
        // unencrypted from SIMS_AP, while session and location values are decrypted from
        // SCHOOL_EDU_ATT_GCM.
        SharedPreferences sharedPreferencesRet = getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM",0);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.userid= Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid",""));
        GlobalDeclarations.districtName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME",""));
        GlobalDeclarations.mandalName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME",""));
        GlobalDeclarations.schoolName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName",""));
        GlobalDeclarations.schoolId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId",""));
        GlobalDeclarations.sessionId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId",""));
        GlobalDeclarations.schoolType= Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE",""));
        GlobalDeclarations.districtCode= Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE",""));
        GlobalDeclarations.mandalCode= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE",""));
        GlobalDeclarations.version= Decrypt.decrypt(GlobalDeclarations.preferences.getString("version",""));

        GlobalDeclarations.selectedClassId= sharedPreferencesRet.getString("selectedClassId","");
        // The key selectedMediumId is stored into selectedMediumTypeId; the stored key and the
        // field name differ.
        GlobalDeclarations.selectedMediumTypeId= sharedPreferencesRet.getString("selectedMediumId","");
        GlobalDeclarations.selectedSubjectId= sharedPreferencesRet.getString("selectedSubjectId","");


        questionRecycler = (RecyclerView) findViewById(R.id.lpaRv);
        submitButton = (Button)findViewById(R.id.LPA_submit_btn);
        lessonText = (TextView) findViewById(R.id.lessonTxt);
        backArrow = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);

        backArrow.setOnClickListener(new LpaSubmitClickListener(this, 0));
        homeButton.setOnClickListener(new LpaSubmitClickListener(this, 1));


        progressDialog = new ProgressDialog(LpaQuestionActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Precondition: the intent must carry extras holding a serializable list under "data";
        // without extras b is null, and without the key lessonPlans is null, and either case
        // throws in the loop below.
        lessonPlans = (ArrayList<PendingLessonPlans>) b.getSerializable("data");

        // Entries are joined as name (teacherId), with a comma between entries and none after the
        // last; plans Algebra/T1 and Poems/T2 give "Algebra (T1),Poems (T2)". An empty list leaves
        // the header empty.
        for (int i = 0; i < lessonPlans.size(); i++) {
            lessonNames = lessonNames + lessonPlans.get(i).getLessonName() + " (" + lessonPlans.get(i).getTeacherId() + ")";
            if (lessonPlans.size() > 1 && i != lessonPlans.size() - 1) {
                lessonNames = lessonNames + ",";
            }
        }
        lessonText.setText(lessonNames);
        // The number of rows equals the length of this array, so adding a question to the resource
        // adds a row.
        questionArray = getResources().getStringArray(R.array.HMApproval_Questions);


        for (int j = 0; j < questionArray.length; j++) {
            List<String> answerRow = new ArrayList<String>();
            answerRow.add(questionArray[j]);
            answerRow.add("");
            answerRow.add("");
            answerRows.add(answerRow);
        }

        submitButton.setOnClickListener(new LpaSubmitClickListener(this, 2));
        if (answerRows != null) {

            // The adapter is built only after every row has been added, so the list is complete
            // when first bound.
            MultiTypeAdapter4 workflowSubjectListAdapter = new MultiTypeAdapter4(answerRows,null);

            // 2. set layoutManger
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            questionRecycler.setLayoutManager(linearLayoutManager);
            questionRecycler.setAdapter(workflowSubjectListAdapter);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
