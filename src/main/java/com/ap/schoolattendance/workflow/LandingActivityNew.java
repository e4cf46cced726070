/*
 * Sets up the home screen after login and holds the shared state that its listener and callback
 * classes read and change. onCreate restores the session from encrypted shared preferences into
 * GlobalDeclarations, deletes stored teacher attendance whose in-time is not today, shows the HM
 * cards only for role "23", and gives each card, button and tab a listener object with a mode
 * number. The static helpers logout, startEmployeeAttendanceSync and fetchFromUrl take the
 * activity as an argument so that those classes can call them; they rely on progressDialog,
 * appVersion, pendingMessage and pendingPayload. verifyLocation reads currentLocation, and once a
 * fix has a positive accuracy it stops locationCallback's updates and sets locationDone.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LogOutRequest;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.beans.TeacherAttByDateRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.dialogs.TypedHolder;
import app.listeners.LocationUpdateCallback;
import app.network.ApiClient;
import app.ui.SessionHeaderInterceptor;
import builders.TypedHolderBuilder;
import imageloader.ImageLoaderBuilder;
import imageloader.ImageRequest;

/**
 * Home screen after login. It loads session values into GlobalDeclarations, clears teacher
 * attendance that is not from today, and wires the menu cards, the services, reports and general
 * services tabs (LandingNavigationListener) and the sync menu of floating buttons
 * (LandingActivityClickListener).
 */
public class LandingActivityNew extends AppCompatActivity {
    /**
     * Each card gets a LandingMenuClickListener in onCreate, with modes 1 to 5 and 7; mode 0 goes
     * to detailsButton and mode 6 to logoutButton.
     */
    public CardView dashboardCard, attendanceDaiCard, syncAttendanceCard, teacherRegisterCard, hmModuleCard, teacherAttendanceCard;
    public ImageView logoutButton, detailsButton;
    /**
     * The last accepted fix as text, written by verifyLocation and parsed back to doubles there.
     */
    public String targetLatitude, targetLongitude;
    public TextView welcomeText, versionText;
    public MasterDB masterDb;
    public String spareText, appVersion;
    /**
     * Shared by onCreate's callers, logout, startEmployeeAttendanceSync and verifyLocation. It is
     * created in onCreate, so the static helpers need onCreate to have run first.
     */
    public ProgressDialog progressDialog;
    public LocationSettingsRequest settingsRequest;
    public FusedLocationProviderClient locationClient;
    /**
     * Created with mode 5 in onCreate; verifyLocation removes it from locationClient once a fix
     * with positive accuracy arrives.
     */
    public LocationUpdateCallback locationCallback;
    public SettingsClient settingsClient;
    public Location currentLocation;
    public LocationRequest locationRequest;
    public ArrayList pendingItems = new ArrayList();
    /**
     * Becomes true only when the removal of location updates has completed, not when the fix is
     * accepted.
     */
    public boolean locationDone = false;

    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * pendingMessage decides where logout ends: "Y" opens login, and any other value, "" included,
     * closes the app. pendingPayload is set by fetchFromUrl before each image load, so a second
     * fetch started before the first finishes replaces it.
     */
    public String pendingMessage = "", pendingPayload = "", unusedStringOne;
    public String latitude, longitude;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * False after hideAllFabs, which also stores the encrypted "N" under "isAllFabsVisible" so
     * that the stored state matches this flag.
     */
    public boolean fabsVisible = false;
    public TextView noReportsText, studentAttText, empRegText, empAttText, userManualText, findLocationText;
    public View shadowView;
    public LinearLayout syncStudAttFabLayout, syncEmpRegFabLayout;
    public ImageView studentAttSyncStatusIcon, empRegSyncStatusIcon, empAttSyncStatusIcon;
    public FloatingActionButton studentAttFab, empRegFab, empAttFab, userManualFab, findLocationFab;
    public ExtendedFloatingActionButton syncDataFab;
    public TypedHolder dialogHelper;
    public TeachersAttDataResponse teachersAttData = new TeachersAttDataResponse();
    public ArrayList tempList = new ArrayList();
    public List teachersList = new ArrayList();
    public float[] valuesBuffer, valuesBufferTwo, valuesBufferThree;
    /**
     * Locale.US keeps month names and AM/PM in English whatever the device language is.
     * SimpleDateFormat is not thread-safe, so these shared instances are for use on one thread.
     */
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.US);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.US);
    public final SimpleDateFormat amPmFormat = new SimpleDateFormat("aa", Locale.US);
    /**
     * 160 is the platform's baseline screen density, the same as DisplayMetrics.DENSITY_DEFAULT.
     */
    public final int defaultDensity = 160;

    @Override
    public final void onBackPressed() {
        // Back never leaves the screen directly. It always asks to log out, and because the dialog
        // is not cancelable only its buttons close it: LoginRedirectClickListener mode 0 for Yes
        // and mode 1 for No.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LandingActivityNew.this);
        alertDialogBuilder.setTitle("Logout");
        alertDialogBuilder
                .setMessage(R.string.are_you_sure_you_want_to_logout)
                .setCancelable(false)
                .setPositiveButton("Yes", new LoginRedirectClickListener(LandingActivityNew.this, 0));
        alertDialogBuilder.setNegativeButton("No", new LoginRedirectClickListener(LandingActivityNew.this, 1));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        // The location client, settings client and callback are built before any view lookup. The
        // request asks for high-accuracy fixes every 10 seconds, and none faster than every 5
        // seconds.
        locationClient = LocationServices.getFusedLocationProviderClient(LandingActivityNew.this);
        settingsClient = LocationServices.getSettingsClient(LandingActivityNew.this);
        locationCallback = new LocationUpdateCallback(LandingActivityNew.this, 5);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // settingsRequest wraps the same locationRequest, so any settings check made with it asks
        // for this interval and priority.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
        dashboardCard = findViewById(R.id.dashboard_card_back);
        teacherRegisterCard = findViewById(R.id.teacher_register_card);
        hmModuleCard = findViewById(R.id.hm_module_card);
        teacherAttendanceCard = findViewById(R.id.teacher_att_card);
        attendanceDaiCard = (CardView) findViewById(R.id.att_dai);
        syncAttendanceCard = (CardView) findViewById(R.id.sync_att);
        logoutButton = (ImageView) findViewById(R.id.logoutButton);
        detailsButton = (ImageView) findViewById(R.id.detailsButton);
        welcomeText = (TextView) findViewById(R.id.wel_lap);
        versionText = (TextView) findViewById(R.id.ver);

        masterDb = new MasterDB(LandingActivityNew.this);

        // Neither back nor a tap outside closes this dialog; only code that calls dismiss does.
        progressDialog = new ProgressDialog(LandingActivityNew.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The first 10 characters of the stored in-time are compared with today in dd/MM/yyyy,
        // which is exactly 10 characters long. Any difference deletes the teacher attendance. An
        // in-time that is null or shorter than 10 characters throws, is caught below, and leaves
        // the attendance in place.
        try {
            String currentDT = masterDb.getInTime().substring(0, 10);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String dts = sdf.format(new Date());
            if (masterDb.getInTime().substring(0, 10).equalsIgnoreCase(dts)) {

            } else {
                masterDb.deleteTeacherAttendance();
            }
        } catch (Exception e) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String dts = sdf.format(new Date());
        }

        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // flag_datecheck holds today as dd-MM-yyyy, unlike the dd/MM/yyyy used for the in-time
        // check above.
        String currentDateTime = android.support.v4.media.session.AppHelpers.formatNow(sdf);

        GlobalDeclarations.flag_datecheck = currentDateTime;

        // Every value is stored encrypted and decrypted on load; a missing key hands "" to
        // Decrypt.decrypt. accuracyLimit is a plain int that defaults to 10000.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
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
        // encrypt_password is copied in its stored form, with no decryption.
        GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
        GlobalDeclarations.isHmRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isHmRegistered", ""));
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
        GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));

        welcomeText.setText(GlobalDeclarations.disp_name);

        // If the package lookup fails, appVersion stays null: "Version : null" is shown, and
        // logout and the attendance sync send a null version.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionText.setText("Version : " + appVersion);
        // Only role "23" sees the HM module and teacher register cards; every other role, ""
        // included, has both gone from the layout.
        if (GlobalDeclarations.RoleId.equalsIgnoreCase("23")) {
            hmModuleCard.setVisibility(View.VISIBLE);
            teacherRegisterCard.setVisibility(View.VISIBLE);
        } else {
            hmModuleCard.setVisibility(View.GONE);
            teacherRegisterCard.setVisibility(View.GONE);
        }
        // One listener class serves all eight menu targets, and the mode picks the action. Moving
        // a view to another mode changes what its click does.
        detailsButton.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 0));
        dashboardCard.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 1));
        teacherRegisterCard.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 2));
        hmModuleCard.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 3));

        teacherAttendanceCard.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 4));
        attendanceDaiCard.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 5));
        logoutButton.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 6));
        syncAttendanceCard.setOnClickListener(new LandingMenuClickListener(LandingActivityNew.this, 7));

        // Both fields refer to the same client, so updates removed through locationClient are
        // removed for fusedLocationClient as well.
        fusedLocationClient = locationClient;
        dialogHelper = new TypedHolderBuilder(this).build();
        GlobalDeclarations.isStudentAttendanceRequired = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttendanceRequired", ""));
        GlobalDeclarations.user_manual_path = Decrypt.decrypt(GlobalDeclarations.preferences.getString("user_manual_url", ""));
        GlobalDeclarations.embeddingsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmbeddingsFlag", ""));

        // The header buttons use LandingActivityClickListener modes 2, 3 and 4. The exit button
        // goes straight to showExitDialog.
        findViewById(R.id.back_arrow_button).setOnClickListener(new LandingActivityClickListener(this, 2));
        findViewById(R.id.home_button).setOnClickListener(new LandingActivityClickListener(this, 3));
        findViewById(R.id.notifIcon).setOnClickListener(new LandingActivityClickListener(this, 4));
        findViewById(R.id.exit_button).setOnClickListener(v -> showExitDialog());

        // The sync menu starts closed: only the extended button shows, shrunk.
        shadowView = findViewById(R.id.shadowView);
        syncDataFab = findViewById(R.id.syncDataFab);
        studentAttFab = findViewById(R.id.student_att_fab);
        empAttFab = findViewById(R.id.employee_att_fab);
        empRegFab = findViewById(R.id.employee_reg_fab);
        userManualFab = findViewById(R.id.user_manual_fab);
        findLocationFab = findViewById(R.id.find_my_location_fab);
        studentAttText = findViewById(R.id.student_att_text);
        empAttText = findViewById(R.id.employee_att_text);
        empRegText = findViewById(R.id.employee_reg_text);
        userManualText = findViewById(R.id.user_manual_text);
        findLocationText = findViewById(R.id.find_my_location_text);
        syncStudAttFabLayout = findViewById(R.id.sync_stud_att_fab_layout);
        syncEmpRegFabLayout = findViewById(R.id.sync_emp_reg_fab_layout);
        studentAttSyncStatusIcon = findViewById(R.id.studentAttSyncStatusIv);
        empRegSyncStatusIcon = findViewById(R.id.empRegSyncStatusIv);
        empAttSyncStatusIcon = findViewById(R.id.empAttSyncStatusIv);
        // hideAllFabs touches every sub-button, label and status icon, so it has to run after all
        // the lookups above; otherwise it would dereference null views.
        hideAllFabs();
        // Mode 7 on the extended button opens and closes the menu. The sub-buttons use modes 0, 1,
        // 5, 6 and 8.
        syncDataFab.setOnClickListener(new LandingActivityClickListener(this, 7));
        empRegFab.setOnClickListener(new LandingActivityClickListener(this, 0));
        empAttFab.setOnClickListener(new LandingActivityClickListener(this, 1));
        userManualFab.setOnClickListener(new LandingActivityClickListener(this, 5));
        findLocationFab.setOnClickListener(new LandingActivityClickListener(this, 6));
        studentAttFab.setOnClickListener(new LandingActivityClickListener(this, 8));

        // The services tab shows first; every tab change goes through LandingNavigationListener.
        noReportsText = findViewById(R.id.noReportsTv);
        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new LandingNavigationListener(this));
        // The listener is set before the selection, so LandingNavigationListener also receives
        // this first, programmatic selection of the services tab.
        bottomNavigation.setSelectedItemId(R.id.services);
    }

    /** Logout (pendingMessage "Y") or exit the app ("N"), both after the server's logout, or cancel. */
    public final void showExitDialog() {
        // Logout, Exit and Cancel map to LandingDialogClickListener modes 2, 1 and 0. The dialog
        // is not cancelable, so one of the three must be pressed.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.are_you_sure_you_want_to_logout)
                .setCancelable(false)
                .setPositiveButton("Logout", new LandingDialogClickListener(this, 2))
                .setNeutralButton("Exit", new LandingDialogClickListener(this, 1))
                .setNegativeButton("Cancel", new LandingDialogClickListener(this, 0))
                .show();
    }

    /**
     * Sends the logout; LandingResponseCallback's submission branch then opens login or ends the
     * app by pendingMessage. Without a network the same choice is made at once.
     */
    public static void logout(LandingActivityNew activity) {
        // The request carries the user name, "Logout", appVersion and the session id. If
        // enqueueing throws, the progress dialog is closed and an error message is shown; nothing
        // is retried.
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        LogOutRequest request = new LogOutRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Logout");
        request.setVersion(activity.appVersion);
        request.setSessionId(GlobalDeclarations.sessionId);
        if (Utils.isNetworkConnected(activity)) {
            try {
                ApiClient.getInstance().getApi().studentLogOut(request).enqueue(new LandingResponseCallback(activity, 3));
            } catch (Exception e) {
                // isShowing and isFinishing are checked before dismiss, so no dismiss is attempted
                // on a hidden dialog or a closing window.
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Utils.showDialogForContext(activity, activity.getString(R.string.unknown_error_occurred));
            }
        } else {
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            // Without a network the server is never told. pendingMessage "Y" opens login with
            // CLEAR_TOP; any other value calls finishAffinity, which closes every activity of this
            // task below and including this one.
            if (activity.pendingMessage.equalsIgnoreCase("Y")) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } else {
                activity.finishAffinity();
            }
        }
    }

    /**
     * Fetches the user's own attendance status with the registered faces (LandingResponseCallback
     * mode 0), which stores the embeddings or downloads the registered images.
     */
    public static void startEmployeeAttendanceSync(LandingActivityNew activity) {
        // The date is today on the device clock in yyyy-MM-dd form. The reply goes to
        // LandingResponseCallback mode 0, and that callback decides what to store.
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
        TeacherAttByDateRequest request = new TeacherAttByDateRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Teachers Attendance Status");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setVersion(activity.appVersion);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        if (Utils.isNetworkConnected(activity)) {
            try {
                ApiClient.getInstance().getApiService().getTeacherAttendanceDataNew(request).enqueue(new LandingResponseCallback(activity, 0));
            } catch (Exception e) {
                if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
            }
        } else {
            if (activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            // Offline, no request is built into a call; only the connect-to-internet message is
            // shown.
            Utils.showDialogForContext(activity, activity.getString(R.string.please_connect_to_internet));
        }
    }

    /** Downloads one registered image; ImageLoadTask (type 1) turns it into the embedding for payload's slot. */
    public static void fetchFromUrl(LandingActivityNew activity, String url, String payload) {
        // pendingPayload is assigned before the load starts so that ImageLoadTask can read it when
        // the image arrives.
        activity.pendingPayload = payload;
        ImageLoaderBuilder loaderBuilder = new ImageLoaderBuilder(activity);
        // The interceptor is given the user name and session id, so the image request carries the
        // same session as the API calls.
        loaderBuilder.addInterceptor(new SessionHeaderInterceptor(GlobalDeclarations.user_name, GlobalDeclarations.sessionId));
        ImageRequest request = loaderBuilder.build().load(url);
        request.into(new ImageLoadTask(activity, 1));
    }

    /** The manual goes to the public Downloads folder through the system DownloadManager. */
    public final void downloadUserManual(String url) {
        // The headers use GlobalDeclarations.userid and the session id. Every download is saved
        // under the fixed name "sample.pdf" in public Downloads, and the system shows a
        // notification when it completes.
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("UserId", GlobalDeclarations.userid);
        request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sample.pdf");
        downloadManager.enqueue(request);
    }

    /** Closes the sync menu and stores that it is closed. */
    public final void hideAllFabs() {
        // Every sub-button, label and status icon is hidden, and the extended button shrinks to
        // its icon. commit writes the flag synchronously, so the stored value is in place before
        // the method returns.
        shadowView.setVisibility(View.GONE);
        studentAttFab.hide();
        empRegFab.hide();
        empAttFab.hide();
        userManualFab.hide();
        findLocationFab.hide();
        studentAttText.setVisibility(View.GONE);
        empRegText.setVisibility(View.GONE);
        empAttText.setVisibility(View.GONE);
        userManualText.setVisibility(View.GONE);
        findLocationText.setVisibility(View.GONE);
        studentAttSyncStatusIcon.setVisibility(View.GONE);
        empRegSyncStatusIcon.setVisibility(View.GONE);
        empAttSyncStatusIcon.setVisibility(View.GONE);
        syncDataFab.shrink();
        fabsVisible = false;
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.editor.putString("isAllFabsVisible", Encrypt.encrypt("N"));
        GlobalDeclarations.editor.commit();
    }

    /** A tick when today's student attendance data is on the device, else a cross. */
    public final void updateStudentAttIcon() {
        studentAttSyncStatusIcon.setVisibility(View.VISIBLE);
        // getTodayStudentCount returns text. A value that is not a number makes parseInt throw
        // here, with nothing to catch it.
        studentAttSyncStatusIcon.setImageResource(Integer.parseInt(masterDb.getTodayStudentCount()) > 0
                ? R.drawable.ic_baseline_check_circle_24 : R.drawable.cancel_red);
    }

    /** A tick when at least one teacher's face embeddings are stored, else a cross. */
    public final void updateEmpRegIcon() {
        empRegSyncStatusIcon.setVisibility(View.VISIBLE);
        // loadTeachersWithEmbeddings is loaded in full only to count it; one teacher is enough for
        // the tick.
        empRegSyncStatusIcon.setImageResource(masterDb.loadTeachersWithEmbeddings().size() > 0
                ? R.drawable.ic_baseline_check_circle_24 : R.drawable.cancel_red);
    }

    /** A tick when all three registered images of the user are stored, else a cross. */
    public final void updateEmpAttIcon() {
        // The three images are read again from preferences on every call, so a sync that stores
        // them is reflected the next time the icon is updated.
        GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
        GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
        GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
        empAttSyncStatusIcon.setVisibility(View.VISIBLE);
        // All three must be non-empty after decryption; one missing image is enough for the cross.
        boolean registered = !GlobalDeclarations.registeredImageOne.equals("") && !GlobalDeclarations.registeredImageTwo.equals("")
                && !GlobalDeclarations.registeredImageThree.equals("");
        empAttSyncStatusIcon.setImageResource(registered ? R.drawable.ic_baseline_check_circle_24 : R.drawable.cancel_red);
    }

    /** Each value prefixed with ", " (the form the registered images are stored and parsed in). */
    public String floatArrayToString(float[] values) {
        // For {1.5f, 2.0f} the result is ", 1.5, 2.0". A null or empty array gives "".
        StringBuilder text = new StringBuilder();
        if (values != null) {
            for (float value : values) {
                text.append(", ").append(value);
            }
        }
        return text.toString();
    }

    /** Haversine distance in meters; arguments are both latitudes, then both longitudes. */
    public static double distanceBetween(double latitude1, double latitude2, double longitude1, double longitude2) {
        // The arguments are ordered lat1, lat2, lon1, lon2, unlike distanceMeters. A latitude
        // difference of 0.001 degrees with the same longitude gives 6371 × 0.00001745 km, about
        // 111 m.
        double latDistance = Math.toRadians(latitude2 - latitude1);
        double lonDistance = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // 6371 is the Earth's mean radius in kilometres, and × 1000 turns the result into metres.
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 1000;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }

    public static void verifyLocation(LandingActivityNew landingActivity) {
        // With no fix yet, nothing happens and the updates keep running.
        if (landingActivity.currentLocation != null) {
            Double targetLatitudeDoubleValue, targetLongitudeDoubleValue;

            String displayString = Double.toString(landingActivity.currentLocation.getAccuracy());
            // The progress message shows the accuracy of every fix, in metres, while the code
            // waits for one it can accept.
            landingActivity.progressDialog.setMessage(landingActivity.getString(R.string.please_wait_accuracy_is) + displayString + landingActivity.getString(R.string.meters));
            // An accuracy of 0, which Location reports when it has none, is not accepted; the
            // dialog stays open until a later fix.
            if (landingActivity.currentLocation.getAccuracy() > 0.0F) {
                landingActivity.progressDialog.dismiss();

                // The fix is stored as strings and parsed straight back below, so targetLatitude
                // and targetLongitude keep the accepted coordinates for later readers.
                landingActivity.targetLatitude = String.valueOf(landingActivity.currentLocation.getLatitude());
                landingActivity.targetLongitude = String.valueOf(landingActivity.currentLocation.getLongitude());

                String textDisplay = String.valueOf(landingActivity.currentLocation.getAccuracy());

                try {
                    targetLatitudeDoubleValue = Double.parseDouble(landingActivity.targetLatitude);
                    targetLongitudeDoubleValue = Double.parseDouble(landingActivity.targetLongitude);
                    // The order is fix latitude, stored latitude, fix longitude, stored longitude.
                    // A stored value that is not a number, such as "" from a missing preference,
                    // throws and leads to the error dialog.
                    distanceMeters(targetLatitudeDoubleValue, Double.parseDouble(GlobalDeclarations.latitude),
                            targetLongitudeDoubleValue, Double.parseDouble(GlobalDeclarations.longitude));
                    // distanceRadius is parsed only to check that it is numeric; a bad value also
                    // reaches the catch.
                    Double.parseDouble(GlobalDeclarations.distanceRadius);
                } catch (Exception exception) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(landingActivity);
                    alertDialogBuilder.setTitle(landingActivity.getString(R.string.app_name));
                    alertDialogBuilder
                            .setMessage(R.string.error_occured_please_try_again)
                            .setCancelable(false)
                            .setPositiveButton("OK", new LoginRedirectClickListener(landingActivity, 2));

                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();
                }

                // The removal runs whether or not the parsing succeeded, so one accepted fix ends
                // the updates. locationDone is set only in the completion listener, on this
                // activity's lifecycle.
                landingActivity.locationClient.removeLocationUpdates(landingActivity.locationCallback)
                        .addOnCompleteListener(landingActivity, task -> {
                            landingActivity.locationDone = true;
                        });
            }
        }
    }

    // Haversine distance in meters between the two coordinates; the result is not used
    public static void distanceMeters(double targetLatitude, double latitude, double targetLongitude, double longitude) {

        int radius = 6371;// radius of earth in Km
        // The arguments are in the order fix latitude, stored latitude, fix longitude, stored
        // longitude; the haversine steps match distanceBetween.
        double latDistance = Math.toRadians(latitude - targetLatitude);
        double lonDistance = Math.toRadians(longitude - targetLongitude);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(targetLatitude)) * Math.cos(Math.toRadians(latitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = radius * c * 1000; // convert to meters

        // height is zero, so the next sum is distance squared and its square root is the distance
        // again.
        double height = 0.0000 - 0.0000;

        distance = Math.pow(distance, 2) + Math.pow(height, 2);

        Math.sqrt(distance);
    }

}
