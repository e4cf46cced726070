/*
 * Shows one application form, lets the user approve or reject it, and submits the decision with a
 * GPS fix. onCreate loads the saved session values, fills the header from the intent extras,
 * prepares the fused location request, and fetches the form rows into applicationData through
 * ApplicationListCallback. Numbered click, dialog, permission and location callbacks call back
 * into this activity and its public static helpers. checkAccuracy runs on each new fix. Once the
 * accuracy reaches 50 metres it stops updates, stores the coordinates and asks the user to capture
 * or to view nearby schools, depending on locationMode. validateForm checks the rows against
 * status, and submitApplication sends the rows and the stored capture coordinates.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.ScreenResponseCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.AppSubmissionList;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationDataList;
import com.ap.schoolattendance.beans.academicmonitoring.ApproveAppFormReq;
import com.ap.schoolattendance.beans.academicmonitoring.GetApplicationFormRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import app.callbacks.ApplicationDialogClickListener;
import app.callbacks.ApplicationImageCaptureHandler;
import app.callbacks.ApplicationListCallback;
import app.callbacks.ApplicationListClickListener;


import java.io.File;
import java.util.ArrayList;

import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionCallbackDispatcher;

import app.network.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;

public class ApplicationListActivity extends AppCompatActivity {

    /**
     * Raw list whose entries are cast to ApplicationDataList when validating and submitting, so
     * every element added must be of that type.
     */
    public ArrayList applicationData = new ArrayList<>();
    public ArrayList submissionData = new ArrayList<>();
    public ArrayList nearbySchools = new ArrayList<>();
    public TextView headerText, appRefNoText, districtText, mandalText, agencyText, viewSchoolsButton;
    public RecyclerView detailRecyclerView, nearbySchoolsRecycler;
    public ImageView backButton, homeButton;
    public Button approveButton, submitButton;
    /**
     * appId and the three names come from the intent extras. status holds the approve or reject
     * decision that validateForm checks and submitApplication sends.
     */
    public String appId = "", status = "", districtName = "", mandalName = "", agencyName = "", moduleName = "";
    /**
     * These three dialogs are created once and reused. checkAccuracy resets the title, message and
     * buttons each time it shows one.
     */
    public AlertDialog captureDialog, nearbyPromptDialog, nearbySchoolsDialog;
    public ProgressDialog progressDialog;
    public int retryCount;
    /**
     * The plain latitude, longitude and accuracy fields hold the fix stored for capture and are
     * sent on submit. The nearby fields hold the fix stored for the nearby-schools search. Each
     * stays 0.0 until checkAccuracy fills it.
     */
    public double latitude = 0.0, longitude = 0.0, accuracy = 0.0, nearbyLatitude = 0.0, nearbyLongitude = 0.0, nearbyAccuracy = 0.0;

    public FusedLocationProviderClient locationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationUpdateCallback locationCallback;
    public Location currentLocation;
    public File imageFile;
    public Bitmap capturedImage;
    /**
     * The launcher is registered as a field initializer, because registerForActivityResult has to
     * be called before the activity is started. The capture result goes to
     * ApplicationImageCaptureHandler.
     */
    public final ActivityResultLauncher captureLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ApplicationImageCaptureHandler(ApplicationListActivity.this)
            );
    public static final int resultCode = 0;
    /**
     * locationMode chooses the branch in checkAccuracy. "nearby" (any case) leads to the
     * nearby-schools prompt, and any other value leads to the capture prompt.
     */
    public String module, requestModule = "", locationMode = "";


    @Override
    public final void onBackPressed() {
        // super is not called, so this activity is not finished here. A form screen is started on
        // top, with the normalised module name in the "ModuleName" extra.
        Intent bacI = new Intent(ApplicationListActivity.this, ApplicationFormActivity.class);
        bacI.putExtra("ModuleName", requestModule);
        startActivity(bacI);

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_list);

        // Reloads the static session values from the private preference file. String entries pass
        // through Decrypt.decrypt, and accuracyLimit defaults to 10000.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));


        TextView schoolName = findViewById(R.id.school_name);
        detailRecyclerView = findViewById(R.id.textRV);
        nearbySchoolsRecycler = findViewById(R.id.rcv_schoolsNearby);
        backButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        headerText = findViewById(R.id.header_text_lr);
        approveButton = findViewById(R.id.approveBtn);
        submitButton = findViewById(R.id.submit_btn_BA);
        viewSchoolsButton = findViewById(R.id.viewSchoolsBtn);
        districtText = findViewById(R.id.dst_nameTV);
        mandalText = findViewById(R.id.mandal_nameTV);
        agencyText = findViewById(R.id.agency_nameTV);
        appRefNoText = findViewById(R.id.num);
        LinearLayout agencyLayout = findViewById(R.id.linearAgency);
        LinearLayout districtLayout = findViewById(R.id.linearDistrict);
        LinearLayout mandalLayout = findViewById(R.id.linearMandal);
        LinearLayout buttonLayout = findViewById(R.id.button_layout_BA);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Empty dialogs are created here. checkAccuracy later fills in their text and buttons.
        captureDialog = new AlertDialog.Builder(this).create();
        nearbyPromptDialog = new AlertDialog.Builder(this).create();
        // Every button gets an ApplicationListClickListener. The int picks the action: 0 for back,
        // 1 for home, and 2 to 4 for the buttons wired at the end of onCreate.
        backButton.setOnClickListener(new ApplicationListClickListener(this,0));

        homeButton.setOnClickListener(new ApplicationListClickListener(this,1));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_nearby_schools_alert, null);
        builder.setView(dialogView);

        // This reassigns the field to the recycler inside the nearby-schools dialog view,
        // replacing the one found in the activity layout.
        nearbySchoolsRecycler = dialogView.findViewById(R.id.rcv_schoolsNearby);

        builder.setCancelable(true);
        nearbySchoolsDialog = builder.create();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        Intent intent = getIntent();
        if(intent != null){
            appId = intent.getStringExtra("AppID");
            // Removing whitespace lets "New School Request" match "NewSchoolRequest" below. The
            // same normalised value is reused for the request flag, for submit and for back
            // navigation.
            requestModule = intent.getStringExtra("ModuleName").replaceAll("\\s",
                    "");
            districtName = intent.getStringExtra("DistrictName");
            mandalName = intent.getStringExtra("MandalName");
            agencyName = intent.getStringExtra("AgencyName");
        }
        // The view-schools button is shown only for new-school requests. Any other module leaves
        // the layout's visibility as it is.
        if(requestModule != null && requestModule.equalsIgnoreCase("NewSchoolRequest")){
            headerText.setText(requestModule);
            viewSchoolsButton.setVisibility(View.VISIBLE);
        }
        else if(requestModule != null && requestModule.equalsIgnoreCase("SchoolRecognitionRequest")){
            headerText.setText(requestModule);
            viewSchoolsButton.setVisibility(View.GONE);
        }

        // For example, an appId of "A12" shows "App Ref No - A12". A null extra shows "App Ref No
        // - null".
        appRefNoText.setText("App Ref No - "+appId);
        districtText.setText(districtName);
        mandalText.setText(mandalName);
        agencyText.setText(agencyName);

        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationUpdateCallback(ApplicationListActivity.this,12);

        // Updates are requested every 10 seconds, but may arrive every 5 seconds at the fastest,
        // with high-accuracy priority. The settings request wraps this same request, and both are
        // kept in fields for the location steps run after onCreate.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder1 = new LocationSettingsRequest.Builder();
        builder1.addLocationRequest(locationRequest);
        locationSettingsRequest = builder1.build();


        progressDialog.setMessage("Getting data...");
        progressDialog.show();

        GetApplicationFormRequest getApplicationFormRequestObject = new GetApplicationFormRequest();
        getApplicationFormRequestObject.setUsername(GlobalDeclarations.user_name);
        getApplicationFormRequestObject.setSessionId(GlobalDeclarations.sessionId);
        getApplicationFormRequestObject.setSchoolId(GlobalDeclarations.schoolId);
        getApplicationFormRequestObject.setVersion(GlobalDeclarations.version);
        // The form is fetched by appId under the module "GET APPLICATION FORM". The flag comes
        // from requestModule, as on the list screen.
        getApplicationFormRequestObject.setModule("GET APPLICATION FORM");
        getApplicationFormRequestObject.setAppId(appId);
        if(requestModule != null && requestModule.equalsIgnoreCase("NewSchoolRequest")){
            getApplicationFormRequestObject.setFlag("Permission");
        }
        else if(requestModule != null && requestModule.equalsIgnoreCase("SchoolRecognitionRequest")){
            getApplicationFormRequestObject.setFlag("Recognition");
        }

        Gson gson1 = new Gson();
        String json = gson1.toJson(getApplicationFormRequestObject);

        if (Utils.isNetworkConnected(this)) {
            try {
                // The response goes to ApplicationListCallback with index 1. submitApplication
                // uses index 0 for its own response.
                ApiClient.getInstance().getApiService().getAppDataList(getApplicationFormRequestObject).enqueue(new ApplicationListCallback(ApplicationListActivity.this,1));
            }catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing() && (!this.isFinishing())) {
                    progressDialog.dismiss();
                }
                String msg = getString(R.string.app_name);
                msg = getResources().getString(R.string.data_fetching_failed_please_try_again);
                Utils.showDialogWithCallback(this, msg, false);
            }
        }
        else{
            // With no connection nothing is requested. The progress dialog is closed and the
            // internet message is shown instead.
            if (progressDialog != null && progressDialog.isShowing() && (!this.isFinishing())) {
                progressDialog.dismiss();
            }
            String msg = getString(R.string.app_name);
            msg = "Please connect to internet to submit the data";
            Utils.showDialogWithCallback(this, msg, true);
        }
        // Three numbered actions are wired here: 2 for view schools, 3 for approve and 4 for
        // submit.
        viewSchoolsButton.setOnClickListener(new ApplicationListClickListener(this,2));

        approveButton.setOnClickListener(new ApplicationListClickListener(this,3));

        submitButton.setOnClickListener(new ApplicationListClickListener(this,4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    /**
     * Dexter asks for fine location only. The grant or denial goes to PermissionCallbackDispatcher
     * with index 9.
     */
    public final void requestLocationPermission() {
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(new PermissionCallbackDispatcher(ApplicationListActivity.this,9))
            .check();
    }

    /**
     * Runs for each new fix. When currentLocation is null, nothing happens.
     */
    public static void checkAccuracy(ApplicationListActivity applicationListActivity){
        if(applicationListActivity.currentLocation != null){
            applicationListActivity.progressDialog.dismiss();
            // The progress dialog is re-shown with the current accuracy. For example, a fix of 80
            // metres leaves "Please wait accuracy is 80.0 meters" on screen, and no coordinates
            // are stored.
            String accuracy =  Double.toString(applicationListActivity.currentLocation.getAccuracy());
            applicationListActivity.progressDialog.setCancelable(false);
            applicationListActivity.progressDialog.setMessage("Please wait accuracy is " + accuracy +
                    " meters");
            applicationListActivity.progressDialog.show();
            // The threshold is 50 metres, inclusive. For example, a fix of 35.0 passes: the
            // progress dialog closes and a prompt reading "Accuracy has reached 35.0" follows.
            if (applicationListActivity.currentLocation.getAccuracy()<= 50) {
                applicationListActivity.progressDialog.dismiss();
                boolean b = applicationListActivity.locationMode.equalsIgnoreCase("nearby");

                // Location updates are removed once the threshold is met, and completion is
                // handled by ScreenResponseCallback with code 12. The coordinates are read from
                // currentLocation right after this line.
                applicationListActivity.locationClient.removeLocationUpdates(applicationListActivity.locationCallback)
                        .addOnCompleteListener(applicationListActivity,new ScreenResponseCallback(applicationListActivity,12));

                if(b){
                    // The prompt is dismissed first if it is still open from an earlier fix, so it
                    // is shown fresh with the new accuracy text.
                    if(applicationListActivity.nearbyPromptDialog.isShowing()){
                        applicationListActivity.nearbyPromptDialog.dismiss();
                    }

                    // The nearby fields are filled from this fix, and the capture coordinates are
                    // left untouched.
                    applicationListActivity.nearbyLatitude = applicationListActivity.currentLocation.getLatitude();
                    applicationListActivity.nearbyLongitude = applicationListActivity.currentLocation.getLongitude();
                    applicationListActivity.nearbyAccuracy = applicationListActivity.currentLocation.getAccuracy();

                    applicationListActivity.nearbyPromptDialog.setCancelable(false);
                    applicationListActivity.nearbyPromptDialog.setTitle(applicationListActivity.getResources().getString(R.string.alert));
                    applicationListActivity.nearbyPromptDialog.setMessage("Accuracy has reached "+applicationListActivity.currentLocation.getAccuracy()+
                            ". Do you want to view nearby schools?");
                    // setButton2 places "View" in the negative slot, and setButton places "Try for
                    // more accuracy" in the positive slot. The two choices go to
                    // ApplicationDialogClickListener with actions 4 and 5.
                    applicationListActivity.nearbyPromptDialog.setButton2("View",new ApplicationDialogClickListener(applicationListActivity,4));
                    applicationListActivity.nearbyPromptDialog.setButton("Try for more accuracy",new ApplicationDialogClickListener(applicationListActivity,5));
                    applicationListActivity.nearbyPromptDialog.show();
                }
                else{
                    if(applicationListActivity.captureDialog.isShowing()){
                        applicationListActivity.captureDialog.dismiss();
                    }

                    // This branch stores the capture coordinates that submitApplication will send.
                    applicationListActivity.latitude = applicationListActivity.currentLocation.getLatitude();
                    applicationListActivity.longitude = applicationListActivity.currentLocation.getLongitude();
                    applicationListActivity.accuracy = applicationListActivity.currentLocation.getAccuracy();

                    applicationListActivity.captureDialog.setCancelable(false);
                    applicationListActivity.captureDialog.setTitle(applicationListActivity.getResources().getString(R.string.alert));
                    applicationListActivity.captureDialog.setMessage("Accuracy has reached "+applicationListActivity.currentLocation.getAccuracy()+
                            ". Do you want to capture?");
                    // "Capture" takes the negative slot and "Try for more accuracy" the positive
                    // slot. They are handled as dialog actions 0 and 1.
                    applicationListActivity.captureDialog.setButton2("Capture",new ApplicationDialogClickListener(applicationListActivity,0));
                    applicationListActivity.captureDialog.setButton("Try for more accuracy",new ApplicationDialogClickListener(applicationListActivity,1));
                    applicationListActivity.captureDialog.show();
                }
            }
        }
    }

    /**
     * Returns a new bitmap of the whole source, rotated with filtering. For a 90-degree turn the
     * size swaps, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Stops at the first failing row, shows its message, and returns false. It returns true when
     * every row passes, or when the list is null or empty.
     */
    public static boolean validateForm(ApplicationListActivity applicationListActivity){
        if(applicationListActivity.applicationData == null || applicationListActivity.applicationData.size() == 0){
            return true;
        }
        for(int i = 0; i < applicationListActivity.applicationData.size(); i++){
            // A mandatory dropdown with an empty value fails first. Because the checks are chained
            // with else-if, this message takes precedence over the status checks for the same row.
            if(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getInputType().equalsIgnoreCase("DROPDOWN") &&
            ((ApplicationDataList)applicationListActivity.applicationData.get(i)).getIsMandatory().equalsIgnoreCase("Y") &&
            ((ApplicationDataList)applicationListActivity.applicationData.get(i)).getValue().equalsIgnoreCase("")){
                Utils.showDialogForContext(applicationListActivity, "Please select " + (((ApplicationDataList)applicationListActivity.applicationData.get(i)).getComponentName()));
                return false;
            }
            else if(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getInputType().equalsIgnoreCase("DROPDOWN") && applicationListActivity.status.equalsIgnoreCase("Approved") &&
                    !((ApplicationDataList)applicationListActivity.applicationData.get(i)).getValue().equalsIgnoreCase("Approved.")){
                Utils.showDialogForContext(applicationListActivity, "Can't be approved as " + (((ApplicationDataList)applicationListActivity.applicationData.get(i)).getComponentName()) +
                        " is " + (((ApplicationDataList)applicationListActivity.applicationData.get(i)).getValue() + " Please choose another option"));
                return false;
            }
            else if(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getInputType().equalsIgnoreCase("DROPDOWN") && applicationListActivity.status.equalsIgnoreCase("Rejected") &&
                    ((ApplicationDataList)applicationListActivity.applicationData.get(i)).getValue().equalsIgnoreCase("Approved.")){
                Utils.showDialogForContext(applicationListActivity, "Can't be rejected as " + (((ApplicationDataList)applicationListActivity.applicationData.get(i)).getComponentName()) +
                        " is " + (((ApplicationDataList)applicationListActivity.applicationData.get(i)).getValue() + " Please choose another option"));
                return false;
            }
            else if(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getIsMandatory().equalsIgnoreCase("Y") &&
                    ((ApplicationDataList)applicationListActivity.applicationData.get(i)).getInputType().equalsIgnoreCase("IMAGE") &&
                    ((ApplicationDataList)applicationListActivity.applicationData.get(i)).getValue().equalsIgnoreCase("")){
                Utils.showDialogForContext(applicationListActivity, "Please capture " + (((ApplicationDataList)applicationListActivity.applicationData.get(i)).getComponentName()));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the approval request from the session values, appId, status, flag and the stored
     * capture fix, then sends it. Rows marked "NR" are not included.
     */
    public static void submitApplication(ApplicationListActivity applicationListActivity){
        applicationListActivity.progressDialog.setMessage("Submitting Application Form...");
        applicationListActivity.progressDialog.show();

        ApproveAppFormReq approveAppFormReqObject = new ApproveAppFormReq();

        approveAppFormReqObject.setUsername(GlobalDeclarations.user_name);
        approveAppFormReqObject.setSessionId(GlobalDeclarations.sessionId);
        approveAppFormReqObject.setSchoolId(GlobalDeclarations.schoolId);
        approveAppFormReqObject.setVersion(GlobalDeclarations.version);
        approveAppFormReqObject.setModule("APPROVE APPLICATION FORM");
        approveAppFormReqObject.setAppId(applicationListActivity.appId);
        // status is sent as stored. The method does not check it or call validateForm itself.
        approveAppFormReqObject.setStatus(applicationListActivity.status);
        if(applicationListActivity.requestModule != null && applicationListActivity.requestModule.equalsIgnoreCase("NewSchoolRequest")){
            approveAppFormReqObject.setFlag("Permission");
        }
        else if(applicationListActivity.requestModule != null && applicationListActivity.requestModule.equalsIgnoreCase("SchoolRecognitionRequest")){
            approveAppFormReqObject.setFlag("Recognition");
        }
        // The coordinates are sent as strings. If no capture fix was stored, each one is "0.0".
        approveAppFormReqObject.setImgLatitude(String.valueOf(applicationListActivity.latitude));
        approveAppFormReqObject.setImgLongitude(String.valueOf(applicationListActivity.longitude));
        approveAppFormReqObject.setImgAccuracy(String.valueOf(applicationListActivity.accuracy));
        ArrayList<AppSubmissionList> appSubmissionListArrayList = new ArrayList<>();

        for(int i = 0; i < applicationListActivity.applicationData.size(); i++){
            // Rows whose mandatory marker is "NR" (any case) are skipped. All other rows send
            // their component id, column name and current value.
            if(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getIsMandatory().equalsIgnoreCase("NR")){
                continue;
            }
            AppSubmissionList appSubmissionObj = new AppSubmissionList();
            appSubmissionObj.setComponentId(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getComponentId());
            appSubmissionObj.setColumnName(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getColumnName());
            appSubmissionObj.setValue(((ApplicationDataList)applicationListActivity.applicationData.get(i)).getValue());
            appSubmissionListArrayList.add(appSubmissionObj);
        }
        approveAppFormReqObject.setAppSubmissionList(appSubmissionListArrayList);

        Gson gson = new Gson();
        String json = gson.toJson(approveAppFormReqObject);

        if (Utils.isNetworkConnected(applicationListActivity)) {
            try {
                // The response goes to ApplicationListCallback with index 0, which keeps it
                // separate from the form fetch that uses index 1.
                ApiClient.getInstance().getApiService().submitApplication(approveAppFormReqObject).enqueue(new ApplicationListCallback(applicationListActivity, 0));
            }catch (Exception e) {
                if (applicationListActivity.progressDialog != null && applicationListActivity.progressDialog.isShowing() && (!applicationListActivity.isFinishing())) {
                    applicationListActivity.progressDialog.dismiss();
                }
                String msg = applicationListActivity.getString(R.string.app_name);
                msg = applicationListActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                Utils.showDialogWithCallback(applicationListActivity, msg, false);
            }
        }
        else{
            // With no connection the submission is not sent. The dialog closes and the internet
            // message is shown.
            if (applicationListActivity.progressDialog != null && applicationListActivity.progressDialog.isShowing() && (!applicationListActivity.isFinishing())) {
                applicationListActivity.progressDialog.dismiss();
            }
            String msg = applicationListActivity.getString(R.string.app_name);
            msg = "Please connect to internet to submit the data";
            Utils.showDialogWithCallback(applicationListActivity, msg, true);
        }
    }
}
