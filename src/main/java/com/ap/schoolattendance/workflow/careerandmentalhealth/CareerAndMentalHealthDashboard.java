/*
 * Loads the list of modules for the stored career school and prepares a vertical RecyclerView for
 * it. onCreate decrypts the login values into GlobalDeclarations statics, builds a "ModuleList"
 * request and hands the response to ResponseCallback under code 0. Offline, or when setting up the
 * call throws, it closes the dialog and shows a message instead. Back navigation returns to
 * SchoolDetailsActivity.
 */
package com.ap.schoolattendance.workflow.careerandmentalhealth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import app.callbacks2.DashboardClickListener;
import app.callbacks2.ResponseCallback;
import app.network.ApiClient;

import helpers.ViewInflater;

import java.util.ArrayList;

public class CareerAndMentalHealthDashboard extends AppCompatActivity{

    public ImageView backArrow,homeButton;
    public RecyclerView modulesList;
    public ArrayList moduleItems;
    public ProgressDialog progressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_and_mental_health_dashboard);


        TextView headerText = findViewById(R.id.header_text_lr);
        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        modulesList = findViewById(R.id.modulesRv);

        // LinearLayoutManager defaults to a vertically scrolling list.
        modulesList.setLayoutManager(new LinearLayoutManager(this));

        progressDialog = new ProgressDialog(CareerAndMentalHealthDashboard.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrow.setOnClickListener(new DashboardClickListener(this,0));
        homeButton.setOnClickListener(new DashboardClickListener(this,1));

        // The same preference file and keys as BasicDetailsActivity are read, so both screens fill
        // the same GlobalDeclarations statics.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        // Unlike BasicDetailsActivity, the observation id is neither read nor sent here.
        GlobalDeclarations.careerSchoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CareerSchoolId", ""));
        progressDialog.setMessage("Please wait...");
        CommonRequest commonRequest2 = ViewInflater.createRequest(progressDialog);
        commonRequest2.setUserId(GlobalDeclarations.user_name);
        // The fixed module name "ModuleList" selects the list request, and the school sent is the
        // career school id, not schoolId.
        commonRequest2.setModule("ModuleList");
        commonRequest2.setVersion(GlobalDeclarations.version);
        commonRequest2.setSessionId(GlobalDeclarations.sessionId);
        commonRequest2.setSchoolId(GlobalDeclarations.careerSchoolId);

        // Offline, no request is made; the dialog is closed if showing and the connect-to-internet
        // message is shown.
        if (Utils.isNetworkConnected(this)) {

            try {
                ApiClient.getInstance()
                        .getApiService()
                        .getModuleList(commonRequest2)
                        .enqueue(new ResponseCallback(CareerAndMentalHealthDashboard.this, 0));
            } catch (Exception e) {
                // Only exceptions thrown while setting up or enqueuing the call are caught here.
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(CareerAndMentalHealthDashboard.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(CareerAndMentalHealthDashboard.this,getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called; SchoolDetailsActivity is opened with FLAG_ACTIVITY_CLEAR_TOP, which
        // finishes this dashboard and anything else above that activity when it is already in the
        // task.
        Intent intent = new Intent(this, SchoolDetailsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
