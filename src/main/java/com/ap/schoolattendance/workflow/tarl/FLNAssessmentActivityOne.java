/*
 * Sets up the FLN assessment screen, where an assessment type, class, section and students are
 * chosen. onCreate restores session values, opens MasterDB, and fills the type spinner with
 * Select, Base Line and End Line. When the local database reports students for today, it also
 * loads their classes into the static SharedLists.secondaryList under a Select Class heading. The
 * section spinner starts disabled and the submit button hidden. Selections and clicks go to
 * listener objects keyed by integer codes, and those objects receive this activity and its public
 * fields.
 */
package com.ap.schoolattendance.workflow.tarl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassesDatum;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SharedLists;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import app.callbacks2.ActionClickListener;
import app.assessment.listeners.FlnAssessmentOneClickListener;
import app.assessment.listeners.FlnAssessmentOneItemSelectedListener;
import android.content.Context;

public class FLNAssessmentActivityOne extends AppCompatActivity {

    public static final int NO_SELECTION = 0;

    public Spinner learningProgressSpinner, classSpinner, sectionsSpinner;
    public LinearLayout studentsLayout;
    public Button submitButton;
    public ImageView backArrowButton;
    public TextView studentNameView, noDataView;

    /**
     * Raw lists; assessmentTypes is filled once in onCreate and backs the type spinner.
     */
    public final ArrayList studentIds = new ArrayList();
    public final ArrayList assessmentTypes = new ArrayList();
    public ProgressDialog progressDialog;
    public ArrayList<ClassesDatum> classNames = new ArrayList<>();
    public ArrayList<SectionsDatum> sectionNames = new ArrayList<>();
    public ArrayList studentList = new ArrayList();
    public String selectedClass = "";
    public String selectedSection = "";
    public String selectedAssessmentType = "";
    public String selectedStudentName = "";

    public AlertDialog alertDialog;

    public RecyclerView studentsRecyclerView;
    public MultiTypeAdapter studentAdapter;

    public MasterDB masterDB;
    public EditText searchEditText;
    /**
     * Final, so the same list instance lasts for the whole life of the activity.
     */
    public final ArrayList<String> selectedStudents = new ArrayList<>();

    @Override
    public final void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);

        // Opened before the student count query below, which depends on it.
        masterDB = new MasterDB(this);

        GlobalDeclarations.preferences = getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("userlogin",
                        ""));
        GlobalDeclarations.version = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("version",
                        ""));
        GlobalDeclarations.schoolId = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("schoolId",
                        ""));
        GlobalDeclarations.schoolName = Decrypt
                .decrypt(GlobalDeclarations.preferences
                        .getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("sessionId",
                        ""));

        learningProgressSpinner = findViewById(R.id.learningProgress_Spinner);
        classSpinner = findViewById(R.id.class_Spinner);
        sectionsSpinner = findViewById(R.id.sections_Spinner);
        studentsLayout = findViewById(R.id.cus_students);
        studentNameView = findViewById(R.id.tv_student_name);
        noDataView = findViewById(R.id.noData);

        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        ComposeView composeView = findViewById(R.id.my_composable);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ImageView home_button = findViewById(R.id.home_button);

        home_button.setOnClickListener(new FlnAssessmentOneClickListener(this, 1));

        // Position 0 holds the Select heading, so a real assessment type sits at position 1 or 2.
        assessmentTypes.add("Select");
        assessmentTypes.add("Base Line");
        assessmentTypes.add("End Line");

        // The count comes back as a String and is parsed in both conditions; a non-numeric value
        // throws NumberFormatException and stops onCreate. A negative count matches neither
        // branch, so neither the class list nor the sync prompt appears.
        String todayStudentCount = masterDB.getTodayStudentCount();
        if (Integer.parseInt(todayStudentCount) > 0) {
            ArrayList studentSectionClassList = masterDB.getStudentClassSections();
            // If no classes are returned, secondaryList is not cleared and keeps whatever it held
            // before.
            if (studentSectionClassList.size() > 0) {
                // secondaryList is static, so it is cleared before refilling to avoid duplicates
                // when the screen is reopened. For example, classes 1 and 2 produce Select Class,
                // 1, 2.
                SharedLists.secondaryList.clear();
                SharedLists.secondaryList.add("Select Class");
                for (int i = 0; i < studentSectionClassList.size(); i++) {
                    // Elements are cast to String, so any other element type would throw
                    // ClassCastException.
                    String classValue = (String) studentSectionClassList.get(i);
                    SharedLists.secondaryList.add(classValue);
                }
            }
        } else if (Integer.parseInt(todayStudentCount) == 0) {
            String diaologMessage = this.getString(R.string.app_name);
            // With no students stored for today, the user is prompted to synchronise student data,
            // and the class list is left untouched.
            String message = this.getString(R.string.Click_on_Student_Synchronize_data);
            Utils.showDialogWithCallback(this, message, true);
        }

        ArrayAdapter learningProgressAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, assessmentTypes);
        learningProgressAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        learningProgressSpinner.setAdapter(learningProgressAdapter);
        // Nothing in onCreate enables the section spinner or shows the submit button.
        sectionsSpinner.setEnabled(false);
        submitButton.setVisibility(View.GONE);
        // The three spinners share one listener class, told apart by 0 for type, 1 for class and 2
        // for section.
        learningProgressSpinner.setOnItemSelectedListener(new FlnAssessmentOneItemSelectedListener(this, 0));
        classSpinner.setOnItemSelectedListener(new FlnAssessmentOneItemSelectedListener(this, 1));
        sectionsSpinner.setOnItemSelectedListener(new FlnAssessmentOneItemSelectedListener(this, 2));
        studentsLayout.setOnClickListener(new FlnAssessmentOneClickListener(this, 2));

        // Submit alone uses ActionClickListener with code 13; home and back use
        // FlnAssessmentOneClickListener with codes 1 and 0, and the students layout uses code 2.
        submitButton.setOnClickListener(new ActionClickListener(this, 13));
        backArrowButton.setOnClickListener(new FlnAssessmentOneClickListener(this, 0));
    }
}
