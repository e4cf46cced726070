/*
 * Loads cached settings from encrypted shared preferences into GlobalDeclarations, asks the server
 * for teacher data, and builds the local teacher list from the encrypted database. For a clustered
 * headmaster the list holds only rows saved today for the chosen cluster school; otherwise it
 * holds every teacher with embeddings. The static validateLocation reads currentLocation and acts
 * only once its accuracy is below the registration threshold. It then checks the fix against the
 * tagged school coordinates, or against the SD point when the working status is SD, and either
 * opens the cluster school list, reloads and shows the teacher list, or shows a dialog. Location
 * updates are removed after any of these outcomes, and distanceInMeters supplies the
 * point-to-point distance.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ReportListAdapter;
import app.listeners.DialogClickListener2;
import app.listeners.LocationUpdateCallback;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SchoolCoordinatesBean;
import com.ap.schoolattendance.beans.TeachersDataRequest;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import android.content.Context;

public class TeachersRegistrationActivity extends AppCompatActivity {
    public ImageView backArrowButton, homeButton;
    public MasterDB db;
    public ProgressDialog progressDialog;
    public RecyclerView teacherListView;
    /**
     * The last fix that validateLocation reads; while it is null that method does nothing.
     */
    public Location currentLocation;
    /**
     * Text form of the accepted fix, written by validateLocation and parsed back to double for the
     * distance checks.
     */
    public String latitude;
    public String longitude;
    public String appVersion;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public SettingsClient settingsClient;
    public LocationUpdateCallback locationCallback;
    public ReportListAdapter teacherAdapter;
    /**
     * Starts from the launching intent's extra, and becomes true once a location check passes for
     * a non-clustered user.
     */
    public boolean isHmRegistered = false;
    /**
     * Raw list of Teachers_Data rows, replaced in onCreate by one of two database reads.
     */
    public ArrayList teachersList = new ArrayList();
    /**
     * Used as the SchoolId filter for a clustered headmaster; it stays empty when the extra is
     * absent.
     */
    public String clusterSchoolId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers_registration);
        db = new MasterDB(this);
        // Preferences must be assigned before the reads below, because each value is stored
        // encrypted under its key and passed through Decrypt. A missing key passes the empty
        // default to Decrypt.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", ""));
        GlobalDeclarations.teacherRegistrationAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherRegistrationAccuracy", ""));
        GlobalDeclarations.registrationDistanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegDistRadius", ""));
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.isClusteredHm = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsClustered_HM", ""));
        GlobalDeclarations.schoolCatName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_CAT_NAME", ""));
        GlobalDeclarations.schoolMgtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_MGT_NAME", ""));
        GlobalDeclarations.schoolType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.districtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.mandalName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        teacherListView = findViewById(R.id.teacherlist);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        // Requests a fix every 10 seconds, never faster than every 5 seconds, at high accuracy.
        locationCallback = new LocationUpdateCallback(this, 11);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest).build();
        try {
            // Must run before loadTeachersData, which copies appVersion into the request; if the
            // lookup fails, appVersion stays null.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs before the extras are read, so the server request never sees isHmRegistered or
        // clusterSchoolId from this intent.
        loadTeachersData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isHmRegistered = extras.getBoolean("isHmRegistered", false);
            // Extra keys are read exactly as spelled here, so a sender using any other spelling
            // leaves the empty default in place.
            if (extras.getString("ClusterSchooldId") != null) {
                clusterSchoolId = extras.getString("ClusterSchooldId");
            }
            String schoolLatitude = "";
            if (extras.getString("SchoolLatitude") != null) {
                schoolLatitude = extras.getString("SchoolLatitude");
            }
            String schoolLongitude = "";
            if (extras.getString("SchoolLongitude") != null) {
                schoolLongitude = extras.getString("SchoolLongitude");
            }
        }
        backArrowButton.setOnClickListener(new RegistrationClickListener(this, 0));
        homeButton.setOnClickListener(new RegistrationClickListener(this, 1));
        if (GlobalDeclarations.isClusteredHm.equalsIgnoreCase("Y")) {
            // Teachers saved today for the selected cluster school
            ArrayList list = ListFactory.newList(db);
            // Opens the writable database with the stored passphrase and keeps it and the cursor
            // on db, so the finally block can close the cursor.
            db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.passphrase);
            try {
                // Cursor indexes below follow this array's order, so the embeddings come from
                // indexes 20 to 22 even though each is set beside its image. For example,
                // Embeddings2 is read from index 21, not 11.
                String[] columns = {"Name", "Role", "ID", "Is_Registered", "IsTeacherSaved", "SchoolId",
                        "CaptureImage1", "LATITUDE1", "LONGITUDE1", "ACCURACY1", "CaptureImage2",
                        "LATITUDE2", "LONGITUDE2", "ACCURACY2", "CaptureImage3", "LATITUDE3", "LONGITUDE3",
                        "ACCURACY3", "IS_HEAD_MASTER", "TAGGED_CLASS", "Embeddings1", "Embeddings2",
                        "Embeddings3"};
                // Binds in placeholder order: user, today's date as zero-padded day-month-year in
                // the US locale, then the cluster school id.
                String[] selectionArgs = {GlobalDeclarations.user_name,
                        new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), clusterSchoolId};
                db.cursor = db.database.query("TEACHER_DETAILS_EMBEDDINGS", columns,
                        "UserId=? AND Date=? AND SchoolId=?", selectionArgs, null, null, null);
                // An empty result skips the loop and leaves the list empty.
                if (db.cursor.moveToFirst()) {
                    do {
                        Teachers_Data data = new Teachers_Data();
                        data.setName(db.cursor.getString(0));
                        data.setRole(db.cursor.getString(1));
                        data.setID(db.cursor.getString(2));
                        data.setIs_Registered(db.cursor.getString(3));
                        data.setIsTeacherSaved(db.cursor.getString(4));
                        data.setTagged_SchoolId(db.cursor.getString(5));
                        data.setCaptureImage1(db.cursor.getString(6));
                        data.setEmbeddings1(db.cursor.getString(20));
                        data.setLat1(db.cursor.getString(7));
                        data.setLon1(db.cursor.getString(8));
                        data.setAcc1(db.cursor.getString(9));
                        data.setCaptureImage2(db.cursor.getString(10));
                        data.setEmbeddings2(db.cursor.getString(21));
                        data.setLat2(db.cursor.getString(11));
                        data.setLon2(db.cursor.getString(12));
                        data.setAcc2(db.cursor.getString(13));
                        data.setCaptureImage3(db.cursor.getString(14));
                        data.setEmbeddings3(db.cursor.getString(22));
                        data.setLat3(db.cursor.getString(15));
                        data.setLon3(db.cursor.getString(16));
                        data.setAcc3(db.cursor.getString(17));
                        data.setIsHeadMaster(db.cursor.getString(18));
                        data.setTaggedClass(db.cursor.getString(19));
                        list.add(data);
                    } while (db.cursor.moveToNext());
                }
            } catch (Exception e) {
                // A failure mid-read keeps the rows already added, and that partial list still
                // replaces teachersList.
                e.printStackTrace();
            } finally {
                if (db.cursor != null) {
                    db.cursor.close();
                }
            }
            teachersList = list;
        } else {
            teachersList = db.loadTeachersWithEmbeddings();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp instance = BaseApp.instance;
    }

    public final void loadTeachersData() {
        // The dialog opens before the request, and each failure branch below dismisses it.
        progressDialog.show();
        TeachersDataRequest request = new TeachersDataRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Teachers Data");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setVersion(appVersion);
        request.setSessionId(GlobalDeclarations.sessionId);
        new Gson().toJson(request);
        // When offline, no request is sent; the dialog is dismissed and a connect-to-internet
        // message is shown instead.
        if (Utils.isNetworkConnected(this)) {
            try {
                // The response is handled by the shared callback, which gets this activity and its
                // own number.
                ApiClient.getInstance().getApiService().getTeachersData(request).enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 14));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
            }
        } else {
            progressDialog.dismiss();
            Utils.showDialogForContext(this, getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * Until the fix is accurate enough, this only updates the progress message. For example, it
     * might read the accuracy string, a space, 25.0, then the meters string. Updates keep running
     * until a fix passes.
     */
    public static void validateLocation(TeachersRegistrationActivity activity) {
        if (activity.currentLocation != null) {
            String accuracy = Double.toString(activity.currentLocation.getAccuracy());
            activity.progressDialog.setMessage(activity.getString(R.string.please_wait_accuracy_is) + " " + accuracy + activity.getString(R.string.meters));
            // A null or empty threshold takes accuracyLimit, as in the other location checks.
            double teacherRegistrationAccuracy = LocationUpdateCallback.limit(GlobalDeclarations.teacherRegistrationAccuracy);
            // Strictly below the threshold: with a limit of 20, an accuracy of 19.9 passes but
            // 20.0 does not.
            if (activity.currentLocation.getAccuracy() < teacherRegistrationAccuracy) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (activity.currentLocation != null) {
                    activity.latitude = String.valueOf(activity.currentLocation.getLatitude());
                    activity.longitude = String.valueOf(activity.currentLocation.getLongitude());
                    activity.currentLocation.getAccuracy();
                }
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<SchoolCoordinatesBean>>() {}.getType();
                // Parses the tagged school coordinates JSON into beans that
                // Utils.isWithinSchoolRadius compares against.
                ArrayList schoolCoordinates = gson.fromJson(GlobalDeclarations.taggedSchoolCoordinates, type);
                double distanceRadius = 0;
                double distance = 0.0d;
                boolean isWithinRadius = false;
                // Any parse failure in this block shows an error dialog and leaves whichever of
                // distanceRadius, distance and isWithinRadius were not yet set at their defaults
                // of 0, 0.0 and false.
                try {
                    distanceRadius = Double.parseDouble(GlobalDeclarations.distanceRadius);
                    // The SD distance is computed only for SD status when both SD coordinates are
                    // non-blank; otherwise distance stays 0.
                    if (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("SD") && !GlobalDeclarations.SD_Lat.trim().equalsIgnoreCase("") && !GlobalDeclarations.SD_Long.trim().equalsIgnoreCase("")) {
                        // The argument order is latitude, latitude, longitude, longitude, matching
                        // distanceInMeters.
                        distance = distanceInMeters(Double.parseDouble(activity.latitude), Double.parseDouble(GlobalDeclarations.SD_Lat), Double.parseDouble(activity.longitude), Double.parseDouble(GlobalDeclarations.SD_Long));
                    }
                    isWithinRadius = Utils.isWithinSchoolRadius(Double.parseDouble(activity.latitude), Double.parseDouble(activity.longitude), distanceRadius, schoolCoordinates);
                } catch (Exception e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getString(R.string.app_name));
                    builder.setMessage(R.string.Error_occured_Please_try_again);
                    builder.setCancelable(false);
                    builder.setPositiveButton("OK", new DialogClickListener2(activity, 15));
                    builder.create().show();
                }
                // In SD status, being within distanceRadius of the SD point or within the school
                // radius is enough. For example, with a radius of 100, an SD distance of 80 passes
                // even when the school check fails. Any other status relies on the school check
                // alone.
                if (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("SD") ? distance < distanceRadius || isWithinRadius : isWithinRadius) {
                    boolean hasTeachers = false;
                    // The check reads the database again rather than using teachersList, so it
                    // reflects all teachers with embeddings whatever the cluster filter was.
                    ArrayList list = activity.db.loadTeachersWithEmbeddings();
                    if (list.size() > 0) {
                        hasTeachers = true;
                    }
                    if (hasTeachers) {
                        if (GlobalDeclarations.isClusteredHm.equalsIgnoreCase("Y")) {
                            // A clustered headmaster moves on to pick a school, with
                            // isHmRegistered set in the new intent.
                            Intent intent = new Intent(activity, ClusterSchoolsListActivity.class);
                            intent.putExtra("isHmRegistered", true);
                            activity.startActivity(intent);
                        } else {
                            activity.isHmRegistered = true;
                            // Sends the server request again now that the check has passed, then
                            // attaches the adapter.
                            activity.loadTeachersData();
                            if (list.size() > 0) {
                                activity.teacherAdapter = new ReportListAdapter(activity, 3);
                                // The layout manager is set before the adapter so the list can lay
                                // out its rows.
                                android.support.v4.media.session.AppHelpers.setVerticalLayout(activity.teacherListView);
                                activity.teacherListView.setAdapter(activity.teacherAdapter);
                            } else {
                                activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity, activity.getString(R.string.Data_not_found), false);
                            }
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getString(R.string.Teacher_registration_data_not_found) + " " + activity.getString(R.string.Click_on_Synchronize_data), true);
                    }
                } else {
                    activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.seems_like_u_r_away), true);
                }
                // Updates stop whenever an accurate fix has been acted on, whichever branch ran
                // above; completion goes to the shared callback.
                activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback).addOnCompleteListener(activity,
                        new androidx.fragment.app.ScreenResponseCallback(activity, 11));
            }
        }
    }

    // Haversine distance in meters
    public static double distanceInMeters(double lat1, double lat2, double lon1, double lon2) {
        // Earth's mean radius in kilometers; the result is multiplied by 1000 to give meters. For
        // example, points 0.001 degrees of latitude apart give about 111.2 meters.
        double R = 6371.0D;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2.0D) * Math.sin(dLat / 2.0D) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2.0D) * Math.sin(dLon / 2.0D);
        // atan2 of the square roots gives the central angle and stays stable when a is close to 0
        // or 1.
        double centralAngle = 2.0D * Math.atan2(Math.sqrt(a), Math.sqrt(1.0D - a));
        double d = R * centralAngle * 1000.0D;
        double height = 0.0D - 0.0D;
        d = Math.pow(d, 2.0D);
        return Math.sqrt(d + Math.pow(height, 2.0D));
    }
}
