/*
 * Shows a student-teacher interaction form. It restores the user, school, district, mandal and
 * session values from encrypted preferences into GlobalDeclarations and defaults the date field to
 * today. It then lists one row per question, taken from a string array resource, in a
 * RecyclerView. Clicks on the date, submit, back and home views all go to one shared listener
 * class, which tells them apart by index.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.callbacks.StudentTeacherClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.adapters.MultiTypeAdapter3;

public class StudentTeacherInteractionActivity extends AppCompatActivity {
    public int year, month, day;
    public TextView dateView,startDateView;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    public Button submitButton;
    public RecyclerView interactionRecyclerView;
    public String[] questions;
 /**
  * One entry per question: a two-item list holding the question text and a second slot that starts
  * empty.
  */
 public final ArrayList<ArrayList<String>> rows = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_teacher_interaction);

        getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        GlobalDeclarations.preferences =getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        // Each value is stored encrypted, and a missing key falls back to an empty string before
        // decryption.
        GlobalDeclarations.userid= Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));

        GlobalDeclarations.districtName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));

        GlobalDeclarations.schoolName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolType= Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));

        GlobalDeclarations.districtCode= Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.mandalCode= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));

        GlobalDeclarations.version= Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));


        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        // The index picks which action the shared listener runs
        backArrowButton.setOnClickListener(new StudentTeacherClickListener(this, 2));
        homeButton.setOnClickListener(new StudentTeacherClickListener(this, 3));
        TextView text1 = findViewById(R.id.sti_agenda);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        interactionRecyclerView = findViewById(R.id.sti_Rv);
        // startDateView and dateView both refer to the STI_start_date_tv view, so the click
        // listener set on one and the text set on the other act on the same widget.
        startDateView  = findViewById(R.id.STI_start_date_tv);
        submitButton = findViewById(R.id.STI_submit_btn);
        dateView = findViewById(R.id.STI_start_date_tv);

        progressDialog = new ProgressDialog(StudentTeacherInteractionActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = AppHelpers.formatNow(sdf);
        dateView.setText(currentDate);

        startDateView.setOnClickListener(new StudentTeacherClickListener(this, 0));



        questions = getResources().getStringArray(R.array.STI_Questions);
        // For example, three questions give rows [[q1, ""], [q2, ""], [q3, ""]].
        for (int i = 0; i < questions.length; i++) {
            ArrayList<String> list = new ArrayList<>();
            list.add(questions[i]);
            list.add("");
            rows.add(list);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        interactionRecyclerView.setLayoutManager(layoutManager);
    // rows is passed in only after the loop has filled it, so every question has a row when the
    // list is first shown.
    MultiTypeAdapter3 adapter = new MultiTypeAdapter3(this, rows,
            6, 0);
        interactionRecyclerView.setAdapter(adapter);
        // Submit uses index 1, distinct from the date click's 0 and the back and home indexes 2
        // and 3.
        submitButton.setOnClickListener(new StudentTeacherClickListener(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
