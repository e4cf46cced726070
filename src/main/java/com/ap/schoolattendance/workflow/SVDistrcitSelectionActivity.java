/*
 * Lets the user choose a district, a mandal and a school, then fetches that school's visit
 * proforma or checks the device's location against the school's. onCreate must run first because
 * it builds the shared progressDialog, masterDb and location request and starts loadDistricts.
 * loadDistricts asks the server for lists and, when offline, falls back to MasterDB.
 * showSelectionDialog reads the selectionType, districtId and mandalId fields to fill a dialog
 * list from MasterDB. The listener, callback and dispatcher objects get this activity plus a
 * numeric kind and work through its public fields.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DistrictMandalSchoolReq;
import com.ap.schoolattendance.beans.QuestionsDataRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import app.adapters.MultiTypeAdapter;
import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionCallbackDispatcher;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;

public class SVDistrcitSelectionActivity extends AppCompatActivity {
    public RelativeLayout districtLayout, mandalLayoutRl, schoolLayoutRl, proceedButton, viewInspectionButton;
    public LinearLayout districtLayoutLl, mandalLayout, schoolLayout;
    public TextView districtText, mandalText, schoolText, headerLabel;
    public EditText searchView;
    public TextInputEditText schoolIdInput;
    public ImageView backArrowButton, homeButton, searchButton;
    /**
     * Raw lists holding DetailsBean rows; showSelectionDialog casts each element to read its id
     * and name.
     */
    public ArrayList districtList, mandalList, schoolList;
    /**
     * Final and reused: showSelectionDialog clears it and refills it with two-element [id, name]
     * lists, and the adapter is handed this same list object.
     */
    public final ArrayList dialogItems = new ArrayList();
    public MultiTypeAdapter adapter;
    public MasterDB masterDb;
    public static final int DEFAULT_FLAG = 0;
    /**
     * showSelectionDialog compares selectionType, ignoring case, against "Districts", "Mandals"
     * and "Schools". The offline branch of loadDistricts tests districtId and mandalId for
     * emptiness.
     */
    public String selectionType = "", districtId = "", mandalId = "";
    /**
     * The chosen school's position and distance limit (as stored with its inspection location or
     * sent with its proforma), and the device's latest fix, all as text; the location callback
     * (LocationUpdateCallback 9) compares them before the visit opens.
     */
    public String schoolLatitude = "", schoolLongitude = "", schoolRadius = "", latitude = "", longitude = "";
    public AlertDialog alertDialog;
    public boolean locationEnabled = true, dialogVisible = true, isFirstLoad = true;
    public String searchQuery = "", lastSchoolSearch = "", lastMandalSearch = "",
            lastDistrictSearch = "", lastLocationText = "";
    public FusedLocationProviderClient fusedLocationClient;
    public LocationUpdateCallback locationCallback;
    public LocationRequest locationRequest;
    public ProgressDialog progressDialog;
    public LocationSettingsRequest locationSettingsRequest;
    public SettingsClient settingsClient;
    public Location currentLocation;
    public RecyclerView recyclerView;
    /** The whole choice of district, mandal and school, and the chosen school's details under it. */
    public LinearLayout selectionLayout, schoolDetailsLayout;
    public List districtItems, mandalItems, schoolItems;
    /**
     * The district, mandal and school rows open their lists while enabled; schoolId is the school
     * picked (or searched) whose visit proforma is fetched, and searchSource tells which way it
     * was chosen ("spinner" or "search").
     */
    public boolean districtsEnabled = true, mandalsEnabled = true, schoolsEnabled = true;
    public String schoolId = "", searchSource = "";

    /**
     * The school's location is known (schoolLatitude, schoolLongitude, schoolRadius): the device's
     * location is fetched, and the visit opens once it is within the school's distance limit.
     */
    public final void checkSchoolLocation() {
        requestLocationPermission();
    }

    /** Haversine distance in metres; both latitudes first, then both longitudes. */
    public static double calculateDistance(double lat1, double lat2, double lon1, double lon2) {
        // Takes both latitudes first, which is a different argument order from distanceMeters
        // (lat1, lat2, lon1, lon2 here against lat1, lat2, lon1, lon2 in named form there).
        return com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity.calculateDistance(lat1, lat2, lon1, lon2);
    }

    /**
     * Inflates a new dialog on each call and points the activity's recyclerView, headerLabel and
     * searchView fields at its views. Code that reads those fields afterwards sees only the most
     * recent dialog.
     */
    public static void showSelectionDialog(SVDistrcitSelectionActivity svDistrcitSelectionActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(svDistrcitSelectionActivity);
        View view = svDistrcitSelectionActivity.getLayoutInflater().inflate(R.layout.custom_spinner_common_alert, null);
        builder.setView(view);
        svDistrcitSelectionActivity.recyclerView = view.findViewById(R.id.custom_district);
        svDistrcitSelectionActivity.headerLabel = view.findViewById(R.id.header_label);
        svDistrcitSelectionActivity.searchView = view.findViewById(R.id.searchView);

        svDistrcitSelectionActivity.recyclerView.setLayoutManager(new LinearLayoutManager(svDistrcitSelectionActivity.getApplicationContext()));
        svDistrcitSelectionActivity.recyclerView.setHasFixedSize(true);
        // Clearing drops the previous list's rows, so a Mandals dialog never shows districts left
        // over from an earlier open.
        svDistrcitSelectionActivity.dialogItems.clear();

        // The search watcher, kind 6, is attached before the rows are loaded and reads through the
        // activity.
        svDistrcitSelectionActivity.searchView.addTextChangedListener(new TextWatcherAdapter(svDistrcitSelectionActivity, 6));

        // Any other selectionType adds no rows but still shows an empty dialog.
        if (svDistrcitSelectionActivity.selectionType.equalsIgnoreCase("Districts")) {
            svDistrcitSelectionActivity.headerLabel.setText("Districts");
            svDistrcitSelectionActivity.searchView.setHint("Search Districts");
            // Rows come from the local database, not from the server response.
            svDistrcitSelectionActivity.districtList = svDistrcitSelectionActivity.masterDb.getDistricts();
            if (svDistrcitSelectionActivity.districtList.size() > 0) {
                for (int i = 0; i < svDistrcitSelectionActivity.districtList.size(); i++) {
                    ArrayList row = new ArrayList();
                    row.add(((DetailsBean) svDistrcitSelectionActivity.districtList.get(i)).getId());
                    row.add(((DetailsBean) svDistrcitSelectionActivity.districtList.get(i)).getName());
                    svDistrcitSelectionActivity.dialogItems.add(row);
                }
            } else {
                // After the toast the dialog still opens, empty.
                Toast.makeText(svDistrcitSelectionActivity, svDistrcitSelectionActivity.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
            }

        } else if (svDistrcitSelectionActivity.selectionType.equalsIgnoreCase("Mandals")) {

            svDistrcitSelectionActivity.headerLabel.setText("Mandals");
            svDistrcitSelectionActivity.searchView.setHint("Search Mandals");
            // Mandals are filtered by the districtId field, and schools below by both districtId
            // and mandalId.
            svDistrcitSelectionActivity.mandalList = svDistrcitSelectionActivity.masterDb.getMandals(svDistrcitSelectionActivity.districtId);

            if (svDistrcitSelectionActivity.mandalList.size() > 0) {

                for (int i = 0; i < svDistrcitSelectionActivity.mandalList.size(); i++) {
                    ArrayList row = new ArrayList();
                    row.add(((DetailsBean) svDistrcitSelectionActivity.mandalList.get(i)).getId());
                    row.add(((DetailsBean) svDistrcitSelectionActivity.mandalList.get(i)).getName());
                    svDistrcitSelectionActivity.dialogItems.add(row);
                }
            } else {
                // As with districts, the empty dialog still opens after this toast.
                Toast.makeText(svDistrcitSelectionActivity, svDistrcitSelectionActivity.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
            }

        } else if (svDistrcitSelectionActivity.selectionType.equalsIgnoreCase("Schools")) {

            svDistrcitSelectionActivity.headerLabel.setText("Schools");
            svDistrcitSelectionActivity.searchView.setHint("Search Schools");
            svDistrcitSelectionActivity.schoolList = svDistrcitSelectionActivity.masterDb.getSchools(svDistrcitSelectionActivity.districtId, svDistrcitSelectionActivity.mandalId);

            if (svDistrcitSelectionActivity.schoolList.size() > 0) {
                for (int i = 0; i < svDistrcitSelectionActivity.schoolList.size(); i++) {
                    ArrayList row = new ArrayList();
                    row.add(((DetailsBean) svDistrcitSelectionActivity.schoolList.get(i)).getId());
                    row.add(((DetailsBean) svDistrcitSelectionActivity.schoolList.get(i)).getName());
                    svDistrcitSelectionActivity.dialogItems.add(row);
                }
            } else {
                Toast.makeText(svDistrcitSelectionActivity, svDistrcitSelectionActivity.getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
            }
        }

        // Adapter kind 3 is given the selection type and the shared dialogItems list. Later
        // changes to dialogItems are changes to the adapter's data.
        svDistrcitSelectionActivity.adapter = new MultiTypeAdapter(3, svDistrcitSelectionActivity.selectionType, svDistrcitSelectionActivity.dialogItems);
        svDistrcitSelectionActivity.recyclerView.setAdapter(svDistrcitSelectionActivity.adapter);
        // The hook is set after setAdapter and receives a LocationSettingsCallback that wraps this
        // activity.
        svDistrcitSelectionActivity.adapter.secondaryItems = new LocationSettingsCallback(svDistrcitSelectionActivity);
        // The stored alertDialog replaces the reference to any earlier dialog. The transparent
        // window background lets the inflated layout supply the dialog's visible shape.
        svDistrcitSelectionActivity.alertDialog = builder.create();
        svDistrcitSelectionActivity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        svDistrcitSelectionActivity.alertDialog.show();
    }

    /**
     * Shows the progress dialog and builds the request from the global user name, session id and
     * version. The request is sent only when a network is present, and the reply goes to
     * ResponseWithArgumentCallback kind 5, which carries schoolId. With no network, or if the call
     * throws, the progress dialog is dismissed and a message dialog is shown instead.
     */
    public static void fetchVisitProformaData(SVDistrcitSelectionActivity svDistrcitSelectionActivity, String schoolId) {
        svDistrcitSelectionActivity.progressDialog.setMessage("Please wait.");
        svDistrcitSelectionActivity.progressDialog.show();
        QuestionsDataRequest questionsDataRequest = new QuestionsDataRequest();
        questionsDataRequest.setSchoolId(schoolId);
        questionsDataRequest.setModule("GET VISIT PROFORMA DATA");
        questionsDataRequest.setUserId(GlobalDeclarations.user_name);
        questionsDataRequest.setSessionId(GlobalDeclarations.sessionId);
        questionsDataRequest.setVersion(GlobalDeclarations.version);
        new Gson().toJson(questionsDataRequest);
        if (Utils.isNetworkConnected(svDistrcitSelectionActivity)) {
            try {
                ApiClient.getInstance().getApiService()
                        .getVisitProformaData(questionsDataRequest)
                        .enqueue(new ResponseWithArgumentCallback(5, svDistrcitSelectionActivity, schoolId));
            } catch (Exception e) {
                e.printStackTrace();
                // The progress dialog is dismissed only when it exists, is still showing and the
                // activity is not finishing.
                if (svDistrcitSelectionActivity.progressDialog != null && svDistrcitSelectionActivity.progressDialog.isShowing() && !svDistrcitSelectionActivity.isFinishing()) {
                    svDistrcitSelectionActivity.progressDialog.dismiss();
                }

                svDistrcitSelectionActivity.getString(R.string.app_name);
                // The third argument is false here, while the exception path of loadDistricts
                // passes true.
                Utils.showDialogWithCallback(svDistrcitSelectionActivity,
                        svDistrcitSelectionActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                        false);

            }
        } else {
            if (svDistrcitSelectionActivity.progressDialog != null && svDistrcitSelectionActivity.progressDialog.isShowing() && !svDistrcitSelectionActivity.isFinishing()) {
                svDistrcitSelectionActivity.progressDialog.dismiss();
            }
            svDistrcitSelectionActivity.getString(R.string.app_name);
            Utils.showDialogWithCallback(svDistrcitSelectionActivity,
                    svDistrcitSelectionActivity.getResources().getString(R.string.please_connect_to_internet),
                    false);
        }
    }

    // Haversine distance in meters between (lat1, d2) and (d, d3)
    public static double distanceMeters(double lat1, double d, double d2, double d3) {
        // d4 is the latitude difference and d5 the longitude difference, both still in degrees.
        double d4 = (d - lat1);
        double d5 = (d3 - d2);

        double d6 = Math.toRadians(d4) / 2.0d;
        double sin = Math.sin(d6);
        // sin²(Δlat/2).
        double d7 = Math.sin(d6) * sin;
        double cos = Math.cos(Math.toRadians(lat1));
        // cos(lat1)·cos(lat2), which weights the longitude term.
        double cos2 = Math.cos(Math.toRadians(d)) * cos;
        double radians = Math.toRadians(d5) / 2.0d;
        double sin2 = Math.sin(radians) * cos2 * Math.sin(radians);
        // sum is the haversine "a"; it stays within 0..1 for valid coordinates, so sqrt(1 - sum)
        // is real.
        double sum = d7 + sin2;
        double sqrt = Math.sqrt(sum);
        // The central angle 2·atan2(√a, √(1−a)) times 6371 km, times 1000, gives metres. Squaring,
        // adding 0² and taking the root at the end returns the same non-negative value.
        double pow = (Math.pow(Math.atan2(sqrt, Math.sqrt(1.0d - sum)) * 2.0d * 6371.0d * 1000.0d, 2.0d)
                + Math.pow(0.0d, 2.0d));
        return Math.sqrt(pow);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_school_visit);
        // Missing string keys yield "" before decryption.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        // accuracyLimit is stored as a plain int, with 10000 used when the key is absent.
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));

        // Local store used for the dialog lists and for the offline fallback.
        masterDb = new MasterDB(this);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        TextView schoolVisitTv = findViewById(R.id.schoolVisitTv);
        TextView schoolVisitFetchTv = findViewById(R.id.schoolVisitFetchTv);
        districtLayout = findViewById(R.id.districtRl);
        mandalLayoutRl = findViewById(R.id.mandalRl);
        schoolLayoutRl = findViewById(R.id.schoolRl);
        districtText = findViewById(R.id.districtTv);
        mandalText = findViewById(R.id.mandalTv);
        schoolText = findViewById(R.id.schoolTv);
        districtLayoutLl = findViewById(R.id.districtLL);
        mandalLayout = findViewById(R.id.mandalLL);
        schoolLayout = findViewById(R.id.schoolLL);
        selectionLayout = findViewById(R.id.selectionLL);
        schoolDetailsLayout = findViewById(R.id.schoolDetailsLL);
        proceedButton = findViewById(R.id.proceedBtn);
        viewInspectionButton = findViewById(R.id.viewInspBtn);
        schoolIdInput = findViewById(R.id.et_school_id);
        searchButton = findViewById(R.id.iv_search);
        TextView moduleHeader = findViewById(R.id.moduleHeader);

        // One non-cancelable progress dialog is shared by loadDistricts, fetchVisitProformaData
        // and requestLocationPermission. It must exist before loadDistricts runs below.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        // Location fixes are delivered to LocationUpdateCallback kind 9, which receives this
        // activity.
        locationCallback = new LocationUpdateCallback(this, 9);
        // Updates every 10000 ms, never faster than 5000 ms.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The settings request is built from the same high-accuracy request, so SettingsClient
        // checks against it.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();

        // Empty ids with initialLoad true ask the server for the top-level district list.
        loadDistricts("", "", true);

        // Each control gets the same listener class with its own index, 0 to 7. The index decides
        // what that click does.
        backArrowButton.setOnClickListener(new SVDistrictClickListener(this, 0));
        homeButton.setOnClickListener(new SVDistrictClickListener(this, 1));
        districtLayout.setOnClickListener(new SVDistrictClickListener(this, 2));
        mandalLayoutRl.setOnClickListener(new SVDistrictClickListener(this, 3));
        schoolLayoutRl.setOnClickListener(new SVDistrictClickListener(this, 4));
        proceedButton.setOnClickListener(new SVDistrictClickListener(this, 5));
        searchButton.setOnClickListener(new SVDistrictClickListener(this, 6));
        viewInspectionButton.setOnClickListener(new SVDistrictClickListener(this, 7));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Online, the request carries the given district and mandal ids with an empty school id, and
     * DistrictSelectionCallback receives initialLoad. Offline, the fallback keys on the districtId
     * and mandalId fields, not on these arguments.
     */
    public final void loadDistricts(String selectedDistrictId, String selectedMandalId, boolean initialLoad) {
        progressDialog.setMessage("Please wait.");
        progressDialog.show();

        DistrictMandalSchoolReq districtMandalSchoolReq = new DistrictMandalSchoolReq();
        districtMandalSchoolReq.setSchoolId("");
        districtMandalSchoolReq.setDistrictId(selectedDistrictId);
        districtMandalSchoolReq.setMandalId(selectedMandalId);
        districtMandalSchoolReq.setModule("GET DISTS/MANDALS/SCHOOLS");
        districtMandalSchoolReq.setUserId(GlobalDeclarations.user_name);
        districtMandalSchoolReq.setSessionId(GlobalDeclarations.sessionId);
        districtMandalSchoolReq.setVersion(GlobalDeclarations.version);

        new Gson().toJson(districtMandalSchoolReq);

        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApiService()
                        .getDisMandSchool(districtMandalSchoolReq)
                        .enqueue(new DistrictSelectionCallback(this, initialLoad));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                getString(R.string.app_name);
                Utils.showDialogWithCallback(this,
                        getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                        true);
            }
            // After an enqueue or an enqueue failure, the method ends here, so the offline
            // fallback below runs only when no network is present.
            return;

        }
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }

        // Offline: fall back to the locally stored districts, mandals or schools
        if (!districtId.equalsIgnoreCase("")
                || !mandalId.equalsIgnoreCase("")) {

            if (!districtId.equalsIgnoreCase("")
                    && mandalId.equalsIgnoreCase("")) {
                mandalList = masterDb.getMandals(districtId);
                if (!mandalList.isEmpty()) {
                    return;
                }
            } else if (!districtId.equalsIgnoreCase("")
                    && !mandalId.equalsIgnoreCase("")) {
                schoolList = masterDb.getSchools(districtId, mandalId);
                if (!schoolList.isEmpty()) {
                    return;
                }
            } else {
                // Only a mandal is set and no district: the method returns with no lookup and no
                // message.
                return;
            }

            getString(R.string.app_name);
            Utils.showDialogWithCallback(this,
                    getResources().getString(R.string.please_connect_to_internet),
                    false);
            return;

        } else {
            // Neither id is set: stored districts are read. An empty table falls through to the
            // internet dialog with true.
            districtList = masterDb.getDistricts();

            if (!districtList.isEmpty()) {

                // Only the district row is shown until a district is chosen.
                districtLayoutLl.setVisibility(View.VISIBLE);
                // Only the district row is shown until a district is chosen.
                mandalLayout.setVisibility(View.GONE);
                schoolLayout.setVisibility(View.GONE);
                return;
            }
        }

        getString(R.string.app_name);
        // Reached only offline with no ids chosen and no stored districts.
        Utils.showDialogWithCallback(this,
                getResources().getString(R.string.please_connect_to_internet),
                true);
    }

    /**
     * The "fetching location" message stays showing after this method returns. The permission
     * result goes to PermissionCallbackDispatcher kind 7.
     */
    public final void requestLocationPermission() {

        progressDialog.setMessage(getString(R.string.Fetching_location_Please_wait));
        progressDialog.show();
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionCallbackDispatcher(this, 7))
                .check();
    }
}
