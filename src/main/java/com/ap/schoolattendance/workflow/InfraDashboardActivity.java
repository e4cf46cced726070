/*
 * Shows a two-column grid of infrastructure modules and opens the screen for the one the user
 * picks. onCreate adds a module for each of three GlobalDeclarations flags set to "Y", giving them
 * ids 1 to 3, and hands the list to a MultiViewTypeAdapter whose owner is a MultiCallbackAdapter.
 * onIndexSelected switches on those same numbers. Transfer and working status open their screens
 * directly, while device tagging first checks a preference flag and today's local student data,
 * and may instead fetch daywise flags from the server.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IndexSelectionListener;
import app.adapters.MultiViewTypeAdapter;
import app.network.ApiClient;
import app.response.ResponseCallback;
import camera.MultiCallbackAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

public class InfraDashboardActivity extends AppCompatActivity implements IndexSelectionListener {
    public RecyclerView modulesList;
    public MultiViewTypeAdapter modulesAdapter;
    public ImageView backButton, homeButton;
    /**
     * Filled once in onCreate in the order device tagging, working status, transfer; any module
     * whose flag is not "Y" is left out.
     */
    public final ArrayList modules = new ArrayList();
    public MasterDB masterDb;
    public ProgressDialog progressDialog;
    public String moduleName;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infra_dashboard);

        modulesList = findViewById(R.id.SMC_modules_rv);
        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        masterDb = new MasterDB(InfraDashboardActivity.this);
        
        progressDialog = new ProgressDialog(InfraDashboardActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The flag fields are dereferenced directly, so they must be non-null before onCreate runs
        // or equalsIgnoreCase throws.
        if(GlobalDeclarations.deviceTaggingModule.equalsIgnoreCase("Y")) {
            // The first constructor argument is the id that the switch in onIndexSelected matches
            // against.
            DashboardModulesData deviceTagging = new DashboardModulesData(1, getString(R.string.device_tagging_module), 2131233272);
            modules.add(deviceTagging);
        }

        if(GlobalDeclarations.infraWorkingStatusFlag.equalsIgnoreCase("Y")) {
            DashboardModulesData infraWorkingStatus = new DashboardModulesData(2, getString(R.string.infra_working_status), 2131232971);
            modules.add(infraWorkingStatus);
        }

        if(GlobalDeclarations.infraTransferFlag.equalsIgnoreCase("Y")) {
            DashboardModulesData infraTransfer = new DashboardModulesData(3, getString(R.string.infra_transfer), 2131232970);
            modules.add(infraTransfer);
        }

        modulesAdapter = new MultiViewTypeAdapter((Context) InfraDashboardActivity.this, modules, 1);
        // The grid lays the modules out two per row, in list order.
        RecyclerView.LayoutManager modulesLayoutManager = new GridLayoutManager(this, 2);
        modulesList.setLayoutManager(modulesLayoutManager);
        // The owner is set before the adapter is attached; it is the object the adapter gets for
        // reporting taps.
        modulesAdapter.owner = new MultiCallbackAdapter(this, 26);
        modulesList.setAdapter(modulesAdapter);

        backButton.setOnClickListener(new InfraDashboardClickListener(this, 0));
        homeButton.setOnClickListener(new InfraDashboardClickListener(this, 1));
    }

    @Override
    public final void onIndexSelected(int position) {
        switch (position) {
            case 1:
                // The preference is re-read on every tap, and a value of "Y" makes this choice do
                // nothing.
                GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
                boolean y = GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y");
                if(y) {
                    return;
                } else {
                    String today_count = masterDb.getTodayStudentCount();
                    masterDb.getSchoolStudentCount();
                    // Three outcomes depend on today's student count. If it is positive, the class
                    // list is built and device tagging opens, but only when classes exist. If it
                    // is zero, the user is asked to synchronize. If it is negative, daywise egg
                    // and chikki flags are fetched from the server.
                    if (Integer.parseInt(today_count) > 0) {
                        ArrayList classes = masterDb.getStudentClassSections();
                        if (classes.size() > 0) {
                            // The static primaryTempList is rebuilt with a "Select Class"
                            // placeholder at index 0 before the next screen starts.
                            SharedLists.primaryTempList.clear();
                            SharedLists.primaryTempList.add("Select Class");

                            for (int i = 0; i < classes.size(); i++) {
                                String olderClasses = (String) classes.get(i);
                                SharedLists.primaryTempList.add(olderClasses);
                            }

                            Intent deviceTagging = new Intent(InfraDashboardActivity.this, DeviceTaggingActivity.class);
                            startActivity(deviceTagging);
                        }
                    } else if (Integer.parseInt(today_count) == 0) {
                        Utils.showDialogWithCallback(InfraDashboardActivity.this, getString(R.string.Click_on_Synchronize_data), false);
                    } else {
                        // The progress dialog is shown before the connectivity check; both failure
                        // paths dismiss it, while a queued call leaves it showing for the
                        // ResponseCallback.
                        progressDialog.show();
                        AttDataFetchRequest attrequest1 = new AttDataFetchRequest();
                        attrequest1.setUserId(GlobalDeclarations.user_name);
                        attrequest1.setModule("DAYWISE EGG AND CHIKKI FLAGS FETCHING");
                        attrequest1.setSchoolId(GlobalDeclarations.schoolId);
                        attrequest1.setVersion(GlobalDeclarations.version);
                        attrequest1.setDeviceId(GlobalDeclarations.deviceId);
                        // Besides the identity fields, the request carries the device id and the
                        // stored encrypt_pass as its password.
                        attrequest1.setPassword(GlobalDeclarations.encrypt_pass);
                        attrequest1.setSessionId(GlobalDeclarations.sessionId);

                        if (Utils.isNetworkConnected(InfraDashboardActivity.this)) {
                            try {
                                // ResponseCallback is created with code 10; the catch covers only
                                // exceptions thrown while creating or queuing the call and does
                                // not log them.
                                ApiClient.getInstance().getApiService().fetchDaywiseFlagData(attrequest1).enqueue(new ResponseCallback(InfraDashboardActivity.this, 10));
                            } catch (Exception ex) {
                                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                    progressDialog.dismiss();
                                }

                                Toast.makeText(InfraDashboardActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }

                            Utils.showDialogForContext(InfraDashboardActivity.this, getString(R.string.please_connect_to_internet));
                        }
                    }
                }
                break;
            case 2:
                // Working status and transfer open their screens with no data checks.
                Intent infraStatus = new Intent(InfraDashboardActivity.this, DeviceWorkingStatusActivity.class);
                startActivity(infraStatus);
                break;
            case 3:
                Intent infraTransfer = new Intent(InfraDashboardActivity.this, InfraTransferMandalActivity.class);
                startActivity(infraTransfer);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
