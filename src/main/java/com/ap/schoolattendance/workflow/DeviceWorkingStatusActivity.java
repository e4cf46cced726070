/*
 * Sets up a screen with three spinners (device, brand, serial number), a device-details list and a
 * submit button, then asks the server for the school's device working status as soon as it is
 * created. Clicks go to DeviceStatusClickListener, spinner selections to
 * DeviceWorkingStatusSelectionListener, and the network reply to DeviceStatusCallback. Each helper
 * receives this activity and a code, and the fields are public, so the lists, selection strings
 * and progressDialog are open to them. The request reads user, school, version and session from
 * GlobalDeclarations, so those must be set before this screen opens.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeviceDetailsRequest;
import com.ap.schoolattendance.beans.DeviceDetailsSubmission;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

import java.util.ArrayList;
import com.ap.schoolattendance.beans.BrandsList;
import com.ap.schoolattendance.beans.DeviceTypes;
import com.ap.schoolattendance.beans.DevicesList;
import com.ap.schoolattendance.beans.Issues;
import com.ap.schoolattendance.beans.SerialNumbersList;

public class DeviceWorkingStatusActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;
    public Spinner deviceSpinner, brandSpinner, serialNoSpinner;
    public LinearLayout brandSpinnerLayout, serialNoSpinnerLayout;
    public RecyclerView deviceDetailsRecycler;
    public Button submitButton;
    public ArrayList<SerialNumbersList> serialNumbersList;
    public ArrayList<DevicesList> devicesList;
    public ArrayList<BrandsList> brandsList;
    public LinearLayout rcvLayout ;
    public ProgressDialog progressDialog;
    public ArrayList<Issues> pendingList = new ArrayList<>();
    public ArrayList<DeviceTypes> selectedList = new ArrayList<>();
    public ArrayList<DeviceTypes> detailsList = new ArrayList<>();
    public DeviceDetailsSubmission deviceSubmission = new DeviceDetailsSubmission();
    public ArrayList<DevicesList> deviceNameList = new ArrayList<>();
    public ArrayList<BrandsList> brandNameList = new ArrayList<>();
    public ArrayList<SerialNumbersList> serialNameList = new ArrayList<>();
    /**
     * Selections start as empty strings rather than null and stay that way until a spinner choice
     * sets them.
     */
    public String selectedDevice = "", selectedBrand = "", selectedSerialNo = "", selectedDeviceId= "", selectedStatus = "";
    public ArrayList statusList = new ArrayList();
    public int selectedPosition = 0;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_working_status);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        submitButton = findViewById(R.id.submitBtn);
        deviceSpinner = findViewById(R.id.deviceSpinner);
        brandSpinner = findViewById(R.id.brandSpinner);
        serialNoSpinner = findViewById(R.id.serialNoSpinner);
        LinearLayout deviceSpinnerLayout = findViewById(R.id.deviceSpinnerLL);
        brandSpinnerLayout = findViewById(R.id.brandSpinnerLL);
        serialNoSpinnerLayout = findViewById(R.id.serialNoSpinnerLL);
        deviceDetailsRecycler = findViewById(R.id.device_details_rv);
        rcvLayout = findViewById(R.id.rcv_ll);
        // The dialog cannot be closed by back or by an outside touch, so every path after show()
        // has to dismiss it in code.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // A vertical layout manager is set once here; the recycler shows nothing until an adapter
        // is attached.
        RecyclerView.LayoutManager RecyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());
        deviceDetailsRecycler.setLayoutManager(RecyclerViewLayoutManager);
        // Replaces the list the field initializer already made, so deviceNameList is empty at this
        // point.
        deviceNameList = new ArrayList<>();
        backArrowButton.setOnClickListener(new DeviceStatusClickListener(this, 0));
        homeButton.setOnClickListener(new DeviceStatusClickListener(this, 1));
        // All three spinners use one listener class, each constructed with a different code.
        deviceSpinner.setOnItemSelectedListener(new DeviceWorkingStatusSelectionListener(this, 0));
        brandSpinner.setOnItemSelectedListener(new DeviceWorkingStatusSelectionListener(this, 1));
        serialNoSpinner.setOnItemSelectedListener(new DeviceWorkingStatusSelectionListener(this, 2));

        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // Every value in the request comes from GlobalDeclarations statics and is sent exactly as
        // it is at this moment.
        DeviceDetailsRequest deviceDetailsRequest = new DeviceDetailsRequest();
        deviceDetailsRequest.setUserId(GlobalDeclarations.user_name);
        deviceDetailsRequest.setModule("Fetch device working status");
        deviceDetailsRequest.setSchoolId(GlobalDeclarations.schoolId);
        deviceDetailsRequest.setVersion(GlobalDeclarations.version);
        deviceDetailsRequest.setSessionId(GlobalDeclarations.sessionId);

        new Gson();

        // The call is queued only when a connection is reported; the reply arrives asynchronously
        // in DeviceStatusCallback, so onCreate returns with the dialog still showing.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApi().getDeviceDetails(deviceDetailsRequest)
                        .enqueue(new DeviceStatusCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The guards skip dismissing a dialog that is not showing or whose activity is
                // already finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // Offline, no request is sent; the dialog is closed and the user sees the connection
            // message, while the spinners stay empty.
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }


        // The submit listener is attached after the fetch is queued, so the button can be pressed
        // before any data arrives.
        submitButton.setOnClickListener(new DeviceStatusClickListener(this, 2));

    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseApp app = BaseApp.instance;
    }


}
