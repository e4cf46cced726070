package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.RecipientHost;
import app.network.ApiClient;
import app.response.ResponseCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.NotificationRecipientDataRequest;
import com.ap.schoolattendance.beans.NotificationSelectedID;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Recipient drill-down screen. Each level's selected IDs are kept as a stack in
 * GlobalDeclarations.backup.
 */
public class NotificationRecipientActivity extends AppCompatActivity implements RecipientHost {
    public RecyclerView recipientsRv;
    public ImageView backArrowButton, homeButton;
    public TextView headerText, selectText;
    public ProgressDialog progressDialog;
    public NotificationRecipentDataResponse response;
    public Button proceedButton;
    public ArrayList selectedIds = new ArrayList(), pendingIds;
    public String pendingText;

    public NotificationRecipientActivity() {
        new ArrayList();
    }

    @Override
    public final void onBackPressed() {
        // Back steps up one level. For backup [A, B, C], selectedIds becomes B and backup ends as
        // [A], since both B and C are removed.
        if (GlobalDeclarations.backup.size() > 1) {
            this.selectedIds = new ArrayList();
            ArrayList<ArrayList<NotificationSelectedID>> backup = GlobalDeclarations.backup;
            this.selectedIds.addAll(backup.remove(backup.size() - 2));
            GlobalDeclarations.backup.remove(GlobalDeclarations.backup.size() - 1);
            loadRecipients();
            return;
        }
        // At one level or none, the stack is cleared so the next visit starts fresh.
        GlobalDeclarations.backup.clear();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_recipient);
        this.backArrowButton = findViewById(R.id.back_arrow_button);
        this.homeButton = findViewById(R.id.home_button);
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please wait");
        this.progressDialog.setCancelable(false);
        this.headerText = findViewById(R.id.tv_headertext);
        this.selectText = findViewById(R.id.tv_selecttext);
        this.proceedButton = findViewById(R.id.proceedBtn);
        this.recipientsRv = findViewById(R.id.rv_list);
        this.backArrowButton.setOnClickListener(new RecipientClickListener(this, 0));
        this.homeButton.setOnClickListener(new RecipientClickListener(this, 1));
        this.selectedIds = new ArrayList();
        // Resumes from the top of the stack and pops it. For backup [A, B], selectedIds becomes B
        // and backup becomes [A].
        if (!GlobalDeclarations.backup.isEmpty()) {
            ArrayList ids = this.selectedIds;
            ArrayList<ArrayList<NotificationSelectedID>> backup = GlobalDeclarations.backup;
            ids.addAll(backup.remove(backup.size() - 1));
        }
        loadRecipients();
        this.proceedButton.setOnClickListener(new RecipientClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Only selectedID drives the listing; the message fields are sent empty.
     */
    public final void loadRecipients() {
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.show();
        NotificationRecipientDataRequest notificationRecipientDataRequest = new NotificationRecipientDataRequest();
        notificationRecipientDataRequest.setUserId(GlobalDeclarations.user_name);
        notificationRecipientDataRequest.setModule("Push Notification");
        notificationRecipientDataRequest.setVersion(GlobalDeclarations.version);
        notificationRecipientDataRequest.setSessionId(GlobalDeclarations.sessionId);
        notificationRecipientDataRequest.setApplication("School Attendance");
        notificationRecipientDataRequest.setTo("");
        notificationRecipientDataRequest.setMessageID("");
        notificationRecipientDataRequest.setMessageTitle("");
        notificationRecipientDataRequest.setMessage("");
        notificationRecipientDataRequest.setSelectedText("");
        notificationRecipientDataRequest.setFCMID(new ArrayList());
        notificationRecipientDataRequest.setSelectedID(this.selectedIds);
        new Gson().toJson(notificationRecipientDataRequest);
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApi().getNotificationData(notificationRecipientDataRequest).enqueue(new ResponseCallback(this, 22));
            } catch (Exception unused) {
                this.progressDialog.dismiss();
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            this.progressDialog.dismiss();
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getString(R.string.please_connect_to_internet), true);
        }
    }
}
