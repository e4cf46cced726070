/*
 * Shows a list of training questions and options passed in through the launching Intent, and
 * offers submit only when at least one question is marked editable. Both lists arrive as
 * serializable extras and are handed to QuestionAdapter. Back, home and submit clicks go to
 * FLNTrainingClickListener with codes 1, 2 and 0.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;

import app.adapters.QuestionAdapter;

import java.util.ArrayList;

public class FLNTrainingActivity extends AppCompatActivity {
    public ImageView backArrowButton;
    public ImageView homeButton;
    public RecyclerView questionsRecycler;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public ArrayList questionList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flntraining);

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        questionsRecycler = findViewById(R.id.questionsRecyclerView);
        submitButton = findViewById(R.id.submit);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new FLNTrainingClickListener(this, 1));
        homeButton.setOnClickListener(new FLNTrainingClickListener(this, 2));

        questionList = new ArrayList<>();
        // Overwrites the empty list made above; the caller must supply this extra, or questionList
        // is null and questionList.size() below throws a NullPointerException.
        questionList = (ArrayList) getIntent().getSerializableExtra("FLNTrainingQuestionList");
        ArrayList optionsList = new ArrayList<>();
        optionsList = (ArrayList) getIntent().getSerializableExtra("FLNTrainingOptionsList");

            QuestionAdapter questionAdapter = new QuestionAdapter(questionList, this,optionsList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            questionsRecycler.setLayoutManager(linearLayoutManager);
            questionsRecycler.setAdapter(questionAdapter);

        boolean hasEditableValue = false;

        // Stops at the first question whose isEditable equals "Y" in any case; with none, or with
        // an empty list, submit is hidden.
        for (int i = 0; i < questionList.size(); i++) {
            FLNTrainingQuestionListModel editableObj = (FLNTrainingQuestionListModel) questionList.get(i);
            String getIsEditableValue = editableObj.getIsEditable();

            if (getIsEditableValue.equalsIgnoreCase("Y")) {
                hasEditableValue = true;
                break;
            }
        }

        if(hasEditableValue){
            submitButton.setVisibility(View.VISIBLE );
        }else {
            submitButton.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is GONE; a hidden button gets no clicks,
        // so it only matters when an editable question exists.
        submitButton.setOnClickListener(new FLNTrainingClickListener(this,0));
    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseApp app = BaseApp.instance;
    }
}
