/*
 * Runs the teacher's in and out attendance capture. onCreate loads the decrypted preferences and
 * the three registered face embeddings, reads any records saved on the device, and wires each view
 * to a TeacherAttendanceClickListener chosen by an action number. A capture runs
 * requestLocationPermission, and once a location arrives onLocationCaptured stores it for the side
 * named by attendanceMode. It then starts a worker thread that asks for camera permissions and
 * launches the camera through activityResultLauncher. submitAttendance builds seven-slot rows in
 * attendanceData and either saves them on the device or enqueues the network request. The
 * listeners, callbacks and worker share state only through this activity's public fields, so
 * attendanceMode has to be set before a capture starts.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogData;
import com.ap.schoolattendance.beans.TeacherAttSubRequest;
import com.ap.schoolattendance.beans.TeacherDatum;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.dialogs.TypedHolder;
import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionCallbackDispatcher;
import app.network.ApiClient;
import builders.TypedHolderBuilder;

/**
 * The teacher's daily attendance: an in and an out photo, each taken at the school with an
 * accurate location and matched against the three registered faces, then submitted (or saved on
 * the device while offline, and sent later from the saved-submit button).
 */
public class TeacherAttendanceActivityNew extends AppCompatActivity {
    public static final int ZERO_CODE = 0;

    public MasterDB masterDB;
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    public TypedHolder dialogHelper;
    public ActivityResultLauncher<Intent> activityResultLauncher;

    public ImageView inTimeImage, outTimeImage, inTimeTick, outTimeTick;
    public Button inTimeButton, outTimeButton, submitSavedButton;
    public TextView inDateText, inTimeText, inAmPmText, outDateText, outTimeText, outAmPmText;

    /** "IN" or "OUT" while a photo is taken or sent; "BOTH" when the saved records are sent. */
    public String attendanceMode = "";
    /** "In time image" or "Out time image": which slot the next embedding goes to. */
    public String captureType = "";
    /** The answer to the classes question, "Y" or "N"; empty until one is picked. */
    public String statusMessage = "";
    /**
     * Photo values placed in the photo slot of a submission row or a saved row; one field for each
     * side, so an out capture leaves the in photo untouched.
     */
    public String inPhoto, outPhoto;
    public Bitmap inTimeBitmap, outTimeBitmap;
    /**
     * The three registered vectors come from parseEmbedding in onCreate and are null when nothing
     * was stored; the in and out vectors are filled per capture according to captureType.
     */
    public float[] regEmbedding1, regEmbedding2, regEmbedding3, inTimeEmbedding, outTimeEmbedding;
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    /**
     * Twelve-hour clock paired with amPmFormat, so a capture at 14:05 shows as 02:05 and PM.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.US);
    public final SimpleDateFormat amPmFormat = new SimpleDateFormat("aa", Locale.US);
    /**
     * attendanceTimestamp is copied into currentDateText by submitAttendance and sent as the in or
     * the out time, depending on attendanceMode.
     */
    public String attendanceTimestamp = "", captureTimestamp = "", deviation = "", inTimeValue = "", outTimeValue = "";
    public String currentDateText = "";
    /**
     * Start at "N" and become "Y" in onCreate when the preferences show that side is already taken
     * today.
     */
    public String inSubmittedFlag = "N", outSubmittedFlag = "N";
    /**
     * Filled by onLocationCaptured as strings; kept separately per side so that an out capture
     * does not overwrite the in location.
     */
    public String inLatitude = "", inLongitude = "", inAccuracy = "", outLatitude = "", outLongitude = "", outAccuracy = "";
    public String appVersionName = "";

    /**
     * Rebuilt on every submitAttendance call; each inner row has seven slots in the order
     * latitude, longitude, photo, in time, out time, user id, accuracy.
     */
    public ArrayList<ArrayList<String>> attendanceData = new ArrayList<>();
    public ArrayList<String> currentRow = new ArrayList<>();
    /**
     * Sent as the request's log details on every online submission.
     */
    public ArrayList<LogData> logList = new ArrayList<>();
    /** The day's records kept on the device (in, then out), read when the screen opens. */
    public ArrayList<ArrayList<String>> attendanceRecords = new ArrayList<>();

    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationCallback locationCallback;
    public Location currentLocation;

    public String imageFileName = "";
    public File storageDir;
    /**
     * Set by onLocationCaptured in the public DCIM folder and passed to the camera screen as its
     * "file" extra.
     */
    public File photoFile;
    public Thread workerThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_attendance_new);
        // Registered before the activity starts, as registerForActivityResult requires.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TeacherAttendanceHandler(this));
        dialogHelper = new TypedHolderBuilder(this).build();

        ImageView backArrowButton = findViewById(R.id.back_arrow_button);
        ImageView homeButton = findViewById(R.id.home_button);
        inTimeImage = findViewById(R.id.inCapturedImageView);
        outTimeImage = findViewById(R.id.outCapturedImageView);
        inTimeTick = findViewById(R.id.cancel_image1);
        outTimeTick = findViewById(R.id.cancel_image2);
        inTimeButton = findViewById(R.id.in_submit_btn);
        outTimeButton = findViewById(R.id.out_submit_btn);
        submitSavedButton = findViewById(R.id.both_submit_btn);
        inDateText = findViewById(R.id.inCapturedDate);
        inTimeText = findViewById(R.id.inCaptureTimeStamp);
        inAmPmText = findViewById(R.id.in_am_pm);
        outDateText = findViewById(R.id.outCapturedDate);
        outTimeText = findViewById(R.id.outCaptureTimeStamp);
        outAmPmText = findViewById(R.id.out_am_pm);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Stored in GlobalDeclarations so that other classes read the same preferences; every
        // value below is stored encrypted and passed through Decrypt.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", ""));
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.askTOEFLQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AskTOEFLQuestion", ""));
        GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
        GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
        GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
        // Each vector may be null when the matching preference is empty, so any comparison has to
        // allow for a missing registration.
        regEmbedding1 = parseEmbedding(GlobalDeclarations.registeredImageOne);
        regEmbedding2 = parseEmbedding(GlobalDeclarations.registeredImageTwo);
        regEmbedding3 = parseEmbedding(GlobalDeclarations.registeredImageThree);
        // The version name is sent as the request's version; if the lookup fails, it stays "".
        try {
            appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        masterDB = new MasterDB(this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        // Interval values are in milliseconds: updates about every 10 s and never faster than
        // every 5 s, at high accuracy.
        locationCallback = new LocationUpdateCallback(this, 10);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The settings request wraps the same location request, so the settings check and the
        // updates ask for the same accuracy.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();

        // Records saved on the device but not sent ("S") are offered to the saved-submit button.
        if (masterDB.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S")) {
            attendanceRecords.add(masterDB.getTeacherAttendance());
        }
        if (masterDB.getOutIsSubmitted().equalsIgnoreCase("S")) {
            attendanceRecords.add(masterDB.getOutAttendanceDetails());
        }
        // The saved-submit button appears only when at least one record has the "S" mark.
        submitSavedButton.setVisibility(attendanceRecords.isEmpty() ? View.GONE : View.VISIBLE);
        // "P" means the in time is already taken today and "Y" both times.
        if (GlobalDeclarations.isTodayAttSubmitted.equalsIgnoreCase("P") || GlobalDeclarations.isTodayAttSubmitted.equalsIgnoreCase("Y")) {
            // Disabling the image blocks a second in capture, because tapping it is what starts a
            // capture.
            inTimeImage.setEnabled(false);
            inSubmittedFlag = "Y";
        }
        if (GlobalDeclarations.isTodayAttSubmitted.equalsIgnoreCase("Y")) {
            outTimeImage.setEnabled(false);
            outSubmittedFlag = "Y";
        }
        // Both buttons start disabled whatever the saved state.
        disableSubmitButtons(this);

        // One listener class serves every view; the number tells it which view was tapped.
        backArrowButton.setOnClickListener(new TeacherAttendanceClickListener(this, 2));
        homeButton.setOnClickListener(new TeacherAttendanceClickListener(this, 3));
        inTimeImage.setOnClickListener(new TeacherAttendanceClickListener(this, 4));
        outTimeImage.setOnClickListener(new TeacherAttendanceClickListener(this, 5));
        inTimeTick.setOnClickListener(new TeacherAttendanceClickListener(this, 6));
        outTimeTick.setOnClickListener(new TeacherAttendanceClickListener(this, 7));
        inTimeButton.setOnClickListener(new TeacherAttendanceClickListener(this, 8));
        outTimeButton.setOnClickListener(new TeacherAttendanceClickListener(this, 9));
        submitSavedButton.setOnClickListener(new TeacherAttendanceClickListener(this, 10));
    }

    /** A registered embedding as LoginActivity stores it: ", "-separated values after a leading separator. */
    public final float[] parseEmbedding(String s) {
        // Null or empty input gives null rather than an empty vector.
        if (s == null || s.equalsIgnoreCase("")) {
            return null;
        }
        // The first piece is skipped and each piece is trimmed, e.g. ",0.1, 0.2" splits into "",
        // "0.1" and " 0.2", giving the vector [0.1, 0.2] of length 2; a piece that is not a number
        // makes parseFloat throw NumberFormatException.
        String[] split = s.split(",");
        float[] vector = new float[split.length - 1];
        for (int i = 1; i < split.length; i++) {
            vector[i - 1] = Float.parseFloat(split[i].trim());
        }
        return vector;
    }

    /** Asks for the location permission; PermissionCallbackDispatcher 8 goes on to the settings check. */
    public final void requestLocationPermission() {
        // The message is set before show so the user sees that a location is awaited; the dialog
        // stays up through the location step until onLocationCaptured or the worker dismisses it.
        progressDialog.setMessage(getString(R.string.fetching_location_please_wait));
        progressDialog.show();
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionCallbackDispatcher(this, 8))
                .check();
    }

    /**
     * An accurate location came in: it is kept for the side being captured, and the photo is
     * taken (the camera permission is asked for on a worker thread, PhotoCaptureTask 15).
     */
    public final void onLocationCaptured() {
        // currentLocation is dereferenced directly, so it must already hold the fix that triggered
        // this call.
        String latitude = String.valueOf(currentLocation.getLatitude());
        String longitude = String.valueOf(currentLocation.getLongitude());
        String accuracy = String.valueOf(currentLocation.getAccuracy());
        // Any mode other than "IN" writes the out fields.
        if (attendanceMode.equalsIgnoreCase("IN")) {
            inLatitude = latitude;
            inLongitude = longitude;
            inAccuracy = accuracy;
        } else {
            outLatitude = latitude;
            outLongitude = longitude;
            outAccuracy = accuracy;
        }
        // The name comes from the current time HHmmss, e.g. 14:05:09 gives JPEG_140509_SA.jpg, so
        // two captures in the same second share a name.
        imageFileName = "JPEG_" + new SimpleDateFormat("HHmmss", Locale.US).format(new Date()) + "_SA.jpg";
        long availableSpace = 0L;
        if (Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().getPath() != null) {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Free space in whole megabytes: available blocks times block size divided by 1048576,
            // truncated; e.g. 2000 blocks of 4096 bytes give 8192000 bytes, which is 7 MB and
            // passes; exactly 5 MB fails.
            availableSpace = stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1048576L;
        }
        // The photo needs more than 5 MB free.
        if (5L < availableSpace) {
            photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), imageFileName);
            progressDialog.setMessage(getString(R.string.please_wait));
            // new Handler() binds to the calling thread's looper, so the task can post work back
            // to that thread.
            Handler handler = new Handler();
            // PhotoCaptureTask gets this activity as its screen;
            // TeacherAttendancePermissionRunnable casts that screen back to this class.
            workerThread = new Thread(new androidx.appcompat.widget.PhotoCaptureTask(15, this, handler));
            workerThread.start();
        } else {
            // Dismissing is skipped while the activity is finishing, where the window may already
            // be gone.
            if (progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            Utils.showDialogForContext(this, getString(R.string.not_enogh_space));
        }
    }

    /**
     * Sends the photo just taken (attendanceMode IN or OUT) with its location. The out time also
     * carries an in time saved on the device. Offline, the record is saved on the device ("S").
     */
    public static void submitAttendance(TeacherAttendanceActivityNew activity) {
        activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
        activity.progressDialog.show();
        // The capture's timestamp becomes the time placed in this submission's row.
        activity.currentDateText = activity.attendanceTimestamp;
        // A fresh list on every call, so rows from an earlier submission are never sent again.
        activity.attendanceData = new ArrayList<>();
        // An in time saved offline ("S") goes along with the out submission, so one request
        // carries both times.
        if (activity.attendanceMode.equalsIgnoreCase("OUT") && activity.masterDB.getInIsSubmitted(GlobalDeclarations.user_name).equalsIgnoreCase("S")) {
            // Rows read back from the database come as photo, time, latitude, longitude, accuracy.
            ArrayList<String> saved = activity.masterDB.getTeacherAttendance();
            activity.currentRow = new ArrayList<>();
            // The saved row is reordered into slot order: saved latitude, longitude, photo and in
            // time fill the first four slots, the out time is blank and accuracy comes last.
            activity.currentRow.add(saved.get(2));
            activity.currentRow.add(saved.get(3));
            activity.currentRow.add(saved.get(0));
            activity.currentRow.add(saved.get(1));
            activity.currentRow.add("");
            activity.currentRow.add(GlobalDeclarations.user_name);
            activity.currentRow.add(saved.get(4));
            activity.attendanceData.add(activity.currentRow);
        }
        // Row slots: 0 latitude, 1 longitude, 2 photo, 3 in time, 4 out time, 5 user id, 6 accuracy.
        boolean in = activity.attendanceMode.equalsIgnoreCase("IN");
        activity.currentRow = new ArrayList<>();
        activity.currentRow.add(in ? activity.inLatitude : activity.outLatitude);
        activity.currentRow.add(in ? activity.inLongitude : activity.outLongitude);
        activity.currentRow.add(in ? activity.inPhoto : activity.outPhoto);
        // IN fills only the in time and OUT only the out time; the other slot stays "".
        activity.currentRow.add(in ? activity.currentDateText : "");
        activity.currentRow.add(in ? "" : activity.currentDateText);
        activity.currentRow.add(GlobalDeclarations.user_name);
        activity.currentRow.add(in ? activity.inAccuracy : activity.outAccuracy);
        activity.attendanceData.add(activity.currentRow);

        // Offline, nothing is sent; the record is kept on the device instead.
        if (!Utils.isNetworkConnected(activity)) {
            activity.progressDialog.dismiss();
            // The saved row has its own order: latitude, longitude, photo, time, the "S" mark,
            // accuracy; the time has no in or out slot because the table call decides that.
            ArrayList<String> localRowData = new ArrayList<>();
            localRowData.add(in ? activity.inLatitude : activity.outLatitude);
            localRowData.add(in ? activity.inLongitude : activity.outLongitude);
            localRowData.add(in ? activity.inPhoto : activity.outPhoto);
            localRowData.add(activity.currentDateText);
            // "S" is the mark getInIsSubmitted and getOutIsSubmitted check in onCreate to offer
            // the saved-submit button.
            localRowData.add("S");
            localRowData.add(in ? activity.inAccuracy : activity.outAccuracy);
            if (in) {
                // An in time is saved as a new record, while an out time updates the user's
                // existing one.
                activity.masterDB.saveAttendance(localRowData);
            } else {
                activity.masterDB.updateAttendanceOut(GlobalDeclarations.user_name, localRowData);
            }
            // Both buttons are turned off so the same capture cannot be sent twice.
            disableSubmitButtons(activity);
            new TypedHolder(11);
            Dialog dialog = TypedHolder.showCustomAlert(activity, activity.getString(R.string.no_internet_data_saved_submit_in_internet));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button yes = dialog.findViewById(R.id.yes);
            Button no = dialog.findViewById(R.id.no);
            // Only the confirm button is shown, so the dialog acts as a notice.
            no.setVisibility(View.GONE);
            yes.setOnClickListener(new ExitDialogClickListener(activity, dialog, 0));
            // Returning here skips the network request entirely.
            return;
        }

        TeacherAttSubRequest requestVO = new TeacherAttSubRequest();
        requestVO.setUserId(GlobalDeclarations.user_name);
        requestVO.setModule("Teacher Attendance Submission");
        requestVO.setVersion(activity.appVersionName);
        // IsOnline is "Y" on this path.
        requestVO.setIsOnline("Y");
        requestVO.setSessionId(GlobalDeclarations.sessionId);
        // The stored answer is sent only while the question is enabled.
        if (GlobalDeclarations.askTOEFLQuestion.equalsIgnoreCase("Y")) {
            requestVO.setTOEFLClassesConducted(Decrypt.decrypt(GlobalDeclarations.preferences.getString("TOEFLClassesConducted", "")));
        } else {
            requestVO.setTOEFLClassesConducted("");
        }
        ArrayList<TeacherDatum> teacherData = new ArrayList<>();
        // Each row is read by slot index, so every row must have seven entries or get throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < activity.attendanceData.size(); i++) {
            TeacherDatum record = new TeacherDatum();
            record.setLatitude(activity.attendanceData.get(i).get(0));
            record.setLongitude(activity.attendanceData.get(i).get(1));
            record.setPhoto(activity.attendanceData.get(i).get(2));
            record.setInTime(activity.attendanceData.get(i).get(3));
            record.setOutTime(activity.attendanceData.get(i).get(4));
            record.setId(activity.attendanceData.get(i).get(5));
            record.setAccuracy(activity.attendanceData.get(i).get(6));
            teacherData.add(record);
        }
        requestVO.setTeacherData(teacherData);
        requestVO.setLogDetails(activity.logList);
        try {
            // enqueue returns at once; the answer reaches TeacherAttendanceCallback with action 1.
            ApiClient.getInstance().getApiService().submitTeacherAttendance(requestVO).enqueue(new TeacherAttendanceCallback(activity, 1));
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    /** Both submit buttons off, until a matched photo turns its side's button on. */
    public static void disableSubmitButtons(TeacherAttendanceActivityNew activity) {
        activity.inTimeButton.setEnabled(false);
        // Disabled buttons also get the capture background and dark grey text, so they look
        // inactive.
        activity.inTimeButton.setBackground(activity.getResources().getDrawable(R.drawable.attedance_capture_btn_bg));
        activity.inTimeButton.setTextColor(activity.getResources().getColor(R.color.dark_grey));
        activity.outTimeButton.setEnabled(false);
        activity.outTimeButton.setBackground(activity.getResources().getDrawable(R.drawable.attedance_capture_btn_bg));
        activity.outTimeButton.setTextColor(activity.getResources().getColor(R.color.dark_grey));
    }

    /** Opens the system app-details page, where a permanently denied permission can be granted. */
    public static void openAppSettings(TeacherAttendanceActivityNew activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package name is a fixed string, so it must match the installed application id for
        // the right settings page to open.
        intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
