/*
 * Shows the user's display name and role, then asks the server for a module list through
 * fetchDisplayApps and displays results in a vertical RecyclerView. The request's user id, session
 * id and role id come from decrypted preference values; the bucket id and fromLogin flag come from
 * the launching intent. The response goes to ResponseCallback with code 17. installApk is a static
 * helper that opens the system installer for an APK file through a FileProvider URI and passes the
 * stored fromLogin flag along.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayAppsRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import app.network.ApiClient;
import app.response.ResponseCallback;

public class ModulesActivity extends AppCompatActivity {
    public ProgressDialog progressDialog,installDialog;
    public TextView userNameText, roleNameText;

    public RecyclerView otherAppsList;
    public String selectedAppName = " ";

    public ArrayList appList;
    public String bucketId, fromLoginFlag;
    /**
     * The FileProvider authority is the app's package name plus ".provider", so it must match a
     * provider declared with that authority. The read-permission flag lets the installer open the
     * content URI. Any failure, including no activity able to handle the intent, ends in a toast
     * showing the exception.
     */
    public static void installApk(ModulesActivity appListActivity, File toInstall) {

        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = FileProvider.getUriForFile(appListActivity, appListActivity.getApplicationContext().getPackageName() + ".provider", toInstall);

            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("fromLogin", appListActivity.fromLoginFlag);
            appListActivity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(appListActivity, "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modules);
        // Name and role appear twice: in the header's views and again in user_lap and role_lap
        // below, all from the same decrypted preferences.
        View header = (View) findViewById(R.id.header);
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        TextView userName  = (TextView) header.findViewById(R.id.displayUserName);
        TextView role_Name  = (TextView) header.findViewById(R.id.displayRoleName);
        String User_Name = GlobalDeclarations.preferences.getString("displayname", "");
        String Role = GlobalDeclarations.preferences.getString("Role_Name", "");
        userName.setText(Decrypt.decrypt(User_Name));
        role_Name.setText(Decrypt.decrypt(Role));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        getSharedPreferences("DisplayApps", Context.MODE_PRIVATE);
        // Both are null when the intent lacks the extra; bucketId goes into the request as it is.
        fromLoginFlag = getIntent().getStringExtra("fromLogin");
        bucketId = getIntent().getStringExtra("BucketId");


        userNameText = (TextView) findViewById(R.id.user_lap);
        roleNameText = (TextView) findViewById(R.id.role_lap);

        otherAppsList = (RecyclerView) findViewById(R.id.rcv_other_apps);
        otherAppsList.setHasFixedSize(true);
        android.support.v4.media.session.AppHelpers.setVerticalLayout(otherAppsList);


        userNameText.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", "")));
        roleNameText.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("Role_Name", "")));

        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        // The version is a fixed literal here rather than GlobalDeclarations.version; the other
        // ids are decrypted from preferences, with a missing key passing the empty default through
        // Decrypt.
        final DisplayAppsRequest form = new DisplayAppsRequest();
        form.setUserId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
        form.setVersion("3.1.7");
        form.setModule("DisplayModules");
        form.setSessionId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
        form.setRoleId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", "")));
        form.setBucketId(bucketId);

        Gson gson = new Gson();
        String request = gson.toJson(form);

        // Offline, or when enqueuing throws, the dialog is dismissed and a message shown, and no
        // module list is requested.
        if (DialogUtils.isNetworkAvailable(this)) {
            try {
                // Code 17 tells the shared ResponseCallback that this is the display-apps
                // response.
                ApiClient.getInstance().getApiService().fetchDisplayApps(form).enqueue(new ResponseCallback(this, 17));
            }

            catch(Exception e){

                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                    progressDialog.dismiss();
                }
                String appName = getString(R.string.app_name);
                DialogUtils.showDialog(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        }else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                progressDialog.dismiss();
            }
            String appName = getString(R.string.app_name);
            DialogUtils.showDialog(this, getResources().getString(R.string.please_connect_to_internet), false);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
