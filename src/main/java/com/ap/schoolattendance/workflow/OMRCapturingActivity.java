/*
 * Fetches the attendance data for the user's school as soon as the screen opens. The request
 * carries user, school, device, password and session values from GlobalDeclarations, and
 * ResponseCallback in mode 24 handles the reply. The class spinner's selection listener, with mode
 * 11, is attached only after that request has been queued. An activity-result launcher is
 * registered when the object is created, and its results go to MultiWrapper in mode 29.
 * openAppSettings opens this app's page in the system settings.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiViewTypeAdapter;
import app.adapters.StudentListListener;
import app.network.ApiClient;
import app.response.ResponseCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import compat.MultiWrapper;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

public class OMRCapturingActivity extends AppCompatActivity implements StudentListListener {
    public RecyclerView studentsRv;
    public MultiViewTypeAdapter studentsAdapter;
    public Spinner classSpinner;
    public AlertDialog alertDialog;
    public TextInputLayout inputLayout;
    public TextInputEditText inputEditText;
    public TextView messageText, titleText, statusText;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    public List classList;
    public String selectedClass = "";
    public final ArrayList studentItems = new ArrayList();
    public final ArrayList classItems = new ArrayList();
    /**
     * Registered as a field initialiser, which meets the Activity Result API rule that launchers
     * be registered before the activity reaches STARTED.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiWrapper(this, 29));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_omrcapturing);
        this.studentsRv = findViewById(R.id.students_list_rv);
        this.classSpinner = findViewById(R.id.classes);
        this.backArrowButton = findViewById(R.id.back_arrow_button);
        this.homeButton = findViewById(R.id.home_button);
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.backArrowButton.setOnClickListener(new OMRClickListener(this, 0));
        this.homeButton.setOnClickListener(new OMRClickListener(this, 1));
        // Replaces the generic message set just above, before the dialog is first shown.
        this.progressDialog.setMessage("Fetching Student details...");
        this.progressDialog.show();
        AttDataFetchRequest attDataFetchRequest = new AttDataFetchRequest();
        attDataFetchRequest.setUserId(GlobalDeclarations.user_name);
        attDataFetchRequest.setModule("Attendance Data Fetching");
        attDataFetchRequest.setSchoolId(GlobalDeclarations.schoolId);
        attDataFetchRequest.setVersion(GlobalDeclarations.version);
        attDataFetchRequest.setDeviceId(GlobalDeclarations.deviceId);
        // The password field gets GlobalDeclarations.encrypt_pass exactly as stored.
        attDataFetchRequest.setPassword(GlobalDeclarations.encrypt_pass);
        attDataFetchRequest.setSessionId(GlobalDeclarations.sessionId);
        new Gson().toJson(attDataFetchRequest);
        if (Utils.isNetworkConnected(this)) {
            try {
                // Queued asynchronously; the student list arrives through ResponseCallback mode
                // 24.
                ApiClient.getInstance().getApi().fetchData(attDataFetchRequest).enqueue(new ResponseCallback(this, 24));
            } catch (Exception unused) {
                Dialog dialog = this.progressDialog;
                // The dialog is dismissed only when it exists, is showing and the activity is not
                // finishing; otherwise it is left alone.
                if (dialog != null && dialog.isShowing() && !isFinishing()) {
                    this.progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing() && !isFinishing()) {
                this.progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
        // The listener is attached whether or not the fetch could be queued.
        this.classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 11));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Opens the system app-details settings page for this package.
     * FLAG_ACTIVITY_NEW_TASK starts settings in their own task.
     */
    public static void openAppSettings(OMRCapturingActivity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:" URI from this app's package name, which selects this app's details
        // page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
