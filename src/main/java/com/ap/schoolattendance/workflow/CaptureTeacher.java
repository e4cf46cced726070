/*
 * Captures three photos of one teacher, restoring any earlier saved ones from the local database,
 * and enables the submit button only when all three slots hold an image. onCreate loads decrypted
 * preference values into GlobalDeclarations, reads teacher and school ids from the intent,
 * prepares a high-accuracy fused location request, and attaches click listeners to the image slots
 * and buttons. Stored Base64 images are decoded into bitmaps, and each one that decodes is passed
 * to dialogHelper.processBitmap with imageOrder set just before the call. onPause schedules one
 * network-constrained background upload when a teacher row is marked saved or a failure log
 * exists. showEyeContactDialog copies the latest location into strings before asking for
 * confirmation.
 */
package com.ap.schoolattendance.workflow;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import builders.TypedHolderBuilder;
import app.dialogs.TypedHolder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.listeners.DialogActionListener;
import app.listeners.LocationUpdateCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubmitTeacherData;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.io.File;
import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;
import android.content.Context;

public class CaptureTeacher extends AppCompatActivity {
    public float[] floatBuffer;

    /**
     * Filled from currentLocation only in showEyeContactDialog; when no location is available yet
     * they keep their earlier values, which start as null.
     */
    public String latitude, longitude, accuracy;
    public ImageView captureImage1, captureImage2, captureImage3, noteIcon;
    public TypedHolder dialogHelper;

    public ImageView backArrowButton, homeButton;
    public boolean isFirstRun = true;

    public ProgressDialog progressDialog;

    public ArrayList<SubmitTeacherData> capturedImages = new ArrayList<>();
    public Button submitButton;
    public String teacherId;
    public String schoolId;
    /**
     * Defaults to "N" and is replaced only when the launching intent carries a non-null "isHM"
     * extra.
     */
    public String isHeadmaster = "N";
    public File tempFile;
    /**
     * Holds "first", "second" or "third" and is set immediately before each processBitmap call, so
     * after onCreate it names the last restored slot whose image decoded.
     */
    public String imageOrder;
    public File imageFile;
    /**
     * These start empty and are overwritten from entries 4, 8 and 12 of the stored teacher details
     * when a row exists.
     */
    public String firstImageBase64 = "";
    public String secondImageBase64 = "";
    public String thirdImageBase64 = "";
    public String teacherField5, teacherField6, teacherField7, teacherField9, teacherField10,
            teacherField11, teacherField13, teacherField14, teacherField15;
    public String appVersion;
    public MasterDB masterDb;
    public Location currentLocation;

    public String stringField19, stringField20;

    public FusedLocationProviderClient fusedLocationClient;
    public LocationUpdateCallback locationCallback;
    public LocationRequest locationRequest;
    public SettingsClient settingsClient;
    public LocationSettingsRequest locationSettingsRequest;

    /**
     * A slot's bitmap stays null until it has an image; onCreate enables submit only when all
     * three are non-null.
     */
    public Bitmap firstBitmap = null, secondBitmap = null, thirdBitmap = null;

    public Thread workerThread;

    public static final int DEFAULT_MODE = 0;
    public String emptyString1 = "";
    public String emptyString2 = "";


    /**
     * Disposed in onDestroy, which releases every subscription added to it.
     */
    public final CompositeDisposable resourceHolder = new CompositeDisposable();
    public final ArrayList pendingList = new ArrayList();
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches the started state.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CaptureTeacherListener(this, 1));

    public CaptureTeacher() {
        new ArrayList<>();
    }


    /**
     * super is never called, so the back press is consumed and the activity stays open unless the
     * dialog's yes button, handled by CaptureTeacherDialogButtonListener with index 0, acts on it.
     */
    @Override
    public final void onBackPressed() {
        TypedHolder dialogHelper = new TypedHolder(11);

        String message = getString(R.string.captured_images_will_not_be_saved);
        Dialog customAlert = TypedHolder.showCustomAlert(this, message);

        // The helper's result is cast to Button and used as the yes button of the dialog it is
        // given.
        Button btnYes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, customAlert.getWindow(), customAlert, R.id.yes);
        Button btnNo = customAlert.findViewById(R.id.no);

        btnYes.setOnClickListener(new CaptureTeacherDialogButtonListener(this, customAlert, 0));
        btnNo.setOnClickListener(new DialogActionListener(customAlert, 19));
    }

    /**
     * Opens the system app-details screen for the package named here; FLAG_ACTIVITY_NEW_TASK is
     * set on the intent before it is started.
     */
    public static void openAppSettings(CaptureTeacher capture_teacher) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.schoolattendance", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        capture_teacher.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_teacher);
        dialogHelper = new TypedHolderBuilder(this).build();

        // Each value is stored encrypted and passed through Decrypt.decrypt; a missing key
        // supplies "" as the input. onPause later compares teacherRegFailureLog against "".
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", ""));
        GlobalDeclarations.teacherRegistrationAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherRegistrationAccuracy", ""));
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));

        GlobalDeclarations.isClusteredHm = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsClustered_HM", ""));
        GlobalDeclarations.schoolCatName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_CAT_NAME", ""));
        GlobalDeclarations.schoolMgtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_MGT_NAME", ""));
        GlobalDeclarations.schoolType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.districtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.mandalName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));

        // If the package lookup fails, the exception is only printed and appVersion stays null.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        masterDb = new MasterDB(CaptureTeacher.this);

        // Each id is assigned only when its extra is present, so teacherId can remain null when it
        // reaches getTeacherDetails.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("isHM") != null) {
                isHeadmaster = extras.getString("isHM");
            }

            if (extras.getString("TeacherId") != null) {
                teacherId = extras.getString("TeacherId");
            }

            if (extras.getString("SchoolId") != null) {
                schoolId = extras.getString("SchoolId");
            }
        }

        captureImage1 = findViewById(R.id.captureImage1);
        captureImage2 = findViewById(R.id.captureImage2);
        captureImage3 = findViewById(R.id.captureImage3);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        noteIcon = findViewById(R.id.note_icon);

        TextView thirdNote = findViewById(R.id.third_note);
        TextView firstNote = findViewById(R.id.first_note);
        TextView secondNote = findViewById(R.id.second_note);

        submitButton = findViewById(R.id.submit);
        // Submit starts disabled with muted colours; it is switched to the enabled style only by
        // the all-three-images check further down.
        submitButton.setEnabled(false);
        submitButton.setBackgroundColor(getResources().getColor(R.color.voilet_light));
        submitButton.setTextColor(getResources().getColor(R.color.light_black));

        // One listener class serves the back, home and submit buttons, with the integer argument
        // (0, 1, 2) telling them apart.
        backArrowButton.setOnClickListener(new CaptureTeacherButtonClickListener(this, 0));
        homeButton.setOnClickListener(new CaptureTeacherButtonClickListener(this, 1));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationUpdateCallback(this, 1);
        // Asks for updates about every 10000 ms but accepts them as often as every 5000 ms, at
        // high accuracy; the same request is wrapped into locationSettingsRequest for checks
        // through settingsClient.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();


        // The note icon's background must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) noteIcon.getBackground();
        frameAnimation.start();

        // Returns a flat list; when it is non-empty, the code reads positions 4 through 15, so a
        // non-empty result must hold at least 16 entries.
        ArrayList teacherDetailsList = masterDb.getTeacherDetails(teacherId, GlobalDeclarations.user_name);

        // Restore previously captured images of this teacher, stored as Base64 strings
        if (teacherDetailsList.size() > 0) {
            firstImageBase64 = (String) teacherDetailsList.get(4);

            teacherField7 = (String) teacherDetailsList.get(7);
            teacherField5 = (String) teacherDetailsList.get(5);
            teacherField6 = (String) teacherDetailsList.get(6);

            secondImageBase64 = (String) teacherDetailsList.get(8);
            teacherField11 = (String) teacherDetailsList.get(11);
            teacherField9 = (String) teacherDetailsList.get(9);
            teacherField10 = (String) teacherDetailsList.get(10);

            thirdImageBase64 = (String) teacherDetailsList.get(12);
            teacherField15 = (String) teacherDetailsList.get(15);
            teacherField13 = (String) teacherDetailsList.get(13);
            teacherField14 = (String) teacherDetailsList.get(14);


            // Base64.decode throws IllegalArgumentException on malformed input, while an empty
            // string gives an empty array; decodeByteArray returns null for bytes it cannot
            // decode, which leaves that slot unset.
            byte[] firstImageDecode = Base64.decode(firstImageBase64, Base64.DEFAULT);
            Bitmap firstImageBitmap = BitmapFactory.decodeByteArray(firstImageDecode, 0, firstImageDecode.length);

            byte[] secondImageDecode = Base64.decode(secondImageBase64, Base64.DEFAULT);
            Bitmap secondImageBitmap = BitmapFactory.decodeByteArray(secondImageDecode, 0, secondImageDecode.length);

            byte[] thirdImageDecode = Base64.decode(thirdImageBase64, Base64.DEFAULT);
            Bitmap thirdImageBitmap = BitmapFactory.decodeByteArray(thirdImageDecode, 0, thirdImageDecode.length);

            // For each slot whose bitmap decoded, the placeholder background is cleared and the
            // image is shown. Example: if only the first and third decode, imageOrder ends as
            // "third" and secondBitmap stays null.
            if (firstImageBitmap != null) {
                imageOrder = "first";
                dialogHelper.processBitmap(firstImageBitmap, new CaptureTeacherListener(this, 0));
                firstBitmap = firstImageBitmap;
                captureImage1.setBackground(null);
                captureImage1.setImageDrawable(new BitmapDrawable(getResources(), firstImageBitmap));
            }

            if (secondImageBitmap != null) {
                imageOrder = "second";
                dialogHelper.processBitmap(secondImageBitmap, new CaptureTeacherListener(this, 0));
                secondBitmap = secondImageBitmap;
                captureImage2.setBackground(null);
                captureImage2.setImageDrawable(new BitmapDrawable(getResources(), secondImageBitmap));
            }

            if (thirdImageBitmap != null) {
                imageOrder = "third";
                dialogHelper.processBitmap(thirdImageBitmap, new CaptureTeacherListener(this, 0));
                thirdBitmap = thirdImageBitmap;
                captureImage3.setBackground(null);
                captureImage3.setImageDrawable(new BitmapDrawable(getResources(), thirdImageBitmap));
            }

            // All three must be present; with any one missing, submit stays disabled from the
            // restore step.
            if (firstBitmap != null && secondBitmap != null && thirdBitmap != null) {
                submitButton.setEnabled(true);
                submitButton.setBackgroundColor(getResources().getColor(R.color.dark_yellow));
                submitButton.setTextColor(Color.WHITE);
            }
        }

        submitButton.setOnClickListener(new CaptureTeacherButtonClickListener(this, 2));
        // CaptureClickListener indices 0, 1 and 2 map to the first, second and third image views
        // in order.
        captureImage1.setOnClickListener(new CaptureClickListener(this, 0));
        captureImage2.setOnClickListener(new CaptureClickListener(this, 1));
        captureImage3.setOnClickListener(new CaptureClickListener(this, 2));
    }


    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        // The helper is closed before the upload check so its resources are released whenever the
        // activity leaves the foreground.
        if (dialogHelper != null)
            dialogHelper.close();

        boolean isTeacherSaved = false;

        // The flag becomes true if any row's saved marker equals "S" ignoring case, so "s" also
        // counts; further matches do not change the outcome.
        ArrayList<Teachers_Data> teacherDetailsList = masterDb.loadTeachers();
        if (teacherDetailsList.size() > 0) {
            for (int i = 0; i < teacherDetailsList.size(); i++) {
                if (teacherDetailsList.get(i).getIsTeacherSaved().equalsIgnoreCase("S")) {
                    isTeacherSaved = true;
                }
            }
        }

        // A non-empty failure log also triggers scheduling, even when no teacher row is marked
        // saved.
        boolean isTeacherFailureLog = !GlobalDeclarations.teacherRegFailureLog.equals("");

        // Schedule the registration upload work, run once the network is connected
        if (isTeacherSaved || isTeacherFailureLog) {
            OneTimeWorkRequest.Builder taskRequest = new OneTimeWorkRequest.Builder(MyWorker.class);
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);

            OneTimeWorkRequest workRequest = taskRequest.setConstraints(constraintsBuilder.build()).build();
            // With ExistingWorkPolicy.KEEP, a pending or running "teacherRegistrationWork" keeps
            // running and this new request is dropped, so repeated pauses do not queue duplicate
            // uploads.
            WorkManager.getInstance().enqueueUniqueWork("teacherRegistrationWork", ExistingWorkPolicy.KEEP, workRequest);
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }


    @Override
    public final void onDestroy() {
        // Subscriptions held by resourceHolder are released, and workerThread is stopped only if
        // it exists and is still alive.
        if (resourceHolder != null) resourceHolder.dispose();
        if (workerThread != null && workerThread.isAlive()) workerThread.stop();
        super.onDestroy();
    }


    /**
     * If no location has arrived yet, latitude, longitude and accuracy keep their earlier values.
     * The accuracy string is in metres, as returned by Location.getAccuracy.
     */
    public final void showEyeContactDialog() {
        if (currentLocation != null) {
            latitude = String.valueOf(currentLocation.getLatitude());
            longitude = String.valueOf(currentLocation.getLongitude());
            accuracy = String.valueOf(currentLocation.getAccuracy());
        }

        TypedHolder dialogHelper = new TypedHolder(11);

        String message = getString(R.string.must_maintain_eye_contact_smilr);
        Dialog dialog = TypedHolder.showCustomAlert(this, message);

        Button btnOk = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        Button btnCancel = dialog.findViewById(R.id.no);

        // The yes button is handled by CaptureTeacherDialogButtonListener with index 5.
        btnOk.setOnClickListener(new CaptureTeacherDialogButtonListener(this, dialog, 5));

        // The no button is hidden, so this dialog offers only the confirming button.
        btnCancel.setVisibility(View.GONE);
    }
}
