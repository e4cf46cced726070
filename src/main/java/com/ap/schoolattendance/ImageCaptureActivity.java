/*
 * Runs the class photo step of attendance: it shows any image already kept in MasterDB, lets the
 * user capture or retake one, and prepares the location request that goes with it. onCreate wires
 * everything in a fixed order: views and dialogs first, then the looping note animation, the fused
 * location clients, the decrypted preferences copied into GlobalDeclarations, the intent extras,
 * the restored image, and last the click handlers. Clicks on the image and on the three buttons
 * all go to CaptureActionListener, told apart by codes 0 to 3, and camera results return through
 * captureLauncher to CaptureResultHandler; each listener is built with this activity.
 */
package com.ap.schoolattendance;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.SharedDelayedTask;

import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;


import java.io.File;
import java.util.ArrayList;

import app.listeners.CaptureActionListener;
import app.listeners.CaptureResultHandler;
import app.listeners.LocationUpdateCallback;
import app.listeners.LoopingAnimatorListener;
import app.listeners.PermissionCallbackDispatcher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;

public class ImageCaptureActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public String photoPath;

    public File photoFile;

    public ImageView capturedImage;

    public ImageView noteIcon;

    public FusedLocationProviderClient fusedLocationClient;

    public SettingsClient settingsClient;

    public LocationRequest locationRequest;

    public LocationSettingsRequest locationSettingsRequest;

    public LocationUpdateCallback genericListener;

    public Location currentLocation;

    public String stuId;

    public String stuName;

    public String stuClass;

    public ProgressDialog progressDialog;

    public ProgressDialog secondaryDialog;

    public MasterDB masterDB;

    public Bitmap capturedBitmap;

    public ArrayList studentsList;

    public TextView firstNote;

    public TextView secondNote;

    public Button captureImageButton;

    public Button submitButton;

    public Button getFacesButton;

    public String statusMessage;

    public String eggVal;

    public String chikiVal;

    public String ragiVal;

    public String MDMCount;

    public String AttCount;

    public String AbsCount;

    public String totalStudentsCount;

    /**
     * Holds the stored photo as Base64 text, filled from the fourth entry of MasterDB's image
     * details and decoded for the preview in onCreate.
     */
    public String imageBase64 = "";

    public final String latitudeText = "";

    public final String longitudeText = "";

    public final String accuracyText = "";

    public String addressText = "";

    /**
     * The AI head count, AI image and AI status sent with the class photo; this screen computes
     * none of them.
     */
    public String secondaryText = "";
    public String primaryText = "";
    public String tertiaryText = "";

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; registering after that throws IllegalStateException. Each
     * result goes to a CaptureResultHandler built with this activity.
     */
    public final ActivityResultLauncher captureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CaptureResultHandler(this));

    /**
     * Returns a new bitmap rotated about the origin by the given degrees, with filtering on. The
     * output takes the rotated bounds, so rotating a 400 by 300 bitmap by 90 gives 300 by 400. The
     * source bitmap is left as it was.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows the blocking progress dialog and then asks Dexter for fine location; the outcome
     * reaches a PermissionCallbackDispatcher with code 0, and this method does not dismiss the
     * dialog itself. It reads progressDialog, so call it only after onCreate.
     */
    public final void checkLocationPermission() {
        this.progressDialog.setMessage(getString(com.ap.schoolattendance.R.string.please_wait));
        this.progressDialog.show();
        Dexter.withActivity(this).withPermission("android.permission.ACCESS_FINE_LOCATION").withListener(new PermissionCallbackDispatcher(this, 0)).check();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.ap.schoolattendance.R.layout.activity_image_capture);
        this.captureImageButton = (Button) findViewById(com.ap.schoolattendance.R.id.captureImage);
        this.submitButton = (Button) findViewById(com.ap.schoolattendance.R.id.submitAtt);
        this.capturedImage = (ImageView) findViewById(com.ap.schoolattendance.R.id.capturedImage);
        this.getFacesButton = (Button) findViewById(com.ap.schoolattendance.R.id.getFaces);
        this.masterDB = new MasterDB(this);

        // Neither the back key nor a touch outside can close this dialog, so whatever code shows
        // it must dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);

        // Left with default settings; no message or cancel rules are set on it here.
        ProgressDialog progressDialog2 = new ProgressDialog(this);
        this.secondaryDialog = progressDialog2;

        this.noteIcon = (ImageView) findViewById(com.ap.schoolattendance.R.id.note_icon);
        this.firstNote = (TextView) findViewById(com.ap.schoolattendance.R.id.first_note);
        this.secondNote = (TextView) findViewById(com.ap.schoolattendance.R.id.second_note);

        this.firstNote.setVisibility(View.VISIBLE);
        ((AnimationDrawable) this.noteIcon.getBackground()).start();

        // Posts SharedDelayedTask with code 16 to the thread running onCreate, 6500 ms from now;
        // by then the first note has finished sliding in, holding and sliding out at 6000 ms (1500
        // + 3000 + 1500).
        new Handler().postDelayed(new SharedDelayedTask(this, 16), 6500L);

        // Each note slides up 100 px into place over 1500 ms, holds for the 3000 ms start delay of
        // its exit animator, then slides a further 100 px up over 1500 ms; one pass of all four
        // animators takes 12000 ms.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(this.firstNote, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0f, 0.0f));
        objectAnimator1.setDuration(1500L);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(this.firstNote, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, -100.0f));
        objectAnimator2.setDuration(1500L);
        objectAnimator2.setStartDelay(3000L);

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofPropertyValuesHolder(this.secondNote, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100.0f, 0.0f));
        objectAnimator3.setDuration(1500L);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofPropertyValuesHolder(this.secondNote, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, -100.0f));
        objectAnimator4.setDuration(1500L);
        objectAnimator4.setStartDelay(3000L);

        ArrayList<Animator> arrayList = new ArrayList<>();
        arrayList.add(objectAnimator1);
        arrayList.add(objectAnimator2);
        arrayList.add(objectAnimator3);
        arrayList.add(objectAnimator4);

        AnimatorSet animatorSet = new AnimatorSet();
        // Played one after another, so the second note starts sliding in only after the first note
        // has left.
        animatorSet.playSequentially(arrayList);
        animatorSet.addListener(new LoopingAnimatorListener(animatorSet));
        animatorSet.start();

        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        this.settingsClient = LocationServices.getSettingsClient(this);
        // Location update callback built with this activity and code 0.
        this.genericListener = new LocationUpdateCallback(this, 0);

        // Asks for updates every 10 s, never more often than every 5 s, at high accuracy.
        LocationRequest locationRequest1 = new LocationRequest();
        this.locationRequest = locationRequest1;
        locationRequest1.setInterval(10000L);
        this.locationRequest.setFastestInterval(5000L);
        this.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Wraps the single request so the device's location settings can be checked against it
        // through settingsClient.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.locationRequest);
        this.locationSettingsRequest = builder.build();

        // The preferences and their editor go into static fields of GlobalDeclarations, which
        // other code can read. Each stored value passes through Decrypt.decrypt, and a missing key
        // sends an empty string to it.
        SharedPreferences sharedPreferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.preferences = sharedPreferences;
        GlobalDeclarations.editor = sharedPreferences.edit();
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));

        // getExtras returns null for an intent with no extras, which makes the next line throw; a
        // missing key below just leaves its field null.
        Bundle extras = getIntent().getExtras();
        this.studentsList = extras.getParcelableArrayList("studentsList");
        this.eggVal = extras.getString("egg_val");
        this.chikiVal = extras.getString("chiki_val");
        this.ragiVal = extras.getString("ragi_val");
        this.MDMCount = extras.getString("MDMCount");
        this.AttCount = extras.getString("AttCount");
        this.AbsCount = extras.getString("AbsCount");
        this.totalStudentsCount = extras.getString("totalStudentsCount");

        // A previously stored image is shown again and submission is enabled
        if (this.masterDB.getStudentImageString() != null) {
            this.submitButton.setEnabled(true);
            this.submitButton.setBackgroundColor(getResources().getColor(com.ap.schoolattendance.R.color.blue));
            this.submitButton.setTextColor(Color.WHITE);
            this.captureImageButton.setBackgroundColor(getResources().getColor(com.ap.schoolattendance.R.color.green_success));
            this.capturedImage.setVisibility(View.VISIBLE);

            // Entries are read by position as id, name, class and Base64 image, so a non-empty
            // list must hold at least four; an empty list leaves imageBase64 as it was.
            ArrayList studentImageDetails = this.masterDB.getStudentImageDetails();
            if (studentImageDetails.size() > 0) {
                this.stuId = (String) studentImageDetails.get(0);
                this.stuName = (String) studentImageDetails.get(1);
                this.stuClass = (String) studentImageDetails.get(2);
                this.imageBase64 = (String) studentImageDetails.get(3);
            }
            // Malformed Base64 throws IllegalArgumentException; bytes that are no image give a
            // null bitmap, which clears the view.
            byte[] decode = Base64.decode(this.imageBase64, Base64.DEFAULT);
            this.capturedImage.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
        }

        // Listeners are attached last, after any stored image and its details have been restored.
        this.capturedImage.setOnClickListener(new CaptureActionListener(this, 0));
        this.captureImageButton.setOnClickListener(new CaptureActionListener(this, 1));
        this.getFacesButton.setOnClickListener(new CaptureActionListener(this, 2));
        this.submitButton.setOnClickListener(new CaptureActionListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
