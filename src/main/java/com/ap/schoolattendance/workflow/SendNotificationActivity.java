/*
 * Composes a push notification from a title, a message and a Public or Private choice, using
 * recipient context taken from the launching intent. onCreate must run first: it builds the
 * single-thread executor, the progress dialog, the views and a Retrofit service aimed at
 * WebServicePatterns.fcmUrl, and the static helpers all read these fields through the activity
 * they are given. sendTopicNotification wraps the trimmed text into FCM message objects and queues
 * an ExecutorTask. sendNotificationToRecipients posts the recipients' FCM IDs and the message to
 * the app's API and passes the reply to ScreenResponseCallback. The inner FcmNotification, Message
 * and Data classes describe a Gson JSON shape.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.ScreenResponseCallback;

import com.ap.schoolattendance.FCM.FCMMessaging;
import com.ap.schoolattendance.FCM.Notification;
import com.ap.schoolattendance.FCM.NotificationMessage;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.MessageDetails;
import com.ap.schoolattendance.beans.NotificationRecipentDataResponse;
import com.ap.schoolattendance.beans.NotificationRecipientDataRequest;
import com.ap.schoolattendance.beans.SingleTopicNotificationRequest;
import com.ap.schoolattendance.beans.SingleTopicNotificationResponse;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import com.ap.schoolattendance.APICall.ApiInterface;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import tasks.ExecutorTask;

public class SendNotificationActivity extends AppCompatActivity {

    /**
     * Both stay empty unless the intent carries a DataResponse; once filled, they are copied into
     * every request built here.
     */
    public String messageId = "";
    public String recipientTo = "";
    public ExecutorService executor;
    public ProgressDialog progressDialog;
    public TextInputEditText titleField, messageField, selectedTextField, urlField;
    public Button sendButton;
    public SingleTopicNotificationResponse topicResponse;
    public ArrayList selectedIds = new ArrayList();
    public TextInputLayout titleLayout, messageLayout, urlLayout;
    public ImageView backArrow, homeButton;
    public NotificationRecipentDataResponse dataResponse;
    /**
     * A single final instance is reused, so each sendTopicNotification call overwrites its
     * message, title and notification ID instead of building a new object.
     */
    public final MessageDetails messageDetails = new MessageDetails();
    public int attempts = 0 , status;
    public ApiInterface apiService;
    public final ArrayList recipients = new ArrayList();
    public final String emptyText = "";
    public ArrayList pendingIds = new ArrayList();
    /**
     * Only onRadioButtonClicked sets this, so if the user never picks a button the request carries
     * an empty type.
     */
    public String notificationType = "";
    public AppCompatRadioButton publicRadio, privateRadio;
    public String extraMessage;
    public TextView headerText;
    /**
     * This list is replaced by the intent's SelectedEmployees list whenever that extra is present.
     */
    public ArrayList selectedEmployees = new ArrayList();

    static {
        // Loading the native "keys" library when the class is loaded is what lets the native
        // getFCMKey method link before any instance calls it.
        try {
            System.loadLibrary("keys");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body lives in the native library, so calling it without that library loaded throws
     * UnsatisfiedLinkError.
     */
    public native String getFCMKey();

    /**
     * super is not called, so the default finish does not run; CLEAR_TOP removes every activity
     * above an existing NotificationRecipientActivity, this screen included.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(SendNotificationActivity.this, NotificationRecipientActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notivication);
        // With a single worker thread, submitted sends run one at a time in the order they were
        // queued; onDestroy shuts it down.
        executor = Executors.newSingleThreadExecutor();

        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        progressDialog = new ProgressDialog(SendNotificationActivity.this);
        // The dialog cannot be cancelled, so the user cannot dismiss it while a send is running;
        // each helper resets its text before showing it.
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        selectedTextField = findViewById(R.id.selectedText);
        messageField = findViewById(R.id.message);
        sendButton = findViewById(R.id.send);
        titleField = findViewById(R.id.title);
        messageLayout = findViewById(R.id.layout_msg);
        titleLayout = findViewById(R.id.layout_title);
        headerText = findViewById(R.id.tv_headertext);
        urlField = findViewById(R.id.eturl);
        urlLayout = findViewById(R.id.layout_url);
        publicRadio = findViewById(R.id.public_rb);
        privateRadio = findViewById(R.id.private_rb);

        // Each listener gets this activity and a distinct integer, which lets one listener class
        // serve the back, home and send buttons.
        backArrow.setOnClickListener(new SendNotificationClickListener(this,0));
        homeButton.setOnClickListener(new SendNotificationClickListener(this,1));

        // At BODY level, full request and response bodies are logged along with their headers.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient baseClient = new OkHttpClient();
        // Deriving the builder from baseClient shares its connection pool and dispatcher; connect,
        // read and write timeouts are all set to 60 seconds.
        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, unit);
        clientBuilder.readTimeout(60, unit);
        clientBuilder.writeTimeout(60, unit);
        clientBuilder.interceptors().add(interceptor);
        OkHttpClient okHttpClient = clientBuilder.build();
        apiService = new Retrofit.Builder().baseUrl(WebServicePatterns.fcmUrl).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);

        String fcmKey = getFCMKey();

        if (getIntent() != null) {

            // Both extras are optional. Without DataResponse, messageId and recipientTo stay empty
            // and neither the selection text nor the header is filled in.
            if (getIntent().getSerializableExtra("DataResponse") != null)
                dataResponse =  (NotificationRecipentDataResponse) getIntent().getSerializableExtra("DataResponse");
            if (getIntent().getSerializableExtra("SelectedEmployees") != null)
                selectedEmployees = (ArrayList) getIntent().getSerializableExtra("SelectedEmployees");

            if (dataResponse != null) {
                messageId = dataResponse.getMessageID();
                recipientTo = dataResponse.getTo();
            }
        }

        // The field is shown but disabled, so it only displays the selection made on the previous
        // screen and cannot be edited.
        selectedTextField.setVisibility(View.VISIBLE);
        selectedTextField.setEnabled(false);
        if (dataResponse != null) {
            selectedTextField.setText(dataResponse.getSelectionText());
            headerText.setText(dataResponse.getHeader());
        }

        sendButton.setOnClickListener(new SendNotificationClickListener(this,2));
    }

    /**
     * The type is cleared first, so a click on a button that ends up unchecked leaves it empty.
     * Tapping Private, for example, turns Private's text white and Public's black, and sets the
     * type to "Private".
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        notificationType = "";
        boolean checked = ((AppCompatRadioButton) view).isChecked();

        // Check which radio button was clicked
        int id = view.getId();
        if (id == R.id.public_rb) {
            if(!checked)
                return;
            publicRadio.setTextColor(Color.WHITE);
            privateRadio.setTextColor(Color.BLACK);
            notificationType = "Public";
        } else if (id == R.id.private_rb) {
            if(!checked)
                return;
            privateRadio.setTextColor(Color.WHITE);
            publicRadio.setTextColor(Color.BLACK);
            notificationType = "Private";
        } else {
            // A click from any view other than the two buttons leaves the type empty.
            notificationType = "";
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets tasks already queued finish but refuses new ones, so a helper called after
        // this has its submit rejected.
        if (executor != null)
            executor.shutdown();
    }

    /**
     * The dialog is shown on the calling thread before the NotificationSender is queued; the
     * activity must already have run onCreate, or its executor and dialog are null.
     */
    public static void submitNotificationTask(final SendNotificationActivity fragment,String recipient_id, View view) {

        fragment.progressDialog.setMessage("Please wait");
        fragment.progressDialog.show();

        fragment.executor.submit(new NotificationSender(fragment, recipient_id, view));
    }

    public static void sendTopicNotification(final SendNotificationActivity activity, String fcmToken) {
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();

        SingleTopicNotificationRequest request = new SingleTopicNotificationRequest();

        // The title and message are read and trimmed here, and the same values go both into
        // messageDetails and into the Notification built below.
        String messageText = activity.messageField.getText().toString().trim();
        String title = activity.titleField.getText().toString().trim();
        activity.messageDetails.setMessage(messageText);
        activity.messageDetails.setTitle(title);
        activity.messageDetails.setNotificationId(activity.messageId);
        request.setData(activity.messageDetails);
        // fcmToken serves as the request's condition and as the NotificationMessage target.
        request.setCondition(fcmToken);

        Notification notification = new Notification(activity.titleField.getText().toString().trim(), activity.messageField.getText().toString().trim(), activity.messageId);
        NotificationMessage message = new NotificationMessage(fcmToken, notification);
        FCMMessaging fcmMessaging = new FCMMessaging(message);

        // The FCM message, the token and this activity go to an ExecutorTask with code 9, which
        // runs on the activity's single worker thread.
        activity.executor.submit(new ExecutorTask(activity, 9, fcmMessaging, fcmToken));
    }

    /**
     * This method never shows the progress dialog; it only dismisses it, on the two failure paths.
     */
    public static void sendNotificationToRecipients(final SendNotificationActivity activity, ArrayList recipient_fcm_ids) {

        NotificationRecipientDataRequest dataRequest = new NotificationRecipientDataRequest();
        // The user name, version and session ID come from shared GlobalDeclarations state;
        // SignUpActivity.onCreate, for one, fills user_name from preferences.
        dataRequest.setUserId(GlobalDeclarations.user_name);
        dataRequest.setModule("Push Notification");
        dataRequest.setVersion(GlobalDeclarations.version);
        dataRequest.setSessionId(GlobalDeclarations.sessionId);
        // The title is sent exactly as typed, without trimming.
        dataRequest.setMessageTitle(activity.titleField.getText().toString());
        dataRequest.setApplication("School Attendance");
        dataRequest.setTo(activity.recipientTo);
        dataRequest.setNotificationType(activity.notificationType);
        dataRequest.setMessageID(activity.messageId);
        dataRequest.setFCMID(recipient_fcm_ids);
        // Without a DataResponse extra no selection text is sent.
        dataRequest.setSelectedText(activity.dataResponse != null ? activity.dataResponse.getSelectionText() : null);
        // The selected IDs are always sent as a new empty list.
        dataRequest.setSelectedID(new ArrayList());

        // When extraMessage is neither null nor empty, the trimmed message and the extra text are
        // joined with "$^": "Hello" and "x" become "Hello$^x". Otherwise only the trimmed message
        // is sent.
        String messageBody = activity.extraMessage;
        if(messageBody != null && !messageBody.equalsIgnoreCase(""))
            messageBody = activity.messageField.getText().toString().trim() + "$^" + activity.extraMessage;
        else
            messageBody = activity.messageField.getText().toString().trim();
        dataRequest.setMessage(messageBody);

        String dataRequestStr = new Gson().toJson(dataRequest);

        // The call runs asynchronously and its reply goes to ScreenResponseCallback with code 4.
        // An exception while building or queueing the call, or having no network, dismisses the
        // dialog and shows an error message instead.
        if (Utils.isNetworkConnected(activity)) {
            try {
                ApiClient.getInstance().getApiService().getNotificationData(dataRequest).enqueue(new ScreenResponseCallback(activity, 4));
            } catch (Exception e) {
                activity.progressDialog.dismiss();
                String message = activity.getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(activity, message, false);
            }
        } else {
            activity.progressDialog.dismiss();
            String message = activity.getString(R.string.please_connect_to_internet);
            Utils.showDialogWithCallback(activity, message, false);
        }
    }

    /**
     * Gson turns a nested instance into {"message":{"token":…,"data":{"title":…,"body":…}}}. As
     * non-static inner classes, these need an activity instance to be constructed.
     */
    public class FcmNotification {

        @SerializedName("message")
        Message message;
        public FcmNotification(Message message){
            this.message = message;
        }
    }

    public class Message{
        @SerializedName("token")
        String token;
        /**
         * The field is named notification but serialises as "data", because the SerializedName
         * annotation overrides the field name.
         */
        @SerializedName("data")
        Data notification;
        public Message(String token, Data data){
            this.token = token;
            this.notification = data;
        }
    }

    public class Data{

        @SerializedName("title")
        String title;
        @SerializedName("body")
        String body;

        public Data(String title, String body){
            this.title = title;
            this.body = body;
        }
    }
}
