/*
 * Drives the lesson plan approval screen. onCreate loads session values from encrypted preferences
 * and disables the class type and subject spinners. It attaches spinner listeners tagged 0, 1 and
 * 2 to medium, class type and subject. While a blocking loading dialog shows, it asynchronously
 * requests the pending lesson plan counts. The response goes to a LessonApprovalCallback tagged 0,
 * and proceed, back and home get LessonApprovalClickListener instances tagged 0, 1 and 2.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LessonApprovalCallback;
import app.callbacks.LessonApprovalClickListener;
import app.callbacks.LessonApprovalSpinnerListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.PendingCountClass;
import com.ap.schoolattendance.beans.academicmonitoring.PendingCountMedium;
import com.ap.schoolattendance.beans.academicmonitoring.PendingCountSubject;
import com.ap.schoolattendance.beans.academicmonitoring.PendingLessonPlans;
import com.ap.schoolattendance.beans.academicmonitoring.LPACountRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class LessonApprovalActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    public ImageView backArrowButton;
    public ImageView homeButton;
    public Spinner mediumSpinner, classTypeSpinner, subjectsSpinner;
    public RecyclerView lessonRecyclerView;
    public Button proceedButton;

    /**
     * pendingLessons and approvedLessons come from AppHelpers.newArrayList and the other three
     * from a plain constructor. approvedLessons, draftLessons, rejectedLessons and lessonItems are
     * raw lists, so their element types aren't checked at compile time.
     */
    public final ArrayList<ArrayList<String>> pendingLessons = AppHelpers.newArrayList();
    public final ArrayList approvedLessons = AppHelpers.newArrayList();
    public final ArrayList draftLessons = new ArrayList<>();
    public final ArrayList rejectedLessons = new ArrayList<>();
    public final ArrayList lessonItems = new ArrayList<>();

    /**
     * loadingDialog covers the pending count request, while progressDialog is set up below but not
     * shown in onCreate.
     */
    public ProgressDialog loadingDialog;
    /**
     * The three count lists start empty. By declared type, classList holds PendingCountMedium,
     * subjectList holds PendingCountClass and mediumList holds PendingCountSubject entries.
     */
    public  ArrayList<PendingCountMedium>  classList =  new ArrayList<>() ;
    public  ArrayList<PendingCountClass>  subjectList =  new ArrayList<>() ;
    public ArrayList<PendingCountSubject> mediumList =  new ArrayList<>() ;

    public  ArrayList<PendingLessonPlans>  selectedLessons =  new ArrayList<>() ;
    public String selectedMediumId = "", selectedClassId= "", selectedSubjectId="";



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_approval);
        this.getSharedPreferences("SIMS_AP", Context.MODE_PRIVATE);
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // This screen reads userid rather than userlogin, and the upper-case keys DISTRICT_NAME,
        // MANDAL_NAME, TYPE, DISTRICT_CODE and MANDAL_CODE. The TYPE value becomes schoolType and
        // is sent below as the school category.
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        GlobalDeclarations.districtName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        GlobalDeclarations.schoolName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolType=Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode=Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.mandalCode=Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.version=Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        classTypeSpinner = findViewById( R.id.clsTypeSpinner);
        subjectsSpinner = findViewById( R.id.subjectsSpinner);
        mediumSpinner = findViewById( R.id.mediumSpinner);
        CheckBox lessonSelectAll = findViewById( R.id.checkBox);
        backArrowButton =findViewById(  R.id.back_arrow_button);
        homeButton = findViewById( R.id.home_button);

        backArrowButton.setOnClickListener(new LessonApprovalClickListener(this, 1) );
        homeButton.setOnClickListener(new LessonApprovalClickListener(this,2 ));
        lessonRecyclerView = findViewById( R.id.lessonApprovalRV);

        proceedButton = findViewById( R.id.lpa_Proceed_btn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);progressDialog.setCanceledOnTouchOutside(false);

        // Class type and subject start disabled, so only the medium spinner is active when the
        // screen opens.
        classTypeSpinner.setEnabled(false);
        subjectsSpinner.setEnabled(false);
        mediumSpinner.setOnItemSelectedListener(new LessonApprovalSpinnerListener(this, 0));
        classTypeSpinner.setOnItemSelectedListener(new LessonApprovalSpinnerListener(this, 1));
        subjectsSpinner.setOnItemSelectedListener(new LessonApprovalSpinnerListener(this, 2));

        loadingDialog= new ProgressDialog(this);
        loadingDialog.setMessage("Please wait...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("Please wait...");
        loadingDialog.show();


        // The count request identifies the user by userid and includes session, version, school
        // and school category, plus a fixed Module string.
        LPACountRequest lpaCountRequest = new LPACountRequest();
        lpaCountRequest.setUsername(GlobalDeclarations.userid);
        lpaCountRequest.setSessionId(GlobalDeclarations.sessionId);
        lpaCountRequest.setVersion(GlobalDeclarations.version);
        lpaCountRequest.setModule("GET PENDING LESSON PLANS COUNT");
        lpaCountRequest.setSchoolId(GlobalDeclarations.schoolId);
        lpaCountRequest.setSchoolCategory(GlobalDeclarations.schoolType);

        Gson gson = new Gson();
        gson.toJson(lpaCountRequest);

        // get the pending lesson plans count:
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue returns at once and delivers the response through a Retrofit callback,
                // so on this path the loading dialog is still showing when onCreate ends.
                ApiClient.getInstance().getApiService().lpaCountRequest(lpaCountRequest)
                        .enqueue(new LessonApprovalCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The isShowing and isFinishing checks keep dismiss from running on a closed
                // dialog or on an activity that is finishing.
                if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                    this.loadingDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showAlert(this,
                        getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // Show network error message
            if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                this.loadingDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showAlert(this,
                    getResources().getString(R.string.please_connect_to_internet), true);
        }

        // The proceed listener is attached on every path, including after a failed or skipped
        // count request.
        proceedButton.setOnClickListener(new LessonApprovalClickListener(this, 0) );

    }

    @Override
    public final void onResume() {
        super.onResume();

         BaseApp app = BaseApp.instance;

    }

}
