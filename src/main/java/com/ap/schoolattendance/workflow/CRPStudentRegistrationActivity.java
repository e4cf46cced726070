/*
 * Hosts the registration flow and holds all the state that the listener and handler classes read
 * and write through its public fields. The FLAG intent extra picks one of two shapes. "AI" takes
 * class, student and location from the intent and hides the dropdowns. Any other value sets up
 * fused location, loads the school list and fills the school, class and student dropdowns step by
 * step. Capture starts in handlePhotoButton, and the camera result returns through cameraLauncher;
 * location readings reach updateLocationUI, which accepts a fix below the configured accuracy and
 * opens the eye-contact prompt.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import app.dialogs.TypedHolder;
import app.hubs.PhotoAndQrTask;
import androidx.activity.result.contract.ActivityResultContracts;
import android.net.Uri;
import android.support.v4.media.session.AppHelpers;
import builders.TypedHolderBuilder;
import app.listeners.LocationUpdateCallback;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.smc.ConductImageByteArray;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class CRPStudentRegistrationActivity extends AppCompatActivity {
    /**
     * Replaced by the server's Schools list when the school-list reply succeeds.
     */
    public ArrayList schoolsList = new ArrayList();
    /**
     * Holds the roster, one StudentsData per student with its class id, from which both the class
     * list and the student list are derived.
     */
    public ArrayList classesList = new ArrayList();

    public SearchableDropdown schoolSpinner;
    public SearchableDropdown classSpinner;
    /**
     * The roster reply reassigns this rather than only clearing it, so an old reference goes
     * stale; classSpinner is given the new list each time.
     */
    public ArrayList classItemList = new ArrayList();
    public SearchableDropdown studentSpinner;
    public ImageView captureStudentImage;
    public AppCompatButton submitBtn;
    public LinearLayout schoolLL, clasLL, studentLL;
    /**
     * One shared progress dialog, shown and dismissed by the activity, the listeners and the
     * response handler.
     */
    public ProgressDialog Asyncdialog;
    public MasterDB masterDB;
    /**
     * null and "" both mean nothing is picked, and submit checks for both.
     */
    public String selectedSchoolId, selectedClassId;
    public String formatted;
    /**
     * Base64 photos that submit decodes; the capture tap resets both to "".
     */
    public String strImg;
    public String fullImgStr;

    public boolean allowCapture = true;
    /**
     * Final and filled in place, so a list given to a spinner stays the one that later updates
     * change.
     */
    public final ArrayList<SearchableDropdownItemPojo> schoolItemList = new ArrayList<>();
    public final ArrayList<SearchableDropdownItemPojo> studentItemList = new ArrayList<>();
    public File file1, storageDir;
    /**
     * flag starts as "", so the equalsIgnoreCase calls on it work when the FLAG extra is absent;
     * "AI" switches the screen to its intent-driven form.
     */
    public String imageFileName = "", studentIdAi, flag = "", sectionName = "", accuracy, latitude, longitude, ImageBase64 = "", fullImageBase64 = "";
    public TextView capturedTv;

    public ImageView back_arrow_button, home_button;
    /** Face recognition of the captured photo (its embedding goes out with the registration). */
    public TypedHolder faceRecognizer;
    /**
     * The face embedding, sent with the registration as faceEmbeddings.
     */
    public float[] array1;
    public Location mCurrentLocation;
    public FusedLocationProviderClient mFusedLocationClient;
    public SettingsClient mSettingsClient;
    public LocationRequest mLocationRequest;
    public LocationSettingsRequest mLocationSettingsRequest;
    public LocationUpdateCallback mLocationCallback;
    public ArrayList<ConductImageByteArray> imageByteArrayList;
    public String selectedStudentId;

    /**
     * Registered in a field initializer, so it runs before the activity starts, as
     * registerForActivityResult requires. Results go to CRPResponseHandler, whose onActivityResult
     * does not look at the mode.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CRPResponseHandler(this, 1));


    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crpstudent_registration);

        masterDB = new MasterDB(this);

        Asyncdialog = new ProgressDialog(this);
        Asyncdialog.setMessage("Please wait...");
        // Not cancelable by back or by an outside touch, so a running request cannot be hidden.
        Asyncdialog.setCancelable(false);
        Asyncdialog.setCanceledOnTouchOutside(false);

        faceRecognizer = new TypedHolderBuilder(this).build();

        schoolSpinner = findViewById(R.id.schoolSpinner);
        classSpinner = findViewById(R.id.classSpinner);
        studentSpinner = findViewById(R.id.studentSpinner);

        captureStudentImage = findViewById(R.id.captureStudentImage);
        submitBtn = findViewById(R.id.registerStudentBtn);
        studentLL = findViewById(R.id.studentLL);
        schoolLL = findViewById(R.id.schoolLL);
        clasLL = findViewById(R.id.classLL);
        capturedTv = findViewById(R.id.capturedTv);

        back_arrow_button = findViewById(R.id.back_arrow_button);
        home_button = findViewById(R.id.home_button);

        // Each extra is copied only when present, leaving the field defaults otherwise.
        if (getIntent() != null) {

            if (getIntent().getStringExtra("FLAG") != null) {
                flag = getIntent().getStringExtra("FLAG");
            }
            if (getIntent().getStringExtra("SectionName") != null) {
                sectionName = getIntent().getStringExtra("SectionName");
            }
            if (getIntent().getStringExtra("ClassId") != null) {
                selectedClassId = getIntent().getStringExtra("ClassId");
            }
            if (getIntent().getStringExtra("StudentId") != null) {
                studentIdAi = getIntent().getStringExtra("StudentId");
            }
            if (getIntent().getStringExtra("Latitude") != null) {
                latitude = getIntent().getStringExtra("Latitude");
            }
            if (getIntent().getStringExtra("Longitude") != null) {
                longitude = getIntent().getStringExtra("Longitude");
            }
            if (getIntent().getStringExtra("Accuracy") != null) {
                accuracy = getIntent().getStringExtra("Accuracy");
            }
        }

        // The location client, callback and settings request are built only here, so in AI mode
        // they stay null.
        if (!flag.equalsIgnoreCase("AI")) {

            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mSettingsClient = LocationServices.getSettingsClient(this);

            mLocationCallback = new LocationUpdateCallback(this, 18);
            mLocationRequest = new LocationRequest();
            // Updates arrive about every 10 s, never faster than every 5 s, at high accuracy. The
            // settings request below is built from this same request for the later settings check.
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationSettingsRequest.Builder builder2 = new LocationSettingsRequest.Builder();
            builder2.addLocationRequest(mLocationRequest);
            mLocationSettingsRequest = builder2.build();

            Asyncdialog.setMessage("Please wait.");
            Asyncdialog.show();
            CommonRequest commonRequest = new CommonRequest();
            commonRequest.setModule("GetRTESchoolsData");
            commonRequest.setUserId(GlobalDeclarations.user_name);
            commonRequest.setSessionId(GlobalDeclarations.sessionId);
            commonRequest.setVersion(GlobalDeclarations.version);
            commonRequest.setAcademicYearId(GlobalDeclarations.academicYearId);
            commonRequest.setFlowType("Registration");

            Gson gson = new Gson();
            String json = gson.toJson(commonRequest);

            if (Utils.checkInternetConnection(this)) {
                try {
                    Call<CommonResponse> consolidatedAttendanceResponseCall = ApiClient.getInstance().getApi().getCRPSchools(commonRequest);
                    // The school-list reply goes to CRPResponseHandler mode 4.
                    consolidatedAttendanceResponseCall.enqueue(new CRPResponseHandler(this, 4));
                } catch (Exception e) {
                    // If the request cannot be started, no school is chosen and the student row is
                    // hidden.
                    selectedSchoolId = "";
                    studentLL.setVisibility(View.GONE);
                    e.printStackTrace();
                    if (Asyncdialog != null && (Asyncdialog.isShowing()) && !isFinishing())
                        Asyncdialog.dismiss();

                    Utils.showAlert(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            } else {
                selectedSchoolId = "";
                studentLL.setVisibility(View.GONE);
                if (Asyncdialog != null && (Asyncdialog.isShowing()) && !isFinishing())
                    Asyncdialog.dismiss();

                Utils.showAlert(this, getResources().getString(R.string.please_connect_to_internet), false);
            }
        } else {
            // In AI mode the student comes from the StudentId extra, the three dropdown rows are
            // hidden, and selectedSchoolId stays null.
            selectedStudentId = studentIdAi;
            clasLL.setVisibility(View.GONE);
            schoolLL.setVisibility(View.GONE);
            studentLL.setVisibility(View.GONE);
        }

        // The mode numbers match the cases in CRPClickListener and CRPItemSelectListener; the
        // capture image's 3 falls to the click listener's default branch.
        back_arrow_button.setOnClickListener(new CRPClickListener(this, 0));

        home_button.setOnClickListener(new CRPClickListener(this, 1));

        schoolSpinner.setOnItemSelectListener(new CRPItemSelectListener(this, 0));
        classSpinner.setOnItemSelectListener(new CRPItemSelectListener(this, 1));
        studentSpinner.setOnItemSelectListener(new CRPItemSelectListener(this, 2));

        submitBtn.setOnClickListener(new CRPClickListener(this, 2));
        captureStudentImage.setOnClickListener(new CRPClickListener(this, 3));
    }

    // Opens this app's details page in the system settings
    public void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", "com.ap.schoolattendance", null));
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void updateLocationUI() {
        if (mCurrentLocation != null) {

            String accuracysStr = Double.toString(mCurrentLocation.getAccuracy());
            // The dialog text shows the current accuracy: a 12.5 m fix reads the prefix, then
            // "12.5", then the meters string.
            Asyncdialog.setMessage(getString(R.string.please_wait_accuracy_is) + " " + accuracysStr + getString(R.string.meters));
            // The threshold is kept as text in GlobalDeclarations and parsed on every reading.
            // With "20", a 12.5 m fix passes, while a 25.0 m fix keeps the dialog up for the next
            // reading. A non-numeric threshold makes parseDouble throw.
            if (mCurrentLocation.getAccuracy() < Double.parseDouble(GlobalDeclarations.teacherRegistrationAccuracy)) {
                if (Asyncdialog != null && (Asyncdialog.isShowing()) && !isFinishing())
                    Asyncdialog.dismiss();

                if (mCurrentLocation != null) {
                    latitude = String.valueOf(mCurrentLocation.getLatitude());
                    longitude = String.valueOf(mCurrentLocation.getLongitude());
                    accuracy = String.valueOf(mCurrentLocation.getAccuracy());
                }

                new TypedHolder(29);
                // After an accepted fix the coordinates are stored and the eye-contact prompt
                // opens; its OK goes to CRPClickListener mode 4, which starts capture.
                Dialog dialog = TypedHolder.showAlertDialog(this, getString(R.string.student_must_maintain_eye_contact_smilr));
                Button yes = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                Button no = dialog.findViewById(R.id.no);

                no.setVisibility(View.GONE);
                yes.setOnClickListener(new CRPClickListener(this, dialog, 4));

                // Updates stop after the first accepted fix, so later readings do not open the
                // prompt again.
                mFusedLocationClient.removeLocationUpdates(mLocationCallback);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null checks cover AI mode, where no location client or callback was made.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        super.onDestroy();
    }

    public final void handlePhotoButton() {

        imageFileName = "";

        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
        imageFileName = "JPEG_" + timeStamp + "_SA.jpg";

        // Unmounted external storage shows the same not-enough-space message, with mode 10 instead
        // of 9.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            long memorySize;
            if (android.os.Environment.getExternalStorageDirectory() != null && android.os.Environment.getExternalStorageDirectory().getPath() != null) {
                StatFs stat = new StatFs(android.os.Environment.getExternalStorageDirectory().getPath());
                // Free space in MB
                memorySize = stat.getAvailableBlocksLong() * stat.getBlockSizeLong() / 1048576L;
            } else {
                memorySize = 0;
            }

            // memorySize is whole megabytes rounded down, so 5.9 MB free counts as 5 and blocks
            // capture, while 6 MB or more passes.
            if (5 >= memorySize) {
                new TypedHolder(29);
                Dialog dialog = TypedHolder.showAlertDialog(this, getString(R.string.not_enogh_space));
                Button yes = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                Button no = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new DialogButtonClickListener(dialog, 9));
                return;
            }
            // The photo file goes in the public DCIM folder, and CRPPermissionListener passes its
            // path to the camera.
            file1 = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), imageFileName);
            Asyncdialog.setMessage(getString(R.string.please_wait));
            Asyncdialog.show();
            Handler handler = new Handler();
            // The task runs on a new thread. Handler() with no argument binds to the calling
            // thread's looper, here the main one.
            Thread photoCaptureThread = new Thread(new PhotoAndQrTask(this, 11, handler, false));
            photoCaptureThread.start();
            return;
        }

        new TypedHolder(29);
        Dialog dialog = TypedHolder.showAlertDialog(this, getString(R.string.not_enogh_space));
        Button yes = (Button) AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        yes.setVisibility(View.GONE);
        no.setOnClickListener(new DialogButtonClickListener(dialog, 10));
    }

}
