/*
 * Loads the students awaiting approval. onCreate restores the session values (school, user,
 * version and session id) from encrypted preferences into GlobalDeclarations, then builds a
 * CommonRequest and sends it asynchronously with a ScreenResponseCallback using code 8. Back and
 * home share one listener class, told apart by an integer.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.ViewInflater;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StudentsPlantApprovalActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    /**
     * Starts empty; nothing in this class adds to it.
     */
    public List students = new ArrayList();
    public RecyclerView studentsRv;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students_plant_approval);
        TextView headerTv = (TextView) findViewById(R.id.header_text_lr);
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        studentsRv = findViewById(R.id.studentsRcv);
        // The layout manager is set before any data arrives.
        studentsRv.setLayoutManager(new LinearLayoutManager(this));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The message is set here and again above, so it reads "Please wait..." either way.
        progressDialog.setMessage("Please wait...");
        // These values are decrypted from preferences, with empty defaults, before the request is
        // built from them.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        // The request comes from ViewInflater.createRequest, which is given the dialog; the four
        // fields set next come from the values just decrypted.
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetStudentsApproval");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        // When offline, the request is skipped, the dialog is closed if it is showing, and a
        // message asks the user to connect.
        if (Utils.isNetworkConnected(this)) {
            try {
                // The reply is handled asynchronously by ScreenResponseCallback with code 8, after
                // onCreate has returned.
                ApiClient.getInstance().getApiService().getStudentsApproval(request).enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 8));
            } catch (Exception ex) {
                ex.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
        // Codes 0 and 1 tell PlantApprovalNavigationClickListener which of the two buttons was
        // pressed.
        backArrowButton.setOnClickListener(new PlantApprovalNavigationClickListener(this, 0));
        homeButton.setOnClickListener(new PlantApprovalNavigationClickListener(this, 1));
    }
}
