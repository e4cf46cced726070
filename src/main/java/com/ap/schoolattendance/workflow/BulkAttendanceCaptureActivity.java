/*
 * Lets the user choose a class and then capture or pick an image, with helpers for rotating and
 * resizing bitmaps. onCreate fills the shared class list from the local database in the same way
 * as the baseline screen, and loads a wider set of decrypted session values into
 * GlobalDeclarations, including schoolType. It then binds the class spinner to that shared list
 * and wires the buttons to one click listener class using integer codes. Two activity-result
 * launchers are registered as fields. Their results go to one callback class, told apart by codes
 * 0 and 1.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;

public class BulkAttendanceCaptureActivity extends AppCompatActivity  {
    public Spinner classSpinner;
    public ImageView captureImageButton, backArrowButton, homeButton;
    public String sections;
    public MasterDB masterDb;
    public Bitmap capturedBitmap;
    public String imagePath;
    public File imageFile;
    public ProgressDialog progressDialog;


    /**
     * Returns a new bitmap rotated by the given degrees, with filtering on. createBitmap sizes the
     * result to the rotated bounds, so 90 degrees on a 400x300 image gives 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap original, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Resizes to exactly 600x840, with width and height scaled independently, so the aspect ratio
     * is not kept. For example, 1200x1680 scales by 0.5 on both axes, while 1000x1000 scales by
     * 0.6 and 0.84. Filtering is off for this resize.
     */
    public static Bitmap scaleBitmap(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();
        int newWidth = 600;
        int newHeight = 840;

        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                original, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /**
     * The launchers are registered in field initializers, so registration happens before the
     * activity starts, as AndroidX requires. Code 0 handles the capture result and code 1 handles
     * the pick result.
     */
    public final ActivityResultLauncher captureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BulkCaptureResultCallback(BulkAttendanceCaptureActivity.this, 0));
    public final ActivityResultLauncher pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BulkCaptureResultCallback(BulkAttendanceCaptureActivity.this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_attendance_capture);

        masterDb = new MasterDB(BulkAttendanceCaptureActivity.this);
        String studentCount = masterDb.getTodayStudentCount();
        String schoolStudentCount = masterDb.getSchoolStudentCount();
        // As on the baseline screen, a count of "0" shows the sync prompt and a non-numeric count
        // throws NumberFormatException. The class list is refilled only when the database returns
        // at least one class.
        if(Integer.parseInt(studentCount) > 0) {
            ArrayList studentClassesList = masterDb.getStudentClassSections();
            if (studentClassesList.size() > 0) {
                SharedLists.secondaryList.clear();
                SharedLists.secondaryList.add("Select Class");
                for (int i = 0; i < studentClassesList.size(); i++) {
                    String classes = (String) studentClassesList.get(i);
                    SharedLists.secondaryList.add(classes);
                }
            }
        }else if(Integer.parseInt(studentCount) == 0){
            String name = getString(R.string.app_name);
            Utils.showDialogWithCallback(BulkAttendanceCaptureActivity.this, getString(R.string.Click_on_Student_Synchronize_data),true);
        }


        // Reads district, mandal and school-type keys that the baseline screen does not read, and
        // decrypts every string before storing it.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", android.app.Activity.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        GlobalDeclarations.districtName =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalName =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        GlobalDeclarations.schoolName =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.schoolId =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolType =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.mandalCode =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.version =  Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));

        classSpinner = findViewById(R.id.classSpinner);
        captureImageButton = findViewById(R.id.capture_img_btn);
        backArrowButton = findViewById(R.id.back_arrow_button);;
        homeButton = findViewById(R.id.home_button);

        backArrowButton.setOnClickListener(new BulkCaptureClickListener(BulkAttendanceCaptureActivity.this,1));
        homeButton.setOnClickListener(new BulkCaptureClickListener(BulkAttendanceCaptureActivity.this,2));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The adapter wraps the shared list object itself, so the spinner shows whatever
        // SharedLists.secondaryList holds, including entries left from an earlier screen when this
        // onCreate did not refill it.
        ArrayAdapter classesAdapter = new ArrayAdapter(BulkAttendanceCaptureActivity.this, android.R.layout.simple_spinner_item, SharedLists.secondaryList);
        classesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classSpinner.setAdapter(classesAdapter);
        // Code 3 tells the shared selection listener that the class spinner fired.
        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener( BulkAttendanceCaptureActivity.this,3));

        // The capture button uses code 0, separate from the back (1) and home (2) buttons wired
        // above.
        captureImageButton.setOnClickListener(new BulkCaptureClickListener(BulkAttendanceCaptureActivity.this,0));
    }
}
