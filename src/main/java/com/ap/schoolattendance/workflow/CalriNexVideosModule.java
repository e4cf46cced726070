/*
 * Lists the teach-tool URLs for the signed-in user and fetches them again each time the screen
 * comes back to the foreground. The constructor registers an activity-result handler. onCreate
 * reloads GlobalDeclarations from preferences and builds the views and the progress dialog.
 * onResume then calls loadCalriNexUrls, which shows the dialog and builds a request from the
 * shared user, version and session values. If the device has a network, that method queues the
 * request with a ScreenResponseCallback; if not, it closes the dialog and shows a message.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ActivityRef;
import handlers.ActivityResultHandler;
import app.adapters.MultiTypeAdapter;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetTeachToolsUrlsRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;

public class CalriNexVideosModule extends AppCompatActivity implements ActivityRef {
    /**
     * Raw, public list meant for the URL entries; nothing in this class fills it.
     */
    public ArrayList calriNexUrls;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;
    public RecyclerView urlsList;
    public MultiTypeAdapter urlsAdapter;
    /**
     * Public constant equal to zero.
     */
    public static final int DEFAULT_POSITION = 0;

    public CalriNexVideosModule() {
        // Runs during construction, so the registration happens before the activity starts, as the
        // Activity Result API requires. The handler gets this activity and mode 3.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_videos_module);

        // Refreshes the static GlobalDeclarations fields from the SCHOOL_EDU_ATT_GCM preferences,
        // decrypting each value and using an empty string for missing keys.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        GlobalDeclarations.misconceptionPostersStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MisconceptionPostersStatus", ""));

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        urlsList = findViewById(R.id.urls_rv);

        // Must exist before onResume runs, because loadCalriNexUrls calls show() on it without a
        // null check.
        progressDialog = new ProgressDialog(CalriNexVideosModule.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Back and home share one listener class; mode 0 is back and mode 1 is home.
        backArrowButton.setOnClickListener(new CalriNexBackOrHomeClickListener(CalriNexVideosModule.this, 0));
        homeButton.setOnClickListener(new CalriNexBackOrHomeClickListener(CalriNexVideosModule.this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;

        // Called on every resume, not only the first, so returning from another screen triggers a
        // new fetch and shows the dialog again.
        loadCalriNexUrls();
    }

    public final void loadCalriNexUrls() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        GetTeachToolsUrlsRequest req = new GetTeachToolsUrlsRequest();
        req.setUserId(GlobalDeclarations.user_name);
        req.setModule("Get Teach Tool Urls");
        req.setVersion(GlobalDeclarations.version);
        // sessionId is not read from preferences in this class; the request carries whatever the
        // static field holds at this point.
        req.setSessionId(GlobalDeclarations.sessionId);

        // Without a network the request is never sent. With one, enqueue only queues the call, and
        // the dialog stays up for the callback (this activity, mode 13) to handle.
        if (Utils.isNetworkConnected(CalriNexVideosModule.this)) {
            try {
                ApiClient.getInstance().getApiService().getTeachToolsUrls(req)
                        .enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 13));
            } catch (Exception e) {
                // Dismisses only when the dialog exists, is showing, and the activity is not
                // finishing, so a window that is being torn down is not touched.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(CalriNexVideosModule.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            // The offline path also closes the dialog that was shown above before telling the user
            // to connect.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(CalriNexVideosModule.this, getString(R.string.please_connect_to_internet), true);
        }
    }
}
