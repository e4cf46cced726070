/*
 * Records which children's parents attended a parent-teacher meeting for one class section.
 * onCreate binds the views and wires the back, home, class-spinner and approve listeners. It then
 * refills GlobalDeclarations from the private preferences file, decrypting each value, because
 * every request here reads those static fields. With IsApprovalFlow "Y", the class picker is
 * hidden and the children of the ClassSection extra are loaded at once. Otherwise the PTM class
 * list is requested first. Replies go to ParentsAttendanceCallback, built with code 0 for the
 * class list and 1 for the children.
 */
package com.ap.schoolattendance.workflow.ptm;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;

import app.network.ApiClient;

import app.callbacks2.ActionClickListener;

import java.util.ArrayList;

import app.listeners2.NavigationClickListener;
import app.listeners2.ParentsAttendanceCallback;

import app.attendance.ui3.CaptureAttendanceHost;

import retrofit2.Call;

/**
 * Captures attendance of parents
 */
public class CaptureParentsAttendanceActivity extends AppCompatActivity implements CaptureAttendanceHost {

    /**
     * The three lists are final and start empty; only their contents can change, never the
     * references.
     */
    public final ArrayList children = new ArrayList();
    public final ArrayList presentIds = new ArrayList();
    public final ArrayList absentIds = new ArrayList();
    //Declaring view variables
    public ImageView backArrowButton, homeButton;
    public Spinner classSpinner;
    public RecyclerView childRecyclerView;
    public Button approveButton;
    public ProgressDialog progressDialog;
    public LinearLayout attendanceSelectionLayout;
    /**
     * The "N" default is replaced in onCreate by the intent extra, which is null when absent. The
     * null check below exists for this case.
     */
    public String isApprovalFlow = "N", schoolId = "";
    public String classSectionId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_parents_attendance);

        //Reference Xml to Java
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        classSpinner = findViewById(R.id.classes);
        childRecyclerView = findViewById(R.id.childRV);
        approveButton = findViewById(R.id.approve_attendance);
        attendanceSelectionLayout = findViewById(R.id.att_sle);

        backArrowButton.setOnClickListener(new NavigationClickListener(this, 0));

        homeButton.setOnClickListener(new NavigationClickListener(this, 1));

        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 22));

        approveButton.setOnClickListener(new ActionClickListener(this, 6));

        // The preferences are read here so that the static session fields used in the requests
        // below hold stored values even when this activity is the first to run in a new process.
        // The editor is also refreshed for other code that writes through GlobalDeclarations.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        isApprovalFlow = getIntent().getStringExtra("IsApprovalFlow");
        schoolId = getIntent().getStringExtra("SchoolId");
        // A value of "Y" in any case enables the approval flow; null or any other value falls
        // through to the class-picking path.
        if (isApprovalFlow != null && isApprovalFlow.equalsIgnoreCase("Y")) {
            attendanceSelectionLayout.setVisibility(View.GONE);
            classSectionId = getIntent().getStringExtra("ClassSection");
            // A missing ClassSection extra is sent as an empty class id rather than null.
            loadChildrenDetails(classSectionId != null ? classSectionId : "");
        } else {
            attendanceSelectionLayout.setVisibility(View.VISIBLE);
            progressDialog.setMessage("Please wait...");
            //Creating a request to get the classes for PTM attendance
            progressDialog.show();
            CommonRequest classesRequest = new CommonRequest();
            classesRequest.setUserId(GlobalDeclarations.user_name);
            classesRequest.setModule("Get Classes for PTM Attendance");
            classesRequest.setVersion(GlobalDeclarations.version);
            classesRequest.setSessionId(GlobalDeclarations.sessionId);
            // The class list always uses the logged-in school, unlike loadChildrenDetails, which
            // prefers the SchoolId extra.
            classesRequest.setSchoolId(GlobalDeclarations.schoolId);
            //Getting internet connection status
            boolean isConnected = Utils.isNetworkConnected(CaptureParentsAttendanceActivity.this);
            //If it is connected
            if (isConnected) {
                try {
                    //Retrofit created to call APIs through URL
                    Call call = ApiClient.getInstance().getApi().getPtmClasses(classesRequest);
                    // Code 0 marks this as the class-list reply for the shared callback.
                    call.enqueue(new ParentsAttendanceCallback(this, 0));
                } catch (Exception e) {
                    e.printStackTrace();

                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    String message = this.getString(R.string.app_name);
                    Utils.showDialogWithCallback(CaptureParentsAttendanceActivity.this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String message = this.getString(R.string.app_name);
                Utils.showDialogWithCallback(CaptureParentsAttendanceActivity.this, this.getResources().getString(R.string.please_connect_to_internet), true);
            }
        }
    }

    /**
     * Send request to get children details of the given class
     *
     * @param classId: id of the class
     * @module FetchChildrenDetails
     */
    public final void loadChildrenDetails(String classId) {
        // Both the approval flow in onCreate and other callers reach the children request through
        // this method. Each call shows the dialog again, so a call made while the dialog is still
        // up just keeps it showing.
        progressDialog.setMessage("Please wait...");

        //Creating a request
        progressDialog.show();
        CommonRequest classesRequest = new CommonRequest();
        classesRequest.setUserId(GlobalDeclarations.user_name);
        classesRequest.setModule("FetchChildrenDetails");
        classesRequest.setVersion(GlobalDeclarations.version);
        classesRequest.setSessionId(GlobalDeclarations.sessionId);
        // For example, opened without a SchoolId extra, schoolId is null and the logged-in school
        // from GlobalDeclarations is used; an approver who passes SchoolId gets that school
        // instead.
        classesRequest.setSchoolId(this.schoolId != null ? this.schoolId : GlobalDeclarations.schoolId);
        classesRequest.setClassId(classId);

        //Getting internet connection status
        boolean isConnected = Utils.isNetworkConnected(CaptureParentsAttendanceActivity.this);
        //If it is connected
        if (isConnected) {
            try {
                //Retrofit created to call APIs through URL
                Call call = ApiClient.getInstance().getApi().fetchChildrenDetails(classesRequest);
                // Code 1 marks this as the children reply for the shared callback.
                call.enqueue(new ParentsAttendanceCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only when the activity isn't finishing, so nothing
                // touches a window that is already closing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                String message = this.getString(R.string.app_name);
                Utils.showDialogWithCallback(CaptureParentsAttendanceActivity.this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String message = this.getString(R.string.app_name);
            Utils.showDialogWithCallback(CaptureParentsAttendanceActivity.this, this.getResources().getString(R.string.please_connect_to_internet), false);
        }
    }
}
