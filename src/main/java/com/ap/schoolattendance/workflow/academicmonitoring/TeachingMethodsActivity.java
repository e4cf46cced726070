/*
 * Screen that loads the teaching methods for one lesson and ties a captured photo to the device
 * location. onCreate reads the class, medium, subject, lesson, period and section ids from the
 * intent. It sends a teaching-methods request, whose result TeachingMethodsCallback handles under
 * code 1, and prepares a fused location client with a high-accuracy request. checkAccuracy reads
 * the currentLocation field and offers a capture prompt once the reported accuracy is 2000 meters
 * or better. The photo result goes to TeachingMethodsPhotoHandler, and back navigation returns to
 * LessonPlanCompletion after storing a flag.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TeachingMethodsCallback;
import app.callbacks.TeachingMethodsClickListener;
import app.callbacks.TeachingMethodsButtonClickListener;
import app.callbacks.TeachingMethodsPhotoHandler;
import app.attendance.LocationResultHandler;
import app.listeners.DispatchClickListener;
import app.listeners.LocationUpdateCallback;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;


import java.io.File;
import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Implements LocationResultHandler, so location results can be handed to this activity.
 */
public class TeachingMethodsActivity extends AppCompatActivity implements LocationResultHandler
{
    public ImageView homeButton,backArrowButton;
    public RecyclerView recyclerView;
    public SharedPreferences.Editor prefsEditor;
    public AlertDialog alertDialog;
    /**
     * Filled from intent extras in onCreate; getStringExtra gives null for any extra that is
     * absent, and the request carries that null through.
     */
    public String lessonId,subjectId,mediumId,classId,periodId,sectionId;
    public ProgressDialog progressDialog;
    public LocationRequest locationRequest;
    public Location currentLocation;
    public String imagePath;
    public File imageFile;
    public static final int DEFAULT_VALUE = 0;
    public LocationUpdateCallback locationCallback;
    public LinearLayout imageLayout;
    public ImageView imageView;
    public Button submitButton;

    /**
     * lastStatus and captureState start as "" and "no".
     */
    public String lastStatus = "";
    public FusedLocationProviderClient locationClient;
    public LocationSettingsRequest locationSettingsRequest;
    public SettingsClient settingsClient;
    public String captureState = "no";
    /**
     * Rows of string columns.
     */
    public final ArrayList<ArrayList<String>> items = new ArrayList<>();
    /**
     * AndroidX requires activity-result registration before the activity reaches STARTED, so the
     * launcher is registered in the constructor and stays final.
     */
    public final ActivityResultLauncher activityResultLauncher;

    public TeachingMethodsActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TeachingMethodsPhotoHandler(this));
    }

    /**
     * Rotates by angle degrees using a matrix applied over the whole source, with filtering on; a
     * 90-degree turn of a 400x300 bitmap yields a new 300x400 bitmap.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, LessonPlanCompletion.class);
        // commit writes synchronously, so the "Lessons" flag is stored before LessonPlanCompletion
        // starts.
        prefsEditor.putString("flag","Lessons");
        prefsEditor.commit();
        startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.appcompat.app.AlertDialog.Builder builder1;
        setContentView(R.layout.activity_teaching_methods);

        // The editor is created here, so the back handler depends on onCreate having run.
        prefsEditor = getSharedPreferences("SIMS_AP", MODE_PRIVATE).edit();
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        recyclerView = findViewById(R.id.recyclerViewId);
        imageLayout = findViewById(R.id.imageLL);
        imageView= findViewById(R.id.image1);
        submitButton = findViewById(R.id.submit);

        classId = getIntent().getStringExtra("classId");
        mediumId = getIntent().getStringExtra("mediumId");
        subjectId = getIntent().getStringExtra("subjectId");
        lessonId = getIntent().getStringExtra("lessonId");
        periodId = getIntent().getStringExtra("periodId");
        sectionId = getIntent().getStringExtra("sectionId");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // One AlertDialog instance is created up front and reconfigured by checkAccuracy on every
        // call.
        alertDialog = new AlertDialog.Builder(this).create();

        backArrowButton.setOnClickListener(new TeachingMethodsButtonClickListener(this, 0));
        homeButton.setOnClickListener(new TeachingMethodsButtonClickListener(this, 1));

        // Replaces the message set a few lines earlier.
        progressDialog.setMessage("Please wait....");
        progressDialog.show();

        // The request reads user, session and version from GlobalDeclarations, which this screen
        // never loads itself.
        GetTeachingMethodsRequest request = new GetTeachingMethodsRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setTeachingMethodsModule();
        request.setVersion(GlobalDeclarations.version);
        request.setMediumId(mediumId);
        request.setClassId(classId);
        request.setSubjectId(subjectId);
        request.setLessonId(lessonId);

        Gson gson = new Gson();
        String json = gson.toJson(request);

        // Both failure branches dismiss the progress dialog and show a non-cancelable dialog whose
        // Ok button goes to TeachingMethodsClickListener, with code 4 for a failed request and 5
        // for no network.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApi().getTeachingMethods(request).enqueue(new TeachingMethodsCallback(this, 1));
            } catch (Exception e) {
                progressDialog.dismiss();
                builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder1.setCancelable(false);
                builder1.setTitle(R.string.app_name);
                builder1.setMessage(R.string.unknown_error_occurred);
                builder1.setPositiveButton("Ok", new TeachingMethodsClickListener(this, 4));
                builder1.show();
            }
        } else {

            progressDialog.dismiss();
            builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder1.setCancelable(false);
            builder1.setTitle(R.string.app_name);
            builder1.setMessage(R.string.please_connect_to_internet);
            builder1.setPositiveButton("Ok", new TeachingMethodsClickListener(this, 5));
            builder1.show();
        }

        // Location setup runs whether or not the request could be sent.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationUpdateCallback(this, 13);
        locationRequest = new LocationRequest();
        // Updates are wanted every 10 seconds but accepted as often as every 5, at high accuracy.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The settings request wraps the location request so the device location settings can be
        // checked through settingsClient.
        LocationSettingsRequest.Builder builder3 = new LocationSettingsRequest.Builder();
        builder3.addLocationRequest(locationRequest);
        locationSettingsRequest = builder3.build();

        // The image area uses code 2 of the shared button listener; submit goes through
        // DispatchClickListener with code 27.
        imageLayout.setOnClickListener(new TeachingMethodsButtonClickListener(this, 2));
        submitButton.setOnClickListener(new DispatchClickListener(this, 27));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    // Shows the current accuracy and offers to capture once it is within 2000 meters
    public static void checkAccuracy(TeachingMethodsActivity teachingMethodsActivity) {
        // A null location does nothing. Otherwise the progress dialog is re-shown with the current
        // accuracy, so 2500.0 keeps "Please wait accuracy is 2500.0 meters" on screen. A reading
        // of 35.0 replaces it at once with the capture prompt.
        if(teachingMethodsActivity.currentLocation !=null) {
            teachingMethodsActivity.progressDialog.dismiss();
            String accuracy = Double.toString(teachingMethodsActivity.currentLocation.getAccuracy());
            Double.toString(teachingMethodsActivity.currentLocation.getLatitude());
            teachingMethodsActivity.progressDialog.setCancelable(false);
            teachingMethodsActivity.progressDialog.setMessage("Please wait accuracy is " + accuracy+ " meters");
            teachingMethodsActivity.progressDialog.show();
            if(teachingMethodsActivity.currentLocation.getAccuracy() <=2000.0F) {
                teachingMethodsActivity.progressDialog.dismiss();

                // The shared dialog is dismissed if already showing, so the new message and
                // buttons appear on a fresh show.
                if (teachingMethodsActivity.alertDialog.isShowing())
                    teachingMethodsActivity.alertDialog.dismiss();
                teachingMethodsActivity.currentLocation.getLatitude();
                teachingMethodsActivity.currentLocation.getLongitude();
                teachingMethodsActivity.alertDialog.setCancelable(false);
                teachingMethodsActivity.alertDialog.setTitle(R.string.app_name);
                teachingMethodsActivity.alertDialog.setMessage("Accuracy has reached " + teachingMethodsActivity.currentLocation.getAccuracy() + ". Do you want to capture?");
                // setButton2 fills the negative slot with Capture (code 0); setButton fills the
                // positive slot with the retry action (code 1).
                teachingMethodsActivity.alertDialog.setButton2("Capture", new TeachingMethodsClickListener(teachingMethodsActivity, 0));
                teachingMethodsActivity.alertDialog.setButton("Try for more accuracy", new TeachingMethodsClickListener(teachingMethodsActivity, 1));
                teachingMethodsActivity.alertDialog.show();
            }

        }
    }


}
