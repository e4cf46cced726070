/*
 * Loads the user's session values from encrypted preferences into GlobalDeclarations, then
 * requests the summary notification report. The decrypted user name, session ID and version stay
 * in the static fields, where requests on other screens also read them. The reply is handled by
 * ResponseCallback in mode 23, and a non-cancelable progress dialog shows while the request is
 * pending.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.response.ResponseCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotificationReportRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;
import android.content.Context;

public class NotificationReportActivity extends AppCompatActivity {
    public ArrayList reportItems = new ArrayList();
    public RecyclerView abstractReportRv;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_report);
        this.backArrowButton = findViewById(R.id.back_arrow_button);
        this.homeButton = findViewById(R.id.home_button);
        this.abstractReportRv = findViewById(R.id.abstractReportRV);
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        // With both flags off, the dialog stays up until code dismisses it.
        this.progressDialog.setCanceledOnTouchOutside(false);
        // The stored values are encrypted. A missing key passes an empty string to
        // Decrypt.decrypt.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // The editor is kept in GlobalDeclarations for later writes; nothing is written through it
        // here.
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        this.backArrowButton.setOnClickListener(new NotificationReportClickListener(this, 0));
        this.homeButton.setOnClickListener(new NotificationReportClickListener(this, 1));
        NotificationReportRequest notificationReportRequest = new NotificationReportRequest();
        notificationReportRequest.setUserName(GlobalDeclarations.user_name);
        notificationReportRequest.setVersion(GlobalDeclarations.version);
        notificationReportRequest.setApplication("School Attendance");
        notificationReportRequest.setModule("GET NOTIFICATION REPORT");
        notificationReportRequest.setSessionId(GlobalDeclarations.sessionId);
        // Shown before the connectivity check; without a network it is dismissed straight away and
        // a message is shown instead.
        this.progressDialog.show();
        if (Utils.isNetworkConnected(this)) {
            // The call is queued asynchronously, and the report rows are handled by
            // ResponseCallback mode 23.
            ApiClient.getInstance().getApi().getAbstractReport(notificationReportRequest).enqueue(new ResponseCallback(this, 23));
        } else {
            this.progressDialog.dismiss();
            Utils.showDialogForContext(this, getResources().getString(R.string.please_connect_to_internet));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
