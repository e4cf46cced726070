/*
 * Lists the schools that have teacher-embedding rows for the logged-in user today, and prepares
 * GPS tracking so the device's position can be compared with a chosen school. onCreate builds a
 * high-accuracy location request and a settings request around it. It then queries
 * TEACHER_DETAILS_EMBEDDINGS through MasterDB's shared database and cursor fields, keeps the rows
 * in schools, and shows them through ReportListAdapter. distanceMeters returns the great-circle
 * distance between two coordinates in metres.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ReportListAdapter;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.listeners.LocationUpdateCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.School_Details;
import com.ap.schoolattendance.db.MasterDB;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ClusterSchoolsListActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;
    public final static int DEFAULT_INDEX = 0;
    public ArrayList<School_Details> schools = new ArrayList<>();
    /** The chosen school's position, and the device's latest fix, as text (compared by the location callback). */
    public String schoolLatitude = "", schoolLongitude = "", latitude = "", longitude = "";
    public ProgressDialog progressDialog;
    public RecyclerView schoolsRecycler;
    public ReportListAdapter schoolsAdapter;
    /**
     * Starts at -1, an index that no list row has.
     */
    public int selectedPosition = -1;
    public MasterDB masterDb;
    public Location currentLocation;
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationUpdateCallback locationListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cluster_schools_list);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        backArrowButton.setOnClickListener(new ClusterSchoolsClickListener(this, 0));
        homeButton.setOnClickListener(new ClusterSchoolsClickListener(this, 1));
        masterDb = new MasterDB(this);
        schoolsRecycler = findViewById(R.id.list_schools);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        String versionName = null;
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationListener = new LocationUpdateCallback(this, 2);
        locationRequest = new LocationRequest();
        // Updates arrive every 10 s and never more often than every 5 s, at high accuracy; the
        // settings request built from this lets the device's location settings be checked against
        // these needs.
        locationRequest.setInterval(1000 * 10);
        locationRequest.setFastestInterval(1000 * 5);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
        // Schools of today's embeddings for the logged-in user, one row per school
        MasterDB db = masterDb;
        ArrayList<School_Details> schoolsList = new ArrayList<>();
        // Opens the encrypted database with MasterDB's password and stores it on MasterDB's own
        // field, which the query and cursor below reuse.
        db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.password);
        try {
            String[] columns = {"SchoolId", "SCHOOL_NAME", "SCHOOL_LATITUDE", "SCHOOL_LONGITUDE"};
            String[] selectionArgs = {GlobalDeclarations.user_name,
                    new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date())};
            // The SchoolId grouping collapses repeated embedding rows for a school, and the rows
            // come back sorted by SCHOOL_NAME.
            db.cursor = db.database.query("TEACHER_DETAILS_EMBEDDINGS", columns, "UserId=? AND Date=?", selectionArgs,
                    "SchoolId", null, "SCHOOL_NAME");
            if (db.cursor.moveToFirst()) {
                do {
                    School_Details details = new School_Details();
                    // Column indexes 0 to 3 follow the order of the columns array above.
                    details.setSchoolId(db.cursor.getString(0));
                    details.setSchoolName(db.cursor.getString(1));
                    details.setSchoolLatitude(db.cursor.getString(2));
                    details.setSchoolLongitude(db.cursor.getString(3));
                    schoolsList.add(details);
                } while (db.cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the cursor in finally releases it on both success and failure.
            Cursor cursor = db.cursor;
            if (cursor != null) {
                cursor.close();
            }
        }
        // schools is replaced even when the result is empty; the adapter is only created for a
        // non-empty list, so an empty result leaves the recycler without one.
        schools = schoolsList;
        if (schoolsList.size() != 0) {
            schoolsAdapter = new ReportListAdapter(this, 1);
            android.support.v4.media.session.AppHelpers.setVerticalLayout(schoolsRecycler);
            schoolsRecycler.setAdapter(schoolsAdapter);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    // Haversine distance in meters, with zero height difference
    public static double distanceMeters(double lat1, double lat2, double lon1, double lon2) {
        // Arguments are both latitudes and then both longitudes, in degrees; R is the Earth's mean
        // radius in kilometres, and the factor 1000 turns the result into metres. Example: two
        // points 0.001 degrees of latitude apart at the same longitude give dLat ≈ 1.745e-5 rad
        // and c ≈ 1.745e-5, which comes to about 111.2 m.
        double R = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c * 1000;
        // With height 0, the square root of the squared distance is the distance itself, so this
        // step leaves the result unchanged.
        double height = 0;
        distance = Math.pow(distance, 2) + Math.pow(height, 2);
        return Math.sqrt(distance);
    }


}
