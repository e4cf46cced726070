/*
 * Prepares the device tagging screen. It restores the logged-in session values from encrypted
 * shared preferences into GlobalDeclarations, wires the views and two bottom sheets, and starts
 * with the content area hidden. It then reads the user's distinct class sections from the
 * encrypted STUDENT_DETAILS table into classList. When today's student count is positive and class
 * sections exist, it fills SharedLists.primaryTempList with a Select Class prompt and the
 * sections, then enqueues a fetch of device tagging data whose response goes to
 * DeviceTaggingCallback. A zero count instead prompts the user to synchronize data.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeviceSelectionListener;
import app.adapters.DeviceLeaveMarksAdapter;
import app.adapters.TaggingListener;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassData;
import com.ap.schoolattendance.beans.DeviceTypesData;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.beans.FetchDeviceTaggingDataRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The public fields are screen state shared with the separate listener, handler and callback
 * classes, each of which is given this activity.
 */
public class DeviceTaggingActivity extends AppCompatActivity implements TaggingListener, DeviceSelectionListener {
    public static final int DEFAULT_FLAG = 0;
    public int selectedIndex;
    public TextView sanctionedDevicesText, addDeviceButton, receivedDevicesText;
    public Spinner deviceTypeSpinner;
    public RecyclerView devicesRecycler;
    public Button submitButton;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;

    public BottomSheetDialog receivedDevicesSheet, deviceDetailsSheet;
    public ArrayList pendingList = new ArrayList<>();
    public ArrayList deviceList = new ArrayList<>();
    public HashSet<DevicesDataBean> uniqueIds = new HashSet<>();
    public ArrayList sectionList = new ArrayList();
    public ArrayList<SubmittedDeviceData> receivedList = new ArrayList<>();
    public ArrayList taggedList = new ArrayList();
    /**
     * One ClassData per distinct class and section of the user's students, ordered numerically by
     * class, then by section id; replaced as a whole in onCreate.
     */
    public ArrayList<ClassData> classList = new ArrayList();
    public MasterDB masterDb;
    public DeviceLeaveMarksAdapter presenter;
    public DeviceTypesData selectedDeviceType = null;
    public DevicesDataBean selectedDevice;
    public ClassData selectedClass;
    public RelativeLayout contentLayout;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_device_tagging);

        // Each session value is stored encrypted under its own key. It is decrypted into a
        // GlobalDeclarations static before the database query and request below read user_name,
        // version or schoolId.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        String decryptedUserId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.user_name = (decryptedUserId);
        String decryptedMDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.MDMFlag = (decryptedMDMFlag);
        String decryptedVersion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.version = (decryptedVersion);
        String decryptedSchoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolId = (decryptedSchoolId);
        String decryptedStudentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.studentAttendanceAccuracy = (decryptedStudentAttendanceAccuracy);
        String decryptedDeviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.deviceId = (decryptedDeviceId);
        String decryptedVersionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.versionRelease = (decryptedVersionRelease);
        String decryptedEGGSFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.eggFlag = (decryptedEGGSFlag);
        String decryptedCHIKKIFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.chikkiFlag = (decryptedCHIKKIFlag);
        String decryptedMEALS_FLAG = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        GlobalDeclarations.mealsFlag = (decryptedMEALS_FLAG);
        // The two IFS counts default to the text -1 when missing. The stored value is decrypted
        // before Integer.parseInt, which throws NumberFormatException and ends onCreate if the
        // decrypted text is not an integer.
        String decryptedTotalIFSCount = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "-1"));
        GlobalDeclarations.totalIFSCount = Integer.parseInt(decryptedTotalIFSCount);
        String decryptedRemainingIFSCount = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RemainingIFSCount", "-1"));
        GlobalDeclarations.remainingIFSCount = Integer.parseInt(decryptedRemainingIFSCount);
        String decryptedTotalIFSCapturedStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCapturedStatus", ""));
        GlobalDeclarations.totalIFSCapturedStatus = (decryptedTotalIFSCapturedStatus);

        LinearLayout deviceTypeSection = findViewById(R.id.device_type_sel);
        deviceTypeSpinner = findViewById(R.id.device_type_spinner);
        contentLayout = findViewById(R.id.contentll);
        sanctionedDevicesText = findViewById(R.id.sanctionedDevicesTv);
        addDeviceButton = findViewById(R.id.addDeviceBtn);
        devicesRecycler = findViewById(R.id.devicesRv);
        submitButton = findViewById(R.id.submitBtn);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        receivedDevicesText = findViewById(R.id.receivedDevicesTv);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // receivedDevicesSheet closes on an outside tap, while deviceDetailsSheet below does not.
        receivedDevicesSheet = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
        receivedDevicesSheet.setContentView(R.layout.bottom_sheet_devices_received);
        receivedDevicesSheet.setCanceledOnTouchOutside(true);
        receivedDevicesSheet.setDismissWithAnimation(true);

        deviceDetailsSheet = new BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim);
        deviceDetailsSheet.setContentView(R.layout.btm_sheet_device_details);
        deviceDetailsSheet.setCanceledOnTouchOutside(false);
        deviceDetailsSheet.setDismissWithAnimation(true);
        // DeviceTaggingShowListener runs every time the details sheet is shown.
        deviceDetailsSheet.setOnShowListener(new DeviceTaggingShowListener(this));

        // The same handler class is attached to each control here, built with this activity and a
        // different integer.
        backArrowButton.setOnClickListener(new DeviceTaggingClickHandler(this, 1));
        homeButton.setOnClickListener(new DeviceTaggingClickHandler(this, 2));
        contentLayout.setVisibility(View.GONE);
        addDeviceButton.setOnClickListener(new DeviceTaggingClickHandler(this, 3));
        deviceTypeSpinner.setOnItemSelectedListener(new DeviceTaggingSelectionListener(this, 1));
        submitButton.setOnClickListener(new DeviceTaggingClickHandler(this, 4));
        masterDb = new MasterDB(this);

        // distinct class sections of the logged-in user's students
        ArrayList<ClassData> arrayListsss = new ArrayList<>();
        masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.cipherPass);
        try {
            // Grouping by all three selected columns returns each class and section once. The
            // ordering casts to INTEGER, so class 10 sorts after 9 rather than before it as text
            // would.
            masterDb.cursor = masterDb.database.query("STUDENT_DETAILS", new String[]{"Class", "SectionName", "SectionId"}, "UserId=? ", new String[]{GlobalDeclarations.user_name}, "Class, SectionName, SectionId", null, "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC");
            if (masterDb.cursor.moveToFirst()) {
                do {
                    // Column indexes follow the projection: 0 is Class, 1 SectionName and 2
                    // SectionId, so the constructor receives class, section id, then section name.
                    ClassData classData = new ClassData(masterDb.cursor.getString(0), masterDb.cursor.getString(2), masterDb.cursor.getString(1));
                    arrayListsss.add(classData);
                } while (masterDb.cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor lives on masterDb and is closed here whether the query succeeded or
            // threw.
            if (masterDb.cursor != null) {
                masterDb.cursor.close();
            }
        }
        classList = arrayListsss;
        String todaysCount = masterDb.getTodayStudentCount();
        String schoolCount = masterDb.getSchoolStudentCount();
        // The counts come back as text. A negative count matches neither branch, so nothing is
        // requested and no dialog appears; a non-numeric count makes parseInt throw.
        if (Integer.parseInt(todaysCount) > 0) {
            ArrayList classSections = masterDb.getStudentClassSections();
            if (!classSections.isEmpty()) {
                // The shared list is cleared first so entries are not duplicated. Index 0 is
                // always the Select Class prompt, so section i sits at position i + 1.
                SharedLists.primaryTempList.clear();
                SharedLists.primaryTempList.add("Select Class");
                for (int i = 0; i < classSections.size(); i++) {
                    String classSection = (String) classSections.get(i);
                    SharedLists.primaryTempList.add(classSection);
                }
                progressDialog.setMessage(getString(R.string.please_wait));
                // The spinner is shown before the network check, and both failure paths below
                // dismiss it.
                progressDialog.show();
                FetchDeviceTaggingDataRequest fetchDeviceTaggingDataRequest = new FetchDeviceTaggingDataRequest();
                fetchDeviceTaggingDataRequest.setUserId(GlobalDeclarations.user_name);
                fetchDeviceTaggingDataRequest.setModule("Fetch device tagging data");
                fetchDeviceTaggingDataRequest.setVersion(GlobalDeclarations.version);
                // sessionId is not restored from preferences in this method, so it must already be
                // set in GlobalDeclarations.
                fetchDeviceTaggingDataRequest.setSessionId(GlobalDeclarations.sessionId);
                fetchDeviceTaggingDataRequest.setSchoolId(GlobalDeclarations.schoolId);
                if (Utils.isNetworkConnected(this)) {
                    try {
                        // Asynchronous: the response goes to a DeviceTaggingCallback built with
                        // this activity and 1, and onCreate continues without waiting.
                        ApiClient.getInstance().getApiService().fetchDevicesData(fetchDeviceTaggingDataRequest).enqueue(new DeviceTaggingCallback(this, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // isFinishing is checked so the spinner is not dismissed on an activity
                        // that is closing.
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        String string = getString(R.string.app_name);
                        Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    }
                } else {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    String string = getString(R.string.app_name);
                    Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
                }
            }
        } else if (Integer.parseInt(todaysCount) == 0) {
            String string = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getString(R.string.Click_on_Synchronize_data), true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
