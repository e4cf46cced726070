/*
 * Lists a school's students by class and handles one chosen child in one of two modes, picked by
 * the ModuleType extra. In tagging mode ("Tagging") a bottom sheet lets the user enter a QR value
 * and a subscription ID. Any other value, including a missing extra, selects content activation:
 * the tagged tablet QR value is fetched from the server, and showChildDetails draws it through
 * qrGenerator. onCreate builds the class spinner entries in the static
 * AuditQuestionHolder.primaryTempList and sets up the matching bottom sheet. Row clicks arrive
 * through onPositionChanged, which reads childrenList at the clicked position. openAppSettings
 * opens this app's page in system settings.
 */
package com.ap.schoolattendance.workflow;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClickHandler;
import app.adapters.MultiModeAdapter;
import app.adapters.ChildRowClickListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.TabletQRRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import androidx.activity.result.contract.ActivityResultContracts;

public class TabletQRScan extends AppCompatActivity implements ChildRowClickListener {
    public ImageButton captureQrButton;
    public ImageView closeButton, backArrowButton, homeButton, qrImage;
    public Spinner classesSpinner;
    public TextInputEditText qrScannerInput, subscriptionInput;
    public TabLayout tabLayout;
    /**
     * showChildDetails treats a null or empty qrValue as "not available" and draws the QR image
     * only for a non-empty value.
     */
    public String qrValue, pendingValue;
    public TextView headerText, submitText, childNameText, childIdText, notAvailableText;
    public BottomSheetDialog bottomSheetDialog;
    public RecyclerView studentList;
    public MasterDB database;
    public ProgressDialog progressDialog;
    /**
     * These start as empty strings, not null. An empty moduleType counts as not "Tagging", so by
     * default the screen runs in activation mode.
     */
    public String selectedChildId = "", selectedChildName = "", moduleType ="", lastScannedValue = "";
    public LinearLayout  attendanceLayout;
    /**
     * onPositionChanged indexes this list by the clicked row's position, so its order must match
     * the rows shown.
     */
    public ArrayList<ChildsData> childrenList = new ArrayList<>();
    public MultiModeAdapter presenter;
    /**
     * This field initializer runs during construction, before onCreate, which satisfies the
     * Activity Result API's rule that registration happens before the activity starts. Mode 2 is
     * passed to ResultDispatcher.
     */
    public final ActivityResultLauncher settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(this, 2));

    /**
     * Assigned only in the activation branch of onCreate, so it stays null in tagging mode.
     */
    public androidx.appcompat.app.ValuePair qrGenerator;
    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tablet_qrscan);
        database = new MasterDB(this);
        // The count is returned as a String and converted with Integer.parseInt, which throws
        // NumberFormatException for any text that is not an integer.
        String studentCount = database.getTodayStudentCount();

        database.getSchoolStudentCount();

        // A count above zero builds the spinner entries, and exactly zero shows the synchronize
        // prompt; any other value does neither.
        if (Integer.parseInt(studentCount) > 0) {
            // Fill the class spinner entries
            ArrayList<String> classSections = new ArrayList<>();
            // The allowed classes are loaded from preferences here, before the spinner entries are built.
            GlobalDeclarations.byjusContentClasses = Decrypt.decrypt(getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE).getString("ByjusContentClasses", ""));
            // A non-empty class filter from preferences narrows the sections through the filtered
            // getClassSections; otherwise every section is loaded.
            if (GlobalDeclarations.byjusContentClasses != null && !GlobalDeclarations.byjusContentClasses.equalsIgnoreCase("")) {
                classSections = database.getClassSections(GlobalDeclarations.byjusContentClasses);
            } else {
                classSections = database.getClassSections();
            }
            // The shared static list is cleared and rebuilt only when sections exist; with none,
            // it keeps whatever it held before. Sections 6-A and 7-B, for example, give the list
            // Select Class, 6-A, 7-B, so spinner position 0 is the placeholder.
            if (classSections.size() > 0) {
                AuditQuestionHolder.primaryTempList.clear();
                AuditQuestionHolder.primaryTempList.add("Select Class");

                for (int i = 0; i < classSections.size(); i++) {
                    String classSection = classSections.get(i);
                    AuditQuestionHolder.primaryTempList.add(classSection);
                }
            }
        } else if(Integer.parseInt(studentCount) == 0){
            getString(R.string.app_name);
            Utils.showDialogWithCallback(TabletQRScan.this, this.getString(R.string.Click_on_Synchronize_data), true);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ArrayList userList = extras.getParcelableArrayList("studentsList");
            if (userList != null) {
                userList = extras.getParcelableArrayList("studentsList");
            }
            // A missing ModuleType leaves moduleType as the empty string, which selects activation
            // mode below.
            if (extras.getString("ModuleType") != null  ) {
                moduleType = extras.getString("ModuleType");
            }
        }

        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        studentList = findViewById(R.id.list_student);
        headerText = findViewById(R.id.header_text_lr);
        classesSpinner = findViewById(R.id.classes);
        database = new MasterDB(this);

        progressDialog = new ProgressDialog(TabletQRScan.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        backArrowButton.setOnClickListener(new TabletQRScanClickListener(this, 1));

        homeButton.setOnClickListener(new TabletQRScanClickListener(this, 2));

        // Activation mode uses bottomsheet_tablet_qr with tabs and a QR image, while tagging mode
        // uses bottomsheet_tablet_tagging_qr. tabLayout, qrImage, notAvailableText and qrGenerator
        // are set only in this first branch.
        if (moduleType != null && !moduleType.equalsIgnoreCase("Tagging")) {
            headerText.setText(getString(R.string.tabs_content_activation));

            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
            bottomSheetDialog.setContentView(R.layout.bottomsheet_tablet_qr);
            tabLayout = bottomSheetDialog.findViewById(R.id.tabLayout);
            qrImage = bottomSheetDialog.findViewById(R.id.tablet_qr_iv);
            notAvailableText = bottomSheetDialog.findViewById(R.id.notAvailable);

            // The generator receives mode 29, the image view to fill, and the same progress dialog
            // that showChildDetails shows before calling showQrCode.
            qrGenerator = new androidx.appcompat.app.ValuePair(29, qrImage, progressDialog);

            tabLayout.addOnTabSelectedListener(new TabletQRScanTabListener(this));

        } else {
            headerText.setText(getString(R.string.qr_subscription_tagging));

            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
            bottomSheetDialog.setContentView(R.layout.bottomsheet_tablet_tagging_qr);
        }

        // Both bottom-sheet layouts can be closed by touching outside, with the dismiss animation.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setDismissWithAnimation(true);

        // Refreshes the shared GlobalDeclarations fields from preferences after the spinner
        // entries and bottom sheet are already built.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.byjusContentClasses = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ByjusContentClasses", ""));
        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        attendanceLayout = findViewById(R.id.att_sle);
        String app_ver = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            app_ver = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        classesSpinner.setVisibility(View.VISIBLE);
        attendanceLayout.setVisibility(View.VISIBLE);

        // The adapter wraps the static primaryTempList itself, so the spinner shows that list's
        // contents as they are when the adapter is created. Selections go to
        // SpinnerSelectionListener with mode 15.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(TabletQRScan.this, android.R.layout.simple_spinner_item, AuditQuestionHolder.primaryTempList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        classesSpinner.setAdapter(adapter);
        classesSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 15));

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    @Override
    public final void onPositionChanged(int position) {
        // The clicked position must be a valid index into childrenList, or get throws
        // IndexOutOfBoundsException before anything else runs.
        selectedChildId = childrenList.get(position).getChildId();
        selectedChildName = childrenList.get(position).getChildName();
        // This is the same mode test as in onCreate, so the bottom sheet variant built there
        // always matches the branch taken here.
        if ((moduleType != null && !moduleType.equalsIgnoreCase("Tagging"))) {
            // Fetch the tablet QR value tagged to the selected child
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            TabletQRRequest request = new TabletQRRequest();
            request.setUserId(GlobalDeclarations.user_name);
            request.setModule("Get Tagged Tablet QR Value");
            request.setVersion(GlobalDeclarations.version);
            request.setSessionId(GlobalDeclarations.sessionId);
            request.setChildId(selectedChildId);
            Gson gson = new Gson();
            String jsonTxt = gson.toJson(request);
            if (Utils.isNetworkConnected(this)) {
                try {
                    // The request is only queued here, and the progress dialog stays up for the
                    // callback (this activity, mode 11) to handle.
                    ApiClient.getInstance().getApiService().getTaggedTabletQr(request)
                            .enqueue(new androidx.fragment.app.ScreenResponseCallback(this, 11));
                } catch (Exception e) {
                    e.printStackTrace();

                    // Dismisses the dialog only when it exists, is showing, and the activity is
                    // not finishing, then reports the error.
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(TabletQRScan.this, this.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            } else {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                getString(R.string.app_name);
                Utils.showDialogWithCallback(TabletQRScan.this, this.getResources().getString(R.string.please_connect_to_internet), false);
            }
        } else {
            // These ids belong to the tagging bottom sheet layout and are looked up again on every
            // selection.
            qrScannerInput = bottomSheetDialog.findViewById(R.id.qr_scanner_et);
            subscriptionInput = bottomSheetDialog.findViewById(R.id.subscriptionId_et);
            submitText = bottomSheetDialog.findViewById(R.id.submit_btn);
            captureQrButton = bottomSheetDialog.findViewById(R.id.capture_qr_btn);
            closeButton = bottomSheetDialog.findViewById(R.id.close_bottom_sheet_iv);
            childIdText = bottomSheetDialog.findViewById(R.id.child_id_bs);
            childNameText = bottomSheetDialog.findViewById(R.id.child_name_bs);

            // Resets the QR-captured icon, the subscription field and lastScannedValue, so values
            // from the previously selected child do not carry over.
            qrScannerInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qr_not_captured, 0);
            subscriptionInput.setText("");
            subscriptionInput.clearFocus();
            childIdText.setText(selectedChildId);
            childNameText.setText(selectedChildName);
            lastScannedValue = "";

            closeButton.setOnClickListener(new TabletQRScanClickListener(this, 3));

            captureQrButton.setOnClickListener(new TabletQRPermissionClickListener(this));

            // The submit handler receives the row position, mode 25 and this activity.
            submitText.setOnClickListener(new ClickHandler(position, 25, this));

            bottomSheetDialog.show();
        }
    }

    // Shows the selected child in the bottom sheet and renders its QR value when one exists
    public static void showChildDetails(TabletQRScan tabletQRScan, String childId, String childName) {
        // Static helper that needs activation mode, because it uses tabLayout, qrImage,
        // notAvailableText and qrGenerator, which are set only in that branch of onCreate.
        TextView childIdText = tabletQRScan.bottomSheetDialog.findViewById(R.id.child_id_bs);
        TextView childNameText = tabletQRScan.bottomSheetDialog.findViewById(R.id.child_name_bs);
        ImageView closeButton = tabletQRScan.bottomSheetDialog.findViewById(R.id.close_bottom_sheet_iv);

        childIdText.setText(childId);
        childNameText.setText(childName);

        // The first tab is reselected each time and the QR image is hidden before the sheet opens.
        TabLayout.Tab qrImage = tabletQRScan.tabLayout.getTabAt(0);
        qrImage.select();
        tabletQRScan.qrImage.setVisibility(View.GONE);

        closeButton.setOnClickListener(new TabletQRScanClickListener(tabletQRScan, 0));

        tabletQRScan.bottomSheetDialog.show();
        // A non-empty qrValue shows the progress dialog and hands the value to
        // qrGenerator.showQrCode; a null or empty one shows the not-available text instead.
        if (tabletQRScan.qrValue != null && !tabletQRScan.qrValue.equalsIgnoreCase("")) {
            tabletQRScan.progressDialog.setMessage("Please wait...");
            tabletQRScan.progressDialog.show();
            tabletQRScan.qrGenerator.showQrCode(tabletQRScan.qrValue);
        } else {
            tabletQRScan.qrImage.setVisibility(View.GONE);
            tabletQRScan.notAvailableText.setVisibility(View.VISIBLE);
        }
    }

    // Opens this app's details screen in the system settings
    public static void openAppSettings(TabletQRScan tabletQRScan) {
        tabletQRScan.getClass();
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI is built from a fixed package-name string, not from getPackageName().
        Uri uri = Uri.fromParts("package", "com.ap.schoolattendance", (String) null);
        intent.setData(uri);
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        tabletQRScan.startActivity(intent);
    }
}
