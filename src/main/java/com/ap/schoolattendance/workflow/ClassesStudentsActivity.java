/*
 * Lists class sections of students for the module named in the launching intent's ModuleName
 * extra. onCreate reads today's student count from MasterDB: when it is positive, the shared
 * SharedLists.secondaryList is refilled with a prompt plus each class section, and when it is zero
 * the user is told to synchronize student data. The class spinner is then bound to that shared
 * list, and SpinnerSelectionListener, created with code 4, handles its selections.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StudentsListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

public class ClassesStudentsActivity extends AppCompatActivity implements StudentsListener {

    public RecyclerView studentsRecycler;
    public TextView headerText;
    public Spinner classSpinner;
    public ProgressDialog progressDialog;
    public ArrayList<ChildsData> classes = new ArrayList<>();
    public ImageView backArrowButton, homeButton;
    public String moduleName, moduleNameNoSpaces;
    public MasterDB masterDB;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes_students);
        headerText = findViewById(R.id.header_text_lr);
        studentsRecycler = findViewById(R.id.studentsRcv);
        classSpinner = findViewById(R.id.classes_spinner);
        masterDB = new MasterDB(this);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Neither back nor an outside touch closes it; only code can dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        moduleName = getIntent().getStringExtra("ModuleName");
        if (moduleName != null) {
            // Every kind of whitespace is removed, so "Student Attendance" becomes
            // "StudentAttendance"; when the extra is absent, both module fields stay null.
            moduleNameNoSpaces = moduleName.replaceAll("\\s", "");
        }
        headerText.setText(moduleName);
        String totalStudentsCount = masterDB.getTodayStudentCount();
        masterDB.getSchoolStudentCount();
        // Integer.parseInt throws NumberFormatException if the stored count is not a whole number;
        // a negative count matches neither branch, so there is no refill and no dialog.
        if (Integer.parseInt(totalStudentsCount) > 0) {
            ArrayList<String> classSectionList = masterDB.getStudentClassSections();
            // An empty section list also skips the refill, even when the student count is
            // positive.
            if (classSectionList.size() > 0) {
                // SharedLists.secondaryList is a shared list. It is cleared and refilled only
                // when classes exist. Otherwise the spinner shows whatever it already held. Index
                // 0 is the "Select Class" prompt.
                ArrayList<String> secondaryList = SharedLists.secondaryList;
                secondaryList.clear();
                secondaryList.add("Select Class");
                for (int i = 0; i < classSectionList.size(); i++) {
                    String value = classSectionList.get(i);
                    SharedLists.secondaryList.add(value);
                }
            }
        } else if (Integer.parseInt(totalStudentsCount) == 0) {
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getString(R.string.Click_on_Student_Synchronize_data), true);
        }
        // The adapter is created after any refill, so its first draw already has the prompt at
        // position 0.
        ArrayAdapter<String> classesSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, SharedLists.secondaryList);
        classesSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(classesSpinnerAdapter);

        backArrowButton.setOnClickListener(new ClassesStudentsClickListener(this, 0));

        homeButton.setOnClickListener(new ClassesStudentsClickListener(this, 1));

        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }




}
