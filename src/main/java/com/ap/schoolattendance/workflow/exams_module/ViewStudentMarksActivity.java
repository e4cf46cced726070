/*
 * Loads the exam details, passed in the intent, and asks the server for the students' details of
 * that exam. On creation it shows a non-cancellable progress dialog and builds a
 * "StudentDetailsofExam" request from the global user, version and session values plus the exam's
 * id, subject and date. When the device is online, it queues that request with an
 * AttendanceConfirmHolder that receives this activity and the exam. Otherwise, or when queuing
 * throws, it closes the dialog and shows an alert.
 */
package com.ap.schoolattendance.workflow.exams_module;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamDetails;
import com.ap.schoolattendance.beans.StudentDetailsOfExamReq;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.tabs.TabLayout;

import app.exams.ui.AttendanceConfirmHolder;

import java.util.ArrayList;

import app.network.ApiClient;

public class ViewStudentMarksActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public int selectedTabIndex = 0;
    public ExamDetails examDetails;
    public int currentIndex = 0;
    public ProgressDialog progressDialog;
    public ArrayList marksList;
    public ImageView backArrow;

    public ViewStudentMarksActivity() {
        // Created in the constructor so the list is non-null before onCreate and any response
        // handling.
        marksList = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_student_marks);
        // Precondition: the starting intent must carry a serializable ExamDetails under
        // "ExamDetails". Without it the field is null and reading its exam id below throws.
        examDetails = (ExamDetails) getIntent().getSerializableExtra("ExamDetails");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrow=findViewById(R.id.back_arrow_button);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        backArrow.setOnClickListener(view -> {
            finish();
        });

        // A local copy of the field; the request and the response handler both use this same
        // object.
        ExamDetails examDetails = this.examDetails;
        progressDialog.setMessage("Please wait...");
        // Shown before the request is built. Each failure path below dismisses it, and otherwise
        // the response handler is left to end it.
        progressDialog.show();
        StudentDetailsOfExamReq request = new StudentDetailsOfExamReq();
        request.setUserId(GlobalDeclarations.user_name);
        request.setVersion(GlobalDeclarations.version);
        request.setModule("StudentDetailsofExam");
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setExamId(examDetails.getExamId());
        request.setSubjectId(examDetails.getSubjectId());
        request.setExamDate(examDetails.getExamDate());
        if (Utils.isNetworkConnected(ViewStudentMarksActivity.this)) {
            try {
                // The handler receives the exam details along with the activity, so it can match
                // the reply to this exam.
                ApiClient.getClient().getApiService().getStudentDetailsOfExam(request).enqueue(new AttendanceConfirmHolder(ViewStudentMarksActivity.this, examDetails));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses only a showing dialog on an activity that is not finishing, to avoid
                // touching a window being torn down.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String app_name = getString(R.string.app_name);

                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String app_name = getString(R.string.app_name);
            // No request is sent while offline; the user must reopen the screen to try again.
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }
}
