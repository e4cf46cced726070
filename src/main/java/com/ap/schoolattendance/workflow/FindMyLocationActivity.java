package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;

import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionCallbackDispatcher;

/**
 * Shows the live location. Updates are requested with high accuracy, and permission handling is
 * delegated to Dexter.
 */
public class FindMyLocationActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public ImageView backArrowButton, homeButton, noteIcon, locationImage;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public ProgressDialog progressDialog;
    public SettingsClient settingsClient;
    public Location currentLocation;
    public String latitude;
    public String longitude;
    public String accuracy;
    public TextView latitudeText, longitudeText, accuracyText, addressText, firstNoteText;
    /** The found location's details, shown once a fix is good enough. */
    public android.widget.LinearLayout locationDetailsLayout;
    public LocationUpdateCallback locationCallback;
    /**
     * Provides access to the Fused Location Provider API.
     */
    public FusedLocationProviderClient fusedLocationClient;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_my_location);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        latitudeText = findViewById(R.id.latitudeDataTv);
        longitudeText = findViewById(R.id.longitudeDataTv);
        accuracyText = findViewById(R.id.accuracyDataTv);
        addressText = findViewById(R.id.addressTv);
        locationDetailsLayout = findViewById(R.id.locationDetailsLL);
        noteIcon = findViewById(R.id.note_icon);
        firstNoteText = findViewById(R.id.first_note);
        locationImage = findViewById(R.id.locationImage);

        firstNoteText.setText("Capturing the Live Location");
        firstNoteText.setVisibility(View.VISIBLE);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new FindMyLocationClickListener(this, 0));
        homeButton.setOnClickListener(new FindMyLocationClickListener(this, 1));

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        // Index 3 is what this screen passes to both LocationUpdateCallback and
        // PermissionCallbackDispatcher.
        locationCallback = new LocationUpdateCallback(this, 3);
        locationRequest = new LocationRequest();
        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        locationRequest.setInterval(10000);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest.setFastestInterval(5000);
        // High accuracy favours the most precise source available, such as GPS, at a higher
        // battery cost.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // Built from the same request, so any settings check made with it matches what the updates
        // will ask for.
        locationSettingsRequest = builder.build();

        // The layout must give noteIcon an AnimationDrawable background, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) noteIcon.getBackground();
        animationDrawable.start();

        progressDialog.setMessage(getString(R.string.fetching_location_please_wait));
        // Non-cancelable, so it stays up until code dismisses it.
        progressDialog.show();

        // The permission result goes to PermissionCallbackDispatcher. This method itself starts no
        // location updates and never dismisses the dialog.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionCallbackDispatcher(this, 3)).check();
    }

    @Override
    public final void onResume() {
        super.onResume();

        BaseApp app = BaseApp.instance;
    }

    @Override
    public final void onDestroy() {
        // The updates the settings check started stop with the screen.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }


}
