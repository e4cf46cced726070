package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.ClassDetailsMaster;
import com.ap.schoolattendance.beans.academicmonitoring.HMSubjectsData;
import com.ap.schoolattendance.beans.academicmonitoring.SectionDataMaster;
import com.ap.schoolattendance.beans.academicmonitoring.TeacherDetails;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.callbacks.ClassSelectionTask;
import app.callbacks.SelectedClassesClickListener;

import java.util.ArrayList;

import app.attendance.ResultListener;

/**
 * Lists the selected classes, or the subjects of one class, depending on the "flag" preference.
 * Results of the loading task come back through ResultListener.
 */
public class SelectedClassesActivity extends AppCompatActivity implements ResultListener {
    public final ArrayList selectedPositions = new ArrayList();
    public ImageView backArrowButton, homeButton;
    public MasterDB masterDb;

    public LinearLayout classLayout;
    public Button submitButton;
    public ArrayList<ArrayList<String>> tempList = new ArrayList<>();
    public ArrayList<ArrayList<String>> resultList = new ArrayList<>();
    public ArrayList<ClassDetailsMaster> selectedClasses = new ArrayList<>();
    public ArrayList<TeacherDetails> pendingList = new ArrayList<>();
    public ArrayList<HMSubjectsData> classList = new ArrayList<>();
    public ArrayList<HMSubjectsData> sectionList = new ArrayList<>();
    public ArrayList<SectionDataMaster> subjectList = new ArrayList<>();
    public ArrayList<SectionDataMaster> lessonList = new ArrayList<>();
    public ArrayList<TeacherDetails> topicList = new ArrayList<>();
    public final ArrayList selectedRowsList = new ArrayList();
    public ProgressDialog progressDialog;
    public TextView schoolTypeView, mediumNameView, classNameView;
    public TextView headerView,summaryView;
    public RecyclerView classesRecyclerView;

    public boolean loading = false;
    public boolean finished = false;
    public AlertDialog itemAdapter;
    public RecyclerView secondaryRecyclerView;
    public TextView dateView;
    public static final int INITIAL_COUNT = 0;

    public int selectedPosition = -1;
    public int classCount = 0;
    public int sectionCount = 0;
    public int lessonCount = 0;
    public int subjectCount = 0;

    public final ArrayList<ArrayList<String>> loadedItems = new ArrayList<>();

    public String selectedClassId = "";
    public String selectedSectionId = "";
    public String selectedSubjectId = "";
    public String selectedLessonId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_classes);

        masterDb = new MasterDB(SelectedClassesActivity.this);

        // All values are decrypted from preferences into the static GlobalDeclarations fields on
        // every create, replacing whatever earlier screens left there.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.districtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("districtName", ""));
        GlobalDeclarations.mandalName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mandalName", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolType", ""));
        GlobalDeclarations.districtId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("districtId", ""));
        GlobalDeclarations.mandalId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mandalId", ""));
        GlobalDeclarations.flag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("flag", ""));
        GlobalDeclarations.mediumId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mediumId", ""));
        GlobalDeclarations.mediumName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mediumName", ""));
        GlobalDeclarations.periodId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("periodId", ""));
        GlobalDeclarations.periodName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("periodName", ""));
        GlobalDeclarations.classId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("classId", ""));
        GlobalDeclarations.className = Decrypt.decrypt(GlobalDeclarations.preferences.getString("className", ""));
        GlobalDeclarations.subjectId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("subjectId", ""));
        GlobalDeclarations.subjectName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("subjectName", ""));
        GlobalDeclarations.lessonId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("lessonId", ""));
        GlobalDeclarations.lessonName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("lessonName", ""));
        GlobalDeclarations.topicId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicId", ""));
        GlobalDeclarations.topicName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicName", ""));
        GlobalDeclarations.selectedSchoolTypeId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("selectedSchoolTypeId", ""));
        GlobalDeclarations.selectedSchoolTypeName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("selectedSchoolTypeName", ""));
        // The stored keys are "selectedMediumId" and "selectedMediumName", not the field names.
        // Renaming a key here alone would read the "" default.
        GlobalDeclarations.selectedMediumTypeId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("selectedMediumId", ""));
        GlobalDeclarations.selectedMediumTypeName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("selectedMediumName", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        classesRecyclerView = findViewById(R.id.selected_classes_rv);
        submitButton = findViewById(R.id.submit_btn);
        LinearLayout typeLayout = findViewById(R.id.school_type_layout);
        classLayout = findViewById(R.id.class_layout);
        LinearLayout mediumLayout = findViewById(R.id.medium_layout);

        schoolTypeView = findViewById(R.id.school_type);
        mediumNameView = findViewById(R.id.medium_name);
        classNameView = findViewById(R.id.class_name);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new SelectedClassesClickListener(this, 1));
        homeButton.setOnClickListener(new SelectedClassesClickListener(this, 2));

        // The flag "Subjects" (any case) shows the class row and starts the load with mode 2. Any
        // other value hides it and uses mode 3. selectedClassName is not read from preferences
        // here; it shows whatever GlobalDeclarations already holds.
        if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")) {
            classLayout.setVisibility(View.VISIBLE);
            schoolTypeView.setText(GlobalDeclarations.selectedSchoolTypeName);
            mediumNameView.setText(GlobalDeclarations.selectedMediumTypeName);
            classNameView.setText(GlobalDeclarations.selectedClassName);

            // Clearing before the task starts keeps rows from an earlier load from mixing with the
            // new results.
            loadedItems.clear();
            progressDialog.show();
            new ClassSelectionTask(SelectedClassesActivity.this, SelectedClassesActivity.this, 2).execute();
        } else {
            classLayout.setVisibility(View.GONE);
            schoolTypeView.setText(GlobalDeclarations.selectedSchoolTypeName);
            mediumNameView.setText(GlobalDeclarations.selectedMediumTypeName);
            loadedItems.clear();
            progressDialog.show();
            new ClassSelectionTask(SelectedClassesActivity.this, SelectedClassesActivity.this, 3).execute();
        }
        submitButton.setOnClickListener(new SelectedClassesClickListener(this, 0));
    }


    /**
     * super.onBackPressed() finishes this screen first, and then a replacement is started. From
     * the subject list, "flag" is set to "Classes" and committed before startActivity. The new
     * instance reads that value in onCreate and opens the class list, so back steps from subjects
     * to classes. From the class list, back goes to ClassesSelectionActivity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent;
        if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")) {
            intent = new Intent(SelectedClassesActivity.this, SelectedClassesActivity.class);
            // Preferences are fetched again so the editor used below belongs to the same
            // preferences file that onCreate reads.
            GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.editor.putString("flag", Encrypt.encrypt("Classes"));
            GlobalDeclarations.editor.commit();
        } else {
            intent = new Intent(SelectedClassesActivity.this, ClassesSelectionActivity.class);
        }
        startActivity(intent);
    }


    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
