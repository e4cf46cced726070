/*
 * Shows the signed-in user's notifications and sends read statuses to the server. onCreate loads
 * the decrypted user name, session id, version and read flag from the "SCHOOL_EDU_ATT_GCM"
 * preferences into GlobalDeclarations statics, which later requests, including those from
 * MessagingService, depend on. It then enqueues a list fetch handled by NotificationListCallback
 * with code 0 and wires four buttons to NotificationListClickListener. onNewIntent reports the
 * status of a tapped notification, and onBackPressed lets the user leave only once every listed
 * item is READ.
 */
package com.ap.schoolattendance.FCM;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FCMNotificationsRequest;
import com.ap.schoolattendance.beans.FCMStatusRequest;
import com.ap.schoolattendance.beans.NotificationList;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;

import java.util.ArrayList;

import app.response.NotificationListCallback;
import app.response.NotificationListClickListener;

import app.network.ApiClient;
import androidx.appcompat.app.AppCompatActivity;

public class NotificationListActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton, sendNotificationButton, notificationReportButton;
    public RecyclerView notificationsRecyclerView;
    public RelativeLayout noNotificationLayout;
    public ProgressDialog progressDialog;
    /**
     * Starts empty. onBackPressed casts every element to NotificationList, so only such objects
     * may be stored here.
     */
    public ArrayList notifications = new ArrayList();
    /**
     * Holds the Status extra of the latest new intent, and is reset to "" once a status request
     * has been built from it.
     */
    public String pendingStatus = "";
    public boolean openedFromNotification = false;

    /**
     * Decides where back navigation leads. When the list is non-empty, every item must be READ
     * before the user can leave, and leaving then stores an encrypted "Y" as
     * NotificationsReadStatus. When the list is empty, the user leaves directly and that flag is
     * not written.
     */
    @Override
    public final void onBackPressed() {
        if(notifications!=null && notifications.size() >0) {
            int readCount = 0;
            for(int i=0; i<notifications.size(); i++) {
                if(((NotificationList)notifications.get(i)).getStatus().equalsIgnoreCase("READ")) {
                    readCount = readCount + 1;
                }
            }
            // Example: with three items of which two are READ, readCount is 2, which differs from
            // 3, so a dialog is shown and the activity stays open.
            if(readCount != notifications.size()){
                Utils.showDialogForContext(NotificationListActivity.this,"Please read all the notifications");
            }
            else {
                GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("NotificationsReadStatus", Encrypt.encrypt("Y"));
                // commit writes synchronously, so the read flag is saved before the next screen
                // starts.
                GlobalDeclarations.editor.commit();
                // The destination depends on whether the stored "SuperAppFlag" matches "Y"
                // according to AppHelpers.decryptedPreferenceEquals. A match goes to MainActivity;
                // anything else goes to LandingActivityNew with fromLogin set to "N".
                if(AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent mainActivity = new Intent(NotificationListActivity.this,MainActivity.class);
                    // CLEAR_TOP finishes the activities above the destination when it is already
                    // on the back stack.
                    mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainActivity);
                }
                else {
                    Intent landingActivity = new Intent(NotificationListActivity.this,LandingActivityNew.class);
                    landingActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    landingActivity.putExtra("fromLogin","N");
                    startActivity(landingActivity);
                }
            }
        }
        else {
            // This branch uses the preferences object that onCreate assigned, without fetching it
            // again.
            if(AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                Intent mainActivity = new Intent(NotificationListActivity.this,MainActivity.class);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);
            }
            else {
                Intent landingActivity = new Intent(NotificationListActivity.this,LandingActivityNew.class);
                landingActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                landingActivity.putExtra("fromLogin","N");
                startActivity(landingActivity);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        sendNotificationButton = (ImageView) findViewById(R.id.send_notification);
        notificationReportButton = (ImageView) findViewById(R.id.notification_report);
        notificationsRecyclerView = (RecyclerView) findViewById(R.id.notificationsRV);
        noNotificationLayout      = (RelativeLayout) findViewById(R.id.noNotificationLayout);
        // These statics are shared with other screens and with
        // MessagingService.sendReceivedStatus, so this block must run before any status request is
        // built.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version   = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.notificationsReadStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("NotificationsReadStatus",""));
        progressDialog = new ProgressDialog(NotificationListActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        FCMNotificationsRequest request = new FCMNotificationsRequest();
        request.setUserName(GlobalDeclarations.user_name);
        request.setVersion(GlobalDeclarations.version);
        request.setModule("Notification List Fetching");
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setApplication("School Attendance");
        // The dialog is shown before the connectivity check. When offline it is dismissed right
        // away; on the online path this method leaves it showing.
        progressDialog.show();
        if(Utils.isNetworkConnected(NotificationListActivity.this)) {
            // The fetch is asynchronous, so the list is still empty when onCreate returns.
            ApiClient.getInstance().getApiService().getNotifications(request).enqueue(new NotificationListCallback(NotificationListActivity.this, 0));
        }
        else {
            progressDialog.dismiss();
            Utils.showDialogForContext(NotificationListActivity.this, getResources().getString(R.string.please_connect_to_internet));
        }
        // The integers 0 to 3 tell the shared listener class which button was pressed.
        backArrowButton.setOnClickListener(new NotificationListClickListener(NotificationListActivity.this, 0));
        homeButton.setOnClickListener(new NotificationListClickListener(NotificationListActivity.this, 1));
        notificationReportButton.setOnClickListener(new NotificationListClickListener(NotificationListActivity.this, 2));
        sendNotificationButton.setOnClickListener(new NotificationListClickListener(NotificationListActivity.this, 3));

        // onCreate only records that a NotificationId extra was present; the status request is
        // sent only from onNewIntent.
        Intent intent = getIntent();
        if(intent!=null) {
            if(intent.getStringExtra("NotificationId")!=null) {
                openedFromNotification = true;
            }
        }
    }

    /**
     * Runs when this activity is already alive and is started again. It sends a status only when
     * both the Status and NotificationId extras are present.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        pendingStatus  = intent.getStringExtra("Status");
        String notificationId  = intent.getStringExtra("NotificationId");
        String status = pendingStatus;
        if(status != null && notificationId != null) {
            FCMStatusRequest statusRequest = new FCMStatusRequest();
            statusRequest.setUserName(GlobalDeclarations.user_name);
            statusRequest.setModule("FCM Notification Status");
            statusRequest.setVersion(GlobalDeclarations.version);
            statusRequest.setStatus(status);
            statusRequest.setMessageId(notificationId);
            statusRequest.setApplication("School Attendance");
            statusRequest.setSessionId("");
            pendingStatus = "";
            // Code 1 tells the shared callback class that this response belongs to a status update
            // rather than the list fetch.
            ApiClient.getInstance().getApiService().fcmStatus(statusRequest).enqueue(new NotificationListCallback(NotificationListActivity.this, 1));
        }
        // setIntent is not called, so getIntent() still returns the intent that first created the
        // activity.
        super.onNewIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
