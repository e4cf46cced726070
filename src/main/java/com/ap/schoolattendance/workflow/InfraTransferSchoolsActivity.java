/*
 * Loads the schools for one mandal and infrastructure type from the server when the screen opens.
 * onCreate connects the views and listeners, reloads the session values into GlobalDeclarations,
 * reads the ids from the Intent, and builds a single request from both. The request is queued with
 * a ResponseCallback that receives this activity. The progress dialog shown before the call is
 * dismissed here only on the offline and exception paths. The fields are public, so any class
 * handed this activity can read or replace them.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.InfraTransferGetSchoolsRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

import app.adapters.MultiViewTypeAdapter;
import adapters.SchoolsListener;
import app.network.ApiClient;
import app.response.ResponseCallback;
import app.ui.SearchQueryListener;
import android.content.Context;

public class InfraTransferSchoolsActivity extends AppCompatActivity implements SchoolsListener {
    /**
     * Each of these stays null when its Intent extra is absent, because the assignments below run
     * only for non-null extras.
     */
    public String mandalId, infraId, mandalName, infraType;
    public RecyclerView recyclerView;
    public SearchView searchView;
    public ProgressDialog progressDialog;
    public ArrayList schools;
    public MultiViewTypeAdapter schoolsAdapter;
    public ImageView backArrowButton, homeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infra_transfer_schools);

        recyclerView = (RecyclerView) this.findViewById(R.id.infra_transfer_schools_rv);
        searchView = (SearchView) this.findViewById(R.id.searchId);

        backArrowButton = (ImageView) this.findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) this.findViewById(R.id.home_button);
        // Back and home share one listener class, and the integer code picks which action each one
        // takes.
        backArrowButton.setOnClickListener(new InfraTransferSchoolsNavigationClickListener(this, 0));
        homeButton.setOnClickListener(new InfraTransferSchoolsNavigationClickListener(this, 1));

        // Query text changes go to SearchQueryListener, built with this activity and code 3.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 3));

        // Session values are reloaded from the same preferences file on every create, so the
        // request uses whatever user, session and version are currently stored. A missing key is
        // read as "" before it goes through Decrypt.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Because the dialog cannot be cancelled by back or by an outside touch, it stays up until
        // code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.getStringExtra("mandalId") != null) {
                mandalId = intent.getStringExtra("mandalId");
            }
            if (intent.getStringExtra("infraId") != null) {
                infraId = intent.getStringExtra("infraId");
            }
            if (intent.getStringExtra("mandalName") != null) {
                mandalName = intent.getStringExtra("mandalName");
            }
            if (intent.getStringExtra("infraType") != null) {
                infraType = intent.getStringExtra("infraType");
            }
        }

        // The final copies taken here are the values placed into the request. A null mandalId or
        // infraId goes into the request as null.
        final String mandal = mandalId;
        final String infra = infraId;
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        final InfraTransferGetSchoolsRequest req = new InfraTransferGetSchoolsRequest();
        req.setUserId(GlobalDeclarations.user_name);
        req.setModule("Get Schools Data for Infra Transfer");
        req.setVersion(GlobalDeclarations.version);
        req.setSessionId(GlobalDeclarations.sessionId);
        req.setMandalId(mandal);
        req.setInfraTypeId(infra);

        // When there is no connection, no request is sent: the dialog is closed and a message
        // dialog is shown instead.
        if (Utils.isNetworkConnected(InfraTransferSchoolsActivity.this)) {
            try {
                // enqueue returns at once and the call runs asynchronously. On this path the
                // progress dialog is left showing, so it must be closed by whoever handles the
                // response.
                ApiClient.getInstance().getApiService().fetchInfraTransferSchoolsData(req)
                        .enqueue(new ResponseCallback(this, 11));
            } catch (Exception exception) {
                exception.printStackTrace();
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing, so it is never dismissed against a window that is going away.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(InfraTransferSchoolsActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(InfraTransferSchoolsActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

}
