/*
 * Lets the user pick an assessment round, class and section, then loads children and an assessment
 * form from a remote service. onCreate checks today's student count in the local database. If the
 * count is positive it fills the shared class list; if it is zero it shows a sync prompt. It then
 * loads decrypted session values from shared preferences into GlobalDeclarations, binds the views
 * and attaches listeners. The static loadStudents and fetchAssessmentForm build requests from
 * those GlobalDeclarations values and this activity's selection fields, so they depend on onCreate
 * having run first. Each shows the shared progress dialog and enqueues an asynchronous call whose
 * callback is handed this activity.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BaselineAssessmentAdapter;
import app.adapters.MultiTypeAdapter;
import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.BaselineAssessmentDataRequest;
import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataReq;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in public fields. The listener and callback objects built with this instance, and
 * the static loaders, take the activity as an argument and read or reset these fields through it.
 */
public class BaselineAssessmentActivity extends AppCompatActivity {

    public Button submitButton;
    public Spinner learningProgressSpinner, classSpinner;
    /**
     * Index 0 is the "Select" placeholder and indexes 1 to 3 are the three assessment rounds, in
     * the order added in onCreate.
     */
    public final ArrayList learningProgressOptions = new ArrayList();
    public ImageView backArrowButton, homeButton;
    public ArrayList pendingList = new ArrayList<>();
    public ArrayList sectionList = new ArrayList();
    public Spinner sectionsSpinner;
    public final ArrayList studentList = new ArrayList();
    public RecyclerView baselineRecyclerView, studentsRecyclerView;
    public final ArrayList attendanceList = new ArrayList();
    public RecyclerView.LayoutManager layoutManager;
    /**
     * These selection fields start empty. loadStudents sends className, sectionId and childId
     * exactly as they stand when it runs.
     */
    public String learningProgress = "";
    public String className = "";
    public String sectionId = "";
    public String childId = "";
    public ProgressDialog progressDialog;
    public String selectedValue;
    public AlertDialog alertDialog;
    public BaselineAssessmentAdapter assessmentAdapter;
    public MasterDB masterDb;
    public ArrayList childrenList = new ArrayList();
    public List<BaselineDetails> selectedChildren = new ArrayList<>();
    public List selectedStudents = new ArrayList();
    public EditText searchEditText;
    public LinearLayout studentsLayout;
    public TextView studentNameText, noDataText, noteText;
    public MultiTypeAdapter dataAdapter;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseline_assessment);
        masterDb = new MasterDB(BaselineAssessmentActivity.this);
        // Both counts come back as strings, and parseInt throws NumberFormatException if the text
        // is not an integer. For example, "12" fills the class list and "0" shows the sync dialog.
        // A negative count matches neither branch.
        String studentCount = masterDb.getTodayStudentCount();
        String schoolStudentCount = masterDb.getSchoolStudentCount();
        if(Integer.parseInt(studentCount) > 0) {
            ArrayList studentClassesList = masterDb.getStudentClassSections();
            if (studentClassesList.size() > 0) {
                // The list is cleared before refilling so a repeated onCreate does not duplicate
                // entries. This only happens when the database returned at least one class, so an
                // empty result leaves the earlier contents in place.
                SharedLists.secondaryList.clear();
                SharedLists.secondaryList.add("Select Class");
                for (int i = 0; i < studentClassesList.size(); i++) {
                    // Each element is cast to String, so a non-string row would throw
                    // ClassCastException here.
                    String classes = (String) studentClassesList.get(i);
                    SharedLists.secondaryList.add(classes);
                }
            }
        }else if(Integer.parseInt(studentCount) == 0){
            String name = getString(R.string.app_name);
            Utils.showDialogWithCallback(BaselineAssessmentActivity.this, getString(R.string.Click_on_Student_Synchronize_data),true);
        }

        // Each stored string is decrypted before use, and a missing key passes "" to Decrypt.
        // accuracyLimit is the one value stored as a plain int, and it falls back to 10000 when
        // absent.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", android.app.Activity.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        learningProgressSpinner = findViewById(R.id.learningProgress_Spinner);
        classSpinner = findViewById(R.id.class_Spinner);
        sectionsSpinner = findViewById(R.id.sections_Spinner);
        baselineRecyclerView = findViewById(R.id.baseline_assessment_recyclerView);
        submitButton = findViewById(R.id.submit_btn_BA);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        studentsLayout = findViewById(R.id.cus_students);
        studentNameText = findViewById(R.id.tv_student_name);
        noDataText = findViewById(R.id.noData);
        noteText = findViewById(R.id.tv_note);

        learningProgressOptions.add("Select");
        learningProgressOptions.add("TaRL End Line");
        learningProgressOptions.add("TaRL Mid Line");
        learningProgressOptions.add("TaRL Base Line");
        // The placeholder stays at position 0, so a selection listener can treat index 0 as
        // "nothing chosen".
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, learningProgressOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        learningProgressSpinner.setAdapter(adapter);

        // The section spinner starts disabled and the submit button starts hidden. Nothing in this
        // method turns them back on.
        sectionsSpinner.setEnabled(false);
        submitButton.setVisibility(View.GONE);

        // The three spinners share one listener class, and the integer code tells it which spinner
        // fired.
        learningProgressSpinner.setOnItemSelectedListener(new AssessmentSelectionListener(this,0));

        classSpinner.setOnItemSelectedListener(new AssessmentSelectionListener(this,1));

        sectionsSpinner.setOnItemSelectedListener(new AssessmentSelectionListener(this,2));

        // The same click listener class serves four views, told apart by codes 0 to 3.
        studentsLayout.setOnClickListener(new BaselineClickListener(this,2));

        submitButton.setOnClickListener(new BaselineClickListener(this,3));

        // One dialog is reused by both static loaders. Because it is not cancelable and ignores
        // outside touches, the user cannot dismiss it while a request is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new BaselineClickListener(this,0));
        homeButton.setOnClickListener(new BaselineClickListener(this,1));



    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Shows the dialog, checks connectivity and builds a "STUDENTS DETAILS" request from the
     * session globals plus this activity's className, sectionId and childId. It then enqueues the
     * request with callback code 0. On the enqueue path the dialog is left showing here.
     */
    public static void loadStudents(BaselineAssessmentActivity baselineAssessmentActivity) {
        baselineAssessmentActivity.progressDialog.setMessage("Please wait...");
        baselineAssessmentActivity.progressDialog.show();
        if (Utils.isNetworkConnected(baselineAssessmentActivity)) {
            try {
                String strMethod = "STUDENTS DETAILS";
                GetChildrenDataReq getChildrenDataReq = new GetChildrenDataReq(GlobalDeclarations.user_name, strMethod, GlobalDeclarations.version, GlobalDeclarations.sessionId, GlobalDeclarations.schoolId, baselineAssessmentActivity.className,baselineAssessmentActivity.sectionId, baselineAssessmentActivity.childId);
                String jsonString = new Gson().toJson(getChildrenDataReq);
                ApiClient.getInstance().getApiService().getChildrenData(getChildrenDataReq).enqueue(new BaselineAssessmentCallback(baselineAssessmentActivity,0));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only if it is showing and the activity is not finishing,
                // which avoids touching the window of an activity that is going away.
                if (baselineAssessmentActivity.progressDialog != null && baselineAssessmentActivity.progressDialog.isShowing() && !baselineAssessmentActivity.isFinishing()) {
                    baselineAssessmentActivity.progressDialog.dismiss();
                }
                // The section spinner goes back to its first item and the list is emptied, so a
                // failed load leaves no stale rows and the section must be picked again.
                baselineAssessmentActivity.sectionsSpinner.setSelection(0);
                baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                String string = baselineAssessmentActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                String name = baselineAssessmentActivity.getString(R.string.app_name);
                Utils.showDialogWithCallback(baselineAssessmentActivity, string, false);
            }
        } else {
            // The offline branch does the same cleanup as the exception branch, but shows a fixed
            // internet message instead of the string resource.
            if (baselineAssessmentActivity.progressDialog != null && baselineAssessmentActivity.progressDialog.isShowing() && !baselineAssessmentActivity.isFinishing()) {
                baselineAssessmentActivity.progressDialog.dismiss();
            }
            String name = baselineAssessmentActivity.getString(R.string.app_name);
            Utils.showDialogWithCallback(baselineAssessmentActivity, "Unable to load data, Please turn on Internet.", false);
            baselineAssessmentActivity.sectionsSpinner.setSelection(0);
            baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
        }
    }

    /**
     * Builds a "BASELINE ASSESSMENT GET FORM" request from the session globals and the given
     * selections, then enqueues it with a callback that also receives studentId. Failures are
     * handled at two levels. The inner level covers going offline and exceptions from enqueue. The
     * outer catch covers everything before that, including building the request and showing the
     * dialog.
     */
    public static void fetchAssessmentForm(BaselineAssessmentActivity baselineAssessmentActivity, String learningProgress, String className, String sectionId, String studentId) {
        try {
            baselineAssessmentActivity.progressDialog.setMessage("Please wait....");
            baselineAssessmentActivity.progressDialog.show();
            {
                BaselineAssessmentDataRequest baselineAssessmentDataRequest = new BaselineAssessmentDataRequest();
                baselineAssessmentDataRequest.setUserName(GlobalDeclarations.user_name);
                baselineAssessmentDataRequest.setSessionId(GlobalDeclarations.sessionId);
                baselineAssessmentDataRequest.setVersion(GlobalDeclarations.version);
                baselineAssessmentDataRequest.setModule("BASELINE ASSESSMENT GET FORM");
                // This class's onCreate does not assign schoolType, so the request carries
                // whatever value was last stored in GlobalDeclarations, for example by
                // BulkAttendanceCaptureActivity.onCreate.
                baselineAssessmentDataRequest.setSchool_category(GlobalDeclarations.schoolType);
                baselineAssessmentDataRequest.setSchool_Id(GlobalDeclarations.schoolId);
                baselineAssessmentDataRequest.setLearning_Progress(learningProgress);
                baselineAssessmentDataRequest.setClassName(className);
                baselineAssessmentDataRequest.setSection_Id(sectionId);
                baselineAssessmentDataRequest.setChild_id(studentId);

                String jsonString = new Gson().toJson(baselineAssessmentDataRequest);

                if (Utils.isNetworkConnected(baselineAssessmentActivity)) {
                    try {
                        // Callback code 0 selects the form-response handling. studentId is passed
                        // along so the response can be tied to the child it was requested for.
                        ApiClient.getInstance().getApiService().getBaselineAssessmentForm(baselineAssessmentDataRequest).enqueue(new ResponseWithArgumentCallback( 0 ,baselineAssessmentActivity, studentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (baselineAssessmentActivity.progressDialog != null && baselineAssessmentActivity.progressDialog.isShowing() && !baselineAssessmentActivity.isFinishing()) {
                            baselineAssessmentActivity.progressDialog.dismiss();
                        }
                        // Unlike the student-load failures, form failures also hide the submit
                        // button and the note text, so no half-loaded form can be submitted.
                        baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                        baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                        baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                        String string4 = baselineAssessmentActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                        String str7 = baselineAssessmentActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(baselineAssessmentActivity, string4, false);
                    }
                } else {
                    if (baselineAssessmentActivity.progressDialog != null && baselineAssessmentActivity.progressDialog.isShowing() && !baselineAssessmentActivity.isFinishing()) {
                        baselineAssessmentActivity.progressDialog.dismiss();
                    }
                    baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
                    baselineAssessmentActivity.noteText.setVisibility(View.GONE);
                    baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
                    String string8 = baselineAssessmentActivity.getString(R.string.app_name);
                    // This branch passes true as the dialog flag, while the other failure dialogs
                    // in this class pass false.
                    Utils.showDialogWithCallback(baselineAssessmentActivity, "Please connect to internet to submit the data", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The outer failure path does the same cleanup as the inner ones but reports through
            // showDialogForContext.
            if (baselineAssessmentActivity.progressDialog != null && baselineAssessmentActivity.progressDialog.isShowing() && !baselineAssessmentActivity.isFinishing()) {
                baselineAssessmentActivity.progressDialog.dismiss();
            }
            baselineAssessmentActivity.submitButton.setVisibility(View.GONE);
            baselineAssessmentActivity.noteText.setVisibility(View.GONE);
            baselineAssessmentActivity.baselineRecyclerView.setAdapter(null);
            Utils.showDialogForContext(baselineAssessmentActivity, "Data Request Failed due to exception");
        }
    }
}
