/*
 * Shows the list of schools for a willingness choice. onCreate enables edge-to-edge drawing, sets
 * up the layout, the back and home buttons and a non-cancellable progress dialog, then calls
 * fetchSchoolList. fetchSchoolList sends a SchoolTransferListingRequest and passes the reply to
 * ResponseCallback with code 27. onResume calls it again when none of its three checks matches, so
 * the list is requested each time the screen returns to the foreground.
 */
package com.ap.schoolattendance.workflow.tismodules;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.school_tranfer.SchoolTransferListingRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import app.callbacks2.ResponseCallback;


import app.network.ApiClient;

import handlers.AttendanceDataSource;


import app.attendance.ui2.SchoolListingClickListener;
import kotlin.text.StringsKt;

public final class SchoolListingActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView backArrowButton;
    public ImageView homeButton;
    public RecyclerView schoolListRecyclerView;

    public ProgressDialog progressDialog;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(R.layout.activity_school_listing);
        View main = this.findViewById(R.id.main);
        // Insets for the edge-to-edge layout are applied to the main view by an
        // AttendanceDataSource built with 25.
        AttendanceDataSource insetsListener = new AttendanceDataSource(25);
        ViewCompat.setOnApplyWindowInsetsListener(main, insetsListener);

        this.backArrowButton = this.findViewById(R.id.back_arrow_button);
        this.homeButton = this.findViewById(R.id.home_button);
        this.schoolListRecyclerView = this.findViewById(R.id.school_list_rv);
        TextView noSchoolsListAvailable = this.findViewById(R.id.no_data_found_tv);
        ImageView button = this.backArrowButton;
        // Both buttons share SchoolListingClickListener, with 0 passed for back and 1 for home.
        button.setOnClickListener(new SchoolListingClickListener(this, 0));
        button = this.homeButton;
        button.setOnClickListener(new SchoolListingClickListener(this, 1));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Cancelling is disabled for both back presses and outside touches, so only code can close
        // the dialog.
        Dialog dialog = this.progressDialog;
        dialog.setCancelable(false);
        dialog = this.progressDialog;
        dialog.setCanceledOnTouchOutside(false);
        this.fetchSchoolList();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
        String message;
        // Each check that matches shows an exit dialog with its own message and skips the reload;
        // the reload runs only when none of them matches.
        if (StringsKt.contains("", "Rooted", true)) {
            this.getApplicationContext();
            message = "The device has been rooted. The application won't run on rooted devices.";
            Utils.showDialogExit(this, message);
        } else if (StringsKt.contains("", "Tampered", true)) {
            this.getApplicationContext();
            message = "This app has been tampered. The application will not run";
            Utils.showDialogExit(this, message);
        } else if (StringsKt.contains("", "DeveloperOptions", true)) {
            this.getApplicationContext();
            message = "Please disable Developer Option to use the app.";
            Utils.showDialogExit(this, message);
        } else {
            fetchSchoolList();
        }
    }

    /**
     * Must run after onCreate has built progressDialog, since the dialog is shown first without a
     * null check.
     */
    public final void fetchSchoolList() {
        Dialog dialog = this.progressDialog;
        dialog.show();
        String sessionId = GlobalDeclarations.sessionId;
        String userName = GlobalDeclarations.user_name;
        String version = GlobalDeclarations.version;
        // The module name, together with the session id, user name and version from
        // GlobalDeclarations, is passed in the constructor rather than set afterwards.
        SchoolTransferListingRequest request = new SchoolTransferListingRequest("GET SCHOOL LIST FOR WILLINGNESS",sessionId, userName,  version);
        (new Gson()).toJson(request);
        String title;
        if (Utils.isNetworkConnected(this)) {
            try {
                // Sent asynchronously; the reply goes to ResponseCallback with code 27.
                ApiClient.getClient().getService().fetchSchoolTransferList(request).enqueue(new ResponseCallback(this, 27));
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed only when it exists, is visible and the activity is not
                // finishing.
                if (this.progressDialog != null) {
                    Dialog shownDialog = this.progressDialog;
                    if (shownDialog.isShowing() && !this.isFinishing()) {
                        shownDialog = this.progressDialog;
                        shownDialog.dismiss();
                    }
                }

                title = this.getString(R.string.app_name);
                String message = this.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                // Both failure branches show the error dialog with true as the last argument.
                Utils.showDialogWithCallback(this, message, true);
            }
        } else {
             if (this.progressDialog != null) {
                Dialog shownDialog = this.progressDialog;
                if (shownDialog.isShowing() && !this.isFinishing()) {
                    shownDialog = this.progressDialog;
                    shownDialog.dismiss();
                }
            }
            title = this.getString(R.string.app_name);
            String message = this.getResources().getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(this, message, true);
        }
    }

}
