/*
 * Screen that asks the server for one student's plants. onCreate loads the login values from
 * preferences and builds a GetMyPlants request for the StudentId intent extra. It queues that
 * request with a ResponseCallback given this activity and code 19, which receives the reply after
 * onCreate returns. Without a network connection, or when queueing throws, the progress dialog is
 * closed if open and an error dialog is shown instead. The public list fields start empty here.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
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

import helpers.ViewInflater;
import app.network.ApiClient;
import app.response.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MyPlantsActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    public RecyclerView plantsRecycler;
    public List plantsList = new ArrayList<>();
    /** The reply's green points so far, the rubric's levels and the health scale (for the green points screen). */
    public List greenPoints = new ArrayList<>();
    public List rubricksPoints = new ArrayList<>();
    public List plantHealth = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plants);
        TextView headerText = findViewById(R.id.header_text_lr);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        plantsRecycler = findViewById(R.id.plantsRcv);
        plantsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Back presses and outside touches cannot dismiss the dialog, so only code closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        // Refreshes the shared login values before the request is built from them.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        // ViewInflater creates the request object, with the progress dialog passed in. The fields
        // set next come from the values loaded just above.
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetMyPlants");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setStudentId(getIntent().getStringExtra("StudentId"));

        if (Utils.isNetworkConnected(this)) {
            try {
                // The call is asynchronous, and its result goes to the ResponseCallback built with
                // this activity and code 19.
                ApiClient.getInstance().getApi().getMyPlants(request).enqueue(new ResponseCallback(this, 19));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing, so a closing window is left alone. The error message is shown after
                // that.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                getString(R.string.app_name);
                Utils.showDialogWithCallback(MyPlantsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }

            getString(R.string.app_name);
            // When offline, the request is never sent, and the user sees a connect-to-internet
            // message instead.
            Utils.showDialogWithCallback(MyPlantsActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
        // Navigation listeners are attached on every path, after the request step, with code 0 for
        // back and 1 for home.
        backArrowButton.setOnClickListener(new MyPlantsNavigationClickListener(this, 0));
        homeButton.setOnClickListener(new MyPlantsNavigationClickListener(this, 1));

    }

}
