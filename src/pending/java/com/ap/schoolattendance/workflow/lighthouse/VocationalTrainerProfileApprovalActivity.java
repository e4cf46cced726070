package com.ap.schoolattendance.workflow.lighthouse;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.network.ApiClient;

import app.callbacks2.ResponseCallback;

import java.util.ArrayList;

import fenronia.ApprovalActivityRef;
import fenronia.DesignationAdapter;
import fenronia.ProfileApprovalClickListener;

import retrofit2.Call;

/**
 * Approval list screen whose server module depends on the ModuleName extra, which is also shown as
 * the header.
 */
public final class VocationalTrainerProfileApprovalActivity extends AppCompatActivity implements ApprovalActivityRef {
    public DesignationAdapter callback;
    public RecyclerView vtRecyclerView;
    public ProgressDialog progressDialog;
    public ImageView homeButton;
    public ImageView backArrowButton;
    public String moduleName = "";
    public TextView headerText;
    public ArrayList items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocational_trainer_profile_approval);

        // reference xml to java
        vtRecyclerView = findViewById(R.id.vtRv);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        headerText = findViewById(R.id.header_text_lr);

        // initialising progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // extras
        getIntent();
        // String.valueOf turns a missing extra into the text "null", so the switch below never
        // receives null, which would throw a NullPointerException.
        moduleName = String.valueOf(getIntent().getStringExtra("ModuleName"));
        headerText.setText(moduleName);
        // Codes 0 and 1 tell the shared listener whether home or back was pressed.
        homeButton.setOnClickListener(new ProfileApprovalClickListener(this, 0));
        backArrowButton.setOnClickListener(new ProfileApprovalClickListener(this, 1));
        // The dialog is shown before the request is built; every path below either enqueues the
        // call or dismisses it.
        progressDialog.show();
        CommonRequest fetchingVtNamesRequest = new CommonRequest();
        fetchingVtNamesRequest.setUserId(GlobalDeclarations.user_name);


        // Labels must match these strings exactly, including case; an unmatched name sets no
        // module here, yet the request is still sent.
        switch (moduleName) {
            case "Vocational Trainer Profile Approval":
                fetchingVtNamesRequest.setModule("GetVTNames");
                break;
            case "VC Profile Approval":
                fetchingVtNamesRequest.setModule("GetVCNames");
                break;
            case "VC Resignation Approval":
                fetchingVtNamesRequest.setModule("GetVCNamesResign");
                break;
            case "VT Resignation Approval":
                fetchingVtNamesRequest.setModule("GetVTNamesResign");
                break;
            case "Issue Reporting Approval":
                fetchingVtNamesRequest.setModule("GetReportingIssues");
                break;
            case "Textbooks Availability Approval":
                fetchingVtNamesRequest.setModule("GetTextbooksReqIds");
                break;
            case "Textbooks Acknowledgement":
                fetchingVtNamesRequest.setModule("GetTextbooksAckIds");
                break;
        }

        fetchingVtNamesRequest.setVersion(GlobalDeclarations.version);
        fetchingVtNamesRequest.setSessionId(GlobalDeclarations.sessionId);
        boolean isConnected = Utils.isNetworkConnected(VocationalTrainerProfileApprovalActivity.this);


        if (isConnected) {

            try {
                Call call = ApiClient.getInstance().getApi().fetchVtNames(fetchingVtNamesRequest);  // Calling APi
                // Asynchronous; on success the dialog is left showing when onCreate returns.
                call.enqueue(new ResponseCallback(this, 8));

            } catch (Exception e) {
                e.printStackTrace();

                // Dismiss only while the dialog is up and the activity is not finishing.
                if (progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String message = this.getString(R.string.app_name);
                Utils.showDialogWithCallback(VocationalTrainerProfileApprovalActivity.this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String message = this.getString(R.string.app_name);
            Utils.showDialogWithCallback(VocationalTrainerProfileApprovalActivity.this, this.getResources().getString(R.string.please_connect_to_internet), true);
        }
    }


}
