/*
 * Prepares the pending-applications screen for one school-request module and asks the server for
 * the pending items. onCreate first copies the saved login values from the private preference file
 * into the static GlobalDeclarations fields, and the request is built from those fields. It then
 * wires the header buttons and turns the "Application" extra into a module name, which sets both
 * the header text and the request flag. A non-cancelable progress dialog stays up while the call
 * runs, and the answer goes to ScreenResponseCallback.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ScreenResponseCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationFormReq;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapters.MixedListAdapter;
import app.callbacks.ApplicationFormClickListener;
import app.network.ApiClient;

public class ApplicationFormActivity extends AppCompatActivity {

    /**
     * Holds the "Application" extra with all whitespace removed. It is matched case-insensitively
     * against "NewSchoolRequest" and "SchoolRecognitionRequest".
     */
    public String moduleName = "";
    public ImageView backButton, homeButton;
    public TextView headerText, appListText;
    public RecyclerView appRecyclerView;
    public ProgressDialog progressDialog;
    public MixedListAdapter adapter;
    public final ArrayList items = new ArrayList();
    public ArrayList choices = AppHelpers.newArrayList();

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicaton_form);

        // Reloads the shared GlobalDeclarations statics each time the screen is created, so the
        // request below reads the stored login values. String entries pass through
        // Decrypt.decrypt. accuracyLimit becomes 10000 when the key is absent.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        appRecyclerView = findViewById(R.id.appRV);
        appListText = findViewById(R.id.app_list);
        headerText = findViewById(R.id.header_text_lr);
        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        // The dialog cannot be cancelled by back or by an outside tap, so the user waits for the
        // network call to finish or fail.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Both header buttons share one listener class. The int argument picks the action: 0 for
        // back, 1 for home.
        backButton.setOnClickListener(new ApplicationFormClickListener(this,0));

        homeButton.setOnClickListener(new ApplicationFormClickListener(this,1));

        // Removing whitespace lets a spaced extra match the names below. For example, "New School
        // Request" becomes "NewSchoolRequest". Any other name leaves the header text from the
        // layout unchanged.
        moduleName = getIntent() != null ? getIntent().getStringExtra("Application").replaceAll("\\s", ""):"";
        if(moduleName != null && moduleName.equalsIgnoreCase("NewSchoolRequest")){
            headerText.setText(moduleName);
        }
        else if(moduleName != null && moduleName.equalsIgnoreCase("SchoolRecognitionRequest")){
            headerText.setText(moduleName);
        }

        progressDialog.setMessage("Getting data...");
        progressDialog.show();

        ApplicationFormReq applicationFormReqObject = new ApplicationFormReq();
        applicationFormReqObject.setUsername(GlobalDeclarations.user_name);
        applicationFormReqObject.setSessionId(GlobalDeclarations.sessionId);
        applicationFormReqObject.setVersion(GlobalDeclarations.version);
        applicationFormReqObject.setModule("GET PENDING APPLICATIONS");
        applicationFormReqObject.setSchoolId(GlobalDeclarations.schoolId);
        // The flag follows the module: "Permission" for new-school requests and "Recognition" for
        // recognition requests. Any other module leaves the flag unset on the request.
        if(moduleName != null && moduleName.equalsIgnoreCase("NewSchoolRequest")){
            applicationFormReqObject.setFlag("Permission");
        }
        else if(moduleName != null && moduleName.equalsIgnoreCase("SchoolRecognitionRequest")){
            applicationFormReqObject.setFlag("Recognition");
        }

        Gson gson = new Gson();
        String json = gson.toJson(applicationFormReqObject);

        if (Utils.isNetworkConnected(this)) {
            try {
                // The call is queued and runs asynchronously, so the progress dialog stays up
                // until ScreenResponseCallback handles the result. The catch covers only failures
                // thrown while building or queuing the call.
                ApiClient.getInstance().getApiService().getPendingApplications(applicationFormReqObject).enqueue(new ScreenResponseCallback(this,17));
            }catch (Exception e) {
                // Dismissal is guarded so a dialog that is already hidden, or one whose activity
                // is finishing, is not touched.
                if (progressDialog != null && progressDialog.isShowing() && (!this.isFinishing())) {
                    progressDialog.dismiss();
                }
                String msg = getString(R.string.app_name);
                msg = getResources().getString(R.string.data_fetching_failed_please_try_again);
                Utils.showDialogWithCallback(this, msg, false);
            }
        }
        else{
            // With no connection nothing is sent. The dialog closes and the internet message is
            // shown, with true passed to showDialogWithCallback where the failure path passes
            // false.
            if (progressDialog != null && progressDialog.isShowing() && (!this.isFinishing())) {
                progressDialog.dismiss();
            }
            String msg = getResources().getString(R.string.app_name);
            msg = "Please connect to internet to submit the data";
            Utils.showDialogWithCallback(this, msg, true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
