/*
 * Fetches SMC meeting dates for a screen that runs in one of two modes. onCreate finds the views
 * and loads user, school and session values from shared preferences into GlobalDeclarations. It
 * picks conduct mode when the ModuleName extra exactly equals "SMC Conduct Meeting" or the
 * ConductMeeting extra is true. It then sends a dates request whose module depends on that mode,
 * handled by ScheduledDatesResponseCallback, and sets the header text and the new-meeting button
 * to match. onResume runs device status checks and shows an exit dialog when one of them matches.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.textfield.TextInputEditText;

import helpers.ViewInflater;
import androidx.appcompat.app.AlertDialog;
import kotlin.text.StringsKt;
import android.content.Context;

public final class ScheduledSMCMeetingDatesListActivity extends AppCompatActivity {

    public Button scheduleNewMeetingButton;
    public RecyclerView datesListRecyclerView;
    public ImageView dialogImageView;
    public ImageView homeButton;
    public Button dialogButton;
    public ProgressDialog asyncDialog;
    public AlertDialog dialog;
    public TextView noDataFoundText;
    public TextInputEditText dateSearchInput;
    public ImageView backArrowButton;
    public TextView headerText;
    /**
     * Chosen in onCreate from the intent. It selects the fetch module, the header text and whether
     * the new-meeting button shows.
     */
    public boolean isConductMode;
    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scheduled_smcmeeting_dates_list);
        View view = this.findViewById(R.id.back_arrow_button);
        backArrowButton = (ImageView)view;
        view = this.findViewById(R.id.home_button);
        homeButton = (ImageView)view;
        view = this.findViewById(R.id.dates_list_rv);
        datesListRecyclerView = (RecyclerView)view;
        view = this.findViewById(R.id.no_data_found_tv);
        noDataFoundText = (TextView)view;
        view = this.findViewById(R.id.header_text_lr);
        headerText = (TextView)view;
        view = this.findViewById(R.id.scheduleNewMeeting);
        this.scheduleNewMeetingButton = (Button)view;

        // Back press and outside touches can't cancel it. This method dismisses it only when the
        // request can't be sent.
        this.asyncDialog = new ProgressDialog(this);
        ProgressDialog progressDialog = this.asyncDialog;
        String newText = "Please wait...";
        progressDialog.setMessage(newText);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        this.backArrowButton.setOnClickListener(new ScheduledDatesClickListener(this, 1));
        this.homeButton.setOnClickListener(new ScheduledDatesClickListener(this, 2));
        // GlobalDeclarations.version is not loaded here, so the request uses whatever value the
        // static field already holds.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        String moduleName = this.getIntent().getStringExtra("ModuleName");
        // StringsKt.equals with ignoreCase false is a null-safe exact match, so a missing
        // ModuleName extra simply yields false.
        this.isConductMode = StringsKt.equals(moduleName, "SMC Conduct Meeting", false)
                || this.getIntent().getBooleanExtra("ConductMeeting", false);

        this.asyncDialog.setMessage("Please wait...");
        CommonRequest request = ViewInflater.createRequest(this.asyncDialog);
        request.setUserId(GlobalDeclarations.user_name);
        // The module name is the only part of the request that differs between the two modes.
        request.setModule(this.isConductMode ? "FetchConductSMCMeetingDates" : "FetchSMCScheduledDates");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolId(GlobalDeclarations.schoolId);

        // A send exception and a missing network are handled the same way: the progress dialog is
        // closed if showing and an error dialog is shown.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getService().fetchSmcMeetingDates(request).enqueue(new ScheduledDatesResponseCallback(this,1));
            } catch (Exception e) {
                e.printStackTrace();
                if (this.asyncDialog.isShowing() && !this.isFinishing()) {
                    this.asyncDialog.dismiss();
                }

                this.getString(R.string.app_name);
                newText = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(this, newText, true);
            }
        } else {
            if (this.asyncDialog.isShowing() && !this.isFinishing()) {
                this.asyncDialog.dismiss();
            }

            this.getString(R.string.app_name);
            newText = this.getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, newText, true);
        }

        // In conduct mode the button is GONE, so taps never reach the listener attached below.
        if (this.isConductMode) {
            this.scheduleNewMeetingButton.setVisibility(View.GONE);
            this.headerText.setText(this.getResources().getString(R.string.conduct_smc_meeting));
        } else {
            this.scheduleNewMeetingButton.setText("+ Schedule New Meeting");
            this.headerText.setText(this.getResources().getString(R.string.schedule_smc_meeting));
        }
        // This button uses index 0; back and home above use 1 and 2 of the same listener class.
        this.scheduleNewMeetingButton.setOnClickListener(new ScheduledDatesClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp sharedInstance = BaseApp.instance;

        // Device security checks against an empty status text
        String message;
        if (StringsKt.equals("", "Rooted", true)) {
            this.getApplicationContext();
            message = "The device has been rooted. The application won't run on rooted devices.";
        } else if (StringsKt.equals("", "Tampered", true)) {
            this.getApplicationContext();
            message = "This app has been tampered. The application will not run";
        } else {
            if (!StringsKt.equals("", "DeveloperOptions", true)) {
                // When nothing matches, no dialog appears and the activity keeps running. All
                // three comparisons ignore case.
                return;
            }

            this.getApplicationContext();

            message = "Please disable Developer Option to use the app.";

        }

        // Shows the message of the matched branch through the exit dialog helper.
        Utils.showDialogExit(this, message);
    }
}
