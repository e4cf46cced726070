/*
 * Shows a student's exam list together with the school and student details that are stored in
 * encrypted preferences. onCreate loads and decrypts those values into the shared
 * GlobalDeclarations fields, wires the views and click handlers, and then sends one GetExamsData
 * request. The request is built from the same globals and goes out only when a network is
 * available. The reply is handed to ResponseCallback, while clicks are routed through
 * StudentExamsClickListener codes. onResume hides the analysis text every time the screen comes
 * back into view.
 */
package com.ap.schoolattendance.workflow.studentmarksandattendance;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetAssessmentDataRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.button.MaterialButton;

import app.adapter.list.ExamsAdapter;
import app.callbacks2.ResponseCallback;
import app.attendance.handlers.StudentExamsClickListener;
import app.network.ApiClient;

import java.util.ArrayList;
import kotlin.text.StringsKt;
import android.view.View;
import android.content.Context;

public final class StudentExamsListActivity extends AppCompatActivity {
    public static final int defaultValue = 0;

    public ArrayList examsList;
    public TextView tvAnalysis;
    public MaterialButton btnAnalysis;
    public RecyclerView rcv;
    public ProgressDialog progressDialog;
    public ImageView home_button;
    public TextView schoolNameTv;
    public TextView studentIdTv;
    public TextView schoolAddressTv;
    public TextView studentNameTv;
    public ImageView back_arrow_button;
    public ImageView ivYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams);
        // The action bar is hidden because the layout supplies its own header, with back and home
        // image buttons.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.hide();
        }
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the status bar colour below is applied
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.black));
        // Each stored value is decrypted into shared GlobalDeclarations fields, replacing
        // whatever other screens had put there, every time this screen is created.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolAddress = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolAddress", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.childid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childid", ""));
        GlobalDeclarations.childname = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childname", ""));
        this.back_arrow_button = (ImageView) findViewById(R.id.back_arrow_button_exam);
        this.home_button = (ImageView) findViewById(R.id.home_button_exam);
        this.studentNameTv = (TextView) findViewById(R.id.studentNameTv);
        this.studentIdTv = (TextView) findViewById(R.id.studentIdTv);
        this.schoolNameTv = (TextView) findViewById(R.id.schoolNameTv);
        this.schoolAddressTv = (TextView) findViewById(R.id.schoolAddressTv);
        this.ivYear = (ImageView) findViewById(R.id.ivSpinnerYear);
        this.rcv = (RecyclerView) findViewById(R.id.exams_rcv);
        // The list starts empty, and the adapter is built on it before any request is sent, so no
        // exam rows show at first.
        this.rcv.setHasFixedSize(true);
        this.rcv.setLayoutManager(new LinearLayoutManager(this));
        this.examsList = new ArrayList();
        ExamsAdapter examsAdapter = new ExamsAdapter(this.examsList, this);
        this.rcv.setAdapter(examsAdapter);
        this.progressDialog = new ProgressDialog(this);
        // Because the dialog cannot be cancelled by back press or an outside touch, the user
        // cannot get past the wait overlay without it being dismissed in code.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // Each listener gets this activity and a distinct integer code: 3 for home and 4 for back
        // here, and 0, 1 and 2 for the analysis and year views below.
        this.home_button.setOnClickListener(new StudentExamsClickListener(this, 3));
        this.back_arrow_button.setOnClickListener(new StudentExamsClickListener(this, 4));
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.show();
        GetAssessmentDataRequest getAssessmentDataRequest = new GetAssessmentDataRequest();
        getAssessmentDataRequest.setUserId(GlobalDeclarations.user_name);
        getAssessmentDataRequest.setChildId(GlobalDeclarations.childid);
        getAssessmentDataRequest.setModule("GetExamsData");
        getAssessmentDataRequest.setVersion(GlobalDeclarations.version);
        getAssessmentDataRequest.setSessionId(GlobalDeclarations.sessionId);
        getAssessmentDataRequest.setSchoolId(GlobalDeclarations.schoolId);
        // Unlike the other fields, studentId is not reloaded in this method, so it carries
        // whatever value GlobalDeclarations already held.
        getAssessmentDataRequest.setStudentId(GlobalDeclarations.studentId);
        // With no connection nothing is sent: the wait dialog is closed and the internet prompt is
        // shown instead.
        if (Utils.isNetworkConnected(this)) {
            try {
                // enqueue returns at once, so the rest of onCreate runs while the request is still
                // in flight, and the wait dialog stays open on this path.
                ApiClient.getInstance().getService().fetchAssessmentData(getAssessmentDataRequest).enqueue(new ResponseCallback(this, 15));
            } catch (Exception e) {
                e.printStackTrace();
                Dialog dialog = this.progressDialog;
                // Dismissing only a showing dialog on an activity that is not finishing avoids
                // touching a window that is already being torn down.
                if (dialog != null && dialog.isShowing() && !isFinishing()) {
                    this.progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing() && !isFinishing()) {
                this.progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
        // These views are looked up after the request has been queued, but still within onCreate,
        // before onResume reads tvAnalysis.
        this.btnAnalysis = (MaterialButton) findViewById(R.id.btnAnalysis);
        this.tvAnalysis = (TextView) findViewById(R.id.tvAnalysis);
        this.btnAnalysis.setOnClickListener(new StudentExamsClickListener(this, 0));
        this.tvAnalysis.setOnClickListener(new StudentExamsClickListener(this, 1));
        this.ivYear.setOnClickListener(new StudentExamsClickListener(this, 2));
        String childname = GlobalDeclarations.childname;
        // The name and ID are written only as a pair: for example, a name of "A" with an empty
        // child ID leaves both text views at their layout defaults.
        if (childname != null && childname.length() > 0) {
            String childid = GlobalDeclarations.childid;
            if (childid != null && childid.length() > 0) {
                this.studentNameTv.setText(GlobalDeclarations.childname);
                this.studentIdTv.setText(GlobalDeclarations.childid);
            }
        }
        String schoolName = GlobalDeclarations.schoolName;
        // Empty or null school values are skipped, so the text views keep their layout text rather
        // than being blanked.
        if (schoolName != null && schoolName.length() > 0) {
            this.schoolNameTv.setText(GlobalDeclarations.schoolName);
        }
        String schoolAddress = GlobalDeclarations.schoolAddress;
        if (schoolAddress != null && schoolAddress.length() > 0) {
            this.schoolAddressTv.setText(GlobalDeclarations.schoolAddress);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume always runs after onCreate has bound tvAnalysis, so the analysis text is hidden
        // again each time the user returns to this screen.
        this.tvAnalysis.setVisibility(View.GONE);
        BaseApp baseApp = BaseApp.instance;
        // Refuse to run on a device that failed a security check
        if (StringsKt.contains("", "Rooted", true)) {
            getApplicationContext();
            Utils.showDialogExit(this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (StringsKt.contains("", "Tampered", true)) {
            getApplicationContext();
            Utils.showDialogExit(this, "This app has been tampered. The application will not run");
        } else if (StringsKt.contains("", "DeveloperOptions", true)) {
            getApplicationContext();
            Utils.showDialogExit(this, "Please disable Developer Option to use the app.");
        }
    }
}
