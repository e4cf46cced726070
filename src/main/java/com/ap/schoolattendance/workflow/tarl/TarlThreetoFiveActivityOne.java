/*
 * Collects a district, mandal and school choice through three spinners. onCreate reloads the
 * session into GlobalDeclarations, attaches TarlOneItemSelectedListener instances to the spinners
 * and TarlOneClickListener instances to the home, back and submit controls, then calls
 * loadLocations with an empty mandal ID. loadLocations picks the server module from its argument
 * and enqueues the request with ResponseWithArgumentCallback, passing that same argument along.
 * The location lists and selected IDs are public fields that the methods here never fill.
 */
package com.ap.schoolattendance.workflow.tarl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DistrictMandalSchoolReq;
import com.ap.schoolattendance.beans.DistrictMandalSchoolRes;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ResponseWithArgumentCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;

import app.assessment.listeners.TarlOneClickListener;
import app.assessment.listeners.TarlOneItemSelectedListener;

public class TarlThreetoFiveActivityOne extends AppCompatActivity {

    public Button submitButton;

    public ImageView backArrowButton;
    public Spinner districtSpinner,mandalSpinner,schoolSpinner;

    public ProgressDialog progressDialog;

    /**
     * The lists and selected IDs start empty, and nothing in this class writes to them after
     * initialisation.
     */
    public ArrayList<DetailsBean> districtList = new ArrayList();
    public ArrayList<DistrictMandalSchoolRes> mandalList = new ArrayList();
    public ArrayList schoolList = new ArrayList();
    public ArrayList<String> dataList = new ArrayList();
    public final ArrayList pendingList=new ArrayList();
    public ArrayList<DetailsBean> selectedList=new ArrayList();

    public String selectedDistrictId="";
    public String selectedMandalId="";
    public String selectedSchoolId="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarl_threeto_five_one);
        // Reloads the session into GlobalDeclarations, whose user, session and version values
        // loadLocations sends.
        GlobalDeclarations.preferences = getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString(
                "sessionId", ""));

        RelativeLayout districtRl=(RelativeLayout)findViewById(R.id.districtRl);
        RelativeLayout mandalRl=(RelativeLayout)findViewById(R.id.mandalRl);
        RelativeLayout schoolRl=(RelativeLayout)findViewById(R.id.schoolRl);

        districtSpinner=(Spinner)findViewById(R.id.districtSpinner);
        mandalSpinner=(Spinner)findViewById(R.id.mandalSpinner);
        schoolSpinner=(Spinner)findViewById(R.id.schoolSpinner);

        LinearLayout districtLinearLayout=(LinearLayout)findViewById(R.id.districtLL);
        LinearLayout mandalLinearLayout=(LinearLayout)findViewById(R.id.mandalLL);
        LinearLayout schoolLinearLayout=(LinearLayout)findViewById(R.id.schoolLL);

        submitButton = (Button) findViewById(R.id.submitBtn);
        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        ImageView homeBtn = (ImageView) findViewById(R.id.home_button);
        homeBtn.setOnClickListener(new TarlOneClickListener(this, 1));
        new MasterDB(TarlThreetoFiveActivityOne.this);
        progressDialog = new ProgressDialog(TarlThreetoFiveActivityOne.this);
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be cancelled by back or an outside touch, so it stays up until code
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backArrowButton.setOnClickListener(new TarlOneClickListener(this, 2));

        // One listener class serves all three spinners, told apart by 0 for district, 1 for mandal
        // and 2 for school.
        districtSpinner.setOnItemSelectedListener(new TarlOneItemSelectedListener(this,0));
        mandalSpinner.setOnItemSelectedListener(new TarlOneItemSelectedListener(this,1));
        schoolSpinner.setOnItemSelectedListener(new TarlOneItemSelectedListener(this,2));

        // An empty mandal ID makes the first request fetch districts and mandals; schools are
        // requested only when a mandal ID is passed.
        loadLocations("");

        submitButton.setOnClickListener(new TarlOneClickListener(this,0));
    }

    /**
     * Requests location data with a module chosen from mandalId. A blank or whitespace-only ID
     * gives GetDistrictMandals with an empty mandal ID, and anything else gives GetMandalSchools.
     * For example, "  " sends GetDistrictMandals with "", and "42" sends GetMandalSchools with
     * "42". mandalId must not be null, since trim is called on it.
     */
    public final void loadLocations(String mandalId) {
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        DistrictMandalSchoolReq req=new DistrictMandalSchoolReq();

        String module="GetDistrictMandals";

        if(!mandalId.trim().equalsIgnoreCase("")){
            module="GetMandalSchools";
        }
        req.setModule(module);
        req.setUserId(GlobalDeclarations.user_name);
        req.setSessionId(GlobalDeclarations.sessionId);
        req.setVersion(GlobalDeclarations.version);
        // A non-blank ID is sent as passed, without trimming.
        req.setMandalId(!mandalId.trim().equalsIgnoreCase("") ? mandalId : "");


        Gson gson = new Gson();
        gson.toJson(req);
        if(Utils.isNetworkConnected(TarlThreetoFiveActivityOne.this)){
            try {

                // Callback type 14 also receives mandalId, so its handler gets the same argument
                // that chose the module.
                ApiClient.getInstance().getApi().getDistrictMandalSchools(req).enqueue(new ResponseWithArgumentCallback(14, TarlThreetoFiveActivityOne.this, mandalId));

            } catch (Exception e) {
                e.printStackTrace();
                // Dismissal is skipped when the activity is finishing, avoiding work on a window
                // that is going away.
                if (progressDialog != null && progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                getString(R.string.app_name);
                // Request failures and missing connectivity both pass true to
                // showDialogWithCallback.
                Utils.showDialogWithCallback(TarlThreetoFiveActivityOne.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

            }

        }else{
            if (progressDialog != null && progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(TarlThreetoFiveActivityOne.this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

}
