/*
 * Screen where a school user records student mobile numbers. onCreate copies the saved login and
 * school values from the shared preferences file into the static GlobalDeclarations fields, wires
 * the back and home buttons, the search box and the class spinner to listener objects that each
 * take a mode number, then shows a progress dialog and enqueues a data-fetch request whose reply
 * goes to ScreenResponseCallback in mode 6. submitMobileNumber later sends one student's number,
 * together with the device fields held on this activity, and passes the reply to ResponseCallback
 * in mode 3 with the row position. The fields are public so the listener and callback objects,
 * which are all given this activity, can reach them.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.StudentMobileNoSubRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.adapters.MultiModeAdapter;
import app.attendance.ui.ResponseCallback;
import app.network.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

public class StudentMobileNoCaptureActivity extends AppCompatActivity implements MarkerInterface {
    public ImageView backArrowButton;
    public ImageView homeButton;
    public Spinner classSpinner;
    public RecyclerView studentsList;
    public SearchView searchView;
    public TextInputEditText studentIdInput;
    public TextInputEditText mobileInput;
    public TextInputEditText confirmMobileInput;
    public TextInputLayout studentIdLayout;
    public TextInputLayout mobileLayout;
    public RadioGroup radioGroup;
    public RadioButton tabRadio;
    public RadioButton isSmartPhoneRadio;
    public TextView headerText;
    public TextView titleText;
    public TextView subtitleText;
    public TextView infoText;
    public RelativeLayout contentLayout;
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    /**
     * These three start empty, and submitMobileNumber copies them into its request when it runs,
     * so whatever they hold at submit time is what is sent; if nothing has set them, empty strings
     * go out.
     */
    public String isSmartPhone = "";
    public String tabSerialNumber = "";
    public String tabQrCode = "";
    public MultiModeAdapter mobileAdapter;
    public ImageButton clearButton;
    public String selectedMedium = "";
    public String selectedSection = "";

    public List students;
    /**
     * Both lists are final, so other code can only change their contents and never swap the list
     * objects; anything holding a reference keeps seeing the same instance.
     */
    public final ArrayList selectedStudents = new ArrayList<>();
    public final ArrayList allStudents = new ArrayList<>();
    public String previousScreen = "";
    public String secondaryValue = "";


    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED; the mode 0 here and 1 below let the same
     * listener class tell which launch returned.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new StudentMobileNoCaptureScanListener(this, 0));

    public final ActivityResultLauncher secondActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new StudentMobileNoCaptureScanListener(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ap.schoolattendance.R.layout.activity_student_mobile_no_capture);
        // Each stored value passes through Decrypt.decrypt before it is kept; a missing key hands
        // the default "" to decrypt. Because the targets are static, any later screen sees
        // whatever was loaded here last.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        classSpinner = findViewById(R.id.classes);
        studentsList = findViewById(R.id.students_list_rv);
        searchView = findViewById(R.id.search_view);
        headerText = findViewById(R.id.header_text_lr);


        // The same click listener class serves both buttons and chooses its action from the mode
        // number, 0 for back and 1 for home.
        backArrowButton.setOnClickListener(new StudentMobileNoClickListener(this, 0));
        homeButton.setOnClickListener(new StudentMobileNoClickListener(this, 1));


        // The scan listener class is reused as the search query listener, in mode 2.
        searchView.setOnQueryTextListener(new StudentMobileNoCaptureScanListener(this, 2));


        // The dialog cannot be cancelled by back or an outside touch, so it stays up until a
        // callback or an error path dismisses it; the first message is replaced before it is
        // shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Fetching Student details...");
        progressDialog.show();
        AttDataFetchRequest attendanceDataFetchRequest = new AttDataFetchRequest();
        attendanceDataFetchRequest.setUserId(GlobalDeclarations.user_name);
        attendanceDataFetchRequest.setModule("Attendance Data Fetching");
        attendanceDataFetchRequest.setSchoolId(GlobalDeclarations.schoolId);
        attendanceDataFetchRequest.setVersion(GlobalDeclarations.version);
        attendanceDataFetchRequest.setDeviceId(GlobalDeclarations.deviceId);
        // encrypt_pass and sessionId are not read from preferences in this method, so the request
        // carries whatever those static fields already hold.
        attendanceDataFetchRequest.setPassword(GlobalDeclarations.encrypt_pass);
        attendanceDataFetchRequest.setSessionId(GlobalDeclarations.sessionId);
        Gson gson = new Gson();
        String jsonForConnValidChk = gson.toJson(attendanceDataFetchRequest);
        // Connectivity is checked before the call; when offline, no request is made and only the
        // dialog cleanup and message below run.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApiClient().fetchData(attendanceDataFetchRequest)
                        .enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 6));
            } catch(Exception ex) {
                // Dismissing only while the dialog is showing and the activity is not finishing
                // avoids touching a dialog whose window is being torn down.
                if(progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String error_msg = getString(R.string.app_name);
                Utils.showDialogWithCallback((StudentMobileNoCaptureActivity.this), getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()){
                progressDialog.dismiss();
            }
            String error_msg = getString(R.string.app_name);
            Utils.showDialogWithCallback(StudentMobileNoCaptureActivity.this, getResources().getString(R.string.please_connect_to_internet), true);
        }

        previousScreen = "MainDashboard";
        headerText.setText(getResources().getString(R.string.student_mobile_updation));

        // The spinner listener, mode 14, is attached after the fetch is enqueued; the fetch runs
        // asynchronously, so its reply can arrive before or after any selection.
        classSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 14)
        );
    }
  @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
    /**
     * Static, so the activity is passed in explicitly; position is carried into ResponseCallback
     * so the reply can be tied back to a list row. Example: studentId "S1" at position 4 shows
     * "Submitting mobile number of S1..." and enqueues a callback holding 4 and mode 3.
     */
    public static void submitMobileNumber(StudentMobileNoCaptureActivity listener, int position, String studentId, String mobileNumber) {
        String error_msg = "";
        // Reuses the activity's single progress dialog, so onCreate must have created it before
        // this is called.
        listener.progressDialog.setMessage("Submitting mobile number of " + studentId + "...");
        listener.progressDialog.show();
        StudentMobileNoSubRequest studentMobileNoSubmissionRequest = new StudentMobileNoSubRequest();
        studentMobileNoSubmissionRequest.setUserId(GlobalDeclarations.user_name);
        studentMobileNoSubmissionRequest.setModule("STUDENT MOBILE NUMBER SUBMISSION");
        studentMobileNoSubmissionRequest.setSchoolId(GlobalDeclarations.schoolId);
        studentMobileNoSubmissionRequest.setVersion(GlobalDeclarations.version);
        studentMobileNoSubmissionRequest.setSessionId(GlobalDeclarations.sessionId);
        studentMobileNoSubmissionRequest.setStudentId(studentId);
        studentMobileNoSubmissionRequest.setMobileNumber(mobileNumber);
        // These three are read from the activity when the request is built, not when it was
        // created.
        studentMobileNoSubmissionRequest.setIsSmartPhone(listener.isSmartPhone);
        studentMobileNoSubmissionRequest.setTabSerialNumber(listener.tabSerialNumber);
        studentMobileNoSubmissionRequest.setTabQrCode(listener.tabQrCode);
        Gson gson = new Gson();
        String jsonForConnValidChk = gson.toJson(studentMobileNoSubmissionRequest);
        // Same offline and exception handling as onCreate, except showDialogWithCallback receives
        // false here where onCreate passes true.
        if (Utils.isNetworkConnected(listener)) {
            try {
                ApiClient.getInstance().getApiClient().submitMobileNumber(studentMobileNoSubmissionRequest)
                        .enqueue(new ResponseCallback(position, 3, listener));
            } catch(Exception ex) {
                if(listener.progressDialog != null && listener.progressDialog.isShowing() && !listener.isFinishing()) {
                    listener.progressDialog.dismiss();
                }
                error_msg = listener.getString(R.string.app_name);
                Utils.showDialogWithCallback((listener), listener.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            if (listener.progressDialog != null && listener.progressDialog.isShowing() && !listener.isFinishing()){
                listener.progressDialog.dismiss();
            }
            error_msg = listener.getString(R.string.app_name);
            Utils.showDialogWithCallback(listener, listener.getResources().getString(R.string.please_connect_to_internet), false);
        }
    }

    /**
     * Opens the system app-details settings page for the package named below;
     * FLAG_ACTIVITY_NEW_TASK starts that page in its own task.
     */
    public static void openAppSettings(StudentMobileNoCaptureActivity listener) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package name is fixed in the string here rather than read from the running context.
        Uri uri = Uri.fromParts("package", "com.ap.schoolattendance", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        listener.startActivity(intent);
    }
}
