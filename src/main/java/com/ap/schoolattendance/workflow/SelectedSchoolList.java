/*
 * Lists schools for declaring a local holiday, with five holiday-type buttons and a select-all
 * checkbox. The data source depends on the SuperAppFlag preference. When it matches "Y", mandals
 * and schools are fetched from the API and the reply goes to a ScreenResponseCallback created with
 * the code 1. Otherwise the mandal name, a flag and a serializable list of selected schools come
 * from the launching intent and are bound straight to a MultiTypeAdapter3. In both cases one
 * listener class, keyed by the codes 0 to 6, handles the two header buttons and the holiday
 * buttons, and a CheckedChangeDispatcher with code 3 handles select-all.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeclareLocalHolidayRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.adapters.MultiTypeAdapter3;
import app.network.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectedSchoolList extends AppCompatActivity implements Serializable {

    public CheckBox selectAllCheckBox;
    public RecyclerView schoolsRecyclerView;
    /**
     * Starts empty, so the adapter gets an empty list when the intent carries no
     * "selectedSchoolList" extra.
     */
    public ArrayList selectedSchools = new ArrayList();
    public ImageView backArrowButton, homeButton;
    public android.widget.Button discreteButton, compensateButton, optionalButton, disasterButton, christmasButton;
    public TextView mandalNameText;
    /**
     * Taken from the intent's "flag" extra, or 0 when that extra is missing; it is only read in
     * the intent branch.
     */
    public int selectionFlag = 0;
    /**
     * Created only in the intent branch; on the API branch it is still null when onCreate ends.
     */
    public MultiTypeAdapter3 adapter;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_school_list);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        selectAllCheckBox = findViewById(R.id.select_all_chckbx);
        backArrowButton.setOnClickListener(new SelectedSchoolClickListener(this, 0));
        homeButton.setOnClickListener(new SelectedSchoolClickListener(this, 1));
        mandalNameText = findViewById(R.id.selectedmandal);
        schoolsRecyclerView = findViewById(R.id.recyclerView2);
        // Set because the list's size does not change with its contents, which lets RecyclerView
        // skip some layout passes.
        schoolsRecyclerView.setHasFixedSize(true);
        schoolsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        discreteButton = findViewById(R.id.discrete_btn);
        compensateButton = findViewById(R.id.compensate_btn);
        optionalButton = findViewById(R.id.optional_btn);
        disasterButton = findViewById(R.id.disaster_btn);
        christmasButton = findViewById(R.id.christmas_btn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The branch depends on whether the SuperAppFlag preference, passed to AppHelpers with an
        // empty default, matches "Y".
        if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            DeclareLocalHolidayRequest declareLocalHolidayRequest = new DeclareLocalHolidayRequest();
            declareLocalHolidayRequest.setUserId(GlobalDeclarations.user_name);
            declareLocalHolidayRequest.setModule("Fetching Mandals and Schools");
            declareLocalHolidayRequest.setVersion(GlobalDeclarations.version);
            declareLocalHolidayRequest.setSessionId(GlobalDeclarations.sessionId);

            Gson gson = new Gson();
            String jsonString = gson.toJson(declareLocalHolidayRequest);

            if (Utils.isNetworkConnected(SelectedSchoolList.this)) {
                try {
                    ApiClient.getInstance().getApiService().getSchoolDetails(declareLocalHolidayRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 1));
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Utils.showDialogForContext(SelectedSchoolList.this, getString(R.string.Something_went_wrong_Please_Try_again));
                }
            } else {
                progressDialog.dismiss();
                getResources().getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), false);
            }
        } else {
            Intent intent = getIntent();
            if (getIntent() != null) {
                if (intent.getStringExtra("mandalname") != null)
                    mandalNameText.setText(intent.getStringExtra("mandalname"));
                selectionFlag = intent.getIntExtra("flag", 0);

                if (getIntent().getSerializableExtra("selectedSchoolList") != null)
                    selectedSchools = (ArrayList) getIntent().getSerializableExtra("selectedSchoolList");

            }
            adapter = new MultiTypeAdapter3(this, selectedSchools, 3, 0);
            schoolsRecyclerView.setAdapter(adapter);
        }

        // These listeners are set on both branches, so the buttons and select-all work even while
        // the API call is still pending.
        selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 3));
        // Codes 2 to 6 are for the discrete, Christmas, compensate, optional and disaster buttons;
        // SelectedSchoolClickListener uses the code to tell them apart.
        discreteButton.setOnClickListener(new SelectedSchoolClickListener(this, 2));
        christmasButton.setOnClickListener(new SelectedSchoolClickListener(this, 3));
        compensateButton.setOnClickListener(new SelectedSchoolClickListener(this, 4));
        optionalButton.setOnClickListener(new SelectedSchoolClickListener(this, 5));
        disasterButton.setOnClickListener(new SelectedSchoolClickListener(this, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
