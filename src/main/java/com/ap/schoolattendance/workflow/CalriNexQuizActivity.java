/*
 * Shows a quiz for one learning module, built entirely from the Intent that started it. onCreate
 * reloads the shared GlobalDeclarations values from preferences, binds the views, and reads the
 * url_item, questions, options and displayCorrectAnswers extras. It then scans the questions to
 * decide whether the submit button is shown. Finally it hands the same question and option lists
 * to a CalriNexQuestionAdapter on the RecyclerView. The back, home and submit buttons all use
 * CalriNexQuizClickListener, told apart by a mode number.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CalriNexQuestionAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CalriNexQuestionItem;
import com.ap.schoolattendance.beans.CalriNexUrlItem;
import com.ap.schoolattendance.encryption.Decrypt;

import java.util.ArrayList;

public class CalriNexQuizActivity extends AppCompatActivity {
    public ImageView backArrowButton, homeButton;
    public RecyclerView questionsList;
    public CalriNexUrlItem urlItem;
    /**
     * Raw lists taken straight from the Intent: questions must hold CalriNexQuestionItem elements
     * (cast below), while options is passed to the adapter unchanged.
     */
    public ArrayList questions, options;
    public TextView moduleHeaderText, moduleDescriptionText;
    public ProgressDialog progressDialog;
    public CalriNexQuestionAdapter quizAdapter;
    public Button submitButton;
    /**
     * Taken from the displayCorrectAnswers extra and handed to the adapter as is; it stays null
     * when the extra is absent.
     */
    public String displayCorrectAnswers;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_quiz);

        // Refreshes the static GlobalDeclarations fields from the SCHOOL_EDU_ATT_GCM preferences.
        // Each stored value goes through Decrypt.decrypt, with an empty string read when a key is
        // missing.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        GlobalDeclarations.misconceptionPostersStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MisconceptionPostersStatus", ""));


        // Built so that neither the back key nor a touch outside can dismiss it.
        progressDialog = new ProgressDialog(CalriNexQuizActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        moduleHeaderText = findViewById(R.id.moduleHeader);
        moduleDescriptionText = findViewById(R.id.moduleDescription);
        questionsList = findViewById(R.id.questions_rv);
        submitButton = findViewById(R.id.submitBtn);

        // One listener class serves all three buttons; the int picks the action: 0 for back here,
        // 1 for home, 2 for submit further down.
        backArrowButton.setOnClickListener(new CalriNexQuizClickListener(this, 0));

        homeButton.setOnClickListener(new CalriNexQuizClickListener(this, 1));

        // Each extra replaces its field only when present, so a missing extra leaves that field
        // null.
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra("url_item") != null) {
                urlItem = (CalriNexUrlItem) getIntent().getSerializableExtra("url_item");
            }
            if (getIntent().getSerializableExtra("questions") != null) {
                questions = (ArrayList) getIntent().getSerializableExtra("questions");
            }
            if (getIntent().getSerializableExtra("options") != null) {
                options = (ArrayList) getIntent().getSerializableExtra("options");
            }
            if (getIntent().getSerializableExtra("displayCorrectAnswers") != null) {
                displayCorrectAnswers = (String) getIntent().getSerializableExtra("displayCorrectAnswers");
            }
        }

        // The submit button is only shown when at least one question can still be answered
        boolean editable = false;

        // Stops at the first question whose isEditable is "Y" in any case. For flags N, Y, N the
        // loop breaks at index 1 with editable true. An empty list leaves editable false, which
        // hides the button.
        for (int index = 0; index < questions.size(); index++) {
            CalriNexQuestionItem bean = (CalriNexQuestionItem) questions.get(index);
            String isEditable = bean.getIsEditable();
            if (isEditable.equalsIgnoreCase("Y")) {
                editable = true;
                break;
            }
        }

        if (!editable) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setVisibility(View.VISIBLE);
        }

        // With a module name of "Fractions", for example, the header reads "Fractions Quiz".
        moduleHeaderText.setText(urlItem.getModuleName() + " Quiz");
        moduleDescriptionText.setText("This quiz consists questions from " + urlItem.getModuleName() + " video/content. Please watch the video/content before answering the quiz.");

        // The adapter receives the same list objects read from the Intent, not copies made here.
        quizAdapter = new CalriNexQuestionAdapter(this, displayCorrectAnswers, questions, options);
        // The vertical layout manager is set up before the adapter is attached.
        android.support.v4.media.session.AppHelpers.setVerticalLayout(questionsList);
        questionsList.setAdapter(quizAdapter);

        submitButton.setOnClickListener(new CalriNexQuizClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
