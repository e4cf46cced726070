package com.ap.schoolattendance.workflow.tismodules;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.tabs.TabLayout;

import helpers.ViewInflater;

import app.network.ApiClient;

import java.util.ArrayList;

import app.attendance.ui2.TisApprovalDataCallback;

/**
 * Fetches employees for TIS approval with module "Fetch Employees for TIS".
 * TisApprovalDataCallback handles the response.
 */
public class TISApprovalModulesDashboard extends AppCompatActivity {
    public ViewPager2 viewPager;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public ArrayList tabItems = new ArrayList<>();
    public int currentTab = 0;
    public int lastSelectedPosition = 0, pendingPosition = 0;
    public ProgressDialog progressDialog;

    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tisapproval_modules_dashboard);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backArrowButton.setOnClickListener(view -> finish());
        homeButton.setOnClickListener(view ->getOnBackPressedDispatcher().onBackPressed());

        progressDialog.setMessage("Please wait...");
        // The request is built by a helper that also receives the progress dialog.
        CommonRequest employeeRequest = ViewInflater.createRequest(progressDialog);
        employeeRequest.setUserId(GlobalDeclarations.user_name);
        employeeRequest.setModule("Fetch Employees for TIS");
        employeeRequest.setVersion(GlobalDeclarations.version);
        employeeRequest.setSessionId(GlobalDeclarations.sessionId);
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getClient().getService().fetchEmployeeforTIS(employeeRequest).enqueue(new TisApprovalDataCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismissed only while it is showing and the activity is not finishing, then the
                // error dialog is shown.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String title = getString(R.string.app_name);
                String message = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, message, true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String title = getString(R.string.app_name);
            String message = getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp=BaseApp.instance;
    }

}
