/*
 * Shows the notifications sent in one month and sends a chosen one again. onCreate takes the month
 * from the "MonthYear" intent extra, posts a month-wise report request through the shared
 * ApiClient and lets a NotificationMonthWiseCallback in mode 0 handle the reply while a blocking
 * progress dialog is up. It then builds a second Retrofit service aimed at
 * WebServicePatterns.fcmUrl. sendTopicNotification fills the shared messageDetails, wraps the
 * message in an FCMMessaging object and runs the send on a single-thread executor.
 * sendRecipientNotification posts a private-notification request whose reply goes to
 * NotificationMonthWiseCallback in mode 1. User name, version and session ID are read from
 * GlobalDeclarations as they stand when each request is built.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MonthWiseReportListener;
import app.network.ApiClient;
import com.ap.schoolattendance.APICall.ApiInterface;

import com.ap.schoolattendance.FCM.FCMMessaging;
import com.ap.schoolattendance.FCM.Notification;
import com.ap.schoolattendance.FCM.NotificationMessage;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.MessageDetails;
import com.ap.schoolattendance.beans.NotificationMonthWiseDetails;
import com.ap.schoolattendance.beans.NotificationMonthWiseReportRequest;
import com.ap.schoolattendance.beans.NotificationRecipientDataRequest;
import com.ap.schoolattendance.beans.SingleTopicNotificationRequest;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NotificationMonthWiseReportActivity extends AppCompatActivity implements MonthWiseReportListener {
    public ArrayList reportItems;
    public RecyclerView monthReportRv;
    public ProgressDialog progressDialog;
    /**
     * Defaults to an empty string, so a missing "MonthYear" extra sends "" as the month rather
     * than null.
     */
    public String monthYear = "";
    public ImageView backArrowButton, homeButton;
    /**
     * Created in onCreate and shut down in onDestroy. With one thread, topic sends run one at a
     * time in the order they are submitted.
     */
    public ExecutorService executor;
    public int pageIndex;
    public ApiInterface apiService;
    public SingleTopicNotificationResponse response;
    public final ArrayList selectedItems = new ArrayList();
    /**
     * One instance is reused for every send, and each sendTopicNotification call overwrites its
     * message, title and notification ID.
     */
    public final MessageDetails messageDetails;
    public final ArrayList pendingList;

    public NotificationMonthWiseReportActivity() {
        new ArrayList();
        messageDetails = new MessageDetails();
        pendingList = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_month_wise_report);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        this.monthReportRv = findViewById(R.id.monthReportRV);
        // Neither the back key nor an outside touch can close the dialog, so only code can dismiss
        // it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        // Both the intent and the extra are checked, so monthYear keeps its "" default instead of
        // becoming null.
        if (getIntent() != null && getIntent().getStringExtra("MonthYear") != null) {
            this.monthYear = getIntent().getStringExtra("MonthYear");
        }
        this.executor = Executors.newSingleThreadExecutor();
        // Both navigation buttons use one listener class, told apart by the second argument.
        this.backArrowButton.setOnClickListener(new NotificationNavClickListener(this, 0));
        this.homeButton.setOnClickListener(new NotificationNavClickListener(this, 1));
        NotificationMonthWiseReportRequest notificationMonthWiseReportRequest = new NotificationMonthWiseReportRequest();
        notificationMonthWiseReportRequest.setUserName(GlobalDeclarations.user_name);
        notificationMonthWiseReportRequest.setVersion(GlobalDeclarations.version);
        notificationMonthWiseReportRequest.setApplication("School Attendance");
        notificationMonthWiseReportRequest.setModule("GET NOTIFICATION MONTHWISE REPORT");
        notificationMonthWiseReportRequest.setSessionId(GlobalDeclarations.sessionId);
        notificationMonthWiseReportRequest.setMonthYear(this.monthYear);
        // The dialog is shown before the network check. The offline branch dismisses it at once,
        // while the online branch leaves it up, since nothing later in this method dismisses it.
        this.progressDialog.show();
        if (Utils.isNetworkConnected(this)) {
            // The call is queued asynchronously, so onCreate goes on to build apiService without
            // waiting for the report.
            ApiClient.getInstance().getApi().getMonthWiseReport(notificationMonthWiseReportRequest).enqueue(new NotificationMonthWiseCallback(this, 0));
        } else {
            this.progressDialog.dismiss();
            Utils.showDialogForContext(this, getResources().getString(R.string.please_connect_to_internet));
        }
        // Retrofit service backed by an HTTP client with request logging
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full bodies of every request and response made
        // through this client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient baseClient = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        // Connect, read and write timeouts are each 60 seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        // Added through interceptors(), so the logger runs as an application interceptor on each
        // call.
        clientBuilder.interceptors().add(loggingInterceptor);
        // This service targets the FCM base URL rather than ApiClient's server, and Gson
        // serialises its request and response bodies. It is assigned only at the end of onCreate.
        this.apiService = new Retrofit.Builder().baseUrl(WebServicePatterns.fcmUrl).client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // After shutdown, already queued sends may still finish, but any later submit is
            // rejected with RejectedExecutionException.
            executorService.shutdown();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * The str argument serves both as the request condition and as the target passed to
     * NotificationMessage. Message and title are trimmed before they are stored.
     */
    public final void sendTopicNotification(NotificationMonthWiseDetails notificationReportBean, String str) {
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.show();
        SingleTopicNotificationRequest singleTopicNotificationRequest = new SingleTopicNotificationRequest();
        String trim = notificationReportBean.getNotificationMessage().toString().trim();
        MessageDetails messageDetails = this.messageDetails;
        messageDetails.setMessage(trim);
        messageDetails.setTitle(notificationReportBean.getNotificationTitle().toString().trim());
        messageDetails.setNotificationId(notificationReportBean.getMessageId());
        singleTopicNotificationRequest.setData(messageDetails);
        singleTopicNotificationRequest.setCondition(str);
        // Notification receives the trimmed message text in both of its first two arguments,
        // followed by the message ID.
        FCMMessaging fcmMessaging = new FCMMessaging(new NotificationMessage(str, new Notification(notificationReportBean.getNotificationMessage().trim(), notificationReportBean.getNotificationMessage().trim(), notificationReportBean.getMessageId())));
        // The send runs off the main thread. The task gets the activity, the FCM payload, the
        // condition and the original report bean, with mode 3.
        this.executor.submit(new androidx.appcompat.view.menu.TopicNotificationSendTask(this, fcmMessaging, str, notificationReportBean, 3));
    }

    /**
     * Gson writes these fields under the JSON keys "body" and "title".
     */
    public class Data {
        @SerializedName("body")
        String body;
        @SerializedName("title")
        String title;

        public Data(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    /**
     * Gson writes the payload under the key "data" and the device token under "token".
     */
    public class Message {
        @SerializedName("data")
        SendNotificationActivity.Data notification;
        @SerializedName("token")
        String token;

        public Message(String token, SendNotificationActivity.Data data) {
            this.token = token;
            this.notification = data;
        }
    }

    /**
     * Static, so the activity is passed in explicitly; its progress dialog and strings are reached
     * through that reference.
     */
    public static void sendRecipientNotification(NotificationMonthWiseReportActivity notificationMonthWiseReportActivity, NotificationMonthWiseDetails notificationMonthWiseDetails, ArrayList arrayList) {
        // The pattern gives day, month, four-digit year, 12-hour hour, minutes, seconds and the
        // AM/PM marker, and the result is upper-cased. Two calls within the same second produce
        // the same suffix.
        String upperCase = LocalDateTime.now().format(DateTimeFormatter.ofPattern("ddMMyyyyhhmmssa")).toUpperCase();
        NotificationRecipientDataRequest notificationRecipientDataRequest = new NotificationRecipientDataRequest();
        notificationRecipientDataRequest.setUserId(GlobalDeclarations.user_name);
        notificationRecipientDataRequest.setModule("Push Notification");
        notificationRecipientDataRequest.setVersion(GlobalDeclarations.version);
        notificationRecipientDataRequest.setSessionId(GlobalDeclarations.sessionId);
        notificationRecipientDataRequest.setMessageTitle(notificationMonthWiseDetails.getNotificationTitle().toString());
        notificationRecipientDataRequest.setApplication("School Attendance");
        // The recipients go in as the selected ID string, while the SelectedID list is sent empty,
        // as set a few lines down.
        notificationRecipientDataRequest.setTo(notificationMonthWiseDetails.getSelectedID());
        notificationRecipientDataRequest.setNotificationType("Private");
        // The message ID is GlobalDeclarations.userid with the timestamp appended directly, with
        // no separator.
        notificationRecipientDataRequest.setMessageID(GlobalDeclarations.userid + upperCase);
        notificationRecipientDataRequest.setFCMID(arrayList);
        notificationRecipientDataRequest.setSelectedText(notificationMonthWiseDetails.getSelectionText());
        notificationRecipientDataRequest.setSelectedID(new ArrayList());
        notificationRecipientDataRequest.setMessage(notificationMonthWiseDetails.getNotificationMessage());
        new Gson().toJson(notificationRecipientDataRequest);
        if (Utils.isNetworkConnected(notificationMonthWiseReportActivity)) {
            // The try covers only building and queuing the call; a failed request is reported
            // later to the mode-1 callback.
            try {
                ApiClient.getInstance().getApi().getNotificationData(notificationRecipientDataRequest).enqueue(new NotificationMonthWiseCallback(notificationMonthWiseReportActivity, 1));
            } catch (Exception unused) {
                // Dismisses the shared dialog so the screen is not left blocked when the call
                // cannot be queued.
                notificationMonthWiseReportActivity.progressDialog.dismiss();
                notificationMonthWiseReportActivity.getString(R.string.app_name);
                Utils.showDialogWithCallback(notificationMonthWiseReportActivity, notificationMonthWiseReportActivity.getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            notificationMonthWiseReportActivity.progressDialog.dismiss();
            notificationMonthWiseReportActivity.getString(R.string.app_name);
            Utils.showDialogWithCallback(notificationMonthWiseReportActivity, notificationMonthWiseReportActivity.getString(R.string.please_connect_to_internet), false);
        }
    }
}
