/*
 * Drives a special attendance screen where a registered user captures and submits an in-time
 * photo. On creation it wires the views, registers a camera result handler and starts a server
 * request for special attendance data. It also loads decrypted registration, location, timing and
 * embedding values from shared preferences into static GlobalDeclarations fields.
 * checkPrerequisites then decides whether the status dialogs about leave, holidays or sync are
 * shown. parseEmbedding turns the three stored registered-image strings into float vectors held in
 * fields. Clicks, the camera result, location updates and the server reply go to separate callback
 * classes that receive this activity and share its public fields.
 */
package com.ap.schoolattendance.workflow.attendance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import app.attendance.callbacks.AttendanceApiCallback;
import app.attendance.callbacks.AttendanceClickListener;
import app.attendance.callbacks.CaptureResultHandler;
import app.dialogs.TypedHolder;
import app.listeners.LocationUpdateCallback;
import app.network.ApiClient;
import builders.TypedHolderBuilder;
import helpers.ViewInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;

public class FlnAttendanceActivity extends AppCompatActivity
{
    public TextView inCaptureTimeStampView,  outCaptureTimeStampView;
    public TextView inCapturedDateView;
    public TextView outCapturedDateView;
    public TextView inAmPmView;
    public TextView  timeSlotDescView;
    public ImageView noteIconView;
    public Bitmap inCapturedBitmap;
    public TextView outAmPmView;
    public ImageView homeButton, backArrowButton;
    public Bitmap outCapturedBitmap;
    public ImageView inCapturedImageView, outCapturedImageView;
    public ProgressDialog progressDialog;
    /**
     * Locale.US keeps month names and the AM/PM marker in English whatever the device language.
     * This format and the next two fill the in-capture date, time and AM/PM views.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    /**
     * Uses a 12-hour clock without seconds and is paired with amPmFormat. For example, a capture
     * at 14:05 shows "02:05" beside "PM".
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.US);
    public final SimpleDateFormat amPmFormat = new SimpleDateFormat("aa", Locale.US);
    public String inCapturedPath, outCapturedPath;
    public ActivityResultLauncher cameraLauncher;
    /**
     * Uses a 24-hour clock with seconds, so 14:05:09 stays 14:05:09 rather than becoming 02:05.
     * The result is stored in formattedTimestamp.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
    public String formattedTimestamp;
    public String appVersionName;
    public String inCaptureNote, outCaptureNote, noteMessage;
    public String inStatusMessage = "", outStatusMessage = "", submitStatusMessage = "", amPmText, captureStamp, pendingStatus, submitStatusMessage_placeholder = "";
    /**
     * Vectors parsed from the three registered-image strings by parseEmbedding. Each is null when
     * its source string is null.
     */
    public float[] embeddingOne, embeddingTwo, embeddingThree, fallbackEmbedding;
    public Location currentLocation;
    public String latitude, longitude, accuracy, imageFileName = "";
    public CardView inTimeCard;
    public RecyclerView attendedRecyclerView;
    public TypedHolder recognitionClient;
    public ArrayList attendanceItems;
    public MasterDB masterDb;
    public float[] embeddingCache;
    public LocationUpdateCallback locationCallback;
    public SettingsClient settingsClient;
    public LocationSettingsRequest locationSettingsRequest;
    public  FusedLocationProviderClient fusedLocationClient ;
    public LocationRequest locationRequest;
    public Button inSubmitButton, outSubmitButton;
    public ImageView cancelImageOne, cancelImageTwo;
    public static final int ZERO_VALUE = 0;
    public File imageFile, outCaptureFile;
    public Thread captureThread;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ap.schoolattendance.R.layout.activity_fln_attendance);
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered first thing here. CaptureResultHandler receives the camera result
        // together with this activity.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CaptureResultHandler(this));
        recognitionClient = new TypedHolderBuilder(this).build();

        backArrowButton = findViewById(com.ap.schoolattendance.R.id.back_arrow_button);
        homeButton = findViewById(com.ap.schoolattendance.R.id.home_button);
        attendedRecyclerView = findViewById(com.ap.schoolattendance.R.id.attendedRv);
        inCaptureTimeStampView = findViewById(com.ap.schoolattendance.R.id.inCaptureTimeStamp);
        timeSlotDescView = findViewById(com.ap.schoolattendance.R.id.timeSlotDescTv);
        noteIconView = findViewById(com.ap.schoolattendance.R.id.note_icon);
        inTimeCard = findViewById(com.ap.schoolattendance.R.id.in_time_card);
        CardView custom_note_card = findViewById(com.ap.schoolattendance.R.id.customNoteCard);
        inCapturedImageView = findViewById(com.ap.schoolattendance.R.id.inCapturedImageView);
        outCapturedImageView = findViewById(com.ap.schoolattendance.R.id.outCapturedImageView);
        inCaptureTimeStampView = findViewById(com.ap.schoolattendance.R.id.inCaptureTimeStamp);
        outCaptureTimeStampView = findViewById(com.ap.schoolattendance.R.id.outCaptureTimeStamp);
        inAmPmView = findViewById(com.ap.schoolattendance.R.id.in_am_pm);
        outAmPmView = findViewById(com.ap.schoolattendance.R.id.out_am_pm);
        inCapturedDateView = findViewById(com.ap.schoolattendance.R.id.inCapturedDate);
        outCapturedDateView = findViewById(com.ap.schoolattendance.R.id.outCapturedDate);
        inSubmitButton = findViewById(com.ap.schoolattendance.R.id.in_submit_btn);
        outSubmitButton = findViewById(com.ap.schoolattendance.R.id.out_submit_btn);
        TextView in_captured_status = findViewById(com.ap.schoolattendance.R.id.in_captured_status);
        TextView in_submit_status = findViewById(com.ap.schoolattendance.R.id.in_submit_status);
        TextView out_captured_status = findViewById(com.ap.schoolattendance.R.id.out_captured_status);
        TextView out_submit_status = findViewById(com.ap.schoolattendance.R.id.out_submit_status);
        Button both_submit_btn = findViewById(com.ap.schoolattendance.R.id.both_submit_btn);
        cancelImageOne = findViewById(com.ap.schoolattendance.R.id.cancel_image1);
        cancelImageTwo = findViewById(com.ap.schoolattendance.R.id.cancel_image2);
        LinearLayout capture_layout_in = findViewById(com.ap.schoolattendance.R.id.capture_layout_in);
        LinearLayout capture_layout_out = findViewById(com.ap.schoolattendance.R.id.capture_layout_out);

        TextView third_note = findViewById(com.ap.schoolattendance.R.id.third_note);
        TextView first_note = findViewById(com.ap.schoolattendance.R.id.first_note);
        TextView second_note = findViewById(com.ap.schoolattendance.R.id.second_note);
        second_note.setVisibility(View.VISIBLE);
        progressDialog = new ProgressDialog(this);

        progressDialog.setMessage(getString(com.ap.schoolattendance.R.string.please_wait));
        progressDialog.setCancelable(false);
        // Neither the back key nor a tap outside the dialog dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);

        // AttendanceClickListener tells actions apart by code. Back uses 2 and home uses 3;
        // further down, the in-capture image uses 0 and in-submit uses 1.
        backArrowButton.setOnClickListener(new AttendanceClickListener(this, 2));
        homeButton.setOnClickListener(new AttendanceClickListener(FlnAttendanceActivity.this, 3));

        Date date = new Date();
        // This value is overwritten with a fresh time further down, after the preference reads.
        formattedTimestamp = dateTimeFormat.format(date);
        masterDb = new MasterDB(FlnAttendanceActivity.this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback =   new LocationUpdateCallback(FlnAttendanceActivity.this, 14);

        // Asks for updates every 10 s, never faster than every 5 s, at high accuracy. The same
        // request is wrapped in locationSettingsRequest so the device's location settings can be
        // checked against it.
        locationRequest   =   new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();


        // Replaces the message set from the string resource a few lines above.
        progressDialog.setMessage("Please wait...");
        CommonRequest req = ViewInflater.createRequest(progressDialog);
        // User, version, session and school ids come from static GlobalDeclarations fields, which
        // this method does not load itself.
        req.setUserId(GlobalDeclarations.user_name);
        req.setModule("GetSpecialAttendanceData");
        req.setVersion(GlobalDeclarations.version);
        req.setSessionId(GlobalDeclarations.sessionId);
        req.setSchoolId(GlobalDeclarations.schoolId);
        // Without a connection the request is never sent. Any showing dialog is dismissed unless
        // the activity is finishing, and a connect-to-internet dialog appears instead.
        if (!Utils.isNetworkConnected(FlnAttendanceActivity.this)) {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet), true);
        }  else {
            int callbackType = 1;
            try {
                // enqueue returns without waiting, so onCreate carries on to the preference reads
                // before any reply arrives. AttendanceApiCallback with type 1 handles the reply.
                ApiClient.getInstance().getService().getSpecialAttendanceData(req).enqueue(new AttendanceApiCallback(FlnAttendanceActivity.this, callbackType));
            }
            catch(Exception e) {
                e.printStackTrace();
                if(progressDialog != null && progressDialog.isShowing() && !this.isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(FlnAttendanceActivity.this, this.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again), true);
            }
        }

        String message;
        // Every value below is read through Decrypt.decrypt, and a missing key passes "".
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // Every key below overwrites its GlobalDeclarations field each time the screen is created,
        // whether or not the key exists in the file.
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
        GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", ""));
        GlobalDeclarations.teacherRegistrationAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherRegistrationAccuracy", ""));
        GlobalDeclarations.teacherInTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTime", ""));
        GlobalDeclarations.teacherOutTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTime", ""));
        GlobalDeclarations.teacherInTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTimeStatus", ""));
        GlobalDeclarations.teacherOutTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTimeStatus", ""));
        GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
        GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
        GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.askTOEFLQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AskTOEFLQuestion", ""));
        GlobalDeclarations.TOEFLClassesConducted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TOEFLClassesConducted", ""));
        GlobalDeclarations.embeddingsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmbeddingsFlag", ""));
        try {
            // The registered images are read again inside the try, so an exception from reading or
            // decrypting them reaches the catch below.
            GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
            GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
            GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
            // The dialogs below appear only when checkPrerequisites passes. A failing check has
            // already shown its own dialog and returned false.
            if(this.checkPrerequisites()) {
                // All three registered images must be non-empty. If any one is empty, a
                // data-not-found message asks the user to synchronize.
                if(!GlobalDeclarations.registeredImageOne.equalsIgnoreCase("") && !GlobalDeclarations.registeredImageTwo.equalsIgnoreCase("") && !GlobalDeclarations.registeredImageThree.equalsIgnoreCase("")) {
                    // When the sync-mandatory flag is "Y", the sync message is shown in place of
                    // any working-status check.
                    if(!GlobalDeclarations.isEmpAttSyncMandatory.equalsIgnoreCase("Y")) {
                        // Working days (and holidays for non-teaching staff) need no message
                        if(!(GlobalDeclarations.WorkingStatus.equalsIgnoreCase("W") || GlobalDeclarations.WorkingStatus.equalsIgnoreCase("SD") || GlobalDeclarations.WorkingStatus.equalsIgnoreCase("H") && GlobalDeclarations.nonTeachingFlag.equalsIgnoreCase("Y"))) {
                            if(GlobalDeclarations.WorkingStatus.equalsIgnoreCase("L")) {
                                this.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(this, "You are on leave today. So can't mark your attendance.", true);
                            } else if(GlobalDeclarations.WorkingStatus.equalsIgnoreCase("H")) {
                                this.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(this, "Today is not a working day. So can't mark your attendance.", true);
                            }
                        }
                    } else {
                        this.getString(com.ap.schoolattendance.R.string.app_name);
                        message = this.getString(com.ap.schoolattendance.R.string.Teacher_attendance_data_updated) +
                                " " +
                                this.getString(com.ap.schoolattendance.R.string.Click_on_Synchronize_data);
                        Utils.showDialogWithCallback(this, message, true);
                    }
                } else {
                    this.getString(com.ap.schoolattendance.R.string.app_name);
                    String message1 = this.getString(com.ap.schoolattendance.R.string.Teacher_attendance_data_not_found) +
                            " " +
                            this.getString(com.ap.schoolattendance.R.string.Click_on_Synchronize_data);
                    Utils.showDialogWithCallback(this, message1, true);
                }
            }
        }
        catch(Exception e) {
            this.getString(com.ap.schoolattendance.R.string.app_name);
            message = this.getString(com.ap.schoolattendance.R.string.Teacher_attendance_data_not_found) +
                    " " +
                    this.getString(com.ap.schoolattendance.R.string.Click_on_Synchronize_data);
            Utils.showDialogWithCallback(this, message, true);
        }

        try {
            // If the package lookup fails, appVersionName stays null and the stack trace is
            // printed.
            appVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e4) {
            e4.printStackTrace();
        }

        // These run whether or not the checks above passed, since onCreate keeps going after
        // showing any dialog.
        embeddingOne = parseEmbedding(GlobalDeclarations.registeredImageOne);
        embeddingTwo = parseEmbedding(GlobalDeclarations.registeredImageTwo);
        embeddingThree = parseEmbedding(GlobalDeclarations.registeredImageThree);
        // A new Date is taken here, so the shown time, date, AM/PM marker and formattedTimestamp
        // all reflect the end of setup rather than the earlier stamp.
        Date now = new Date();
        String currentDate = dateFormat.format(now);
        String currentTime = timeFormat.format(now);
        String amPm = amPmFormat.format(now);
        inCaptureTimeStampView.setText(currentTime);
        inCapturedDateView.setText(currentDate);
        inAmPmView.setText(amPm);
        formattedTimestamp = dateTimeFormat.format(now);

        masterDb.getTeacherAttendance();
        masterDb.getOutAttendanceDetails();
        // The note icon's background in the layout must be an AnimationDrawable, or this cast
        // throws ClassCastException.
        AnimationDrawable animNote = (AnimationDrawable) noteIconView.getBackground();
        animNote.start();

        inCapturedImageView.setOnClickListener(new AttendanceClickListener(this, 0));

        inSubmitButton.setOnClickListener(new AttendanceClickListener(FlnAttendanceActivity.this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs only when a capture thread was set and is still alive. A screen closed before any
        // capture skips it.
        if (captureThread!=null && captureThread.isAlive()) {
            captureThread.stop(); // This is a method to stop the running thread.
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    // The first comma-separated value is skipped; the rest are the embedding values.
    public final float[] parseEmbedding(String s) {
        // A null string yields null. Otherwise n comma-separated fields give n-1 floats: for
        // example, "x,0.5,1.25" gives {0.5, 1.25}. A field that is not a number makes
        // Float.parseFloat throw NumberFormatException.
        if (s != null) {
            String[] split = s.split(",");
            // The array is one shorter than the field count because index 0 is skipped, so each
            // value lands at i - 1.
            float[] vector = new float[split.length - 1];
            for (int i = 1; i < split.length; i++) {
                vector[i - 1] = Float.parseFloat(split[i]);
            }

            return vector;
        }
        return null;
    }

    /**
     * Opens the system app-details screen for the com.ap.schoolattendance package, where the app's
     * permissions can be changed. FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
     */
    public static void openAppSettings(FlnAttendanceActivity flnAttendanceActivity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        flnAttendanceActivity.startActivity(intent);
    }

    /**
     * The checks run in order and stop at the first failure, which shows its own dialog: not
     * registered (N), rejected (R), in progress (P), then automatic date and time turned off.
     * Codes are compared ignoring case, so "n" also fails. Any other registration value, with
     * automatic time on, returns true.
     */
    public final boolean checkPrerequisites() {
        if (GlobalDeclarations.isRegistered.equalsIgnoreCase("N")) {
            this.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(this, getString(com.ap.schoolattendance.R.string.you_are_not_registered), true);
            return false;
        }

        if (GlobalDeclarations.isRegistered.equalsIgnoreCase("R")) {
            this.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(this, getString(com.ap.schoolattendance.R.string.teacher_rejected), true);
            return false;
        }

        if (GlobalDeclarations.isRegistered.equalsIgnoreCase("P")) {
            this.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(this, getString(com.ap.schoolattendance.R.string.teacher_inprogress), true);
            return false;
        }

        if (!Utils.isAutoTimeEnabled(this)) {
            this.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(this, getString(com.ap.schoolattendance.R.string.automatic_date_time), true);
            return false;
        }
        return true;
    }
}
