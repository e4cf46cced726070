/*
 * Runs the lesson plan preparation form: it decrypts the user, school, session and version from
 * shared preferences into GlobalDeclarations, requests mediums, classes and sections from the
 * server, and wires five spinners, two date icons, three image buttons and a submit button to
 * listener objects that each get this activity and a numeric code. Only the medium spinner starts
 * enabled. The static helpers create an image file and offer camera or gallery, and rotate or
 * resize bitmaps. Two ActivityResultLaunchers route their results back through LessonPlanCallback.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.callbacks.LessonPlanCallback;
import app.callbacks.LessonPlanPreparationClickListener;
import app.callbacks.LessonPlanPreparationDialogClickListener;
import app.callbacks.LessonPlanSpinnerListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationClassesData;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationData;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubjectsData;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationClassesRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;

import helpers.ViewInflater;


import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Context;

public class LessonPlanPreparationActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public String imageFileName;
    public File imageFile;
    public Bitmap previewBitmap;
    /**
     * Date parts for the two date fields; onCreate does not set them, since both text views start
     * from a fresh Calendar instead.
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;
    public Date startDate;
    public Date endDate;
    public Spinner classSpinner;
    public Spinner sectionSpinner;
    public Spinner subjectSpinner;
    public Spinner lessonSpinner;
    public Spinner mediumSpinner;
    public Button submitButton;
    public EditText periodsText;
    public TextView startDateText, endDateText;
    public ImageView backArrow,homeButton,startDatePickerIcon, endDatePickerIcon, captureButton1, captureButton2, captureButton3;

    ArrayList mediumRequestArrayList = new ArrayList<>();
    ArrayList mediumResponseArrayList = new ArrayList<>();
    ArrayList classesRequestArrayList = new ArrayList<>();
    ArrayList classesResponseArrayList = new ArrayList<>();
    ArrayList sectionsRequestArrayList = new ArrayList<>();
    ArrayList sectionsResponseArrayList = new ArrayList<>();
    /**
     * Selected names and ids start as empty strings rather than null, so string operations on them
     * before any selection do not throw.
     */
    public String mediumName = "",
            className = "",
            sectionName = "",
            subjectName = "",
            lessonName = "";
    public String lessonId = "",
            mediumId = "",
            classId = "",
            sectionId = "";

    /**
     * registerForActivityResult runs in a field initializer, before the activity reaches STARTED,
     * as the Activity Result API requires; registering later, for example inside a click handler,
     * would throw. Both launchers use LessonPlanCallback, code 0 on cameraLauncher and 1 on
     * galleryLauncher.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new LessonPlanCallback(this, 0));

    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new LessonPlanCallback(this, 1));


    /**
     * One list per selection level; the final ones are never reassigned, while the non-final ones
     * can be replaced as whole lists.
     */
    public ArrayList<LessonPlanPreparationClassesData> mediumItems = new ArrayList<>();
    public ArrayList<LessonPlanPreparationSubjectsData> classItems = new ArrayList<>();
    public ArrayList<LessonPlanPreparationData> sectionItems = new ArrayList<>();
    public ArrayList<LessonPlanPreparationData> subjectItems = new ArrayList<>();
    public final ArrayList<LessonPlanPreparationData> periodItems = new ArrayList<>();
    public ArrayList<LessonPlanPreparationData> lessonItems = new ArrayList<>();
    public final ArrayList<LessonPlanPreparationData> imageItems = new ArrayList<>();
    public final ArrayList<String> pendingItems = new ArrayList<>();
    public final ArrayList<String> uploadItems = new ArrayList<>();
    public final ArrayList<String> extraItems = new ArrayList<>();
    public final ArrayList<String> requestItems = new ArrayList<>(),
            responseItems = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_plan_preparation);
        // The session values are decrypted into shared statics before the request below is built,
        // because the request reads them back from GlobalDeclarations; a missing key falls back to
        // an empty input to Decrypt.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        TextView schoolType = (TextView) findViewById(R.id.schoolTypeTv);
        // schoolType is shown as it stands in GlobalDeclarations; this activity does not load it
        // from preferences.
        schoolType.setText(GlobalDeclarations.schoolType);
        classSpinner = (Spinner) findViewById(R.id.clsTypeSpinner);
        sectionSpinner = (Spinner) findViewById(R.id.sectionsSpinner);
        subjectSpinner = (Spinner) findViewById(R.id.subjectsSpinner);
        lessonSpinner = (Spinner) findViewById(R.id.lessonsSpinner);
        mediumSpinner = (Spinner) findViewById(R.id.mediumSpinner);
        TextView schoolName = (TextView) findViewById(R.id.school_name);
        endDatePickerIcon = (ImageView) findViewById(R.id.end_date_picker_icon);
        startDatePickerIcon = (ImageView) findViewById(R.id.start_date_picker_icon);
        startDateText = (TextView) findViewById(R.id.start_date_tv);
        endDateText = (TextView) findViewById(R.id.end_date_tv);
        captureButton1 = (ImageView) findViewById(R.id.capture_img_btn1);
        captureButton2 = (ImageView) findViewById(R.id.capture_img_btn2);
        captureButton3 = (ImageView) findViewById(R.id.capture_img_btn3);
        submitButton = (Button) findViewById(R.id.submit_btn);
        periodsText = (EditText)findViewById(R.id.allocated_periods_et);
        TextView image_capture_header = (TextView) findViewById(R.id.image_capture_header);
        backArrow = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);


        // Codes 4 and 5 go to back and home; codes 0 to 3, 6 and 7 are assigned further down, so
        // one listener class serves all eight clickable views.
        backArrow.setOnClickListener(new LessonPlanPreparationClickListener(this, 4));
        homeButton.setOnClickListener(new LessonPlanPreparationClickListener(this, 5));

        progressDialog = new ProgressDialog(LessonPlanPreparationActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        // Class, section, subject and lesson stay disabled; medium is left enabled as the first
        // choice.
        classSpinner.setEnabled(false);
        sectionSpinner.setEnabled(false);
        subjectSpinner.setEnabled(false);
        lessonSpinner.setEnabled(false);
        // This second dialog replaces the instance built just above, so the field refers to this
        // one from here on.
        progressDialog = new ProgressDialog(LessonPlanPreparationActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // The user name is sent as the user id, alongside the session, version and school id
        // decrypted above.
        LessonPlanPreparationClassesRequest classRequest = new LessonPlanPreparationClassesRequest();
        classRequest.setUserId(GlobalDeclarations.user_name);
        classRequest.setSessionId(GlobalDeclarations.sessionId);
        classRequest.setModule("GET MEDIUMS, CLASSES, SECTIONS");
        classRequest.setVersion(GlobalDeclarations.version);
        classRequest.setSchoolId(GlobalDeclarations.schoolId);
        new Gson().toJson(classRequest);
        // The dialog is already showing, so each failure branch dismisses it before its message.
        if (Utils.isNetworkConnected(LessonPlanPreparationActivity.this)) {
            try {
                // The response is handled by LessonPlanCallback with code 0, the same class and
                // code that cameraLauncher uses; enqueue returns at once and onCreate goes on with
                // the dialog still showing.
                ApiClient.getInstance().getApiService().getClassesSectionsMediumsData(classRequest)
                        .enqueue(new LessonPlanCallback(this, 0));
            } catch (Exception e) {
                // The guard skips the dismiss when the dialog is not showing or the activity is
                // finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), false);
        }
        // Each spinner gets its own LessonPlanSpinnerListener code, 0 for medium through 4 for
        // lesson, in the order of the form.
        mediumSpinner.setOnItemSelectedListener(new LessonPlanSpinnerListener(this, 0));
        classSpinner.setOnItemSelectedListener(new LessonPlanSpinnerListener(this, 1));
        sectionSpinner.setOnItemSelectedListener(new LessonPlanSpinnerListener(this, 2));
        subjectSpinner.setOnItemSelectedListener(new LessonPlanSpinnerListener(this, 3));
        lessonSpinner.setOnItemSelectedListener(new LessonPlanSpinnerListener(this, 4));

        Calendar c = Calendar.getInstance();
        // The start and end fields begin on today's date (Calendar.getInstance), formatted
        // dd-MM-yyyy.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = sdf.format(c.getTime());
        startDateText.setText(currentDate);
        // A second Calendar and formatter give the end field the same dd-MM-yyyy string as the
        // start field.
        Calendar d = Calendar.getInstance();
        SimpleDateFormat sdfs = new SimpleDateFormat("dd-MM-yyyy");
        String endDate = sdfs.format(d.getTime());
        endDateText.setText(endDate);

        startDatePickerIcon.setOnClickListener(new LessonPlanPreparationClickListener(this, 6));
        endDatePickerIcon.setOnClickListener(new LessonPlanPreparationClickListener(this, 7));
        captureButton1.setOnClickListener(new LessonPlanPreparationClickListener(this, 0));
        captureButton2.setOnClickListener(new LessonPlanPreparationClickListener(this, 1));
        captureButton3.setOnClickListener(new LessonPlanPreparationClickListener(this, 2));
        submitButton.setOnClickListener(new LessonPlanPreparationClickListener(this, 3));


    }

    /**
     * Resets imageFileName, checks that external storage is mounted and has room, creates the
     * image file, and then offers camera or gallery through
     * LessonPlanPreparationDialogClickListener codes 2 and 1; otherwise it shows a non-cancelable
     * message with code 0 or 3. It is static but takes the activity, and it writes imageFileName
     * and imageFile on it.
     */
    public static void showImageSourceDialog(LessonPlanPreparationActivity context) {
        // Get current date and time
        context.imageFileName = "";
        Date date = new Date();
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        String formatedDate = dateFormat.format(date);
        String app_version = "SIMS_MA.jpg";
        // Because the name is reset to empty first, repeated calls always end with the same fixed
        // name instead of appending to the last one.
        context.imageFileName += app_version;

        if (ViewInflater.isStorageState(Environment.MEDIA_MOUNTED)) {
            // freeSpace stays 0 when the storage directory or its path is null, which makes the
            // check below fail and shows the not-enough-space dialog.
            long freeSpace = 0;
            if (Environment.getExternalStorageDirectory() != null) {
                if (Environment.getExternalStorageDirectory().getPath() != null) {

                    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    long blockSize = stat.getBlockSizeLong();
                    // The value returned from StatFs, its block size and 1048576L is what the
                    // threshold of 5 below is compared against.
                    freeSpace = ViewInflater.getAvailableSize(stat, blockSize, 1048576L);

                }
            }


            // The comparison is strict: a result of exactly 5 still counts as not enough space.
            if (5 < freeSpace) {
                // The DCIM path matters only if createTempFile below throws; imageFile then keeps
                // this path.
                context.imageFile = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.imageFileName);
                String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
                // getExternalFilesDir can return null when storage is unavailable, and
                // createTempFile then falls back to the system temporary directory.
                File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                try {
                    // createTempFile puts a random string between prefix and suffix, so the real
                    // name is never exactly imageFileName. The result replaces the DCIM path set
                    // just above.
                    context.imageFile = File.createTempFile(
                            context.imageFileName,  /* prefix */
                            ".jpg",         /* suffix */
                            storageDir      /* directory */
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // createTempFile already creates its file, so this runs only when the DCIM path is
                // still in use; an IOException is printed and the dialog is still shown.
                if (!context.imageFile.exists()) {
                    try {
                        context.imageFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                FileProvider.getUriForFile(context,
                        "com.ap.schoolattendance.provider",
                        context.imageFile);
                new AlertDialog.Builder(context).setTitle("Select an action")
                        .setPositiveButton("Capture a photo", new LessonPlanPreparationDialogClickListener(context, 2))
                        .setNegativeButton("Choose from gallery", new LessonPlanPreparationDialogClickListener(context, 1)).show();
            } else {
                //Not enough space
                new AlertDialog.Builder(context)
                        .setMessage("Not enough space,delete some items and try again..")
                        .setTitle(R.string.app_name)
                        .setPositiveButton("Ok", new LessonPlanPreparationDialogClickListener(context, 0))
                        .setCancelable(false).show();
            }
        } //Not enough space
        else {
            // Unmounted storage gets the shorter message and listener code 3 rather than 0.
            new AlertDialog.Builder(context)
                    .setMessage("Not enough space")
                    .setTitle(R.string.app_name)
                    .setPositiveButton("Ok", new LessonPlanPreparationDialogClickListener(context, 3))
                    .setCancelable(false).show();
        }

    }

    /**
     * Returns a new bitmap rotated by angle degrees with filtering; createBitmap sizes the output
     * to the rotated bounds, so rotating a 400x300 source by 90 gives 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Each axis is scaled on its own, so aspect ratio is not kept: a 1200x1680 source gets 0.5 on
     * both axes, but a 1000x1000 source gets xScale 0.6 and yScale 0.84 and comes out stretched.
     * The false filter flag means nearest-pixel sampling, which is faster but blockier on large
     * reductions.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        // Stretch the image to a fixed 600x840 size
        int destHeight = 840, destWidth = 600;
        float xScale = (float) destWidth / sourceWidth;
        float yScale = (float) destHeight / sourceHeight;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(xScale, yScale);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, scaleMatrix, false);
        return scaledBitmap;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
