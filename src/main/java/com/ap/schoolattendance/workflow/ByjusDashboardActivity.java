/*
 * Decrypts the saved login, school and feature-flag values from the private preferences file into
 * GlobalDeclarations statics, then shows a two-column grid with one tile for each of four flags
 * set to "Y". Each tile carries a module id from 901 to 904, and onIndexSelected acts on it. Ids
 * 901 and 902 open their screens directly. Ids 903 and 904 first check today's student count in
 * MasterDB, fill SharedLists.primaryTempList with class-section labels and open TabletQRScan in
 * "Activation" or "Tagging" mode. A negative count instead calls fetchDaywiseFlags, whose server
 * reply is handled by ResponseCallback with code 7.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.IndexSelectionListener;
import app.adapters.MultiViewTypeAdapter;
import app.network.ApiClient;
import app.response.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ByjusDashboardActivity extends AppCompatActivity implements IndexSelectionListener {

    /**
     * Raw list of DashboardModulesData tiles, replaced with a fresh list in onCreate before the
     * tiles are added.
     */
    public ArrayList modules=new ArrayList();
    public MultiViewTypeAdapter modulesAdapter;
    public RecyclerView modulesRecyclerView;
    public MasterDB masterDb;
    public ImageView backArrowButton, homeButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_byjus_dashboard);

        // Stores today's date as two-digit day, two-digit month and four-digit year, formatted
        // with the US locale so the digits do not vary with the device language.
        GlobalDeclarations.flag_datecheck = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd-MM-yyyy", Locale.US));
        // The preferences and editor are kept as statics, so other screens share this same handle
        // to the private file.
        GlobalDeclarations.preferences=getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor=GlobalDeclarations.preferences.edit();
        // Each string is read with an empty-string default and passed through Decrypt.decrypt
        // before it is stored in GlobalDeclarations.
        GlobalDeclarations.user_name= Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin",""));
        GlobalDeclarations.disp_name= Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname",""));
        GlobalDeclarations.flag_att= Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt",""));
        GlobalDeclarations.deviceId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId",""));
        // accuracyLimit is stored as a plain int rather than an encrypted string, so it skips
        // decryption and defaults to 10000 when the key is absent.
        GlobalDeclarations.accuracyLimit=GlobalDeclarations.preferences.getInt("accuracyLimit",10000);
        GlobalDeclarations.schoolId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId",""));
        GlobalDeclarations.schoolName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName",""));
        GlobalDeclarations.sessionId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId",""));

        GlobalDeclarations.MDMFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag",""));
        GlobalDeclarations.JVKFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("JVKFlag",""));
        GlobalDeclarations.AmmavodiFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("AmmavodiFlag",""));
        GlobalDeclarations.TextBookFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("TextBookFlag",""));

        GlobalDeclarations.RoleId= Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId",""));
        // The password is kept exactly as stored, without decryption, and fetchDaywiseFlags later
        // sends it unchanged as the request password.
        GlobalDeclarations.encrypt_pass=GlobalDeclarations.preferences.getString("encrypt_password","");

        GlobalDeclarations.isHmRegistered= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isHmRegistered",""));
        GlobalDeclarations.latitude= Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude",""));
        GlobalDeclarations.longitude= Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude",""));
        GlobalDeclarations.distanceRadius= Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius",""));

        GlobalDeclarations.isRegistered= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered",""));
        GlobalDeclarations.isTodayAttSubmitted= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted",""));
        GlobalDeclarations.teacherInTime= Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTime",""));
        GlobalDeclarations.teacherOutTime= Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTime",""));

        GlobalDeclarations.teacherInTimeStatus= Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTimeStatus",""));
        GlobalDeclarations.teacherOutTimeStatus= Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTimeStatus",""));

        GlobalDeclarations.registeredImageOne= Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1",""));
        GlobalDeclarations.registeredImageTwo= Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2",""));
        GlobalDeclarations.registeredImageThree= Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3",""));
        GlobalDeclarations.registrationDistanceRadius= Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegDistRadius",""));

        GlobalDeclarations.teacherRegFailureLog= Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog",""));
        GlobalDeclarations.teacherAttFailureLog= Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog",""));
        GlobalDeclarations.isTeacherAttendanceRequired= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTeacherAttendanceRequired",""));
        GlobalDeclarations.isStudentAttendanceRequired= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttendanceRequired",""));

        GlobalDeclarations.school_latitude= Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_latitude",""));
        GlobalDeclarations.school_longitude= Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_longitude",""));
        GlobalDeclarations.user_manual_path= Decrypt.decrypt(GlobalDeclarations.preferences.getString("user_manual_url",""));
        GlobalDeclarations.isClusteredHm= Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsClustered_HM",""));

        GlobalDeclarations.schoolCatName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_CAT_NAME",""));
        GlobalDeclarations.schoolMgtName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_MGT_NAME",""));
        GlobalDeclarations.schoolType= Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE",""));
        GlobalDeclarations.districtCode= Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE",""));
        GlobalDeclarations.districtName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME",""));
        GlobalDeclarations.mandalCode= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE",""));
        GlobalDeclarations.mandalName= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME",""));

        GlobalDeclarations.isAllFabsVisible= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible",""));

        GlobalDeclarations.eggFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG",""));
        GlobalDeclarations.chikkiFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG",""));
        GlobalDeclarations.mealsFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG",""));

        GlobalDeclarations.WorkingStatus= Decrypt.decrypt(GlobalDeclarations.preferences.getString("WorkingStatus",""));
        GlobalDeclarations.SD_Lat= Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Lat",""));
        GlobalDeclarations.SD_Long= Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Long",""));

        GlobalDeclarations.isLocationCaptured= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isLocationCaptured",""));

        GlobalDeclarations.studentAttStartTime= Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttStartTime",""));
        GlobalDeclarations.studentAttEndTime= Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttEndTime",""));
        GlobalDeclarations.isStudentAttTimeValidationMand= Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttTimeValidationMand",""));

        GlobalDeclarations.noticeMessage= Decrypt.decrypt(GlobalDeclarations.preferences.getString("noticeMessage",""));
        GlobalDeclarations.notificationsReadStatus= Decrypt.decrypt(GlobalDeclarations.preferences.getString("NotificationsReadStatus",""));

        GlobalDeclarations.teachersByjusFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeachersByjusFlag",""));
        GlobalDeclarations.enableSchoolInspection= Decrypt.decrypt(GlobalDeclarations.preferences.getString("EnableSchoolInspection",""));
        GlobalDeclarations.misconceptionPostersStatus= Decrypt.decrypt(GlobalDeclarations.preferences.getString("MisconceptionPostersStatus",""));

        GlobalDeclarations.tabletQrGenerationFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("TabletQRGenerationFlag",""));
        GlobalDeclarations.classTeacherMappingFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("ClassTeacherMappingFlag",""));
        GlobalDeclarations.taggedSchoolCoordinates= Decrypt.decrypt(GlobalDeclarations.preferences.getString("TaggedSchoolCoordinates",""));
        GlobalDeclarations.qrSubcriptionTaggingFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("QRSubcriptionTaggingFlag",""));
        GlobalDeclarations.deviceTaggingModule= Decrypt.decrypt(GlobalDeclarations.preferences.getString("DeviceTaggingModule",""));
        GlobalDeclarations.byjusProjectFlag= Decrypt.decrypt(GlobalDeclarations.preferences.getString("ByjusProjectFlag",""));
        // When this value is non-empty, option 903 passes it to getClassSections to limit which
        // class sections are listed.
        GlobalDeclarations.byjusContentClasses= Decrypt.decrypt(GlobalDeclarations.preferences.getString("ByjusContentClasses",""));


        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        modulesRecyclerView = findViewById(R.id.byjus_modules_rv);
        // Database helper that supplies the student counts and class-section lists used by options
        // 903 and 904.
        masterDb = new MasterDB(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // The dialog cannot be dismissed by the back key or by touches outside it, so the user
        // waits while fetchDaywiseFlags is running.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Both buttons share one listener class, and the second argument (0 or 1) tells it which
        // button was pressed.
        backArrowButton.setOnClickListener(new DashboardClickListener(this, 0));
        homeButton.setOnClickListener(new DashboardClickListener(this, 1));

        // Tiles appear in the order of these checks, and each one is added only when its flag
        // equals "Y" in any letter case. The ids 901 to 904 are the values onIndexSelected
        // switches on.
        modules = new ArrayList<>();
        if(GlobalDeclarations.byjusProjectFlag.equalsIgnoreCase("Y")) {
            modules.add(new DashboardModulesData(901, getResources().getString(R.string.byju_s_project), R.drawable.ic_byjus));
        }
        if(GlobalDeclarations.teachersByjusFlag.equalsIgnoreCase("Y")) {
            modules.add(new DashboardModulesData(902, getResources().getString(R.string.byjus_app_utilization_by_teacher), R.drawable.group_layer_1_4copy_20_x_20));
        }
        if(GlobalDeclarations.tabletQrGenerationFlag.equalsIgnoreCase("Y")) {
            modules.add(new DashboardModulesData(903, getResources().getString(R.string.tabs_content_activation), R.drawable.ic_pop_up_gear));
        }
        if(GlobalDeclarations.qrSubcriptionTaggingFlag.equalsIgnoreCase("Y")) {
            modules.add(new DashboardModulesData(904, getString(R.string.qr_subscription_tagging), R.drawable.iconfinder_tag));
        }

        modulesAdapter = new MultiViewTypeAdapter((Context) this, modules, 1);
        // Lays the tiles out two per row, so three visible modules fill one full row and half of
        // the next.
        modulesRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // This activity implements IndexSelectionListener and is set as the adapter's owner; its
        // onIndexSelected handles the 901 to 904 ids given to the tiles.
        modulesAdapter.owner = this;
        modulesRecyclerView.setAdapter(modulesAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    @Override
    public final void onIndexSelected(int index) {
        // Only branches 901 and 902 assign this intent and fall through to the startActivity at
        // the end. Branches 903 and 904 start their own activity or none and then return early.
        Intent i;
        if(index == 901) {
            i = new Intent(ByjusDashboardActivity.this, StudentMobileNoCaptureActivity.class);
            // Tells the mobile-number screen which screen opened it.
            i.putExtra("From", "ByjusDashboard");
        } else if(index == 902) {
            i = new Intent(ByjusDashboardActivity.this, ByjusLearningProgressActivity.class);
            // An empty student id together with ofTeacher set to "Y" asks the progress screen for
            // the teacher's own data.
            i.putExtra("student_id", "");
            i.putExtra("ofTeacher", "Y");
        } else if(index == 903) {

            // The flag is read again from preferences instead of relying on the copy made in
            // onCreate, so a change saved since then is seen here.
            GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            // When isAllFabsVisible is "Y", nothing is opened and the method simply returns.
            if (!GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
                // The count comes back as a string and is parsed below. For example, "12" lists
                // the sections, "0" shows the synchronize dialog and a negative value fetches the
                // day-wise flags.
                String totalCnt = masterDb.getTodayStudentCount();
                String totCnt = masterDb.getSchoolStudentCount();

                if (Integer.parseInt(totalCnt) > 0) {
                    ArrayList sessionsList = new ArrayList();

                    // A non-empty class list restricts the sections to those classes; otherwise
                    // every class section of the school is listed.
                    if(GlobalDeclarations.byjusContentClasses != null && !GlobalDeclarations.byjusContentClasses.equalsIgnoreCase("")) {
                        sessionsList = masterDb.getClassSections(GlobalDeclarations.byjusContentClasses);
                    } else {
                        sessionsList = masterDb.getClassSections();
                    }

                    // When there are no sections, nothing is launched and no message is shown.
                    if (sessionsList.size() > 0) {
                        // The shared list is cleared so that entries from an earlier launch do not
                        // remain. The placeholder goes first, so sections 9A and 9B give "Select
                        // Class", "9A", "9B".
                        SharedLists.primaryTempList.clear();
                        SharedLists.primaryTempList.add("Select Class");

                        for (int i1 = 0; i1 < sessionsList.size(); i1++) {
                            String sections = (String) sessionsList.get(i1);
                            SharedLists.primaryTempList.add(sections);
                        }

                        i = new Intent(this, TabletQRScan.class);
                        i.putExtra("ModuleType", "Activation");

                        // Started inside the branch, because the return below skips the shared
                        // startActivity at the end of the method.
                        startActivity(i);
                    }
                } else if (Integer.parseInt(totalCnt) == 0) {
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(ByjusDashboardActivity.this, getString(R.string.Click_on_Synchronize_data), false);
                } else {
                    // Only reached when the parsed count is negative.
                    fetchDaywiseFlags();
                }
            }

            return;

        } else if(index == 904) {

            GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (!GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
                String totalCnt = masterDb.getTodayStudentCount();
                String totCnt = masterDb.getSchoolStudentCount();

                if (Integer.parseInt(totalCnt) > 0) {
                    ArrayList sessionsList = new ArrayList();

                    // The list comes from AttendanceUtils.createEmptyList, and the query below
                    // appends section labels to it.
                    sessionsList = AttendanceUtils.createEmptyList(masterDb);
                    // Opens the encrypted database for writing with the helper's cipher password
                    // and stores it on masterDb, so the query and cursor below use masterDb's own
                    // fields.
                    masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.cipherPass);
                    // Sections of class 9 only are offered for tagging
                    try {
                        String TABLE_STUDENT_DETAILS = "STUDENT_DETAILS";

                        String columns[] = {"Class", "SectionName", "SectionId"};
                        // Matches rows for the logged-in user and class "9"; the class number is
                        // passed as the string form of 9 to fit the String[] arguments.
                        String where = "UserId=? AND Class=? ";
                        String whereArgs[] = {GlobalDeclarations.user_name, String.valueOf(9)};
                        // Grouping on all three columns turns the one-row-per-student table into
                        // one row per section. The integer casts sort numerically, so section id 2
                        // comes before 10, which a text sort would reverse.
                        String groupBy = "Class, SectionName, SectionId";
                        String orderBy = "CAST(Class AS INTEGER) ASC,CAST(SectionId AS INTEGER) ASC";

                        masterDb.cursor = masterDb.database.query(TABLE_STUDENT_DETAILS, columns, where, whereArgs, groupBy, null, orderBy);

                        // moveToFirst returns false when no rows match, and the list is then left
                        // unchanged.
                        if (masterDb.cursor.moveToFirst()) {
                            do {
                                String Class = masterDb.cursor.getString(0);
                                String SectionName = masterDb.cursor.getString(1);

                                // The label joins class and section name with no separator, so
                                // class "9" and section "A" give "9A".
                                sessionsList.add(Class + SectionName);
                            } while (masterDb.cursor.moveToNext());
                        }
                    } catch (Exception e) {
                        // A query failure is only printed, and any labels added before it stay in
                        // the list.
                        e.printStackTrace();
                    } finally {
                        // The cursor is closed in finally on both the success and failure paths,
                        // since it is kept on the shared masterDb object.
                        if (masterDb.cursor != null) {
                            masterDb.cursor.close();
                        }
                    }

                    if (sessionsList.size() > 0) {
                        // Same list build as option 903: the placeholder first, then one label per
                        // section, for example "Select Class", "9A", "9B".
                        SharedLists.primaryTempList.clear();
                        SharedLists.primaryTempList.add("Select Class");

                        for (int i1 = 0; i1 < sessionsList.size(); i1++) {
                            String sections = (String) sessionsList.get(i1);
                            SharedLists.primaryTempList.add(sections);
                        }

                        i = new Intent(this, TabletQRScan.class);
                        // Same scanner screen as option 903; the "Tagging" value tells it which
                        // mode to run instead of "Activation".
                        i.putExtra("ModuleType", "Tagging");

                        startActivity(i);
                    }
                } else if (Integer.parseInt(totalCnt) == 0) {
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(ByjusDashboardActivity.this, getString(R.string.Click_on_Synchronize_data), false);
                } else {
                    fetchDaywiseFlags();
                }
            }

            return;

        } else {
            // Ids other than 901 to 904 are ignored.
            return;
        }

        startActivity(i);
    }

    /**
     * Sends a day-wise flags request built from the session values loaded in onCreate. The
     * progress dialog is shown first and is dismissed here only on the offline and exception
     * paths.
     */
    public final void fetchDaywiseFlags() {
        progressDialog.show();
        AttDataFetchRequest attDataFetchRequest = new AttDataFetchRequest();
        attDataFetchRequest.setUserId(GlobalDeclarations.user_name);
        // Module label sent with the request, naming this fetch on the server side.
        attDataFetchRequest.setModule("DAYWISE EGG AND CHIKKI FLAGS FETCHING");
        attDataFetchRequest.setSchoolId(GlobalDeclarations.schoolId);
        attDataFetchRequest.setVersion(GlobalDeclarations.version);
        attDataFetchRequest.setDeviceId(GlobalDeclarations.deviceId);
        attDataFetchRequest.setPassword(GlobalDeclarations.encrypt_pass);
        attDataFetchRequest.setSessionId(GlobalDeclarations.sessionId);

        if (Utils.isNetworkConnected(this)) {
            try {
                // The call is asynchronous. ResponseCallback is created with this activity and
                // code 7 to handle the reply, and the catch covers only exceptions thrown while
                // setting up or queuing the call.
                ApiClient.getInstance().getApiService().fetchData(attDataFetchRequest).enqueue(new ResponseCallback(this, 7));
            } catch (Exception e) {
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing, to avoid touching the window of a closing activity.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            // With no network, no request is sent and the user is asked to connect to the
            // internet.
            Utils.showDialogForContext(this, this.getString(R.string.please_connect_to_internet));
        }
    }
}
