/*
 * Shows a blocking progress dialog on creation and asks the API for all modules the user may open.
 * The user id and session id are decrypted from shared preferences for the request. The reply goes
 * to a ScreenResponseCallback created with this activity and the code 0, which is where the dialog
 * has to be closed after a reply. This class closes the dialog only when the call cannot be
 * started or there is no connection, and then shows an error dialog.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayAppsRequest;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

import java.util.ArrayList;

public class SearchModulesActivity extends AppCompatActivity {

    public ArrayList modules = new ArrayList();
    public ArrayList<DisplaySubModules> selectedModules = new ArrayList<>();
    public RecyclerView modulesList;
    public String searchText = " ";
    public ProgressDialog progressDialog, loadingDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_modules);

        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        modulesList = findViewById(R.id.modulesList);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // This message replaces the one set a few lines above, before the dialog is shown.
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        DisplayAppsRequest displayAppsRequest = new DisplayAppsRequest();
        // A preference that is missing is read as an empty string before decryption; no check is
        // made on the result.
        displayAppsRequest.setUserId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
        displayAppsRequest.setVersion("3.1.7");
        displayAppsRequest.setModule("AllModules");
        displayAppsRequest.setSessionId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
        Gson gson = new Gson();
        String jsonString = gson.toJson(displayAppsRequest);


        // The connection is checked before the call, so when offline no request is made.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApiService().getDisplayApps(displayAppsRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is closed only while it is showing and the activity is not finishing,
                // so no window is touched after teardown has begun.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }

        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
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
