/*
 * Lets the user capture the school's location and two photos. onCreate loads the login session
 * from shared preferences into GlobalDeclarations, decrypting most entries, and builds the views.
 * It starts with only the capture button visible. It then prepares a fused location client and a
 * high-accuracy request, and gives every clickable view a SchoolLocationClickListener holding this
 * activity and an action code. fetchLocation starts a location fix by asking for fine-location
 * permission through Dexter. Picked images come back through imagePickerLauncher to
 * LocationResultHandler. The static helpers rotate and resize picked photos and open this app's
 * system settings page.
 */
package com.ap.schoolattendance.workflow;

import io.reactivex.rxjava3.disposables.Disposable;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionCallbackDispatcher;
import androidx.activity.result.contract.ActivityResultContracts;

public class LocateSchoolActivity extends AppCompatActivity {

    public File imageFile, file1, storageDir;
    public String pictureImagePath = "", picturePath = "",
            encodedPath, picName = "", IMAGE_TAKEN;
    public String image_path1 = "", image_path2 = "", imageFileName;
    /**
     * The school's point and the points where the two photos were taken, as text; captureType
     * ("main", "entrance" or "nameboard") says which of them the next location fix is for.
     */
    public String captureType = "", schoolLatitude = "", schoolLongitude = "", schoolAccuracy = "",
            entranceLatitude = "", entranceLongitude = "", entranceAccuracy = "",
            nameBoardLatitude = "", nameBoardLongitude = "", nameBoardAccuracy = "",
            entranceImageBase64 = "", nameboardImageBase64 = "";
    public Location currentLocation;
    public Button captureLocationButton, viewMapButton, submitButton;
    public ProgressDialog progressDialog;
    public ImageView backArrowButton, homeButton;
    public TextInputEditText latitudeText, longitudeText;
    public LinearLayout entrancePhotoLayout, nameBoardPhotoLayout;
    /**
     * Disposed in onDestroy when set, so a pending subscription does not outlive the screen.
     */
    public Disposable disposable;
    public ImageView entranceImageView, nameboardImageView;
    public LocationSettingsRequest locationSettingsRequest;
    public SettingsClient settingsClient;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationUpdateCallback locationCallback;
    public LocationRequest locationRequest;
    public static final int DEFAULT_VALUE = 0;
    public String appVersion;
    public RelativeLayout locationLayout;

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. Every result it receives goes to LocationResultHandler, which
     * holds this activity.
     */
    public final ActivityResultLauncher imagePickerLauncher = 
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new LocationResultHandler(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_school);

        // The same preferences file and editor are published in GlobalDeclarations, and every read
        // below goes through this file.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        // Each string setting below is read with an empty default and then overwritten by the
        // output of Decrypt.decrypt, so GlobalDeclarations keeps only the decrypted form.
        GlobalDeclarations.user_name = GlobalDeclarations.preferences.getString("userlogin", "");
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.user_name);

        GlobalDeclarations.disp_name = GlobalDeclarations.preferences.getString("displayname", "");
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.disp_name);

        GlobalDeclarations.flag_att = GlobalDeclarations.preferences.getString("attdt", "");
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.flag_att);

        GlobalDeclarations.deviceId = GlobalDeclarations.preferences.getString("deviceId", "");
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.deviceId);

        // The accuracy limit is stored as a plain int, so it is not decrypted, and it defaults to
        // 10000 when the key is absent.
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);

        GlobalDeclarations.schoolId = GlobalDeclarations.preferences.getString("schoolId", "");
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.schoolId);

        GlobalDeclarations.schoolName = GlobalDeclarations.preferences.getString("schoolName", "");
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.schoolName);

        GlobalDeclarations.sessionId = GlobalDeclarations.preferences.getString("sessionId", "");
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.sessionId);

        GlobalDeclarations.RoleId = GlobalDeclarations.preferences.getString("RoleId", "");
        GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.RoleId);

        // The stored password value is kept exactly as read, with no call to Decrypt.decrypt.
        GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
        GlobalDeclarations.isHmRegistered = GlobalDeclarations.preferences.getString("isHmRegistered", "");
        GlobalDeclarations.isHmRegistered = Decrypt.decrypt(GlobalDeclarations.isHmRegistered);

        GlobalDeclarations.latitude = GlobalDeclarations.preferences.getString("latitude", "");
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.latitude);
        GlobalDeclarations.longitude = GlobalDeclarations.preferences.getString("longitude", "");
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.longitude);
        GlobalDeclarations.distanceRadius = GlobalDeclarations.preferences.getString("distanceRadius", "");
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.distanceRadius);
        GlobalDeclarations.teacherAttendanceAccuracy = GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", "");
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.teacherAttendanceAccuracy);
        GlobalDeclarations.studentAttendanceAccuracy = GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", "");
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.studentAttendanceAccuracy);
        GlobalDeclarations.teacherRegistrationAccuracy = GlobalDeclarations.preferences.getString("TeacherRegistrationAccuracy", "");
        GlobalDeclarations.teacherRegistrationAccuracy = Decrypt.decrypt(GlobalDeclarations.teacherRegistrationAccuracy);

        GlobalDeclarations.school_latitude = GlobalDeclarations.preferences.getString("school_latitude", "");
        GlobalDeclarations.school_latitude = Decrypt.decrypt(GlobalDeclarations.school_latitude);
        GlobalDeclarations.school_longitude = GlobalDeclarations.preferences.getString("school_longitude", "");
        GlobalDeclarations.school_longitude = Decrypt.decrypt(GlobalDeclarations.school_longitude);

        // Initialize views
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        captureLocationButton = findViewById(R.id.detect_location_btn);
        submitButton = findViewById(R.id.submit_btn);
        locationLayout = findViewById(R.id.location_layout);
        TextInputLayout latitudeLayout = findViewById(R.id.latitude_layout);
        TextInputLayout longitudeLayout = findViewById(R.id.longitude_layout);
        latitudeText = findViewById(R.id.latitude_et);
        longitudeText = findViewById(R.id.longitude_et);
        viewMapButton = findViewById(R.id.view_map_btn);
        nameBoardPhotoLayout = findViewById(R.id.nameboard_photo_capture_layout);
        entrancePhotoLayout = findViewById(R.id.entrance_photo_capture_layout);
        entranceImageView = findViewById(R.id.entrance_cap_img);
        nameboardImageView = findViewById(R.id.nameboard_imag_cap);

        // The dialog cannot be cancelled by back or by an outside touch, so it stays up until code
        // dismisses it; fetchLocation swaps in its own message.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Set default view
        Drawable drawable = getResources().getDrawable(R.drawable.ic_baseline_gps_fixed_24);
        // setCompoundDrawables draws a drawable only within its bounds, so the icon needs explicit
        // 60x60 pixel bounds or it would have none.
        drawable.setBounds(0, 0, 60, 60);
        captureLocationButton.setVisibility(View.VISIBLE);
        captureLocationButton.setText("Capture School Location");
        captureLocationButton.setCompoundDrawables(drawable, null, null, null);
        // Initial state: the location fields, the map button and the submit button stay hidden
        // until a location is captured.
        locationLayout.setVisibility(View.GONE);
        viewMapButton.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);

        // Get fused location provider client
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Get settings client
        settingsClient = LocationServices.getSettingsClient(this);

        // Initialize callback
        locationCallback = new LocationUpdateCallback(this, 7);

        // Create location request
        locationRequest = new LocationRequest();
        // Set update interval in millis
        locationRequest.setInterval(10000);
        // Set the fastest update interval in millis
        locationRequest.setFastestInterval(5000);
        // Set final priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Build the request with above location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        // Final request
        locationSettingsRequest = builder.build();

        // If the package lookup fails, appVersion stays null.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // One listener class serves every clickable view, and the integer selects the action: 0
        // back arrow, 1 home, 2 capture location, 3 entrance photo, 4 name-board photo, 5 map, 6
        // submit.
        backArrowButton.setOnClickListener(new SchoolLocationClickListener(this, 0));

        homeButton.setOnClickListener(new SchoolLocationClickListener(this, 1));

        captureLocationButton.setOnClickListener(new SchoolLocationClickListener(this, 2));

        entranceImageView.setOnClickListener(new SchoolLocationClickListener(this, 3));

        nameboardImageView.setOnClickListener(new SchoolLocationClickListener(this, 4));

        viewMapButton.setOnClickListener(new SchoolLocationClickListener(this, 5));

        submitButton.setOnClickListener(new SchoolLocationClickListener(this, 6));

    }

    @Override
    public final void onBackPressed() {
        // Back opens LandingActivityNew with fromLogin set to "N" instead of finishing, so this
        // activity stays on the back stack.
        Intent login = new Intent(LocateSchoolActivity.this, LandingActivityNew.class);
        login.putExtra("fromLogin", "N");
        startActivity(login);
    }


    @Override
    public final void onDestroy() {
        if (disposable != null)
            disposable.dispose();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    /**
     * Shows the progress dialog before the permission check, and nothing here dismisses it; the
     * permission result goes to PermissionCallbackDispatcher with code 6.
     */
    public final void fetchLocation() {
        progressDialog.setMessage(getString(R.string.fetching_location_please_wait));
        progressDialog.show();
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionCallbackDispatcher(this, 6))
                .check();
    }

    // Rotates the picked image according to its EXIF orientation, then scales it to 600x840
    public static Bitmap loadOrientedBitmap(LocateSchoolActivity activity, Uri imageUri) throws IOException {
        Bitmap workingBitmap = null;
        // The full-size bitmap is decoded first, then the URI is opened a second time only to read
        // the EXIF orientation tag.
        workingBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), imageUri);
        int orientation;
        try (InputStream inputStream = activity.getContentResolver().openInputStream(imageUri)) {
            ExifInterface exif = inputStream != null ? new ExifInterface(inputStream) : null;
            // If the tag is absent, ORIENTATION_UNDEFINED is used, which falls to the default case
            // and leaves the bitmap unrotated.
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        }

        // Only the three pure rotations are corrected; mirrored and normal orientations pass
        // through unchanged.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                workingBitmap = rotateBitmap(workingBitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                workingBitmap = rotateBitmap(workingBitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                workingBitmap = rotateBitmap(workingBitmap, 270);
                break;
            default:
                break;
        }

        // Width and height are scaled separately to a fixed 600x840, so the aspect ratio is not
        // kept. For example, a 3000x4000 photo gets scaleX 0.2 and scaleY 0.21 and comes out
        // 600x840.
        int targetW = 600, targetH = 840;
        int w = workingBitmap.getWidth();
        int h = workingBitmap.getHeight();
        float scaleX = targetW / (float) w;
        float scaleY = targetH / (float) h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        // Create a new bitmap with the desired size
        return Bitmap.createBitmap(workingBitmap, 0, 0, w, h, matrix, false);
    }

    public static void openAppSettings(LocateSchoolActivity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Points the system app-details screen at this package; NEW_TASK makes Settings open as
        // its own task.
        Uri uri = Uri.fromParts("package", "com.ap.schoolattendance", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Rotates the whole bitmap about its origin; createBitmap sizes the result to the rotated
     * bounds, so 90 degrees on 400x300 gives 300x400. Filtering is on to smooth the resampled
     * pixels.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

}
