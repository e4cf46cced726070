/*
 * Lists the school's class sections from the local MasterDB in a spinner and opens the
 * language-mapping screen for a tapped student. onCreate reads today's student count and fills the
 * static SharedLists.secondaryList with a prompt plus the sections, or asks the user to sync when
 * the count is zero. Spinner selection is handled by SpinnerSelectionListener with code 13. Row
 * taps arrive in onPositionChanged, which indexes childList and passes the chosen student through
 * GlobalDeclarations before starting MapLanguageToStudentActivity.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChildRowClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

public class StudentLanguageMappingActivity extends AppCompatActivity implements ChildRowClickListener{

    // Declare UI elements and variables
    public ImageView back_arrow_button, home_button;
    public ProgressDialog progressDialog;
    /**
     * Starts empty; onPositionChanged indexes it directly, so a tapped position must exist in this
     * list.
     */
    public ArrayList<ChildsData> childList = new ArrayList<>();
    public RecyclerView studentsRecyclerView;

    /**
     * Child id of the last tapped row, or "" before any tap.
     */
    public String selectedChildId = "";
    public Spinner classSpinner;
    public MasterDB masterDb;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_language_mapping);

        // Initialize the database helper
        masterDb = new MasterDB(this);

        // Retrieve student counts from the database
        String studentsAvailableCount = masterDb.getTodayStudentCount();
        masterDb.getSchoolStudentCount();

        // The list is static and shared, so it is cleared first; otherwise reopening the screen
        // would append the sections again.
        SharedLists.secondaryList.clear();
        SharedLists.secondaryList.add("Select Class");

        // Check if students are available
        if (Integer.parseInt(studentsAvailableCount) > 0) {
            // Fetch class sections from the database
            ArrayList<String> classSectionsList = masterDb.getStudentClassSections();

            // Replace existing class sections data
            if (classSectionsList.size() > 0) {
                // SharedLists.secondaryList is shared and backs the spinner directly. Position 0
                // is always the "Select Class" prompt. With no sections, or a zero count, the list
                // holds only the prompt.
                for (int i = 0; i < classSectionsList.size(); i++) {
                    String clSec = classSectionsList.get(i);
                    SharedLists.secondaryList.add(clSec);
                }
            }

        } else if ((Integer.parseInt(studentsAvailableCount) == 0)) {
            // Alert user to fetch student data
            String title = getString(R.string.app_name);
            String message = getString(R.string.Click_on_Student_Synchronize_data);
            boolean success = true;

            // Only the message is passed; the title built above is not used by this call.
            Utils.showDialogWithCallback(this, message, success);
        }

        // Initialize UI elements
        Spinner mediumSpinner = findViewById(R.id.mediumSpinner);
        classSpinner = findViewById(R.id.classSectionSpinner);
        studentsRecyclerView = findViewById(R.id.studentsRv);
        Button submit_btn = findViewById(R.id.submit_btn);
        back_arrow_button = findViewById(R.id.back_arrow_button);
        home_button = findViewById(R.id.home_button);
        // Slide-up animation
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        // Initialize progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Set up toolbar navigation
        back_arrow_button.setOnClickListener(new LanguageMappingNavigationClickListener(this, 0));
        home_button.setOnClickListener(new LanguageMappingNavigationClickListener(this, 1));


        // Setup adapter for class-section spinner
        ArrayAdapter<String> classSectionAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, SharedLists.secondaryList);
        classSectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(classSectionAdapter);
        // Spinner item selection Listener
        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 13));

    }


    @Override
    public final void onPositionChanged(int position) {
        // The Intent carries no extras; the chosen child's id and name reach the next screen
        // through GlobalDeclarations.
        selectedChildId = childList.get(position).getChildId();
        String childName = childList.get(position).getChildName();
        GlobalDeclarations.studentId = selectedChildId;
        GlobalDeclarations.studentName = childName;
        Intent intent = new Intent(this, MapLanguageToStudentActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
