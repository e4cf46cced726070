/*
 * Shows the leave or special-duty requests a user has applied for, depending on the "module"
 * intent extra. onCreate sets the header from that extra and wires back and home to
 * LeaveReportClickListener codes 0 and 1. It then sends a single "Get Leave Applied Data" request
 * whose category is the extra. The reply goes to ResponseWithArgumentCallback code 9, which is
 * passed this activity and the category.
 */
package com.ap.schoolattendance.workflow.leavesmodules;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataRequest;
import com.ap.schoolattendance.beans.LeaveDetails;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import com.google.gson.Gson;

import app.leave.handlers.LeaveReportClickListener;

import java.util.ArrayList;

import app.network.ApiClient;

public class LeaveReportActivity extends AppCompatActivity {
    public ImageView backArrowButton, homeButton;
    public RecyclerView parentRecycler;
    public ProgressDialog progressDialog;
    /**
     * These lists and leaveDetails are public and empty at start. Nothing in onCreate fills them
     * before the request is sent.
     */
    public ArrayList items=new ArrayList<>( );
    public final ArrayList approvedItems =new ArrayList<>( );
    public final ArrayList pendingItems =new ArrayList<>( );
    public final ArrayList rejectedItems =new ArrayList<>( );
    public LeaveDetails leaveDetails =new LeaveDetails ( );
    public String module;
    public TextView headerText;
    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_leave_report);
        // module has no default value. The caller must supply the "module" extra before the header
        // check below dereferences it.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("module") != null) {
                module = getIntent().getStringExtra("module");
            }
        }

        // The dialog cannot be cancelled by back or an outside touch, so only code closes it.
        progressDialog = new ProgressDialog( this);
        progressDialog.setMessage( "Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        headerText = findViewById(R.id.header_text_lr);

        // The match ignores case. Values other than "Leave" and "Special Duty" keep the layout's
        // header text.
        if (module.equalsIgnoreCase("Leave")){
            headerText.setText("Leave Requests Info");
        } else if (module.equalsIgnoreCase("Special Duty")){
            headerText.setText("Special Duty Request Info");
        }

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        backArrowButton.setOnClickListener(new LeaveReportClickListener(this, 0));
        homeButton.setOnClickListener(new LeaveReportClickListener(this, 1));
        parentRecycler = findViewById(R.id.parent_rv);
        ImageView filterBtn = findViewById(R.id.filter_img);

        // The argument order matters. The fixed string becomes the request's module, and the
        // screen's module extra, for example "Leave", becomes the category and the callback
        // argument.
        fetchLeaveData("Get Leave Applied Data", module);

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    /**
     * Runs once from onCreate, not on resume. ResponseWithArgumentCallback gets 9 and the category; after a
     * successful enqueue the dialog is left for it to close.
     */
    private void fetchLeaveData(String module, String requestType) {
        progressDialog.setMessage( "Please wait...");
        progressDialog.show();

        DataRequest dataRequest = new DataRequest();
        dataRequest.setUserId(GlobalDeclarations.user_name);
        dataRequest.setModule(module);
        dataRequest.setSchoolId(GlobalDeclarations.schoolId);
        dataRequest.setVersion(GlobalDeclarations.version);
        dataRequest.setSessionId(GlobalDeclarations.sessionId);
        // requestType holds the screen's module extra, not a request name. For example, it sends
        // category "Leave" for the leave screen.
        dataRequest.setCategory(requestType);
        new Gson().toJson(dataRequest);
        if (Utils.isNetworkConnected( this)) {
            try {
                ApiClient.getInstance( ).getApiService( ).getLeaveData( dataRequest).enqueue(new ResponseWithArgumentCallback( 9, this, requestType));
            } catch (Exception e) {
                // On a thrown exception or when offline, the dialog is closed here, because no
                // callback will close it.
                progressDialog.dismiss();
                getString( R.string.app_name);
                Utils.showDialogWithCallback( this, getString( R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            progressDialog.dismiss();
            getString( R.string.app_name);
            Utils.showDialogWithCallback( this, getString( R.string.please_connect_to_internet), true);
        }
    }
}
