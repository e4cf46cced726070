/*
 * Lists leave or special-duty requests either for approval or for modifying already approved ones,
 * as chosen by the "from" extra. onCreate wires the views and sets the header title. onResume
 * fetches the data each time the screen comes to the foreground, mapping the request type to a
 * server module and category. The reply goes to LeaveSanctionCallback, which gets this activity
 * and the unmapped request type. The progress dialog is dismissed here only when no call is made.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataRequest;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.LeaveDetails;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.LeaveSanctionCallback;
import unnamed.RequestLogger;
import unnamed.SessionData;
import app.network.ApiClient;

public class LeaveSanctionActivity extends BaseActivity
{
    /**
     * Cleared at the start of every onResume, before the new fetch is sent.
     */
    public ArrayList<EachLeaveRequests> eachLeaveRequests = new ArrayList<>();
    public LeaveDetails leaveDetails;
    public List<LeaveData> leaveDataList;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public TextView headerText;
    public ImageView backArrowButton, homeIcon;

    /**
     * Set from the "from" extra in onCreate; onResume reads it, which relies on onCreate having
     * run first, as the activity lifecycle ensures.
     */
    public String requestType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_sanction);
        recyclerView = findViewById(R.id.rcv_leaveData);

        ProgressBar progressBar = findViewById(R.id.pBar);
        headerText = findViewById(R.id.header);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeIcon = findViewById(R.id.home_icon);
        progressDialog = new ProgressDialog(LeaveSanctionActivity.this);
        // Not cancelable, so the back key cannot dismiss it while the request runs.
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if LandingActivityNew is already in the task, the
                // activities above it, this one included, are closed instead of piling up on the
                // back stack.
                Intent intent = new Intent(LeaveSanctionActivity.this, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        if(getIntent() != null){
            requestType = getIntent().getStringExtra("from");
        }
        // Four values are recognised, case-insensitively; any other value leaves the layout's
        // default title.
        if(requestType.equalsIgnoreCase("Leave"))
            headerText.setText("Sanction Leave");
        else if(requestType.equalsIgnoreCase("Special Duty"))
            headerText.setText("Approve Special Duty");
        else if(requestType.equalsIgnoreCase("Modify Leave"))
            headerText.setText("Modify Leave");
        else if(requestType.equalsIgnoreCase("Modify Special Duty"))
            headerText.setText("Modify Special Duty");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Emptied so entries from an earlier fetch are not kept once the screen resumes.
        eachLeaveRequests.clear();
        String requestTypeTemp = requestType;
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        DataRequest dataRequest = new DataRequest();
        dataRequest.setUserId(SessionData.userId);
        dataRequest.setSchoolId(SessionData.schoolId);
        dataRequest.setVersion(SessionData.version);
        dataRequest.setSessionId(SessionData.sessionId);

        // The two modify types share one module and differ only in category, e.g. "Modify Special
        // Duty" sends category "Special Duty" with module "Get Modify Approved Leaves".
        if(requestTypeTemp.equalsIgnoreCase("Modify Leave")){
            dataRequest.setCategory("Leave");
            dataRequest.setModule("Get Modify Approved Leaves");
        }
        else if(requestTypeTemp.equalsIgnoreCase("Modify Special Duty")){
            dataRequest.setCategory("Special Duty");
            dataRequest.setModule("Get Modify Approved Leaves");
        }
        else {
            // Plain "Leave" or "Special Duty" is sent as the category unchanged, together with the
            // approval-data module.
            dataRequest.setCategory(requestTypeTemp);
            dataRequest.setModule("Get Leave Approval Data");
        }

        RequestLogger requestLogger = new RequestLogger();
        // Logged before the network check, so the request is recorded even if it is never sent.
        requestLogger.log(dataRequest);

        if (Utils.isNetworkAvailable(LeaveSanctionActivity.this)) {
            try {
                // The callback receives requestTypeTemp, not the mapped category: for "Modify
                // Leave" the callback sees "Modify Leave" while the server sees category "Leave".
                ApiClient.getInstance().getApiService().getLeaveData(dataRequest)
                        .enqueue(new LeaveSanctionCallback(LeaveSanctionActivity.this, requestTypeTemp));
            } catch (Exception e) {
                // Reached only if building or enqueueing the call throws; true is passed as
                // finishActivity to the error dialog.
                progressDialog.dismiss();
                final String appName = getString(R.string.app_name);
                Utils.showErrorDialog(LeaveSanctionActivity.this, getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // Offline: nothing is sent, and the error dialog gets finishActivity true.
            progressDialog.dismiss();
            final String appName = getString(R.string.app_name);
            Utils.showErrorDialog(LeaveSanctionActivity.this, getString(R.string.please_connect_to_internet), true);
        }
    }
}
