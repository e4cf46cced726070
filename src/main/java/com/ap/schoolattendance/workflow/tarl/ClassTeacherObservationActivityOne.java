/*
 * Lets the user choose a district, mandal and school from three spinners before a class teacher
 * observation. onCreate copies the decrypted session values into the static GlobalDeclarations
 * fields, attaches SpinnerSelectionListener with indexes 0, 1 and 2, and calls
 * loadDistrictMandalSchools with an empty id to request districts and mandals. The same method,
 * given a mandal id, requests that mandal's schools instead, so the lookups run in two stages. The
 * list and selected-id fields are public and are not filled anywhere in this class.
 */
package com.ap.schoolattendance.workflow.tarl;

import android.app.ProgressDialog;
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

import app.assessment.listeners.ObservationNavListener;
import app.assessment.listeners.SpinnerSelectionListener;
import app.network.ApiClient;
import android.content.Context;

public class ClassTeacherObservationActivityOne extends AppCompatActivity {

    /**
     * Shown at the start of every load and not cancellable by the user; this class dismisses it
     * only on the offline and exception paths.
     */
    public ProgressDialog progressDialog;
    public Button submitButton;
    public ImageView backArrowButton;
    /**
     * Raw, untyped lists; casts are needed wherever their elements are read.
     */
    public ArrayList districtNames = new ArrayList();
    public ArrayList mandalNames = new ArrayList();
    public ArrayList schoolNames = new ArrayList();
    public ArrayList mandalIds = new ArrayList();
    public final ArrayList schoolIds = new ArrayList();
    public ArrayList schoolNameList = new ArrayList();
    public ArrayList<DetailsBean> districtList = new ArrayList<>();
    public ArrayList<DistrictMandalSchoolRes> districtMandalSchoolList = new ArrayList<>();
    public ArrayList<DetailsBean> schoolList = new ArrayList<>();
    /**
     * All three selections start empty, and an empty mandal id passed to loadDistrictMandalSchools
     * selects the district-and-mandal request.
     */
    public String selectedMandalId = "";
    public String selectedDistrictId = "";
    public String selectedSchoolId = "";
    public Spinner districtSpinner, mandalSpinner, schoolSpinner;

    @Override
    public final void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_teacher_observation_one);
        // Opens the private preference file and overwrites the process-wide GlobalDeclarations
        // statics with decrypted login, version, school and session values; a missing key falls
        // back to an empty string before decryption.
        GlobalDeclarations.preferences = getSharedPreferences(
                "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("userlogin",
                        ""));
        GlobalDeclarations.version = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("version",
                        ""));
        GlobalDeclarations.schoolId = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("schoolId",
                        ""));
        GlobalDeclarations.schoolName = Decrypt
                .decrypt(GlobalDeclarations.preferences
                        .getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt
                .decrypt(GlobalDeclarations.preferences.getString("sessionId",
                        ""));
        RelativeLayout districtRl = findViewById(R.id.districtRl);
        RelativeLayout mandalRl = findViewById(R.id.mandalRl);
        RelativeLayout schoolRl = findViewById(R.id.schoolRl);

        districtSpinner = findViewById(R.id.districtSpinner);
        mandalSpinner = findViewById(R.id.mandalSpinner);
        schoolSpinner = findViewById(R.id.schoolSpinner);
        LinearLayout districtLL = findViewById(R.id.districtLL);
        LinearLayout mandalLL = findViewById(R.id.mandalLL);
        LinearLayout schoolLL = findViewById(R.id.schoolLL);

        //view button
        submitButton = findViewById(R.id.submitBtn);

        backArrowButton = findViewById(R.id.back_arrow_button);
        ImageView home_button = findViewById(R.id.home_button);
        // Home, back and submit use the same listener class, told apart only by the integer
        // passed: 1, 2 and 0.
        home_button.setOnClickListener(new ObservationNavListener(this, 1));

        new MasterDB(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new ObservationNavListener(this, 2));
        // The spinners share one listener class, distinguished by index 0 for district, 1 for
        // mandal and 2 for school.
        districtSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this,0));
        mandalSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        schoolSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 2));
        // This call must come after the progress dialog is built, because
        // loadDistrictMandalSchools shows it at once and would fail on a null dialog.
        loadDistrictMandalSchools( "");

        submitButton.setOnClickListener(new ObservationNavListener(this, 0));

    }

    // An empty mandal id requests districts and mandals, otherwise the schools of that mandal
    public final void loadDistrictMandalSchools(String mandalId) {
        // The dialog is shown before the connectivity check, so both failure branches below must
        // dismiss it.
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        DistrictMandalSchoolReq districtMandalSchoolReq = new DistrictMandalSchoolReq();
        // mandalId must not be null because trim is called on it. Whitespace counts as empty: " "
        // trims to "" and selects GetDistrictMandals, while "12" selects GetMandalSchools.
        String module = mandalId.trim().equalsIgnoreCase("") ? "GetDistrictMandals" : "GetMandalSchools";
        districtMandalSchoolReq.setModule(module);
        districtMandalSchoolReq.setUserId(GlobalDeclarations.user_name);
        districtMandalSchoolReq.setSessionId(GlobalDeclarations.sessionId);
        districtMandalSchoolReq.setVersion(GlobalDeclarations.version);
        // A blank id is sent as "", but any other id is sent untrimmed, so " 12" keeps its leading
        // space.
        String mandal = mandalId.trim().equalsIgnoreCase("") ? "" : mandalId;
        districtMandalSchoolReq.setMandalId(mandal);
        Gson gson = new Gson();
        gson.toJson(districtMandalSchoolReq);
        if (Utils.isNetworkConnected(this)) {
            try {
                // The call is asynchronous. The callback receives code 13, this activity and the
                // mandalId exactly as it was passed in.
                ApiClient.getInstance().getApiService().getDistrictMandalSchools(districtMandalSchoolReq)
                        .enqueue(new ResponseWithArgumentCallback(13, this, mandalId));

            } catch (Exception e) {
                // This catch only covers failures while building or enqueuing the call, not
                // failures in the later response.
                e.printStackTrace();
                // The guard avoids dismissing a dialog that is already hidden or that belongs to a
                // finishing activity.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                String diaologMessage = this.getString(R.string.app_name);
                String message = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                // Load failures pass true here, while submission failures in the second
                // observation screen pass false.
                Utils.showDialogWithCallback(this, message, true);

            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            String diaologMessage = this.getString(R.string.app_name);
            String message = this.getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, true);
        }
    }

}
