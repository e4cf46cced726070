/*
 * Device tagging screen that shows this device's model, manufacturer and ANDROID_ID and wires the
 * actions for downloading an APK, checking installation and submitting. onCreate reads the From
 * extra and, when it is StudentList, uses the TaggedDetails passed by the caller in place of a
 * fresh empty one. downloadApk removes any earlier APK in the public Downloads folder, registers a
 * receiver for download completion, and queues the file with DownloadManager, sending the global
 * user and session ids as headers. openAppSettings opens this app's system details page in a new
 * task.
 */
package com.ap.schoolattendance.workflow;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TaggedDetails;

import java.io.File;

public class TabTaggingActivity extends AppCompatActivity {
    /**
     * Used below as a visibility value; 0 equals View.VISIBLE.
     */
    public static final int DEFAULT_VALUE = 0;
    public String projectName = "";
    public Button submitButton;
    public ImageView backButton, homeButton;
    public TextView manufacturerText, modelText, serialText;
    public String androidId;
    public String deviceManufacturer;
    public String deviceModel;
    public LinearLayout downloadApkLayout, checkInstallationLayout;
    public String fromScreen;
    public TaggedDetails taggedDetails;
    public ProgressDialog progressDialog;

    /**
     * Every download targets the same file name in the public Downloads folder, so any earlier
     * file at that path is deleted before the new one is queued.
     */
    public static void downloadApk(TabTaggingActivity activity, String url) {
        String downloadsDir = android.os.Environment.DIRECTORY_DOWNLOADS;
        File apkFile = new File(Environment.getExternalStoragePublicDirectory(downloadsDir), "CGSLATE.apk");
        if (apkFile.exists()) {
            apkFile.delete();
        }

        Uri uri = Uri.parse(url);
        // The string "download" is the value of Context.DOWNLOAD_SERVICE.
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService("download");
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The headers carry the global user id and session id, so both must be set before this
        // runs.
        request.addRequestHeader("UserId", GlobalDeclarations.userid);
        request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The completion receiver is registered before the request is queued, so a quick finish is
        // not missed. Its filter matches every DOWNLOAD_COMPLETE broadcast, not only this
        // download's.
        ContextCompat.registerReceiver(activity, new androidx.appcompat.app.SharedBroadcastReceiver(activity, 6), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), ContextCompat.RECEIVER_EXPORTED);
        request.setDescription("CBSE Student Tab Tagging");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // This second call replaces the first, so the notification shows both during the download
        // and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Request setters return the same request object, so the MIME type set next applies to the
        // request that gets queued.
        DownloadManager.Request destinationRequest = request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "CGSLATE.apk");
        destinationRequest.setMimeType("*/*");
        downloadManager.enqueue(request);
    }

    public static void openAppSettings(TabTaggingActivity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package URI carrying this app's name selects its own details page, and NEW_TASK starts
        // it as a separate task.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), (String) null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tab_tagging);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        modelText = (TextView) this.findViewById(R.id.device_model_id);
        manufacturerText = (TextView) this.findViewById(R.id.device_manufacture_id);
        serialText = (TextView) this.findViewById(R.id.device_serial_no_id);
        this.backButton = (ImageView) this.findViewById(R.id.back_arrow_button);
        this.homeButton = (ImageView) this.findViewById(R.id.home_button);
        this.downloadApkLayout = (LinearLayout) this.findViewById(R.id.downloadAPK);
        this.checkInstallationLayout = (LinearLayout) this.findViewById(R.id.checkInstallation);
        this.submitButton = (Button) this.findViewById(R.id.submitBtn);
        this.taggedDetails = new TaggedDetails();
        this.backButton.setOnClickListener(new TabTaggingClickListener(this, 2));
        this.homeButton.setOnClickListener(new TabTaggingClickListener(this, 3));
        // The From extra is required, because equalsIgnoreCase is called on it directly. Only
        // StudentList, in any case, replaces taggedDetails with the serialized object sent by the
        // caller.
        this.fromScreen = this.getIntent().getStringExtra("From");
        this.getIntent().getStringExtra("ProjectName");
        if (this.fromScreen.equalsIgnoreCase("StudentList")) {
            this.taggedDetails = (TaggedDetails) this.getIntent().getSerializableExtra("TaggedDetails");
        }

        // The ANDROID_ID is shown in the serial number field.
        this.androidId = Settings.Secure.getString(this.getContentResolver(), "android_id");
        this.deviceModel = Build.MODEL;
        this.deviceManufacturer = Build.MANUFACTURER;
        this.modelText.setText(this.deviceModel);
        this.serialText.setText(this.androidId);
        this.manufacturerText.setText(this.deviceManufacturer);
        this.submitButton.setVisibility(DEFAULT_VALUE);
        // The download layout has its own listener class, while the other three actions share
        // TabTaggingClickListener with different selectors.
        this.downloadApkLayout.setOnClickListener(new MapsCheckClickListener(this));
        this.checkInstallationLayout.setOnClickListener(new TabTaggingClickListener(this, 0));
        this.submitButton.setOnClickListener(new TabTaggingClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
