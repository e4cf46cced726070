/*
 * Registered-teams list screen. onCreate loads the encrypted session values from shared
 * preferences into GlobalDeclarations, then wires the add, back and home buttons to
 * TeamFormationClickListener codes. It then requests the school's registered teams, with
 * ScreenResponseCallback code 29 handling the reply. With no network it only dismisses the
 * progress dialog and rebinds the back button.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.callbacks.TeamFormationClickListener;
import app.network.ApiClient;
import com.ap.schoolattendance.APICall.ApiInterface;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.TFTeamsListRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.util.ArrayList;

public class TeamFormationActivity extends AppCompatActivity {

    /**
     * Final, so this same list object lasts for the whole life of the activity; it starts empty.
     */
    public final ArrayList teamList = new ArrayList();
    public ImageView backArrowButton, homeButton;
    public Button addTeamButton;
    public RecyclerView teamRecyclerView;
    public ProgressDialog progressDialog;
    public MultiTypeAdapter teamAdapter;
    /**
     * Stored from the same ApiClient singleton that sends the teams request.
     */
    public ApiInterface apiService;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_formation);

        // Session values must be loaded before the teams request below is built from
        // GlobalDeclarations.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        addTeamButton = findViewById(R.id.add_team);
        teamRecyclerView = findViewById(R.id.tf_Rv);
        TextView schoolNameTextView = findViewById(R.id.school_name);

        // Button actions share one listener class, told apart by code: 1 add team, 2 back, 3 home.
        addTeamButton.setOnClickListener(new TeamFormationClickListener(this, 1));
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new TeamFormationClickListener(this, 2));
        homeButton.setOnClickListener(new TeamFormationClickListener(this, 3));
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        TFTeamsListRequest teamsListRequest = new TFTeamsListRequest();
        teamsListRequest.setUsername(GlobalDeclarations.user_name);
        teamsListRequest.setSessionId(GlobalDeclarations.sessionId);
        teamsListRequest.setVersion(GlobalDeclarations.version);
        teamsListRequest.setModule("STUDENT REGISTERED TEAMS DATA FETCHING");
        teamsListRequest.setSchoolId(GlobalDeclarations.schoolId);

        // The call is asynchronous, and the progress dialog stays up until the response handler or
        // the failure branch dismisses it.
        if (Utils.isNetworkConnected(this)) {
            try {
                apiService = ApiClient.getInstance().getApi();
                ApiClient.getInstance().getApi().getTeamsList(teamsListRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 29));
            } catch (Exception e) {
                // The progress dialog is only dismissed when it exists, is showing and the
                // activity is not finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            // Offline, no message is shown: the progress dialog is closed and the back button is
            // rebound.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            // This finds the same view as backArrowButton, and a view holds one click listener, so
            // code 0 replaces the code 2 listener set earlier.
            final ImageView backButton = findViewById(R.id.back_arrow_button);
            backButton.setOnClickListener(new TeamFormationClickListener(this, 0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
