/*
 * Lists leave or special-duty entries for sanctioning or for changing approved ones, depending on
 * the "from" intent extra. Four values set the header. Each resume clears selectedItems and
 * requests the data again, so the list is reloaded whenever the screen comes back into view.
 * fetchLeaveData turns the two "Modify" flags into their base category plus the "Get Modify
 * Approved Leaves" request. Every other flag is sent as the category of "Get Leave Approval Data".
 * The reply goes to ResponseWithArgumentCallback code 10.
 */
package com.ap.schoolattendance.workflow.leavesmodules;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import app.leave.handlers.LeaveSanctionClickListener;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;

public class LeaveSanctionActivity extends AppCompatActivity {
    public ImageView backArrowButton, homeButton;
    public List items;
    public RecyclerView leaveRecycler;
    /**
     * sourceFlag defaults to "", so the header checks and fetchLeaveData compare safely when the
     * extra is missing. In that case the data is requested with category "".
     */
    public String sourceFlag = "";
    public TextView headerText;
    public ArrayList leaveList=new ArrayList<>( );
    public ProgressDialog progressDialog;
    public LeaveDetails leaveDetails;
    /**
     * final, so the list object never changes: it is only cleared in onResume, and code holding it
     * keeps the same list.
     */
    public final ArrayList selectedItems=new ArrayList<>( );

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.activity_leave_sanction);
        leaveRecycler = findViewById(R.id.rcv_leaveData);
        ProgressBar progressBar = findViewById(R.id.pBar);
        headerText = findViewById(R.id.header_text_lr);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        progressDialog = new ProgressDialog( this);
        progressDialog.setMessage( "Please wait");
        progressDialog.setCancelable(false);

        backArrowButton.setOnClickListener(new LeaveSanctionClickListener(this, 0));
        homeButton.setOnClickListener(new LeaveSanctionClickListener(this, 1));

        if (getIntent() != null) {
            if (getIntent().getStringExtra("from") != null) {
                sourceFlag = getIntent().getStringExtra("from");
            }
        }

        // The header matches ignore case. Any other flag keeps the layout's header text, but the
        // data is still fetched.
        if (sourceFlag.equalsIgnoreCase("Leave")){
            headerText.setText("Sanction Leave");
        } else if (sourceFlag.equalsIgnoreCase("Special Duty")){
            headerText.setText("Approve Special Duty");
        } else if (sourceFlag.equalsIgnoreCase("Modify Leave")){
            headerText.setText("Modify Leave");
        } else if (sourceFlag.equalsIgnoreCase("Modify Special Duty")){
            headerText.setText("Modify Special Duty");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
        // Selections are cleared before the reload, so picks made against the earlier list do not
        // carry over to the new one.
        selectedItems.clear();
        // Runs on every resume, including the first one right after onCreate, so the initial load
        // also happens here.
        fetchLeaveData(sourceFlag);
    }

    private void fetchLeaveData(String category) {
        progressDialog.setMessage( "Please wait...");
        progressDialog.show();
        // These defaults apply to "Leave", "Special Duty" and any unmatched flag. Each is sent
        // with the flag itself as its category.
        String requestType = "Get Leave Approval Data";
        String requestCategory = category;
        DataRequest dataRequest = new DataRequest();
        dataRequest.setUserId(GlobalDeclarations.user_name);
        dataRequest.setSchoolId(GlobalDeclarations.schoolId);
        dataRequest.setVersion(GlobalDeclarations.version);
        dataRequest.setSessionId(GlobalDeclarations.sessionId);
        // Example: "Modify Special Duty" sends category "Special Duty" with module "Get Modify
        // Approved Leaves". "Leave" sends category "Leave" with module "Get Leave Approval Data".
        if (category.equalsIgnoreCase("Modify Leave")){
            requestCategory = "Leave";
            requestType = "Get Modify Approved Leaves";
        }else if (category.equalsIgnoreCase("Modify Special Duty")){
            requestCategory = "Special Duty";
            requestType = "Get Modify Approved Leaves";
        }
        dataRequest.setCategory(requestCategory);
        dataRequest.setModule(requestType);
        new Gson().toJson(dataRequest);
        if (Utils.isNetworkConnected( this)) {
            try {
                // the callback gets the screen's source flag, not the category sent
                ApiClient.getInstance( ).getApiService( ).getLeaveData( dataRequest).enqueue(new ResponseWithArgumentCallback( 10, this, category));
            } catch (Exception e) {
                // The dialog is dismissed here only on failure or when offline. After a successful
                // enqueue, closing it is left to the callback.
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
