/*
 * Shows server-fetched teacher observation records and lets the user open one for preview or
 * confirm a change to its allocation. Nothing loads until fine-location permission is held. Then
 * initViews copies encrypted session values from shared preferences into GlobalDeclarations and
 * picks a path by statistic id: some ids fetch observations at once, and the rest first load
 * district, mandal, cluster and school master data. The static handlers take a reply object and
 * write directly into this activity's public fields and views. Once all four location codes are
 * set, populateDropdowns starts the observation fetch.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OptionsObservationsAdapter;
import app.dialogs.TypedHolder;
import app.adapters2.OnObservationClickListener;
import app.adapters2.OnStatusChangeListener;
import app.listeners.DialogActionListener;
import app.listeners.LocationUpdateCallback;
import app.network.ApiClient;
import com.ap.schoolattendance.APICall.ApiInterface;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.Cluster;
import com.ap.schoolattendance.beans.teachtoolobservations.District;
import com.ap.schoolattendance.beans.teachtoolobservations.Mandal;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataFetchingRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsDataFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.School;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataResponse;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the observation click listener and the status change listener for its own list adapter,
 * so taps on rows come back to onObservationClick and onStatusChanged.
 */
public class CalriNexObservationDetailsActivity extends AppCompatActivity
        implements OnObservationClickListener, OnStatusChangeListener {

    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult; a result carrying
     * any other code is handled like a denial and shows one of the permission dialogs.
     */
    public static final int LOCATION_REQUEST_CODE = 0;

    public RecyclerView observationsRecycler;
    public TextView noDataText, headerText;
    public ImageView backArrow,homeButton;
    /**
     * Local copy of the stored statistic id, set in initViews. Ids 03, 04, 06 and 07 skip the
     * location selection and fetch observations at once.
     */
    public String statisticId = "";
    /**
     * Read from the FLAG intent extra and left as "" when the extra is absent, so the later
     * equalsIgnoreCase calls never see null. "Y" makes onObservationClick check the teacher tag,
     * and "N" hides the information layout.
     */
    public String flag = "";
    /**
     * Created in initViews, so loadMasterData and loadObservations must not run before initViews
     * has run.
     */
    public ProgressDialog progressDialog;
    public OptionsObservationsAdapter adapter;
    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationUpdateCallback locationCallback;
    public Location lastLocation;
    /** The device's latest fix (latitude, longitude, accuracy) and the chosen teacher's school position and distance limit, as text. */
    public String latitude="", longitude="", accuracy="", schoolLatitude="", schoolLongitude="", schoolRadius="";
    public String pendingMessage="";
    public SearchableDropdown districtDropdown, mandalDropdown, clusterDropdown, schoolDropdown;
    public LinearLayout informationLayout,selectionLayout;
    /**
     * Replaced as a whole by each observations reply; a null list in the reply becomes an empty
     * list, so this field stays non-null.
     */
    public ArrayList<ObservationsData> observationsList = new ArrayList<>();
    /**
     * The row most recently tapped, kept so onObservationClick can read its teacher tag after
     * storing it.
     */
    public ObservationsData observationsData;
    /**
     * Serialized to JSON and stored, encrypted, on every row click; final, so the same list
     * instances are kept for the activity's lifetime.
     */
    public final ArrayList<String> classesList=new ArrayList<>(), subjectsList=new ArrayList<>();
    /**
     * An empty string means nothing is chosen at that level. schoolCode is sent as the school id
     * in loadObservations, and populateDropdowns fetches observations once all four are non-empty.
     */
    public String districtCode = "",mandalCode = "",schoolCode = "",clusterCode = "";
    /**
     * An empty list means that level has not been filled from master data yet; populateDropdowns
     * only fills a level while its list is empty and its code is blank.
     */
    public List<District> districts = new ArrayList<>();
    public List<Mandal> mandals = new ArrayList<>();
    public List<Cluster> clusters = new ArrayList<>();
    public List<School> schools = new ArrayList<>();

    /**
     * Only fine location is requested, so onRequestPermissionsResult needs to check only
     * grantResults[0].
     */
    public final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_observation_details);
        // Reset each time this screen is created, before any loading starts.
        GlobalDeclarations.observationId="";
        // Views, listeners and network loading are all set up inside initViews, so without the
        // permission the screen stays inert until the permission result arrives.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initViews();
        } else {
            ActivityCompat.requestPermissions(this, locationPermissions, LOCATION_REQUEST_CODE);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as when the request is interrupted, matches neither branch, so no
        // dialog appears and the screen stays unset.
        if (grantResults.length > 0) {
            if (requestCode == LOCATION_REQUEST_CODE &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                initViews();

            } else {
                // Permission denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle("Permission Required")
                            .setMessage("Location permission has been denied permanently. You need to enable it from settings.")
                            .setPositiveButton("Open Settings", new CalriNexDetailsDialogListener(this, 0))
                            .setNegativeButton("Cancel", new CalriNexDetailsDialogListener(this, 1))
                            .show();

                } else {

                    // The user denied but can still be asked again, so this dialog offers to grant
                    // the permission.
                    new AlertDialog.Builder(this)
                            .setTitle("Location Permission Needed")
                            .setMessage("This module requires location access to function properly.")
                            .setPositiveButton("Grant", new CalriNexObservationDetailsDialogClickListener(this, 2))
                            .setNegativeButton("Cancel", new CalriNexObservationDetailsDialogClickListener(this, 1))
                            .show();
                }
            }
        }
    }

    public final void initViews() {
        observationsRecycler = findViewById(R.id.observationResultsRV);
        noDataText = findViewById(R.id.tvNoData);
        headerText = findViewById(R.id.teachersListHeader);
        backArrow = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        districtDropdown = findViewById(R.id.districtDropdown);
        mandalDropdown = findViewById(R.id.mandalDropdown);
        clusterDropdown = findViewById(R.id.clusterDropdown);
        schoolDropdown = findViewById(R.id.schoolDropdown);
        informationLayout = findViewById(R.id.informationLL);
        selectionLayout = findViewById(R.id.selectionLL);
        TextView pageHeader = findViewById(R.id.header_text_lr);

        String displayName = GlobalDeclarations.tileName;

        // Falls back to the module's default title when no tile name is stored or it is empty.
        if (displayName != null && !displayName.isEmpty()) {
            pageHeader.setText(GlobalDeclarations.tileName);
        } else {
            pageHeader.setText(getString(R.string.teach_tool_observation));

        }

        if (getIntent().getStringExtra("FLAG") != null) {
            flag = getIntent().getStringExtra("FLAG");
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationUpdateCallback(this, 17);
        // Asks for high-accuracy fixes every 10 seconds, accepting them as often as every 5
        // seconds; nothing in initViews starts location updates.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.build();

        backArrow.setOnClickListener(new CalriNexObservationDetailsNavClickListener(this, 0));
        homeButton.setOnClickListener(new CalriNexObservationDetailsNavClickListener(this, 1));
        districtDropdown.setOnItemSelectListener(new CalriNexDetailsSelectionListener(this, 0));
        mandalDropdown.setOnItemSelectListener(new CalriNexDetailsSelectionListener(this, 1));
        clusterDropdown.setOnItemSelectListener(new CalriNexDetailsSelectionListener(this, 2));
        schoolDropdown.setOnItemSelectListener(new CalriNexDetailsSelectionListener(this, 3));

        // Not cancelable by back or outside taps, so each failure path in the loaders has to
        // dismiss it explicitly.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Every value below is stored encrypted and decrypted on read; a missing key is read as ""
        // before it is decrypted.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.calriNexObservationsTeacherData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsTeacherData", ""));
        GlobalDeclarations.calriNexObservationsClassesData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsClassesData", ""));
        GlobalDeclarations.calriNexObservationsSubjectsData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsSubjectsData", ""));
        GlobalDeclarations.calriNexObservationStatisticId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationStatisticId", ""));
        GlobalDeclarations.selectedAcademicYearId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SelectedAcademicYearId", ""));
        GlobalDeclarations.selectedAcademicCycleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SelectedAcademicCycleId", ""));
        statisticId  = GlobalDeclarations.calriNexObservationStatisticId ;
        // On this path schoolCode is still "", so the first observations request carries an empty
        // school id, and both selection panels stay hidden.
        if (statisticId.equalsIgnoreCase("04") ||
                statisticId.equalsIgnoreCase("06") ||
                statisticId.equalsIgnoreCase("07") ||
                statisticId.equalsIgnoreCase("03")) {
            loadObservations();
            selectionLayout.setVisibility(View.GONE);
            informationLayout.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
        } else {
            // Starts the selection path with all three codes blank; populateDropdowns then fills
            // the levels from the reply.
            loadMasterData("","","");
            selectionLayout.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, reopens the dashboard with FLAG_ACTIVITY_CLEAR_TOP,
        // which reuses an existing dashboard instance in the task and closes the activities above
        // it.
        super.onBackPressed();

        Intent intent = new Intent(CalriNexObservationDetailsActivity.this, CalriNexObservationsDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Sends the current district, mandal and cluster codes to fetch master data for the dropdowns.
     * The reply is delivered asynchronously, and only the two failure paths here close the
     * progress dialog.
     */
    public final void loadMasterData(String districtCode,String mandalCode,String clusterCode) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        CalriNexObservationMasterDataRequest requestBean = new CalriNexObservationMasterDataRequest();
        requestBean.setUserId(GlobalDeclarations.user_name);
        requestBean.setModule("Get Observation Master Data");
        requestBean.setVersion(GlobalDeclarations.version);
        requestBean.setSessionId(GlobalDeclarations.sessionId);
        requestBean.setDistrictCode(districtCode);
        requestBean.setMandalCode(mandalCode);
        requestBean.setClusterCode(clusterCode);

        if (Utils.isNetworkConnected(this)) {
            try {
                ApiInterface service = ApiClient.getInstance().getApiService();
                Call<CalriNexObservationMasterDataResponse> call1 = service.getCalriNexObservationMasterData(requestBean);
                // Index 2 on the shared callback marks this as the master data request; the reply
                // arrives later on the callback, not in this method.
                call1.enqueue(new CalriNexObservationDetailsCallback(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
                // isFinishing is checked so a dismiss is not attempted while the activity is being
                // torn down.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet),true);
        }
    }

    /**
     * Fetches the observation list for the stored statistic id, or the teacher list when that id
     * is "05". It uses the same progress and failure handling as loadMasterData.
     */
    public final void loadObservations() {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            ObservationDataFetchingRequest requestBean = new ObservationDataFetchingRequest();
            requestBean.setUserId(GlobalDeclarations.user_name);
            requestBean.setVersion(GlobalDeclarations.version);
            requestBean.setSessionId(GlobalDeclarations.sessionId);
            requestBean.setSchoolId(schoolCode);
            // Only the statistics request carries the statistic and academic year and cycle ids;
            // for id "05" only the module name differs, and the school id is sent either way.
            if(!GlobalDeclarations.calriNexObservationStatisticId.equalsIgnoreCase("05")){
                requestBean.setStatisticId(statisticId);
                requestBean.setModule("Get Statistics Observation Data");
                requestBean.setAcademicCycleId(GlobalDeclarations.selectedAcademicCycleId);
                requestBean.setAcademicYearId(GlobalDeclarations.selectedAcademicYearId);
            }else{
                requestBean.setModule("Get teacher List");
            }

            if (Utils.isNetworkConnected(this)) {
                try {
                    ApiInterface service = ApiClient.getInstance().getApiService();
                    Call<ObservationsDataFetchingResponse> call1 = service.getObservationsData(requestBean);
                    // Index 0 on the shared callback marks this as the observations request.
                    call1.enqueue(new CalriNexObservationDetailsCallback(this, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet),true);
            }
    }

    /**
     * Stores the tapped teacher and the class and subject lists so another screen can read them.
     * It then either stops with a message, when allocation is required but missing, or opens the
     * preview.
     */
    @Override
    public final void onObservationClick(ObservationsData observationsData) {
        this.observationsData = observationsData;
        GlobalDeclarations.schoolCategory = observationsData.getSchoolCategory() != null? observationsData.getSchoolCategory() : "";
        String teacherData = new Gson().toJson(observationsData);
        // Written under the same keys that initViews decrypts, and committed synchronously so the
        // values are on disk before the preview activity starts.
        GlobalDeclarations.editor.putString("calriNexObservationsTeacherData", Encrypt.encrypt(teacherData));
        String classesData = new Gson().toJson(classesList);
        GlobalDeclarations.editor.putString("calriNexObservationsClassesData", Encrypt.encrypt(classesData));
        String subjectsData = new Gson().toJson(subjectsList);
        GlobalDeclarations.editor.putString("calriNexObservationsSubjectsData", Encrypt.encrypt(subjectsData));
        GlobalDeclarations.editor.commit();
        GlobalDeclarations.teacherId = observationsData.getTeacherCmsfId();
        // The school's position and allowed distance are kept as raw strings from the row, and may
        // be null if the row lacks them.
        schoolLatitude = observationsData.getLatitude();
        schoolLongitude = observationsData.getLongitude();
        schoolRadius = observationsData.getDistance();
        // Only blocks when the flag is "Y" and the tag is present but not "Y"; a null tag lets the
        // preview open, and so does any flag other than "Y".
        if(flag.equalsIgnoreCase("Y") && this.observationsData.getIsTeacherYTagged() != null &&
                !this.observationsData.getIsTeacherYTagged().equalsIgnoreCase("Y")){
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_allocate_teacher),false);
        }else{
            openPreview();
        }
    }

    /**
     * Launches the preview with FLAG_ACTIVITY_CLEAR_TOP; this activity is not finished here, so it
     * stays on the back stack below the preview.
     */
    public final void openPreview(){
        Intent intent = new Intent(CalriNexObservationDetailsActivity.this, CalriNexObservationsPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before changing an observation's allocation; the message wording
     * follows the requested state.
     */
    @Override
    public final void onStatusChanged(String observationId, boolean isAllocated) {
        String message = isAllocated ? "Do you want to allocate this teacher?" : "Do you want to unallocate this teacher?";
        // The task is only built here and does not run unless the yes button is pressed.
        AllocateTeacherTask yesAction = new AllocateTeacherTask(CalriNexObservationDetailsActivity.this,observationId, isAllocated);
        // Confirmation dialog: "no" only closes it, "yes" closes it and runs the allocation task
        if (!isFinishing()) {
            new TypedHolder(11);
            Dialog dialog = TypedHolder.showCustomAlert(this, message);
            AppCompatButton yesButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog,
                    R.id.yes);
            ((AppCompatButton) dialog.findViewById(R.id.no))
                    .setOnClickListener(new DialogActionListener(dialog, 10));
            yesButton.setOnClickListener(new listeners.DialogClickListener(dialog, yesAction));
        }
    }

    // Haversine distance in meters; note the argument order (both latitudes first, then both longitudes)
    public static double distanceInMeters(double lat1, double lat2, double lon1, double lon2) {
        double R = 6371; // Radius of the earth in km
        // Haversine formula: a is the squared half-chord between the two points, c the central
        // angle in radians, and R times c the arc length in kilometres.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Multiplying by 1000 turns kilometres into metres. Example: lat1=0, lat2=0.01, equal
        // longitudes gives dLat≈0.00017453 rad, a≈7.615e-9, c≈0.00017453, so the distance is about
        // 6371×0.00017453×1000 ≈ 1112 m.
        double distance = R * c * 1000;

        // With the altitude difference fixed at zero, squaring and then taking the square root
        // returns the surface distance unchanged.
        double altitudeDifference = 0;
        distance = Math.pow(distance, 2) + Math.pow(altitudeDifference, 2);

        return Math.sqrt(distance);
    }

    /**
     * Handles an observations reply. Code "200" fills or empties the list, code "305" shows the
     * server message, and any other code leaves the views as they were.
     */
    public static void handleObservationsResponse(CalriNexObservationDetailsActivity activity,
                                                   ObservationsDataFetchingResponse response) {
        if (response.getResponseCode().equalsIgnoreCase("200")) {
            activity.observationsList = response.getObservationsList() != null
                    ? response.getObservationsList() : new ArrayList<>();

            // An empty list shows the no-data text in place of the list; the adapter and
            // information layout are left untouched.
            if (activity.observationsList.isEmpty()) {
                activity.noDataText.setVisibility(View.VISIBLE);
                activity.observationsRecycler.setVisibility(View.GONE);
            } else {
                // The information layout is hidden for statistic id "04" or flag "N", and shown
                // otherwise.
                if (GlobalDeclarations.calriNexObservationStatisticId.equalsIgnoreCase("04") || activity.flag.equalsIgnoreCase("N")) {
                    activity.informationLayout.setVisibility(View.GONE);
                } else {
                    activity.informationLayout.setVisibility(View.VISIBLE);
                }
                activity.noDataText.setVisibility(View.GONE);
                activity.observationsRecycler.setVisibility(View.VISIBLE);

                // Statistic id "04" always puts the adapter in "N" mode whatever the intent flag
                // says; every other id passes the flag through.
                activity.adapter = new OptionsObservationsAdapter(activity, activity,
                        activity.observationsList,
                        GlobalDeclarations.calriNexObservationStatisticId.equalsIgnoreCase("04") ? "N" : activity.flag);

                android.support.v4.media.session.AppHelpers.setVerticalLayout(activity.observationsRecycler);
                // Both listener slots point at this activity, so row taps and status toggles reach
                // onObservationClick and onStatusChanged.
                activity.adapter.options = activity;
                activity.adapter.question = activity;
                activity.observationsRecycler.setAdapter(activity.adapter);
            }
        } else if (response.getResponseCode().equalsIgnoreCase("305")) {
            Utils.showDialogWithCallback(activity,
                    response.getResponseMessage(), true);
        }
    }

        /**
         * Refreshes the list from a reply without checking its response code, and shows the reply
         * message only when the list is non-empty. Unlike handleObservationsResponse, it leaves
         * the information layout as it is.
         */
        public static void showObservations(CalriNexObservationDetailsActivity activity,
                                             ObservationsDataFetchingResponse response) {
            // Clears the previous list object before the field is pointed at the reply's list.
            activity.observationsList.clear();
            activity.observationsList = response.getObservationsList() != null
                    ? response.getObservationsList() : new ArrayList<>();

                if (activity.observationsList.isEmpty()) {
                    activity.noDataText.setVisibility(View.VISIBLE);
                    activity.observationsRecycler.setVisibility(View.GONE);
                } else {
                    activity.noDataText.setVisibility(View.GONE);
                    activity.observationsRecycler.setVisibility(View.VISIBLE);
                    activity.adapter = new OptionsObservationsAdapter(activity, activity, activity.observationsList,
                            activity.flag);

                    android.support.v4.media.session.AppHelpers.setVerticalLayout(activity.observationsRecycler);
                    // Unlike handleObservationsResponse, the row listeners here are separate
                    // listener objects with indices 4 and 5 rather than this activity.
                    activity.adapter.options = new CalriNexDetailsSelectionListener(activity, 4);
                    activity.adapter.question = new CalriNexDetailsSelectionListener(activity, 5);
                    activity.observationsRecycler.setAdapter(activity.adapter);
                    Utils.showDialogWithCallback(activity, response.getResponseMessage(), false);
                }
        }

    /**
     * Fills each dropdown level from a master data reply and auto-selects a level when it has
     * exactly one entry. Example: 1 district and 3 mandals sets districtCode and shows the
     * district name, while the mandal dropdown gets 3 items and a placeholder; since codes are
     * still missing, nothing is fetched yet.
     */
    public static void populateDropdowns(CalriNexObservationDetailsActivity activity,
                                          CalriNexObservationMasterDataResponse response) {
        // Skipped once districts are loaded or a district is chosen, so later replies do not
        // overwrite this level; the same guard applies to each level below.
        if (activity.districts.isEmpty() && activity.districtCode.isEmpty()) {
            if (response.getDistricts() != null && !response.getDistricts().isEmpty()) {
                activity.districts = response.getDistricts();
                ArrayList<String> items = new ArrayList<>();
                activity.districts.forEach(district -> items.add(district.getDistrictName()));
                // Several entries are shown for the user to pick from; a single entry is selected
                // automatically by storing its code and showing its name.
                if (activity.districts.size() > 1) {
                    activity.districtDropdown.items = items;
                    activity.districtDropdown.placeholder = activity.getString(R.string.select_district);
                } else {
                    activity.districtCode = activity.districts.get(0).getDistrictCode();
                    activity.districtDropdown.setDropdownText(
                            activity.districts.get(0).getDistrictName());
                }
            }
        }

        // Same rule for mandals, with the response check placed first; a null or empty list in the
        // reply leaves this level unfilled.
        if (response.getMandals() != null && !response.getMandals().isEmpty() && activity.mandals.isEmpty() && activity.mandalCode.isEmpty()) {
            activity.mandals = response.getMandals();
            ArrayList<String> items = new ArrayList<>();
            activity.mandals.forEach(mandal -> items.add(mandal.getManalName()));
            if (activity.mandals.size() > 1) {
                activity.mandalDropdown.items = items;
                activity.mandalDropdown.placeholder = activity.getString(R.string.select_mandal);
            } else {
                activity.mandalCode = activity.mandals.get(0).getMandalCode();
                activity.mandalDropdown.setDropdownText(activity.mandals.get(0).getManalName());
            }
        }

        // Same rule for clusters.
        if (activity.clusters.isEmpty() && activity.clusterCode.isEmpty()) {
            if (response.getClusters() != null && !response.getClusters().isEmpty()) {
                activity.clusters = response.getClusters();
                ArrayList<String> items = new ArrayList<>();
                activity.clusters.forEach(cluster -> items.add(cluster.getClusterName()));
                if (activity.clusters.size() > 1) {
                    activity.clusterDropdown.items = items;
                    activity.clusterDropdown.placeholder = activity.getString(R.string.select_cluster);
                } else {
                    activity.clusterCode = activity.clusters.get(0).getClusterCode();
                    activity.clusterDropdown.setDropdownText(
                            activity.clusters.get(0).getClusterName());
                }
            }
        }

        // Same rule for schools; an auto-selected school sets schoolCode, which loadObservations
        // sends as the school id.
        if (activity.schools.isEmpty() && activity.schoolCode.isEmpty()
                && response.getSchools() != null && !response.getSchools().isEmpty()) {
            activity.schools = response.getSchools();
            ArrayList<String> items = new ArrayList<>();
            activity.schools.forEach(school -> items.add(school.getSchoolName()));
            if (activity.schools.size() > 1) {
                activity.schoolDropdown.items = items;
                activity.schoolDropdown.placeholder = activity.getString(R.string.select_school);
            } else {
                activity.schoolCode = activity.schools.get(0).getSchoolCode();
                activity.schoolDropdown.setDropdownText(activity.schools.get(0).getSchoolName());
            }
        }

        // Fetches observations only when all four levels have a code, whether chosen by the user
        // or auto-selected from single-entry lists.
        if (!activity.districtCode.isEmpty() && !activity.mandalCode.isEmpty() && !activity.clusterCode.isEmpty() && !activity.schoolCode.isEmpty()) {
            activity.loadObservations();
        }
    }
}
