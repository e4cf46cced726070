package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.listeners.LocationUpdateCallback;

/**
 * Home screen after login. It loads session values into GlobalDeclarations, clears teacher
 * attendance that is not from today, and wires the menu cards.
 */
public class LandingActivity extends Activity {
    public CardView dashboardCard, attendanceDaiCard, syncAttendanceCard, teacherRegisterCard, hmModuleCard, teacherAttendanceCard;
    public ImageView logoutButton, detailsButton;
    public String targetLatitude, targetLongitude;
    public TextView welcomeText, versionText;
    public MasterDB masterDb;
    public String spareText, appVersion;
    public ProgressDialog progressDialog;
    public LocationSettingsRequest settingsRequest;
    public FusedLocationProviderClient locationClient;
    public LocationUpdateCallback locationCallback;
    public SettingsClient settingsClient;
    public Location currentLocation;
    public LocationRequest locationRequest;
    public ArrayList pendingItems = new ArrayList();
    public boolean locationDone = false;

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onBackPressed() {
        // Back asks for logout instead of closing the screen. The dialog cannot be dismissed
        // without choosing Yes or No.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LandingActivity.this);
        alertDialogBuilder.setTitle("Logout");
        alertDialogBuilder
                .setMessage(R.string.are_you_sure_you_want_to_logout)
                .setCancelable(false)
                .setPositiveButton("Yes", new LoginRedirectClickListener(LandingActivity.this, 0));
        alertDialogBuilder.setNegativeButton("No", new LoginRedirectClickListener(LandingActivity.this, 1));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        locationClient = LocationServices.getFusedLocationProviderClient(LandingActivity.this);
        settingsClient = LocationServices.getSettingsClient(LandingActivity.this);
        locationCallback = new LocationUpdateCallback(LandingActivity.this, 5);
        // Updates come every 10 s and never faster than every 5 s, at high accuracy. The settings
        // request built from this lets the device's location settings be checked against these
        // needs.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
        dashboardCard = findViewById(R.id.dashboard_card_back);
        teacherRegisterCard = findViewById(R.id.teacher_register_card);
        hmModuleCard = findViewById(R.id.hm_module_card);
        teacherAttendanceCard = findViewById(R.id.teacher_att_card);
        attendanceDaiCard = (CardView) findViewById(R.id.att_dai);
        syncAttendanceCard = (CardView) findViewById(R.id.sync_att);
        logoutButton = (ImageView) findViewById(R.id.logoutButton);
        detailsButton = (ImageView) findViewById(R.id.detailsButton);
        welcomeText = (TextView) findViewById(R.id.wel_lap);
        versionText = (TextView) findViewById(R.id.ver);

        masterDb = new MasterDB(LandingActivity.this);

        progressDialog = new ProgressDialog(LandingActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Teacher attendance is kept only for the current day. The first 10 characters of the
        // stored in-time must equal today in dd/MM/yyyy; any other value deletes the records. If
        // reading or cutting the in-time throws, the exception is swallowed and nothing is
        // deleted.
        try {
            String currentDT = masterDb.getInTime().substring(0, 10);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String dts = sdf.format(new Date());
            if (masterDb.getInTime().substring(0, 10).equalsIgnoreCase(dts)) {

            } else {
                masterDb.deleteTeacherAttendance();
            }
        } catch (Exception e) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String dts = sdf.format(new Date());
        }

        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // This date uses dashes (dd-MM-yyyy), unlike the slash format above, so the two strings do
        // not compare equal.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String currentDateTime = android.support.v4.media.session.a_2.p(sdf);

        GlobalDeclarations.flag_datecheck = currentDateTime;

        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        // accuracyLimit is stored as a plain int, not encrypted, and defaults to 10000 when it is
        // absent.
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.JVKFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("JVKFlag", ""));
        GlobalDeclarations.AmmavodiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AmmavodiFlag", ""));
        GlobalDeclarations.TextBookFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TextBookFlag", ""));
        GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", ""));
        // This value is taken as stored and not passed through Decrypt.
        GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
        GlobalDeclarations.isHmRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isHmRegistered", ""));
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
        GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));

        welcomeText.setText(GlobalDeclarations.disp_name);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText("Version : " + appVersion);
        // Only role id "23" sees the HM module and teacher register cards; every other role has
        // them GONE.
        if (GlobalDeclarations.RoleId.equalsIgnoreCase("23")) {
            hmModuleCard.setVisibility(View.VISIBLE);
            teacherRegisterCard.setVisibility(View.VISIBLE);
        } else {
            hmModuleCard.setVisibility(View.GONE);
            teacherRegisterCard.setVisibility(View.GONE);
        }
        // All card actions go through one listener class, selected by the second argument from 0
        // to 7.
        detailsButton.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 0));
        dashboardCard.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 1));
        teacherRegisterCard.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 2));
        hmModuleCard.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 3));

        teacherAttendanceCard.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 4));
        attendanceDaiCard.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 5));
        logoutButton.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 6));
        syncAttendanceCard.setOnClickListener(new LandingMenuClickListener(LandingActivity.this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Handles the current fix. It writes the fix's accuracy into the progress message. Once
     * accuracy is above zero, it dismisses the dialog, checks the stored coordinates, and stops
     * location updates; locationDone is set only when that removal completes. With no location
     * yet, nothing happens.
     */
    public static void verifyLocation(LandingActivity landingActivity) {
        if (landingActivity.currentLocation != null) {
            Double targetLatitudeDoubleValue, targetLongitudeDoubleValue;

            String displayString = Double.toString(landingActivity.currentLocation.getAccuracy());
            landingActivity.progressDialog.setMessage(landingActivity.getString(R.string.please_wait_accuracy_is) + displayString + landingActivity.getString(R.string.meters));
            // Android reports an accuracy of 0.0 when a location carries no accuracy estimate, so
            // only fixes with an estimate pass this check.
            if (landingActivity.currentLocation.getAccuracy() > 0.0F) {
                landingActivity.progressDialog.dismiss();

                landingActivity.targetLatitude = "16.7018852";
                landingActivity.targetLongitude = "81.0751277";

                String textDisplay = String.valueOf(landingActivity.currentLocation.getAccuracy());

                try {
                    // An unparsable stored latitude, longitude or radius ends up in the catch,
                    // which shows an error dialog.
                    targetLatitudeDoubleValue = Double.parseDouble(landingActivity.targetLatitude);
                    targetLongitudeDoubleValue = Double.parseDouble(landingActivity.targetLongitude);
                    distanceMeters(targetLatitudeDoubleValue, Double.parseDouble(GlobalDeclarations.latitude),
                            targetLongitudeDoubleValue, Double.parseDouble(GlobalDeclarations.longitude));
                    Double.parseDouble(GlobalDeclarations.distanceRadius);
                } catch (Exception exception) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(landingActivity);
                    alertDialogBuilder.setTitle(landingActivity.getString(R.string.app_name));
                    alertDialogBuilder
                            .setMessage(R.string.error_occured_please_try_again)
                            .setCancelable(false)
                            .setPositiveButton("OK", new LoginRedirectClickListener(landingActivity, 2));

                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();
                }

                // Updates are removed whether or not the parsing above succeeded.
                landingActivity.locationClient.removeLocationUpdates(landingActivity.locationCallback)
                        .addOnCompleteListener(landingActivity, task -> {
                            landingActivity.locationDone = true;
                        });
            }
        }
    }

    // Haversine distance in meters between the two coordinates; the result is not used
    public static void distanceMeters(double targetLatitude, double latitude, double targetLongitude, double longitude) {

        // The parameters interleave target and stored values (target latitude, latitude, target
        // longitude, longitude), so callers must keep this order. This is the haversine formula
        // with a mean earth radius of 6371 km. For example, points one degree of latitude apart
        // give about 111,195 m.
        int radius = 6371;// radius of earth in Km
        double latDistance = Math.toRadians(latitude - targetLatitude);
        double lonDistance = Math.toRadians(longitude - targetLongitude);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(targetLatitude)) * Math.cos(Math.toRadians(latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // c is the central angle in radians. The atan2 form stays well behaved when the two points
        // nearly coincide.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = radius * c * 1000; // convert to meters

        // With a height difference of zero, the sum of squares is just distance², so its square
        // root equals the haversine distance.
        double height = 0.0000 - 0.0000;

        distance = Math.pow(distance, 2) + Math.pow(height, 2);

        Math.sqrt(distance);
    }

}
