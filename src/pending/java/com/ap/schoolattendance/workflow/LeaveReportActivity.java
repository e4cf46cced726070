/*
 * Shows a list of leave or special-duty requests the user has applied for, fetched from the server
 * when the screen is created. onCreate reads the "module" extra and uses it for the header title.
 * It wires the back and home icons, then sends a "Get Leave Applied Data" request whose category
 * is that module. The reply goes to LeaveReportCallback. The progress dialog opened before the
 * call is dismissed here only when the call cannot be made.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataRequest;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.LeaveDetails;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.BackArrowClickListener;
import unnamed.HomeClickListener;
import unnamed.LeaveReportCallback;
import unnamed.RequestLogger;
import unnamed.SessionData;
import app.network.ApiClient;

public class LeaveReportActivity extends BaseActivity
{
    /**
     * Value of the "module" extra, such as "Leave" or "Special Duty"; it picks the header title
     * and is sent unchanged as the request category.
     */
    public String moduleName;
    public ImageView backArrowButton, homeIcon;
    public TextView headerText;
    public ProgressDialog progressDialog;

    /**
     * Public, so any class holding this activity can read or write these lists; nothing in this
     * class fills them.
     */
    public ArrayList<LeaveData> leaveData = new ArrayList<>();
    public ArrayList<LeaveData> leaveRecords = new ArrayList<>();
    public ArrayList<LeaveData> leaveItems = new ArrayList<>();

    public LeaveDetails leaveDetails = new LeaveDetails();
    public RecyclerView recyclerView;

    public ArrayList<EachLeaveRequests> eachLeaveRequests = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_report);
        if(getIntent() != null){
            moduleName = getIntent().getStringExtra("module");
        }
        // Not cancelable by back key or outside touch, so the wait indicator stays up while the
        // request is in flight.
        progressDialog = new ProgressDialog(LeaveReportActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        headerText = findViewById(R.id.header_text_lr);
        // Matched case-insensitively; any other module value leaves the layout's default header
        // text in place.
        if(moduleName.equalsIgnoreCase("Leave"))
            headerText.setText("Leave Requests Info");
        else if(moduleName.equalsIgnoreCase("Special Duty"))
            headerText.setText("Special Duty Request Info");

        backArrowButton = findViewById(R.id.back_arrow_button);
        backArrowButton.setOnClickListener(new BackArrowClickListener(this));
        homeIcon = findViewById(R.id.home_icon);
        homeIcon.setOnClickListener(new HomeClickListener(this));
        recyclerView = findViewById(R.id.parent_rv);
        ImageView filter = findViewById(R.id.filter_img);

        String category = moduleName;
        progressDialog.setMessage("Please wait...");
        // Shown before the network check so that both failure branches below can dismiss it before
        // showing their error dialog.
        progressDialog.show();
        DataRequest dataRequest = new DataRequest();
        dataRequest.setUserId(SessionData.userId);
        // The module names the server operation and the category narrows it, e.g. module extra
        // "Leave" sends category "Leave".
        dataRequest.setModule("Get Leave Applied Data");
        dataRequest.setSchoolId(SessionData.schoolId);
        dataRequest.setVersion(SessionData.version);
        dataRequest.setSessionId(SessionData.sessionId);
        dataRequest.setCategory(category);

        RequestLogger requestLogger = new RequestLogger();
        // Logged before the network check, so the request is recorded even when it is never sent.
        requestLogger.log(dataRequest);

        if (Utils.isNetworkAvailable(LeaveReportActivity.this)) {
            try {
                // Asynchronous: enqueue returns at once and the reply arrives in
                // LeaveReportCallback, which is given this activity and the category.
                ApiClient.getInstance().getApiService().getLeaveData(dataRequest)
                        .enqueue(new LeaveReportCallback(LeaveReportActivity.this, category));
            } catch (Exception e) {
                // Reached only if building or enqueueing the call throws; true is passed as
                // finishActivity to the error dialog.
                progressDialog.dismiss();
                final String appName = getString(R.string.app_name);
                Utils.showErrorDialog(LeaveReportActivity.this, getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // No connection: no request is sent, and the error dialog again gets finishActivity
            // true.
            progressDialog.dismiss();
            final String appName = getString(R.string.app_name);
            Utils.showErrorDialog(LeaveReportActivity.this, getString(R.string.please_connect_to_internet), true);
        }
    }
}
