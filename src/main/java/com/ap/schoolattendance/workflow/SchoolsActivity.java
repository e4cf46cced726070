/*
 * Shows a progress dialog and asks the API for the schools and teachers tagged to the current
 * user. The request is built from shared values in GlobalDeclarations plus the installed app's
 * version name. The reply goes to a ResponseCallback created with this activity and the code 28,
 * so this class dismisses the dialog only when the call cannot be started or the device is
 * offline, and then shows an error dialog instead. Both header buttons use one listener class,
 * told apart by an integer code.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SchoolsDataRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.adapters.DataLoadListener;
import app.adapters.MultiTypeAdapter;
import app.network.ApiClient;
import app.response.ResponseCallback;

import java.util.ArrayList;

public class SchoolsActivity extends AppCompatActivity implements DataLoadListener {

    public ArrayList schools, teachers;
    public RecyclerView schoolsList;
    public LinearLayoutManager adapter;
    public MultiTypeAdapter schoolsDataHolder;
    public ProgressDialog progressDialog;
    public ImageView backArrowButton, homeButton;
    /**
     * Stays null if the package lookup in onCreate fails, and that null is then put into the
     * request.
     */
    public String versionName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schools_list);
        schoolsList = findViewById(R.id.studentsList_Recycler_View);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Neither the back key nor a touch outside closes the dialog, so it stays up until code
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The code 0 is for the back arrow and 1 for home; SchoolsClickListener uses it to pick
        // the action.
        backArrowButton.setOnClickListener(new SchoolsClickListener(this, 0));
        homeButton.setOnClickListener(new SchoolsClickListener(this, 1));

        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // The request carries the user id, school id and session id that earlier screens stored in
        // GlobalDeclarations.
        SchoolsDataRequest schoolsDataRequest = new SchoolsDataRequest();
        schoolsDataRequest.setUserId(GlobalDeclarations.user_name);
        schoolsDataRequest.setModule("GET TAGGED SCHOOLS AND TEACHERS");
        schoolsDataRequest.setSchoolId(GlobalDeclarations.schoolId);
        schoolsDataRequest.setVersion(versionName);
        schoolsDataRequest.setSessionId(GlobalDeclarations.sessionId);
        Gson gson = new Gson();
        String myJson = gson.toJson(schoolsDataRequest);
        // enqueue returns at once, so onCreate ends with the dialog still showing and the callback
        // takes over from there.
        if (Utils.isNetworkConnected(SchoolsActivity.this)) {
            try {
                ApiClient.getInstance().getApiService().getSchoolsList(schoolsDataRequest).enqueue(new ResponseCallback(SchoolsActivity.this, 28));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
