/*
 * Shows a two-column grid of sub-modules read from encrypted shared preferences, plus a speed-dial
 * of floating action buttons for sync-related screens. onCreate finds the views and registers
 * listeners first, then decrypts dozens of session values from the "SCHOOL_EDU_ATT_GCM"
 * preferences into GlobalDeclarations static fields, and finally parses the stored
 * DisplaySubModules JSON into a MultiTypeAdapter. The sync button toggles the secondary buttons,
 * and allFabsVisible records whether they are open, which is also persisted encrypted as "Y"/"N".
 * Status icons compare local data: three stored registered images, teachers with embeddings in
 * MasterDB, and today's student count. fetchData and fetchTeacherAttendance start network requests
 * whose results reach responseCallback and SubModulesCallback.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.RegisteredData;
import com.ap.schoolattendance.beans.TeacherAttByDateRequest;
import com.ap.schoolattendance.beans.TeachersAttData;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.beans.TeachersAttDetails;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import app.adapters.MultiTypeAdapter;
import app.network.ApiClient;
import builders.TypedHolderBuilder;
import app.dialogs.TypedHolder;
import network.ImageLoader;
import network.ImageLoaderBuilder;
import network.ImageRequest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Every field is public, so helper objects that receive this activity, such as the click
 * listeners, callbacks and dispatcher, can reach its views and state directly.
 */
public class SubModulesActivity extends AppCompatActivity {

    /**
     * Built in onCreate and closed in onPause, so it is released each time the screen leaves the
     * foreground.
     */
    public TypedHolder activityHelper;
    public RelativeLayout empRegSyncLayout,studentAttSyncLayout;
    public ImageView studentAttSyncStatusImage;
    public ProgressDialog progressDialog;
    public static final int DEFAULT_CODE = 0;
    /**
     * This is a boxed Boolean that stays null until onCreate assigns false. onBackPressed unboxes
     * it, so it must be assigned before any back press is handled.
     */
    public Boolean allFabsVisible;
    public ImageView empAttSyncStatusImage;
    public float[] firstValues,secondValues,thirdValues;
    public String appVersion,punchTimeSeparator;
    public String blankText = " ";
    public ExtendedFloatingActionButton syncDataButton;
    public FloatingActionButton studentAttFab,employeeAttFab,employeeRegFab,userManualFab,findLocationFab;
    public TextView studentAttText,employeeAttText,employeeRegText,userManualText,findLocationText;
    public MasterDB masterDb;
    public View shadowView;
    public ImageView empRegSyncStatusImage;
    public ProgressDialog pendingDialog;
    public TeachersAttDataResponse teachersAttData = new TeachersAttDataResponse();
    public ArrayList<RegisteredData> pendingItems = new ArrayList<>();
    public ArrayList<String> displayItems = new ArrayList<>();
    public String lastMessage;
    /**
     * Locale.US keeps the month abbreviations and AM/PM markers in English whatever the device
     * language is. The pattern "hh" is the 12-hour clock, and "aa" adds the marker.
     * SimpleDateFormat is not thread-safe, so these shared formatters belong on one thread.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.US);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    /**
     * "hh:mm" has no AM/PM marker; amPmFormat below supplies it separately when the two parts are
     * needed apart.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.US);
    public final SimpleDateFormat amPmFormat = new SimpleDateFormat("aa", Locale.US);
    /**
     * Written by fetchData before its request starts, so it names the page whose request is most
     * recent.
     */
    public String pageName = "";
    /**
     * 160 is Android's baseline (mdpi) screen density, the point where one dp equals one pixel.
     */
    public final int defaultDpi = 160;

    /**
     * Issues an authenticated GET through the image loader and routes the body to
     * responseCallback, which may replace Data.teacher_details. Any exception during setup is
     * caught with no action, so the caller gets no signal of failure.
     */
    public static void fetchData(SubModulesActivity attendanceActivity, String url, String pageName) {
        // Assigned before the try block, so pageName changes even when the URL is empty or the
        // request cannot be built.
        attendanceActivity.pageName = pageName;

        try {
            // The pattern has no regex metacharacters, so this is a literal replacement that turns
            // HTML-escaped query separators back into '&'. For example, "a?x=1&amp;y=2" becomes
            // "a?x=1&y=2".
            url = url.replaceAll("&amp;", "&");

            ImageLoaderBuilder loaderBuilder = new ImageLoaderBuilder(attendanceActivity);
            // The auth form is built from the static user_name and sessionId, which onCreate loads
            // from preferences. A call made before onCreate has run would send whatever those
            // statics held at that moment.
            loaderBuilder.setInterceptor(new AuthInterceptor(Utils.buildFormRequest(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)));
            ImageLoader loader = loaderBuilder.build();

            // Blank URLs, and URLs without "http" (this check matches both http and https), are
            // silently ignored, and no request is made.
            if (!url.isEmpty()) {
                if (url.contains("http")) {
                    ImageRequest request = loader.load(url);
                    // Caching is disabled so each call fetches fresh data instead of a stored
                    // copy.
                    request.disableCache();
                    request.start();
                    request.setListener(attendanceActivity.responseCallback);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Syncs the user's own attendance status and registered faces (SubModulesCallback mode 0,
     * which stores the embeddings or downloads the registered images).
     */
    public static void fetchTeacherAttendance(SubModulesActivity activity) {
        // Depends on onCreate having created progressDialog and set appVersion. The dialog shows
        // before the request is built and is not dismissed on the network path.
        activity.progressDialog.setMessage(activity.getString(R.string.fetching_teachers_att_data));
        activity.progressDialog.show();
        TeacherAttByDateRequest request = new TeacherAttByDateRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Teachers Attendance Status");
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setVersion(activity.appVersion);
        // The request date is today's device date in ISO form "yyyy-MM-dd", which is not the
        // "dd-MM-yyyy" form stored in flag_datecheck.
        request.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        request.setSchoolId(GlobalDeclarations.schoolId);
        // Without a connection no callback will ever run, so the dialog is closed here before the
        // message is shown.
        if (Utils.isNetworkConnected(activity)) {
            // Mode 0 selects the branch that SubModulesCallback runs for this response, as the
            // method's doc above describes.
            ApiClient.getInstance().getApi().getTeacherAttendanceDataNew(request).enqueue(new SubModulesCallback(activity, 0));
        } else {
            activity.progressDialog.dismiss();
            Utils.showDialogForContext(activity, activity.getString(R.string.please_connect_to_internet));
        }
    }

    /**
     * The order matters. Views and listeners are wired first, the GlobalDeclarations statics are
     * loaded next, and the grid is bound last. The sync button's handler reads statics that are
     * assigned later in this method, which works only because the handler runs on a later click,
     * after onCreate has finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_modules);

        // Created before any status update, because updateEmpRegSyncStatus and
        // updateStudentAttSyncStatus query it.
        masterDb = new MasterDB(this);
        shadowView = findViewById(R.id.shadowView);

        try {
            // If the package lookup fails, appVersion stays null and fetchTeacherAttendance sends
            // a null version.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        activityHelper = new TypedHolderBuilder(this).build();

        // The dialog cannot be dismissed by back or by outside taps, so only code can close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        ExtendedFloatingActionButton manualFab = findViewById(R.id.user_manual);
        TextView noReportsTv = findViewById(R.id.noReportsTv);
        TextView welLap = findViewById(R.id.wel_lap);
        TextView bucketLap = findViewById(R.id.bucket_lap);

        syncDataButton = findViewById(R.id.syncDataFab);
        studentAttFab = findViewById(R.id.student_att_fab);
        employeeAttFab = findViewById(R.id.employee_att_fab);
        employeeRegFab = findViewById(R.id.employee_reg_fab);
        userManualFab = findViewById(R.id.user_manual_fab);
        findLocationFab = findViewById(R.id.find_my_location_fab);
        employeeAttText = findViewById(R.id.employee_att_text);
        employeeRegText = findViewById(R.id.employee_reg_text);
        studentAttText = findViewById(R.id.student_att_text);
        userManualText = findViewById(R.id.user_manual_text);
        findLocationText = findViewById(R.id.find_my_location_text);
        empRegSyncLayout = findViewById(R.id.sync_emp_reg_fab_layout);
        studentAttSyncLayout = findViewById(R.id.sync_stud_att_fab_layout);
        empAttSyncStatusImage = findViewById(R.id.empAttSyncStatusIv);
        empRegSyncStatusImage = findViewById(R.id.empRegSyncStatusIv);
        studentAttSyncStatusImage = findViewById(R.id.studentAttSyncStatusIv);

        // Every secondary button and its label starts hidden, to match allFabsVisible being false
        // and the shrunk main button below.
        studentAttFab.setVisibility(View.GONE);
        employeeAttFab.setVisibility(View.GONE);
        employeeRegFab.setVisibility(View.GONE);
        userManualFab.setVisibility(View.GONE);
        findLocationFab.setVisibility(View.GONE);
        employeeAttText.setVisibility(View.GONE);
        employeeRegText.setVisibility(View.GONE);
        studentAttText.setVisibility(View.GONE);
        userManualText.setVisibility(View.GONE);
        findLocationText.setVisibility(View.GONE);

        allFabsVisible = false;
        syncDataButton.shrink();

        // The integer passed to SubModulesClickListener selects which action that listener
        // performs. Codes 2, 3, 5, 6 and 7 are used on this screen.
        userManualFab.setOnClickListener(new SubModulesClickListener(this, 2));

        findLocationFab.setOnClickListener(new SubModulesClickListener(this, 3));

        // The handler toggles the menu. When opening, it first shows everything and then applies
        // the flags in sequence. A later check can hide what an earlier one left visible, so the
        // final state is decided by the whole chain, not by any single check.
        syncDataButton.setOnClickListener(v12 -> {

            if (!allFabsVisible) {
                studentAttFab.show();
                employeeRegFab.show();
                employeeAttFab.show();
                userManualFab.show();
                findLocationFab.show();
                employeeAttText.setVisibility(View.VISIBLE);
                employeeRegText.setVisibility(View.VISIBLE);
                studentAttText.setVisibility(View.VISIBLE);
                userManualText.setVisibility(View.VISIBLE);
                findLocationText.setVisibility(View.VISIBLE);

                // A null or empty flag skips both branches. "Y" hides every button except student
                // attendance, while any other value refreshes the two employee status icons.
                if (GlobalDeclarations.isEmpAttSyncMandatory != null && !GlobalDeclarations.isEmpAttSyncMandatory.equalsIgnoreCase("")) {
                    if (GlobalDeclarations.isEmpAttSyncMandatory.equalsIgnoreCase("Y")) {
                        employeeAttFab.hide();
                        findLocationFab.hide();
                        employeeRegFab.hide();
                        userManualFab.hide();
                        employeeAttText.setVisibility(View.GONE);
                        findLocationText.setVisibility(View.GONE);
                        employeeRegText.setVisibility(View.GONE);
                        userManualText.setVisibility(View.GONE);
                    } else {
                        updateEmpRegSyncStatus();
                        updateRegisteredImageStatus();
                    }
                }

                // "N" hides attendance and location, and any other value refreshes the employee
                // icons. This refresh can repeat the refresh above, which is harmless because each
                // update only resets an icon. For example, "Y" above with "Y" here still leaves
                // those four buttons hidden, because this branch never shows them again.
                if (GlobalDeclarations.isTeacherAttendanceRequired.equalsIgnoreCase("N")) {
                    employeeAttFab.hide();
                    findLocationFab.hide();
                    employeeAttText.setVisibility(View.GONE);
                    findLocationText.setVisibility(View.GONE);
                } else {
                    updateEmpRegSyncStatus();
                    updateRegisteredImageStatus();
                }

                // Both "N" and "0" count as unregistered. Attendance and location are hidden
                // whatever the earlier checks decided.
                if (GlobalDeclarations.isRegistered.equalsIgnoreCase("N") || GlobalDeclarations.isRegistered.equalsIgnoreCase("0")) {
                    employeeAttFab.hide();
                    findLocationFab.hide();
                    employeeAttText.setVisibility(View.GONE);
                    findLocationText.setVisibility(View.GONE);
                }

                // Only "Y" shows student attendance and its status icon. Any other value,
                // including empty, hides the button, its label and its icon.
                if (GlobalDeclarations.isStudentAttendanceRequired.equalsIgnoreCase("Y")) {
                    studentAttFab.show();
                    studentAttText.setVisibility(View.VISIBLE);
                    updateStudentAttSyncStatus();
                } else {
                    studentAttSyncStatusImage.setVisibility(View.GONE);
                    studentAttFab.hide();
                    studentAttText.setVisibility(View.GONE);
                }

                // extend() reveals the main button's text label, the opposite of the shrink() used
                // when the menu is closed.
                syncDataButton.extend();
                allFabsVisible = true;
                // commit() writes to disk synchronously before returning, unlike apply(), so the
                // stored "Y" is durable once this handler ends.
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("isAllFabsVisible", Encrypt.encrypt("Y"));
                GlobalDeclarations.editor.commit();
            } else {
                // A second tap, made while the menu is open, closes it through the same path that
                // back uses.
                hideAllFabs();
            }
        });

        // These three buttons use codes 5, 6 and 7 of the same listener class. Whether each one is
        // visible is decided when the menu opens.
        studentAttFab.setOnClickListener(new SubModulesClickListener(this, 5));

        employeeRegFab.setOnClickListener(new SubModulesClickListener(this, 6));

        employeeAttFab.setOnClickListener(new SubModulesClickListener(this, 7));

        // Today's date in "dd-MM-yyyy" form, shared through a static for use elsewhere.
        GlobalDeclarations.flag_datecheck = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        // Every value restored below is stored encrypted except two: accuracyLimit, an int with a
        // default of 10000, and encrypt_password, which is copied as stored without decryption.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // A missing key yields the default "", which is handed to decrypt like any stored value.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.JVKFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("JVKFlag", ""));
        GlobalDeclarations.AmmavodiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AmmavodiFlag", ""));
        GlobalDeclarations.TextBookFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TextBookFlag", ""));
        GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", ""));
        GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
        GlobalDeclarations.isHmRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isHmRegistered", ""));
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
        GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.teacherRegistrationAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherRegistrationAccuracy", ""));
        GlobalDeclarations.teacherInTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTime", ""));
        GlobalDeclarations.teacherOutTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTime", ""));
        GlobalDeclarations.teacherInTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTimeStatus", ""));
        GlobalDeclarations.teacherOutTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTimeStatus", ""));
        GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
        GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
        GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
        GlobalDeclarations.empAttSyncDate = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmpAttSyncDate", ""));
        GlobalDeclarations.registrationDistanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegDistRadius", ""));
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.isTeacherAttendanceRequired = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTeacherAttendanceRequired", ""));
        GlobalDeclarations.isStudentAttendanceRequired = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttendanceRequired", ""));
        GlobalDeclarations.school_latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_latitude", ""));
        GlobalDeclarations.school_longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_longitude", ""));
        GlobalDeclarations.user_manual_path = Decrypt.decrypt(GlobalDeclarations.preferences.getString("user_manual_url", ""));
        GlobalDeclarations.isClusteredHm  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsClustered_HM", ""));
        GlobalDeclarations.schoolCatName  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_CAT_NAME", ""));
        GlobalDeclarations.schoolMgtName  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_MGT_NAME", ""));
        GlobalDeclarations.schoolType  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.districtName  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalCode  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.mandalName  = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        // Only the stored flag is restored here. allFabsVisible was already forced to false above,
        // so the menu opens closed regardless of this value.
        GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        GlobalDeclarations.WorkingStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("WorkingStatus", ""));
        GlobalDeclarations.SD_Lat = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Lat", ""));
        GlobalDeclarations.SD_Long = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Long", ""));
        GlobalDeclarations.isLocationCaptured = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isLocationCaptured", ""));
        GlobalDeclarations.isLocationMandatory = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isLocationMandatory", ""));
        GlobalDeclarations.studentAttStartTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttStartTime", ""));
        GlobalDeclarations.studentAttEndTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttEndTime", ""));
        GlobalDeclarations.isStudentAttTimeValidationMand = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttTimeValidationMand", ""));
        GlobalDeclarations.noticeMessage = Decrypt.decrypt(GlobalDeclarations.preferences.getString("noticeMessage", ""));
        GlobalDeclarations.notificationsReadStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("NotificationsReadStatus", ""));
        GlobalDeclarations.teachersByjusFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeachersByjusFlag", ""));
        GlobalDeclarations.embeddingsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmbeddingsFlag", ""));
        GlobalDeclarations.isEmpAttSyncMandatory = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isEmpAttSyncMandatory", ""));
        GlobalDeclarations.Designation = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Designation", ""));

        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        // The sub-module list is stored as encrypted JSON. The anonymous TypeToken subclass
        // captures ArrayList<DisplaySubModules> so that Gson can build typed elements instead of
        // generic maps.
        String displaySubMod = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DisplaySubModules", ""));
        Type subModulesType = new TypeToken<ArrayList<DisplaySubModules>>() {
        }.getType();
        Gson gson = new Gson();
        // Whatever Gson produces from the stored text is passed straight to the adapter, with no
        // check here.
        ArrayList<DisplaySubModules> subModulesList = gson.fromJson(displaySubMod, subModulesType);

        /*Custom Toolbar Starts*/
        ImageView backArrowButton = findViewById(R.id.back_arrow_button);
        ImageView homeButton = findViewById(R.id.home_button);
        bucketLap = findViewById(R.id.bucket_lap);
        TextView moduleName = findViewById(R.id.module_name);
        RecyclerView subModulesRecyclerView = findViewById(R.id.subModulesRecyclerView);
        String bucketName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketName", ""));
        // The bucket name gets a " - " separator, so a bucket "B" and a module "M" read as "B - M"
        // across the two views.
        bucketLap.setText(bucketName + " - ");
        String modName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ModuleName", ""));
        moduleName.setText(modName);

        // This routes through the overridden onBackPressed, so the arrow closes an open menu
        // before it leaves the screen.
        backArrowButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // startActivity does not finish this activity, so it remains on the back stack beneath the
        // landing screen.
        homeButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, LandingActivityNew.class);
            startActivity(intent);
        });
        /*Custom Toolbar Ends*/
        MultiTypeAdapter subModulesAllListAdapter = new MultiTypeAdapter(this, subModulesList, 12);
        // Two columns. The layout manager is set before the adapter is attached below.
        RecyclerView.LayoutManager subModulesLayoutManager = new GridLayoutManager(this, 2);
        subModulesRecyclerView.setLayoutManager(subModulesLayoutManager);
        // A tapped sub-module opens through CallbackDispatcher.openSubModule.
        subModulesAllListAdapter.items = new CallbackDispatcher(this, 9);

        // The adapter is attached last, after its click dispatcher has been assigned, so the first
        // bound items already have a tap handler.
        subModulesRecyclerView.setAdapter(subModulesAllListAdapter);
    }

    /**
     * Reverses the opening in the sync handler and also hides the three status icons and the
     * shadow view. It then persists "N" so the stored flag matches allFabsVisible.
     */
    public void hideAllFabs() {
        shadowView.setVisibility(View.GONE);
        studentAttFab.hide();
        employeeRegFab.hide();
        employeeAttFab.hide();
        userManualFab.hide();
        findLocationFab.hide();
        studentAttText.setVisibility(View.GONE);
        employeeRegText.setVisibility(View.GONE);
        employeeAttText.setVisibility(View.GONE);
        userManualText.setVisibility(View.GONE);
        findLocationText.setVisibility(View.GONE);
        empAttSyncStatusImage.setVisibility(View.GONE);
        empRegSyncStatusImage.setVisibility(View.GONE);
        studentAttSyncStatusImage.setVisibility(View.GONE);
        syncDataButton.shrink();
        allFabsVisible = false;
        // The preferences are fetched again here, so the write does not depend on the static
        // having been set by an earlier onCreate.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.editor.putString("isAllFabsVisible", Encrypt.encrypt("N"));
        GlobalDeclarations.editor.commit();
    }

    /**
     * The three images are re-read from preferences on each call, so registrations saved after
     * onCreate are reflected. The tick appears only when all three are non-empty. For example,
     * images one and two set with three empty gives the red cancel icon.
     */
    public void updateRegisteredImageStatus() {
        GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
        GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
        GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
        empAttSyncStatusImage.setVisibility(View.VISIBLE);
        // The statics are assumed non-null here. equalsIgnoreCase is called on each one, so a null
        // would throw.
        if (!GlobalDeclarations.registeredImageOne.equalsIgnoreCase("") && !GlobalDeclarations.registeredImageTwo.equalsIgnoreCase("") && !GlobalDeclarations.registeredImageThree.equalsIgnoreCase("")) {
            empAttSyncStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
        } else {
            empAttSyncStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.cancel_red));
        }
    }

    /**
     * Queries MasterDB on each call. A single teacher row with embeddings is enough for the tick,
     * and zero rows gives the red cancel.
     */
    public void updateEmpRegSyncStatus() {
        empRegSyncStatusImage.setVisibility(View.VISIBLE);
        if (masterDb.loadTeachersWithEmbeddings().size() > 0) {
            empRegSyncStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
        } else {
            empRegSyncStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.cancel_red));
        }
    }

    /**
     * The count comes back as a String and must be a decimal integer, or parseInt throws
     * NumberFormatException. A positive count shows the tick and zero shows the cancel. A negative
     * value matches neither branch, so the icon keeps its previous drawable while still being made
     * visible.
     */
    public void updateStudentAttSyncStatus() {
        studentAttSyncStatusImage.setVisibility(View.VISIBLE);
        String schoolCount = masterDb.getTodayStudentCount();
        masterDb.getSchoolStudentCount();
        if (Integer.parseInt(schoolCount) > 0) {
            studentAttSyncStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
        } else if (Integer.parseInt(schoolCount) == 0) {
            studentAttSyncStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.cancel_red));
        }
    }

    /**
     * The first back press only closes an open menu. From the closed state it starts
     * LandingActivityNew without calling super, so this activity is not finished, and each such
     * press launches a new landing screen.
     */
    @Override
    public void onBackPressed() {
        if (allFabsVisible) {
            hideAllFabs();
        } else {
            Intent intent = new Intent(this, LandingActivityNew.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp obj;
        obj = BaseApp.instance;
    }

    /**
     * The null check lets a pause proceed even if the helper was never built.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (activityHelper != null) {
            activityHelper.close();
        }
    }

    /**
     * This is an instance field initializer, so the callback exists from construction, before
     * onCreate or any fetchData call attaches it to a request. onError does nothing.
     */
    public final ImageLoader.Callback responseCallback = new ImageLoader.Callback() {

        @Override
        public void onError() {

        }

        @Override
        public void onSuccess(String action, String response) {
            try {
                // Null or empty bodies are ignored, and Data.teacher_details keeps its previous
                // value.
                if (response != null && !response.equals("")) {
                    JSONArray jsonArray = new JSONArray(response);
                    // Only arrays with more than one element replace Data.teacher_details. For
                    // example, "[]" or a single-object array is parsed and then discarded, while a
                    // two-element array is stored.
                    if (jsonArray.length() > 1) {
                        Data.teacher_details = jsonArray;
                    }
                }
            } catch (Exception e) {
                // Malformed JSON only prints a stack trace, and the stored teacher details stay
                // unchanged.
                e.printStackTrace();
            }
        }


    };

    /**
     * Each element is prefixed with ", ", so a non-empty result starts with a separator. For
     * example, {1.5f, 2.0f} gives ", 1.5, 2.0", while null or an empty array gives "". The
     * repeated concatenation creates a new String on each pass.
     */
    public String formatFloats(float[] array) {
        String str = "";
        if (array != null) {
            for (int i = 0; i < array.length; i++) {
                str += ", " + String.valueOf(array[i]);
            }
        }
        return str;
    }

}
