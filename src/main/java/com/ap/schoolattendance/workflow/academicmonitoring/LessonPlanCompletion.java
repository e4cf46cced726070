/*
 * Opens the lesson plan completion screen with only the medium panel visible, then at once
 * requests the school's classes from the server. The class, section, period, subject and lesson
 * panels start hidden, and the response goes to a CaptureResultCallback built with this activity
 * and code 0. The request is filled from static GlobalDeclarations values that this activity never
 * loads itself, so they must already hold the user, version, session and school before it starts.
 * A non-cancelable progress dialog is shown before the request; the failure paths here dismiss it,
 * and after a successful enqueue it stays up.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.attendance.ExamMarksSelection;
import app.callbacks.CaptureResultCallback;
import app.callbacks.LessonPlanClickListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.ClassSectionModel;
import com.ap.schoolattendance.beans.academicmonitoring.FetchClassDetailsDataRequest;
import com.ap.schoolattendance.beans.academicmonitoring.SubjectLessonsModel;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public class LessonPlanCompletion extends AppCompatActivity implements ExamMarksSelection {
    public String userName = "";
    public String schoolId = "";
    public String moduleName = "";
    public String schoolName = "";
    public String sessionId = "";
    public String versionCode = "";
    public String extraText = "";
    public String sectionId = "";
    public ProgressDialog mProgressDialog;
    public ArrayList mediumList, sectionList, subjectList, lessonList, periodList, filteredLessons, searchResults;
    public ArrayList<SubjectLessonsModel> classList;
    public ArrayList<ClassSectionModel> classSectionModels;
    public ArrayList planList, statusList;
    public EditText searchField;
    public ImageView backArrow, homeButton;
    public TextView titleText, nameText, dateText, statusText, countText;
    public RecyclerView mediumRecycler, classRecycler, sectionRecycler, periodRecycler, subjectRecycler, lessonRecycler;
    public LinearLayout mediumPanel, classLayout, sectionLayout, periodLayout, subjectLayout, lessonLayout, lessonPanel;
    public TextView messageText;
    public MultiTypeAdapter mediumCall, classCall, sectionCall, periodCall, subjectCall;
    public AlertDialog toolbarDelegate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lesson_plan_completion);
        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        mediumRecycler = findViewById(R.id.rvMedium);
        classRecycler = findViewById(R.id.rvClass);
        sectionRecycler = findViewById(R.id.rvSections);
        periodRecycler = findViewById(R.id.rvPeriod);
        subjectRecycler = findViewById(R.id.rvSubject);
        lessonRecycler = findViewById(R.id.rvLession);
        // mediumLayout is kept only as a local and, unlike the panels below, is never hidden, so
        // the medium list is the only selection panel visible at first.
        LinearLayout mediumLayout = findViewById(R.id.llMeduim);
        classLayout = findViewById(R.id.llClass);
        sectionLayout = findViewById(R.id.llSection);
        periodLayout = findViewById(R.id.llPeriod);
        subjectLayout = findViewById(R.id.llSubject);
        lessonLayout = findViewById(R.id.llLesson);

        // The remaining panels start GONE, so they take no layout space while hidden.
        classLayout.setVisibility(View.GONE);
        sectionLayout.setVisibility(View.GONE);
        periodLayout.setVisibility(View.GONE);
        subjectLayout.setVisibility(View.GONE);
        lessonLayout.setVisibility(View.GONE);

        // With both cancel flags false, neither back presses nor taps outside close the dialog
        // while the request is in flight.
        mProgressDialog = new ProgressDialog(LessonPlanCompletion.this);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // Both toolbar buttons share one listener class; each instance gets this activity and its
        // own code, 0 for back and 1 for home.
        backArrow.setOnClickListener(new LessonPlanClickListener(this, 0));
        homeButton.setOnClickListener(new LessonPlanClickListener(this, 1));

        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.show();
        // Every field comes from GlobalDeclarations statics, none read from preferences here, so
        // the request carries whatever those fields hold at this moment.
        FetchClassDetailsDataRequest classDetailsDataRequest = new FetchClassDetailsDataRequest();
        classDetailsDataRequest.setUsername(GlobalDeclarations.user_name);
        classDetailsDataRequest.setModule("GetClasses");
        classDetailsDataRequest.setVersion(GlobalDeclarations.version);
        classDetailsDataRequest.setSessionId(GlobalDeclarations.sessionId);
        classDetailsDataRequest.setSchoolId(GlobalDeclarations.schoolId);

        // Connectivity is checked only after the dialog is shown, so both failure branches must
        // dismiss it themselves.
        if (DialogUtils.isNetworkAvailable(LessonPlanCompletion.this)) {
            try {
                // enqueue runs the call asynchronously, so onCreate returns at once with the
                // dialog still showing; the outcome arrives in the callback built with code 0.
                ApiClient.getInstance().getApiService().getClasses(classDetailsDataRequest)
                        .enqueue(new CaptureResultCallback(this, 0));
            } catch (Exception e) {
                // Checking isShowing and isFinishing avoids dismissing a dialog that is not
                // showing or whose activity is already being torn down.
                if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                    mProgressDialog.dismiss();
                }
                getString(R.string.app_name);
                // An exception thrown while building or enqueuing the call is shown to the user
                // with its raw message.
                DialogUtils.showDialog(LessonPlanCompletion.this, e.getMessage(), true);
            }
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing() && !isFinishing()) {
                mProgressDialog.dismiss();
            }
            getString(R.string.app_name);
            // Without a network no request is made at all; the user sees only the
            // connect-to-internet message.
            DialogUtils.showDialog(LessonPlanCompletion.this, getResources().getString(R.string.please_connect_to_internet), true);
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
