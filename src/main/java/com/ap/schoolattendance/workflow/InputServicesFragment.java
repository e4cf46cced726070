/*
 * Dashboard fragment for the landing screen. It copies the session and feature flags from
 * encrypted shared preferences into GlobalDeclarations, builds the module tiles, and turns each
 * tap into an activity, a dialog, an external app launch or a network request. onViewCreated sets
 * up the location clients and the progress dialog, fills GlobalDeclarations, then shows either
 * server-driven bucket modules or a fixed list chosen from the role id and flags. onModuleSelected
 * and onIndexSelected, the two listener methods this class implements, turn a DisplayModules
 * record or a tile id into navigation. Teacher attendance and registration go through
 * requestLocationPermission and then processLocationUpdate, which read the shared attendanceMode
 * field set by the tapped tile; progressDialog, alertDialog and the GlobalDeclarations preferences
 * and editor are shared by all of these paths.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DashboardModulesAdapter;
import app.adapters.IndexSelectionListener;
import app.adapters.ModuleSelectListener;
import app.adapters.MultiViewTypeAdapter;
import app.assessment.listeners.BaseActivity;
import app.dialogs.TypedHolder;
import app.listeners.LocationUpdateCallback;
import app.listeners.PermissionCallbackDispatcher;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SchoolCoordinatesBean;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.beans.DisplayAppsRequest;
import com.ap.schoolattendance.beans.DisplayModules;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.beans.HMAbstractDataFetchRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationFormActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureCulturalCompetitionsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureDailyPracticeActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.ClassesSelectionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanPreparationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedLessonPlansActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.SportsCompetitionParticipationActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.StudentTeacherInteractionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity;
import com.ap.schoolattendance.workflow.attendance.FlnAttendanceActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;
import com.ap.schoolattendance.workflow.ptm.PtmDashboardActivity;
import com.ap.schoolattendance.workflow.ptm.WebViewActivity;
import com.ap.schoolattendance.workflow.smc.SMCDashboard;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as both listeners for the dashboard adapters. The host activity must be a
 * LandingActivityNew, because onCreateView casts it and two network requests read its appVersion.
 */
public class InputServicesFragment extends Fragment implements IndexSelectionListener, ModuleSelectListener {

    /**
     * One blocking dialog reused by fetchCapturedAttendanceAbstract, fetchDisplayModules,
     * fetchEggChikkiFlags and the location flow. Each caller sets its own message before show.
     * Every dismissal checks isShowing and that the activity is not finishing.
     */
    public ProgressDialog progressDialog;
    /**
     * Decimal strings of the last accepted fix. processLocationUpdate writes them and then parses
     * them straight back with Double.parseDouble for the distance checks.
     */
    public String currentLatitude, currentLongitude;
    /**
     * Created in onViewCreated. locationCallback is removed from locationClient after an accepted
     * fix and again in onDestroyView.
     */
    public FusedLocationProviderClient locationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationUpdateCallback locationCallback;
    /**
     * The fix that processLocationUpdate judges; that method returns at once while this is null.
     */
    public Location lastLocation;
    public RecyclerView modulesRecycler;
    /**
     * Adapter of the role-based list only. The bucket-module path builds a local
     * DashboardModulesAdapter and leaves this field untouched.
     */
    public MultiViewTypeAdapter moduleAdapter;
    public MasterDB masterDB;
    /**
     * Set by the cast in onCreateView. Its appVersion goes into the attendance abstract request
     * and the egg/chikki flags request.
     */
    public LandingActivityNew landingActivity;
    /**
     * attendanceMode is "att" or "reg" and chooses the accuracy limit, the radius and the
     * destination in processLocationUpdate. With any other value neither branch there matches, the
     * accuracy limit stays 0 and no fix is ever accepted. pendingModuleName is set just before an
     * APK download task starts.
     */
    public String attendanceMode = "", pendingModuleName = " ", pendingAppName;
    /**
     * Holds whichever of the four option dialogs was shown last; each show method overwrites it.
     */
    public androidx.appcompat.app.AlertDialog alertDialog;
    public ProgressDialog loadingDialog;
    public static final int initialCode = 0;
    /**
     * Raw lists. dashboardModules holds the DashboardModulesData tiles of the role-based path,
     * bucketModules holds the cached modules of the current bucket, and subModules holds the
     * DisplaySubModules rows that onModuleSelected filters by module id.
     */
    public ArrayList dashboardModules = new ArrayList();
    public ArrayList bucketModules = new ArrayList();
    public ArrayList subModules = new ArrayList();


    public InputServicesFragment(){
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cast throws ClassCastException under any other host activity. While there is no
        // activity, landingActivity stays null, and the requests that read
        // landingActivity.appVersion need it set.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            landingActivity = (LandingActivityNew) activity;
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_input_services, container, false);
    }

    /**
     * Runs once per view creation. It sets up location and the dialog, copies the stored session
     * into GlobalDeclarations, then builds the module list. It uses requireActivity throughout, so
     * the fragment must be attached.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location objects are rebuilt for each view. The callback receives this fragment and code
        // 4, the same code requestLocationPermission passes to the permission dispatcher.
        locationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        settingsClient = LocationServices.getSettingsClient(requireActivity());
        locationCallback = new LocationUpdateCallback(this, 4);
        locationRequest = new LocationRequest();
        // Updates every 10 000 ms, accepted as often as every 5 000 ms, at high accuracy. Updates
        // are removed only when processLocationUpdate accepts a fix or the view is destroyed, so
        // rejected fixes keep arriving at this rate.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();

        modulesRecycler=view.findViewById(R.id.modulesRecyclerView);
        masterDB = new MasterDB(requireActivity());
        // Created here so every later method can show it. Back and outside touches cannot close
        // it, so each path that shows it must dismiss it itself.
        progressDialog = new ProgressDialog(requireActivity());
        // Setting message and other properties
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false); // Prevent user from dismissing the dialog
        progressDialog.setCanceledOnTouchOutside(false);
        try {
            String versionName = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        String deviceId = Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Locale.US keeps the dd-MM-yyyy digits and dashes fixed whatever the device locale; the
        // result is stored through AppHelpers.formatNow into flag_datecheck.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        GlobalDeclarations.flag_datecheck = android.support.v4.media.session.AppHelpers.formatNow(format);


        // Every session value lives in the private preferences file SCHOOL_EDU_ATT_GCM. All but
        // two values pass through Decrypt.decrypt: accuracyLimit is a plain int and
        // encrypt_password is copied as stored. Some keys differ from the field they fill (attdt
        // into flag_att, StudentObsvToolFlag into teacherObservations, FLNAssessmentGrade1and2
        // into flnassessmentflag). A key here must match exactly the name it was saved under, or
        // the default is returned instead.
        GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // onModuleSelected and fetchDisplayModules reuse this shared editor. Each write there is
        // followed by commit, which saves synchronously before the next screen starts.
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        // Read as an int, not decrypted; 10000 is used when the key is absent.
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.JVKFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("JVKFlag", ""));
        GlobalDeclarations.AmmavodiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AmmavodiFlag", ""));
        GlobalDeclarations.TextBookFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TextBookFlag", ""));
        GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", ""));
        // Not decrypted. fetchEggChikkiFlags sends this value unchanged as the request password.
        GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
        GlobalDeclarations.isHmRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isHmRegistered", ""));
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
        // The attendance radius here and the registration radius from teacherRegDistRadius stay
        // strings. processLocationUpdate parses the one that matches attendanceMode with
        // Double.parseDouble.
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
        GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));
        GlobalDeclarations.teacherInTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTime", ""));
        GlobalDeclarations.teacherOutTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTime", ""));
        GlobalDeclarations.teacherInTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTimeStatus", ""));
        GlobalDeclarations.teacherOutTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTimeStatus", ""));
        GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
        GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
        GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
        GlobalDeclarations.registrationDistanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegDistRadius", ""));
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.isTeacherAttendanceRequired = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTeacherAttendanceRequired", ""));
        GlobalDeclarations.isStudentAttendanceRequired = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttendanceRequired", ""));
        GlobalDeclarations.school_latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_latitude", ""));
        GlobalDeclarations.school_longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_longitude", ""));
        GlobalDeclarations.user_manual_path = Decrypt.decrypt(GlobalDeclarations.preferences.getString("user_manual_url", ""));
        GlobalDeclarations.isClusteredHm = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsClustered_HM", ""));
        GlobalDeclarations.schoolCatName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_CAT_NAME", ""));
        GlobalDeclarations.schoolMgtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_MGT_NAME", ""));
        GlobalDeclarations.schoolType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.districtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.mandalName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        // The values W, SD, H and L steer the teacher attendance branch of onIndexSelected. SD
        // also enables the distance check against SD_Lat and SD_Long in processLocationUpdate.
        GlobalDeclarations.WorkingStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("WorkingStatus", ""));
        GlobalDeclarations.SD_Lat = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Lat",""));
        GlobalDeclarations.SD_Long = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Long",""));
        GlobalDeclarations.isLocationCaptured = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isLocationCaptured", ""));
        // Start and end times in hh:mm aa form, parsed when student attendance is opened.
        // isStudentAttTimeValidationMand decides whether leaving that window blocks or only warns.
        GlobalDeclarations.studentAttStartTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttStartTime", ""));
        GlobalDeclarations.studentAttEndTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttEndTime", ""));
        GlobalDeclarations.isStudentAttTimeValidationMand = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttTimeValidationMand", ""));
        GlobalDeclarations.noticeMessage = Decrypt.decrypt(GlobalDeclarations.preferences.getString("noticeMessage", ""));
        GlobalDeclarations.notificationsReadStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("NotificationsReadStatus", ""));
        GlobalDeclarations.teachersByjusFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeachersByjusFlag", ""));
        GlobalDeclarations.enableSchoolInspection = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EnableSchoolInspection", ""));
        GlobalDeclarations.misconceptionPostersStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MisconceptionPostersStatus", ""));
        GlobalDeclarations.tabletQrGenerationFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TabletQRGenerationFlag", ""));
        GlobalDeclarations.classTeacherMappingFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ClassTeacherMappingFlag", ""));
        // A JSON array that processLocationUpdate parses with Gson into SchoolCoordinatesBean
        // objects for the school radius check.
        GlobalDeclarations.taggedSchoolCoordinates = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TaggedSchoolCoordinates", ""));
        GlobalDeclarations.qrSubcriptionTaggingFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("QRSubcriptionTaggingFlag", ""));
        GlobalDeclarations.deviceTaggingModule = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DeviceTaggingModule", ""));
        GlobalDeclarations.infraWorkingStatusFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("InfraWorkingStatusFlag", ""));
        GlobalDeclarations.byjusProjectFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ByjusProjectFlag", ""));
        GlobalDeclarations.embeddingsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmbeddingsFlag", ""));
        GlobalDeclarations.leavesModuleVisibility = Decrypt.decrypt(GlobalDeclarations.preferences.getString("LeavesModuleVisibility", ""));
        GlobalDeclarations.infraTransferFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("InfraTransferFlag", ""));
        GlobalDeclarations.studentLanguageFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentLanguageFlag", ""));
        GlobalDeclarations.studentMarksEntryFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentMarksEntryFlag",""));
        GlobalDeclarations.isCBSE = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Is_CBSE",""));
        GlobalDeclarations.nonTeachingFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("NonTeachingFlag", ""));
        GlobalDeclarations.sgfStudentRegFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SgfStudentRegFlag", ""));
        GlobalDeclarations.smcMemberRegistration = Decrypt.decrypt(GlobalDeclarations.preferences.getString("smcMemberRegistration", ""));
        GlobalDeclarations.scheduleSMCMeeting = Decrypt.decrypt(GlobalDeclarations.preferences.getString("scheduleSMCMeeting", ""));
        GlobalDeclarations.conductSMCMeeting = Decrypt.decrypt(GlobalDeclarations.preferences.getString("conductSMCMeeting", ""));
        GlobalDeclarations.isPrivateSchool = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsPrivateFlag", ""));
        GlobalDeclarations.baselineAssessmentFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("BaselineAssessmentFlag", ""));
        GlobalDeclarations.ptmInvitees = Decrypt.decrypt(GlobalDeclarations.preferences.getString("PTMInviteesFlag", ""));
        GlobalDeclarations.conductPTM = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ConductPTMFlag", ""));
        GlobalDeclarations.schoolRequestFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SchoolRequestsFlag", ""));
        GlobalDeclarations.schoolGamesModuleFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SchoolGamesFlag", ""));
        GlobalDeclarations.lessonPlanApprovalFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("LessonApprovalFlag", ""));
        GlobalDeclarations.rejectedLessonFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RejectedLessonFlag", ""));
        GlobalDeclarations.massDrillFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MassDrillFlag", ""));
        GlobalDeclarations.teamFormationFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeamFormationFlag", ""));
        GlobalDeclarations.captureImportantEventsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CaptureImportantEventsFlag", ""));
        GlobalDeclarations.sportsCompetetionFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SportsCompetetionFlag", ""));
        GlobalDeclarations.teacherObservations = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentObsvToolFlag", ""));
        GlobalDeclarations.flnAttendanceFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("FlnAttendanceFlag", ""));
        GlobalDeclarations.captureCulturalCompetitionsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CaptureCulturalCompetitionsFlag", ""));
        GlobalDeclarations.captureDailyPracticeFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CaptureDailyPracticeFlag", ""));
        GlobalDeclarations.teacherInteractionObservationFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherInteractionObservationFlag", ""));
        GlobalDeclarations.hmMeetingVsPCMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("HmMeetingVsPCMFlag", ""));
        GlobalDeclarations.parentCommitteeMeetingflag=Decrypt.decrypt(GlobalDeclarations.preferences.getString("ParentCommitteeMeetingflag", ""));

        GlobalDeclarations.selfDefenceFlag=Decrypt.decrypt(GlobalDeclarations.preferences.getString("SelfDefenceFlag", ""));
        GlobalDeclarations.socialAuditFlag=Decrypt.decrypt(GlobalDeclarations.preferences.getString("SocialAuditFlag", ""));
        GlobalDeclarations.vocationalEducationFlag=Decrypt.decrypt(GlobalDeclarations.preferences.getString("VocationalEducationFlag", ""));
        GlobalDeclarations.flnassessmentflag=Decrypt.decrypt(GlobalDeclarations.preferences.getString("FLNAssessmentGrade1and2", ""));
        GlobalDeclarations.classTeacherObservationFlag=Decrypt.decrypt(GlobalDeclarations.preferences.getString("ClassTeacherObservation", ""));

        // The bucket id selects which cached modules and child modules MasterDB returns in the
        // super-app branch below.
        GlobalDeclarations.bucketId=Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketId", ""));
        GlobalDeclarations.bucketName=Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketName", ""));
        // AppHelpers.decryptedPreferenceEquals on SuperAppFlag against Y chooses between the
        // server-driven bucket list and the fixed list built from the role id and the flags read
        // above.
        if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
            // A module fetch is started first. If MasterDB has nothing cached for the stored
            // bucket, it is started once more. Otherwise the cached bucket modules and all
            // sub-modules are shown at once while the asynchronous request is still pending.
            fetchDisplayModules();
            if (masterDB.getModules(Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketId", ""))).isEmpty()) {
                fetchDisplayModules();
            } else {
                bucketModules = masterDB.getModules(GlobalDeclarations.bucketId);
                subModules = masterDB.getSubModules();
                masterDB.getChildModulesByBucketId(GlobalDeclarations.bucketId);
                // Child modules of the bucket are saved under ChildModules as encrypted Gson JSON
                // only when there are some, so an empty result leaves any earlier stored value in
                // place.
                if (!masterDB.getChildModulesByBucketId(GlobalDeclarations.bucketId).isEmpty()) {
                    GlobalDeclarations.editor.putString("ChildModules", Encrypt.encrypt(new Gson().toJson(masterDB.getChildModulesByBucketId(GlobalDeclarations.bucketId))));
                    GlobalDeclarations.editor.commit();
                }
                // A local adapter, separate from the moduleAdapter field. Its listener gets this
                // fragment with code 0; the offline path in fetchDisplayModules uses code 1 and
                // the role-based list uses code 2.
                DashboardModulesAdapter moduleAdapter = new DashboardModulesAdapter(bucketModules);
                modulesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                moduleAdapter.listener = new ModulesCallbackAdapter(this, 0);
                modulesRecycler.setAdapter(moduleAdapter);
            }
        } else {
            // The list is rebuilt on every view creation. The first argument of each
            // DashboardModulesData is the id that onIndexSelected branches on; for example 30
            // opens PtmDashboardActivity and 26 opens SMCDashboard.
            dashboardModules=new ArrayList();
            // Role ids are compared as exact strings, ignoring case, so "2" matches only "2" and
            // not "02". That role sees at most the PTM and SMC tiles.
            if (GlobalDeclarations.RoleId.equalsIgnoreCase("2")) {
                if (GlobalDeclarations.ptmInvitees.equalsIgnoreCase("Y") || GlobalDeclarations.conductPTM.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(30, getString(R.string.ptm), 2131233105));
                }
                if(GlobalDeclarations.smcMemberRegistration.equalsIgnoreCase("Y") || GlobalDeclarations.scheduleSMCMeeting.equalsIgnoreCase("Y") || GlobalDeclarations.conductSMCMeeting.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(26, getString(R.string.smc), 2131233193));
                }
            }
            else {
                // Every other role gets the remaining tiles, each added only when its flag or role
                // condition holds. Tiles 15, 22, 27, 29, 53 and 54 are added without any
                // condition.
                if (GlobalDeclarations.isStudentAttendanceRequired.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(1, getResources().getString(R.string.student_attendance), 2131232604));
                }
                if (GlobalDeclarations.isTeacherAttendanceRequired.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(2, getResources().getString(R.string.Teacher_Attendance), 2131233248));
                }
                if(GlobalDeclarations.leavesModuleVisibility.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(3, getResources().getString(R.string.leave_management), 2131232990));
                }
                // Roles 01 and 50 get neither employee registration (4) nor locate school (6);
                // every other role in this branch gets both.
                if (!GlobalDeclarations.RoleId.equalsIgnoreCase("01") && !GlobalDeclarations.RoleId.equalsIgnoreCase("50")) {
                    dashboardModules.add(new DashboardModulesData(4, getResources().getString(R.string.employee_registration), 2131233250));
                }
                if (GlobalDeclarations.RoleId.equalsIgnoreCase("23")) {
                    dashboardModules.add(new DashboardModulesData(5, getResources().getString(R.string.Hm_Abstract), 2131232831));
                }
                if (!GlobalDeclarations.RoleId.equalsIgnoreCase("01") && !GlobalDeclarations.RoleId.equalsIgnoreCase("50")) {
                    dashboardModules.add(new DashboardModulesData(6, getResources().getString(R.string.locate_school), 2131232996));
                }

                // The infra tile appears if any one of its three flags is Y. In the same way, SMC
                // (26) needs any of three SMC flags and PTM (30) needs either of two.
                if (GlobalDeclarations.deviceTaggingModule.equalsIgnoreCase("Y") || GlobalDeclarations.infraWorkingStatusFlag.equalsIgnoreCase("Y") || GlobalDeclarations.infraTransferFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(8, getString(R.string.infra_dashboard), 2131232971));
                }
                if (GlobalDeclarations.byjusProjectFlag.equalsIgnoreCase("Y") || GlobalDeclarations.teachersByjusFlag.equalsIgnoreCase("Y") ||
                        GlobalDeclarations.tabletQrGenerationFlag.equalsIgnoreCase("Y") || GlobalDeclarations.qrSubcriptionTaggingFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(9,getString(R.string.byjus_modules), 2131232687));
                }
                // Id 10 is shown to roles 01 and 23, id 5 only to role 23, and id 14 only to role
                // 01.
                if (GlobalDeclarations.RoleId.equalsIgnoreCase("01") || GlobalDeclarations.RoleId.equalsIgnoreCase("23")) {
                    dashboardModules.add(new DashboardModulesData(10,getResources().getString(R.string.ifa_table_distribution), 2131233030));
                }

                if (GlobalDeclarations.RoleId.equalsIgnoreCase("01")) {
                    dashboardModules.add(new DashboardModulesData(14, getResources().getString(R.string.teach_tool_videos_header), 2131233245));
                }
                dashboardModules.add(new DashboardModulesData(15, getResources().getString(R.string.capture_omr_no), 2131233081));
                if (GlobalDeclarations.enableSchoolInspection.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(16,getResources().getString(R.string.school_visit_proforma), 2131232793));
                }
                if (GlobalDeclarations.classTeacherMappingFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(17,getString(R.string.class_subject_teacher_mapping), 2131232723));
                }
                if(GlobalDeclarations.studentMarksEntryFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(19,getString(R.string.students_marks_entry),2131232604));
                }
                if(GlobalDeclarations.studentLanguageFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(21,getString(R.string.student_language_mapping),2131233230));
                }

                dashboardModules.add(new DashboardModulesData(22,getString(R.string.tis_module),2131233249));
                if(GlobalDeclarations.isCBSE.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(24, getString(R.string.tab_tagging),2131233240));
                }
                if(GlobalDeclarations.byjusProjectFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(25, getString(R.string.student_mobile_updation),2131232687));
                }
                if(GlobalDeclarations.smcMemberRegistration.equalsIgnoreCase("Y") || GlobalDeclarations.scheduleSMCMeeting.equalsIgnoreCase("Y") || GlobalDeclarations.conductSMCMeeting.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(26, getString(R.string.smc),2131233193));
                }
                dashboardModules.add(new DashboardModulesData(27, getString(R.string.monitoring_app),2131232766));
                if(GlobalDeclarations.sgfStudentRegFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(28, getString(R.string.student_registration),2131233221));
                }
                dashboardModules.add(new DashboardModulesData(29, getString(R.string.gnana_praksah),2131232808));
                if (GlobalDeclarations.ptmInvitees.equalsIgnoreCase("Y") || GlobalDeclarations.conductPTM.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(30, getString(R.string.ptm), 2131233105));
                }
                if(GlobalDeclarations.baselineAssessmentFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(31, getString(R.string.baseline_assesment),2131233081));
                }if(GlobalDeclarations.hmMeetingVsPCMFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(32, getString(R.string.hm_meeting_vs_pcm),2131232838));
                }
                if(GlobalDeclarations.parentCommitteeMeetingflag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(33, getString(R.string.parent_committee_meeting),2131233090));
                }
                if(GlobalDeclarations.teacherInteractionObservationFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(34, getString(R.string.student_teacher_interaction),2131233089));
                }
                if (GlobalDeclarations.rejectedLessonFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(35, getString(R.string.rejected_lesson_plans), 2131232993));
                }
                if (GlobalDeclarations.lessonPlanApprovalFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(36, getString(R.string.lesson_plan_approval), 2131233096));
                }
                // The same schoolRequestFlag shows both request tiles: 39 for a new school and 40
                // for recognition. Both open ApplicationFormActivity, each with its own
                // Application extra.
                if(GlobalDeclarations.schoolRequestFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(39, getString(R.string.new_school_request), 2131233059));

                }
                if(GlobalDeclarations.schoolRequestFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(40,getString(R.string.school_recognition_request), 2131233194));
                }
                if (GlobalDeclarations.schoolGamesModuleFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(41,getString(R.string.school_games), 2131233221));
                }

                if (GlobalDeclarations.massDrillFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(43,getString(R.string.mass_drill), 2131232785));
                }
                if (GlobalDeclarations.captureImportantEventsFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(44, getString(R.string.capture_important_events), 2131232795));
                }
                if (GlobalDeclarations.captureCulturalCompetitionsFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(45,getString(R.string.capture_cultural_competitions), 2131232752));
                }
                if (GlobalDeclarations.captureDailyPracticeFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(46, getString(R.string.capture_daily_practice), 2131232757));
                }
                if (GlobalDeclarations.teamFormationFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(47,getString(R.string.team_formation), 2131233221));
                }
                if (GlobalDeclarations.sportsCompetetionFlag.equalsIgnoreCase("Y")) {
                    dashboardModules.add(new DashboardModulesData(48,getString(R.string.sports_competition_participation), 2131233221));
                }
                if(GlobalDeclarations.teacherObservations.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(49, getString(R.string.teacher_observations), 2131233250));
                }
                if(GlobalDeclarations.socialAuditFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(50, getString(R.string.social_audit),2131232793));
                }
                if(GlobalDeclarations.vocationalEducationFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(51, getString(R.string.vocational_education),R.drawable.light_house));
                }
                if(GlobalDeclarations.selfDefenceFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(52, getString(R.string.self_defence),R.drawable.self_defense));
                }

                // View marks (53) and view attendance (54) are always added, and their branches in
                // onIndexSelected skip the isAllFabsVisible check.
                dashboardModules.add(new DashboardModulesData(53, getString(R.string.view_student_marks),R.drawable.exam_image));
                dashboardModules.add(new DashboardModulesData(54, getString(R.string.view_student_attendance),R.drawable.ic_attendance));
                // Id 55 needs either of two flags; its branch loads the class list before opening
                // BaseActivity.
                if(GlobalDeclarations.flnassessmentflag.equalsIgnoreCase("Y") || GlobalDeclarations.classTeacherObservationFlag.equalsIgnoreCase("Y")){
                    dashboardModules.add(new DashboardModulesData(55, getString(R.string.salt_module),2131232752));
                }

            }
            // The role-based list uses MultiViewTypeAdapter with view type 1, and its owner is
            // given this fragment with code 2.
            moduleAdapter = new MultiViewTypeAdapter(getContext(),dashboardModules,1);
            modulesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            moduleAdapter.owner=new ModulesCallbackAdapter(this,2);
            modulesRecycler.setAdapter(moduleAdapter);

        }

    }

    @Override
    public void onDestroyView() {
        // Updates are detached before the view goes, so no location results arrive for a fragment
        // whose dialog and views are gone. The null checks cover a view destroyed before the
        // fields were set.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroyView();
    }

    /**
     * Non-cancelable yes/no dialog for an app that must come from the store. Download hands the
     * package name to ModuleDownloadClickListener with code 0, and No uses
     * DialogDismissClickListener with code 1. The caller passes in the context, so the caller
     * decides which window hosts the dialog.
     */
    public final void showDownloadPrompt(Context context, String message, String packageName) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("Download", new ModuleDownloadClickListener(getActivity(), packageName, 0))
                .setNegativeButton("No", new DialogDismissClickListener(1))
                .show();
    }
    /**
     * Routes a tapped server-driven module. Application id 01 marks a module inside this app: its
     * sub-modules are saved, then a web URL opens WebDashboardActivity, or else the class named by
     * getClassPackage is loaded by reflection. Any other application id is treated as a separate
     * app identified by getAppPackage. That app is started with an explicit intent and, if the
     * start fails, offered for download or install.
     */
    @Override
    public void onModuleSelected(DisplayModules module) {
        // modType holds the application id and appId holds the module id. The module id filters
        // sub-modules and selects the extras further down.
        String modType = module.getApplicationId();
        String appId = module.getModuleId();
        if (modType.equals("01")){
            Context context = getActivity();
            if (context == null) return;
            // Preferences are re-read here instead of using the value from onViewCreated, so an
            // isAllFabsVisible saved since then is honoured; Y blocks every in-app module.
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible=Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;

            ArrayList<DisplaySubModules> allSubModules  = new ArrayList<>();
            Intent explicitIntent = null;
            // Sub-modules are only collected when bucketModules is non-empty. Each row whose
            // module id equals the tapped module's id is copied. Example: rows for modules 12, 25
            // and 25 with module 25 tapped save two rows.
            if (subModules != null && !bucketModules.isEmpty()) {
                for (int i = 0; i < subModules.size(); i++) {
                    if (appId.equals(((DisplaySubModules) subModules.get(i)).getModuleId())) {
                        allSubModules.add((DisplaySubModules) subModules.get(i));
                    }
                }
            }
            // Saved only when at least one row matched, so a module without sub-modules leaves the
            // previous module's DisplaySubModules value in preferences.
            if(!allSubModules.isEmpty()) {
                GlobalDeclarations.editor.putString("DisplaySubModules",Encrypt.encrypt(new Gson().toJson(allSubModules)));
                GlobalDeclarations.editor.commit();
            }
            // A non-empty download URL marks a web module; a null URL and an empty URL both count
            // as native. A web module's URL, name, id and web option id are saved encrypted for
            // WebDashboardActivity, and the method returns before the reflection path.
            boolean isWeb = (module.getAppDownloadUrl() != null && !module.getAppDownloadUrl().isEmpty());
            if (isWeb) {
                explicitIntent = new Intent(context, WebDashboardActivity.class);
                // A fresh editor is taken from the preferences re-read above before these four
                // writes.
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("WebUrl", Encrypt.encrypt(module.getAppDownloadUrl()));
                GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(module.getModuleName()));
                GlobalDeclarations.editor.putString("WebModuleId", Encrypt.encrypt(module.getModuleId()));
                GlobalDeclarations.editor.putString("WebModuleUrl", Encrypt.encrypt(module.getWebAppOptionId()));
                GlobalDeclarations.editor.commit();
                startActivity(explicitIntent);
                return;
            }

            try {
                // ModuleName is committed before the class is resolved, so it is saved even when
                // the lookup fails and WIPActivity opens.
                GlobalDeclarations.editor.putString("ModuleName",Encrypt.encrypt(module.getModuleName()));
                GlobalDeclarations.editor.commit();
                // getClassPackage must hold a fully qualified activity class name. Any exception
                // here, such as ClassNotFoundException or a failed start, sends the user to
                // WIPActivity instead.
                Class<?> classBind = Class.forName(module.getClassPackage());
                explicitIntent = new Intent(context,classBind);
                explicitIntent.putExtra("ModuleName",module.getModuleName());
                // Module ids 25, 46 and 47 get the same extras as tiles 25, 39 and 40 in
                // onIndexSelected. The recognition text keeps its double space, so both paths send
                // an identical string.
                if (appId.equals("25")) {
                    explicitIntent.putExtra("From","MainDashboard");
                } else if (appId.equals("46")) {
                    explicitIntent.putExtra("Application","New School Request");
                } else if (appId.equals("47")) {
                    explicitIntent.putExtra("Application","School Recognition  Request");
                }
                startActivity(explicitIntent);
            } catch (Exception e) {
                explicitIntent = new Intent(getContext(), WIPActivity.class);
                startActivity(explicitIntent);
            }
        }

        else {
            // External modules need a package name; with none set the tap does nothing.
            if (module.getAppPackage() != null && !module.getAppPackage().isEmpty()) {
                try {
                    // The intent uses the action com.superapp.ACTION_SEND limited to the module's
                    // package. It carries the user id from the userid key as UserName and the
                    // session id. startActivity throws if no activity in that package handles the
                    // action, which leads to the install handling below.
                    Intent intent1 = new Intent();
                    intent1.setAction("com.superapp.ACTION_SEND");
                    String empId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid",  ""));
                    String sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
                    intent1.putExtra("UserName", empId);
                    intent1.putExtra("SessionId", sessionId);
                    intent1.setPackage(module.getAppPackage());
                    startActivity(intent1);
                } catch (Exception e) {
                    // PlayStoreFalg selects the source. Any value other than Y downloads the APK
                    // from getAppDownloadUrl; Y sends the user to the store or to internal app
                    // sharing.
                    if (!module.getPlayStoreFalg().equalsIgnoreCase("Y")) {
                        File outputFile = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), module.getApplicationName());
                        boolean isInstalled = false;
                        String packageName_App = module.getAppPackage();
                        PackageManager pm = requireActivity().getPackageManager();
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed, which leaves isInstalled false. An app that is installed but
                        // still failed to start only gets a toast showing the exception.
                        try {
                            pm.getPackageInfo(packageName_App, PackageManager.GET_ACTIVITIES);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException ignored) {}
                        if (isInstalled) {
                            Toast.makeText(getActivity(), "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
                        } else {
                            String packageName = module.getAppPackage();
                            // pendingModuleName is set before the task starts. The task receives
                            // this fragment, the file name from getApplicationName and the
                            // download URL.
                            pendingModuleName = module.getModuleName();
                            ApkDownloadTask downloadTask=new ApkDownloadTask(this);
                            downloadTask.execute(module.getApplicationName(), module.getAppDownloadUrl());
                        }
                    } else {
                        String packageName_App = module.getAppPackage();
                        boolean isInstalled = false;
                        PackageManager pm = requireActivity().getPackageManager();
                        try {
                            pm.getPackageInfo(packageName_App, PackageManager.GET_ACTIVITIES);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException ignored) {}
                        if (!isInstalled) {
                            // Without a download URL, the store prompt is shown with the package
                            // name. With a URL, the same listener class gets the URL and code 1,
                            // so its second argument is a package or a URL depending on that code.
                            if(module.getAppDownloadUrl() == null || module.getAppDownloadUrl().isEmpty()){
                                showDownloadPrompt(getActivity(), "This application is available in play store,please download it..",
                                        module.getAppPackage());
                            } else {
                                FragmentActivity activity1 = getActivity();
                                String url= module.getAppDownloadUrl();
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity1);
                                builder.setCancelable(false);
                                builder.setMessage("This application is available in internal app sharing, please download it..");
                                builder.setPositiveButton("Download", new ModuleDownloadClickListener(getActivity(), url, 1));
                                builder.setNegativeButton("No", new DialogDismissClickListener(2));
                                builder.show();
                            }
                        } else {
                            // The app is installed but the ACTION_SEND start failed, so its
                            // launcher intent is started instead.
                            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(module.getAppPackage());
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }
    /**
     * Handles a tile id from the role-based list with one if-else chain. Most branches first check
     * for a live activity, re-read isAllFabsVisible and stop when it is Y. Branches 8, 9, 14 to
     * 18, 34 to 40, 42 to 50, 53 and 54 skip that check. Branches that need class lists fill a
     * SharedLists list from MasterDB before opening their screen.
     */
    @Override
    public void onIndexSelected(int index) {

        String message = "";

        Intent intent;
        // Student attendance. A positive count from getTodayStudentCount means student data is
        // synced. The count is parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException out of this method. Zero asks the user to synchronise, and only a
        // negative count reaches fetchEggChikkiFlags.
        if (index == 1) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            String schoolTodayStudCount = masterDB.getTodayStudentCount();
            String schoolTotalStudCount = masterDB.getSchoolStudentCount();
            boolean isStudentSynced = Integer.parseInt(schoolTodayStudCount) > 0;
            if (isStudentSynced) {
                ArrayList<String> tempList = masterDB.getStudentClassSections();
                // The picker list is rebuilt with Select Class at position 0, followed by each
                // class section in the order MasterDB returns them. With no sections, the previous
                // contents of SharedLists.primaryTempList are kept.
                if(tempList.size()>0) {
                    SharedLists.primaryTempList.clear();
                    SharedLists.primaryTempList.add("Select Class");
                    for (int i=0;i<tempList.size();i++) {
                        String tempValue = tempList.get(i);
                        SharedLists.primaryTempList.add(tempValue);
                    }
                }
                try {
                    // All three times are parsed from hh:mm aa text, the current one after
                    // formatting it the same way. Each Date therefore carries the same default
                    // day, and the comparisons below compare time of day only. Example: with a
                    // window of 09:00 AM to 10:30 AM, a current time of 11:15 AM makes
                    // currentTime.after(endTime) true. A stored time in any other form makes parse
                    // throw, and the generic error dialog is shown.
                    DateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                    Date startTime = timeFormat.parse(GlobalDeclarations.studentAttStartTime);
                    Date endTime = timeFormat.parse(GlobalDeclarations.studentAttEndTime);
                    Date currentTime = timeFormat.parse(timeFormat.format(new Date()));
                    // Automatic date and time is checked first, so a device with manual time is
                    // refused before the window is looked at.
                    if (!Utils.isAutoTimeEnabled(getContext())) {
                        message = getString(R.string.automatic_date_time);
                        Utils.showDialogWithCallback(activity, message, false);
                    } else if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("Y") && currentTime != null
                            && (currentTime.before(startTime) || currentTime.after(endTime))) {
                        // Time window is mandatory: block attendance outside it
                        message = "Student Attendance can only be captured between "
                                + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".";
                        Utils.showDialogWithCallback(activity, message, false);
                    } else if (GlobalDeclarations.isStudentAttTimeValidationMand.equalsIgnoreCase("N") && currentTime != null
                            && (currentTime.before(startTime) || currentTime.after(endTime))) {
                        // Time window is optional: warn and let the user continue
                        new TypedHolder(11);
                        // The confirm dialog shows the window text, its No button is hidden, and
                        // Yes is wired to DialogClickListener with code 0. A flag value other than
                        // Y or N skips both window branches and opens AttendanceWithMealActivity
                        // directly.
                        Dialog dialog = TypedHolder.showConfirmDialog(activity, "Student Attendance should be captured between "
                                + GlobalDeclarations.studentAttStartTime + " to " + GlobalDeclarations.studentAttEndTime + ".");
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        Button yesButton = dialog.findViewById(R.id.yes);
                        Button noButton = dialog.findViewById(R.id.no);
                        noButton.setVisibility(View.GONE);
                        yesButton.setOnClickListener(new DialogClickListener(this, dialog, activity, 0));
                    } else {
                        startActivity(new Intent(activity, AttendanceWithMealActivity.class));
                    }
                } catch (Exception e) {
                    message = getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogForContext(activity, message);
                }

            } else if (Integer.parseInt(schoolTodayStudCount) == 0) {
                message = getActivity().getString(R.string.Click_on_Synchronize_data);
                Utils.showDialogWithCallback(activity, message, false);
            } else {
                fetchEggChikkiFlags();
            }

        } else if (index == 2) {
            // Teacher attendance passes its gates in order: registration status and automatic time
            // (checkRegistrationStatus), all three registered images present,
            // isEmpAttSyncMandatory not Y, then a working status that allows attendance. The
            // images are re-read from preferences first, so a registration saved after
            // onViewCreated is seen.
            Activity activity = getActivity();
            if (activity == null) return;
            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;

            try {
                GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
                GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
                GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));

                if (checkRegistrationStatus()) {
                    if (!GlobalDeclarations.registeredImageOne.equalsIgnoreCase("") && !GlobalDeclarations.registeredImageTwo.equalsIgnoreCase("") &&
                            !GlobalDeclarations.registeredImageThree.equalsIgnoreCase("")) {
                        if (!GlobalDeclarations.isEmpAttSyncMandatory.equalsIgnoreCase("Y")) {
                            // W and SD always qualify, while H qualifies only with nonTeachingFlag
                            // Y. L and a plain H show their own messages, and any other status
                            // shows nothing.
                            if (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("W") || GlobalDeclarations.WorkingStatus.equalsIgnoreCase("SD")  || (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("H") &&
                                    GlobalDeclarations.nonTeachingFlag.equalsIgnoreCase("Y"))){
                                // attendanceMode is set before the FLN check. When
                                // flnAttendanceFlag is Y, the FLN screen opens and no location is
                                // requested. Otherwise processLocationUpdate continues with the
                                // att radius and accuracy.
                                attendanceMode = "att";
                                if (GlobalDeclarations.flnAttendanceFlag.equalsIgnoreCase("Y")) {
                                    intent = new Intent(activity, FlnAttendanceActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                                requestLocationPermission();
                            } else if (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("L")) {
                                message = "You are on leave today. So can't mark your attendance.";
                                Utils.showDialogForContext(activity, message);
                            } else if (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("H")) {
                                message = "Today is not a working day. So can't mark your attendance.";
                                Utils.showDialogForContext(activity, message);
                            }
                        } else {
                            Utils.showDialogWithCallback(activity, getActivity().getString(R.string.Teacher_attendance_data_updated)
                                    + " " + getActivity().getString(R.string.Click_on_Synchronize_data), false);
                        }
                    } else {
                        Utils.showDialogWithCallback(activity, getActivity().getString(R.string.Teacher_attendance_data_not_found)
                                + " " + getActivity().getString(R.string.Click_on_Synchronize_data), false);
                    }
                }
            } catch (Exception e) {
                // Any exception thrown by the checks above ends in the same data-not-found and
                // synchronise message as missing images.
                message = getActivity().getString(R.string.Teacher_attendance_data_not_found) + " " + getActivity().getString(R.string.Click_on_Synchronize_data);
                Utils.showDialogWithCallback(activity, message, false);
            }
        } else if (index == 3) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            intent = new Intent(context, LeaveManagementDashboard.class);
            startActivity(intent);
        } else if (index == 4) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            // When isClusteredHm is Y, the user goes straight to navigateToTeacherRegistration
            // without a location fix. Everyone else first passes the location check in reg mode,
            // which uses the registration radius and accuracy.
            if (GlobalDeclarations.isClusteredHm.equalsIgnoreCase("Y")) {
                navigateToTeacherRegistration();
            } else {
                attendanceMode = "reg";
                requestLocationPermission();
            }
        } else if (index == 5) {

            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            // The message is reset because the location flow and fetchDisplayModules leave their
            // own text on the shared dialog. Only role 23 actually sends the abstract request.
            progressDialog.setMessage("Please wait...");
            if (GlobalDeclarations.RoleId.equalsIgnoreCase("23")) {
                fetchCapturedAttendanceAbstract();
            }
        } else if (index == 6) {
            Activity activity = getActivity();
            if (activity == null) return;
            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            // If the location is already captured for this school, a message with the school id is
            // shown instead of opening LocateSchoolActivity.
            if (GlobalDeclarations.isLocationCaptured.equalsIgnoreCase("Y")) {
                message = "Location already captured for this School:" + GlobalDeclarations.schoolId;
                Utils.showDialogForContext(activity, message);
            } else {
                intent = new Intent(activity, LocateSchoolActivity.class);
                startActivity(intent);
            }
        } else if (index == 53) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, StudentExamsListActivity.class);
            startActivity(intent);
        } else if (index == 54) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, ViewStudentAttendanceActivity.class);
            startActivity(intent);
        } else if (index == 7) {
            Activity activity = getActivity();
            if (activity == null) return;
            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            String schoolTodayStudCount = masterDB.getTodayStudentCount();
            String schoolTotalStudCount = masterDB.getSchoolStudentCount();
            boolean isStudentSynced = Integer.parseInt(schoolTodayStudCount) > 0;
            if (isStudentSynced) {
                ArrayList<String> tempList = masterDB.getStudentClassSections();
                // Unlike the other list-loading branches, this one returns silently when there are
                // no class sections, so DeviceTaggingActivity only opens with a filled list. As in
                // branch 1, only a negative count reaches fetchEggChikkiFlags.
                if (tempList.size() <= 0) return;
                SharedLists.primaryTempList.clear();
                SharedLists.primaryTempList.add("Select Class");
                for (int i=0;i<tempList.size();i++) {
                    String tempValue = tempList.get(i);
                    SharedLists.primaryTempList.add(tempValue);
                }
                intent = new Intent(getContext(), DeviceTaggingActivity.class);
                startActivity(intent);

            } else if (Integer.parseInt(schoolTodayStudCount) == 0) {
                message = getActivity().getString(R.string.Click_on_Synchronize_data);
                Utils.showDialogWithCallback(activity, message, false);
            } else {
                fetchEggChikkiFlags();
            }
        } else if (index == 55) {

            // This branch and branches 10, 21, 31 and 41 fill SharedLists.secondaryList instead of
            // primaryTempList. A zero count shows a synchronise message, and a negative count does
            // nothing.
            if (getActivity() == null) return;
            GlobalDeclarations.preferences = getActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            String schoolTodayStudCount = masterDB.getTodayStudentCount();
            String schoolTotalStudCount = masterDB.getSchoolStudentCount();
            boolean isStudentSynced = Integer.parseInt(schoolTodayStudCount) > 0;
            if (isStudentSynced) {
                ArrayList<String> tempList = masterDB.getStudentClassSections();
                if(tempList.size()>0) {
                    SharedLists.secondaryList.clear();
                    SharedLists.secondaryList.add("Select Class");
                    for (int i=0;i<tempList.size();i++) {
                        String tempValue = tempList.get(i);
                        SharedLists.secondaryList.add(tempValue);
                    }
                }
                intent = new Intent(getActivity(), BaseActivity.class);
                startActivity(intent);

            } else if (Integer.parseInt(schoolTodayStudCount) == 0) {
                message = getActivity().getString(R.string.Click_on_Student_Synchronize_data);
                Utils.showDialogWithCallback(getActivity(), message, false);
            }
        } else if (index == 8) {
            intent = new Intent(getActivity(), InfraDashboardActivity.class);
            startActivity(intent);
        } else if (index == 9) {
            intent = new Intent(getActivity(), ByjusDashboardActivity.class);
            startActivity(intent);
        }  else if (index == 10) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            String schoolTodayStudCount = masterDB.getTodayStudentCount();
            if (Integer.parseInt(schoolTodayStudCount) > 0) {
                ArrayList<String> tempList = masterDB.getStudentClassSections();
                if (tempList.size() > 0) {
                    SharedLists.secondaryList.clear();
                    SharedLists.secondaryList.add("Select Class");
                    for (int i = 0; i < tempList.size(); i++) {
                        String tempValue = tempList.get(i);
                        SharedLists.secondaryList.add(tempValue);
                    }
                }
                intent = new Intent(getActivity(), IFSTabletDistributionActivity.class);
                startActivity(intent);
            } else if (Integer.parseInt(schoolTodayStudCount) == 0) {
                message = getActivity().getString(R.string.Click_on_Synchronize_data);
                Utils.showDialogWithCallback(getActivity(), message, false);

            }
        } else if (index == 24) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            intent = new Intent(context, TabTaggingStudentListActivity.class);
            startActivity(intent);
        } else if (index == 22) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            // TIS_ApprovalFlag is read just before the dialog, because showTisFlowDialog uses it
            // to decide whether the approval row is visible.
            GlobalDeclarations.tisApprovalFlow = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TIS_ApprovalFlag", ""));
            showTisFlowDialog();
        }else if (index == 23) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;

        } else if (index == 25) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            intent = new Intent(getContext(), StudentMobileNoCaptureActivity.class);
            intent.putExtra("From", "MainDashboard");
            startActivity(intent);
        } else if (index == 26) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            intent = new Intent(context, SMCDashboard.class);
            startActivity(intent);
        } else if (index == 27) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            try {
                // If the fixed external survey package is installed, its launcher intent is
                // started. Otherwise its store page is opened with ACTION_VIEW. A device that can
                // handle neither gets a toast with the exception message.
                intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.ridikgrad.stl.survey");
                if (intent!=null){
                    startActivity(intent);
                } else {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ridikgrad.stl.survey")));
                }
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(),e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
            }
        } else if (index == 28) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            intent = new Intent(context, StudentRegistration.class);
            startActivity(intent);
        } else if (index == 29) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            showGnanaPrakashDialog();
        } else if (index == 30) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            intent = new Intent(context, PtmDashboardActivity.class);
            startActivity(intent);


        } else if (index == 31) {
            if (getActivity() == null) return;
            GlobalDeclarations.preferences = getActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            String schoolTodayStudCount = masterDB.getTodayStudentCount();
            String schoolTotalStudCount = masterDB.getSchoolStudentCount();
            boolean isStudentSynced = Integer.parseInt(schoolTodayStudCount) > 0;
            if (isStudentSynced) {
                ArrayList<String> tempList = masterDB.getStudentClassSections();
                if (tempList.size() > 0) {
                    SharedLists.secondaryList.clear();
                    SharedLists.secondaryList.add("Select Class");
                    for (int i = 0; i < tempList.size(); i++) {
                        String tempValue = tempList.get(i);
                        SharedLists.secondaryList.add(tempValue);
                    }
                }
                intent = new Intent(getActivity(), BaselineAssessmentActivity.class);
                startActivity(intent);
            } else if (Integer.parseInt(schoolTodayStudCount) == 0) {
                message = getActivity().getString(R.string.Click_on_Student_Synchronize_data);
                Utils.showDialogWithCallback(getActivity(), message, false);
            }
        }else if (index == 32) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;

            intent = new Intent(getContext(), HMMeetingVsPCMActivity.class);
            startActivity(intent);
        }
        else if (index == 33) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;

            intent = new Intent(getContext(), PTMActivity.class);
            startActivity(intent);
        }
        else if (index == 34) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, StudentTeacherInteractionActivity.class);
            startActivity(intent);

        }
        else if (index == 35) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, RejectedLessonPlansActivity.class);
            startActivity(intent);

        }
        else if (index == 36) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, LessonApprovalActivity.class);
            startActivity(intent);

        }
        else if (index == 37) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, LessonPlanCompletion.class);
            startActivity(intent);

        }
        else if (index == 38) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, LessonPlanPreparationActivity.class);
            startActivity(intent);

        }
        else if (index == 39) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, ApplicationFormActivity.class);
            String model = "New School Request";
            intent.putExtra("Application", model);
            startActivity(intent);

        }
        else if (index == 40) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, ApplicationFormActivity.class);
            String model = "School Recognition  Request";
            intent.putExtra("Application", model);
            startActivity(intent);
        }
        else if (index == 41) {
            if (getActivity() == null) return;
            GlobalDeclarations.preferences = getActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            String schoolTodayStudCount = masterDB.getTodayStudentCount();
            String schoolTotalStudCount = masterDB.getSchoolStudentCount();
            boolean isStudentSynced = Integer.parseInt(schoolTodayStudCount) > 0;
            if (isStudentSynced) {
                ArrayList<String> tempList = masterDB.getStudentClassSections();
                if (tempList.size() > 0) {
                    SharedLists.secondaryList.clear();
                    SharedLists.secondaryList.add("Select Class");
                    for (int i = 0; i < tempList.size(); i++) {
                        String tempValue = tempList.get(i);
                        SharedLists.secondaryList.add(tempValue);
                    }
                }
                intent = new Intent(getActivity(), SchoolGamesModuleActivity.class);
                startActivity(intent);
            } else if (Integer.parseInt(schoolTodayStudCount) == 0) {
                message = getActivity().getString(R.string.Click_on_Synchronize_data);
                Utils.showDialogWithCallback(getActivity(), message, false);
            }
        }
        else if (index == 42) {
            if (getActivity() == null) return;
            intent = new Intent(getActivity(), ClassesSelectionActivity.class);
            startActivity(intent);
        }
        else if (index == 43) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, MassDrillActivity.class);
            startActivity(intent);
        }
        else if (index == 44) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, CaptureImportantEventsActivity.class);
            startActivity(intent);
        }
        else if (index == 45) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, CaptureCulturalCompetitionsActivity.class);
            startActivity(intent);
        }
        else if (index == 46) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, CaptureDailyPracticeActivity.class);
            startActivity(intent);
        }
        else if (index == 47) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, TeamFormationActivity.class);
            startActivity(intent);
        }
        else if (index == 48) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, SportsCompetitionParticipationActivity.class);
            startActivity(intent);
        }
        else if (index == 49) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, WebViewActivity.class);
            startActivity(intent);
        }
        else if (index == 50) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, AuditSchoolsListActivity.class);
            startActivity(intent);
        }
        else if (index == 21) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            String schoolTodayStudCount = masterDB.getTodayStudentCount();
            boolean isStudentSynced = Integer.parseInt(schoolTodayStudCount) > 0;
            if (isStudentSynced) {
                ArrayList<String> tempList = masterDB.getStudentClassSections();
                if(tempList.size()>0) {
                    SharedLists.secondaryList.clear();
                    SharedLists.secondaryList.add("Select Class");
                    for (int i=0;i<tempList.size();i++) {
                        String tempValue = tempList.get(i);
                        SharedLists.secondaryList.add(tempValue);
                    }
                }
                intent = new Intent(getActivity(), StudentLanguageMappingActivity.class);
                startActivity(intent);

            } else if (Integer.parseInt(schoolTodayStudCount) == 0) {
                message = getActivity().getString(R.string.Click_on_Synchronize_data);
                Utils.showDialogWithCallback(getActivity(), message, false);
            }
        }else if (index == 19) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;

            // A non-null isPrivateSchool other than Y shows the class/subject teacher access
            // dialog; Y or null opens StudentMarksEntryActivity directly.
            if(GlobalDeclarations.isPrivateSchool != null && !GlobalDeclarations.isPrivateSchool.equalsIgnoreCase("Y")){
                showAttendanceAccessDialog();
            } else{

                intent = new Intent(context, StudentMarksEntryActivity.class);
                startActivity(intent);

            }

        } else if (index == 20) {
            Context context = getActivity();
            if (context == null) return;
            GlobalDeclarations.preferences = context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if(GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) return;
            boolean tsMoAppStatus;
            // getPackageInfo throwing NameNotFoundException means the fixed external package is
            // missing, so the store prompt is shown for it. When the package is installed but
            // getLaunchIntentForPackage returns null, the tap does nothing.
            PackageManager pm = requireActivity().getPackageManager();
            try {
                pm.getPackageInfo("com.ts.mo", PackageManager.GET_ACTIVITIES);
                tsMoAppStatus = true;
            } catch (PackageManager.NameNotFoundException e) {
                tsMoAppStatus = false;
            }
            if (!tsMoAppStatus) {
                message = "This application is available in play store,please download it...";
                showDownloadPrompt(context, message, "com.ts.mo");
            } else {
                intent = context.getPackageManager().getLaunchIntentForPackage("com.ts.mo");
                if (intent == null) return;
                startActivity(intent);
            }
        } else if (index == 14) {
            intent = new Intent(getActivity(), CalriNexVideosModule.class);
            startActivity(intent);
        } else if (index == 15) {
            intent = new Intent(getActivity(), OMRCapturingActivity.class);
            startActivity(intent);
        }  else if (index == 16) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, SVDistrcitSelectionActivity.class);
            startActivity(intent);
        } else if (index == 17) {
            // There is no activity check here because showClassSubjectTeacherDialog does its own.
            showClassSubjectTeacherDialog();
        }else if (index == 18) {
            Activity activity = getActivity();
            if (activity == null) return;
            intent = new Intent(activity, InfraTransferMandalActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sends today's captured attendance abstract request for the logged-in user and school. The
     * response goes to FragmentResponseCallback with code 0. The date is a two-digit day,
     * two-digit month and four-digit year in Locale.US, and the version comes from the host
     * activity. The progress dialog is shown before the network check, so both the offline path
     * and a failure while enqueueing dismiss it again.
     */
    public final void fetchCapturedAttendanceAbstract() {
        progressDialog.show();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);     // Getting Current Date
        String date_value = simpleDateFormat.format(new Date());
        HMAbstractDataFetchRequest request = new HMAbstractDataFetchRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Captured Attendance Abstract");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setVersion(landingActivity.appVersion);
        request.setAttendanceDate(date_value);
        new Gson().toJson(request);
        // Connectivity is decided up front. Without a connection no request is made, and a
        // connect-to-internet dialog is shown only while a context is still available.
        if (Utils.isNetworkConnected(requireActivity())) {
            try {
                ApiClient.getInstance().getApiService().getHMAbstractData(request)
                        .enqueue(new FragmentResponseCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing())
                    if (getActivity() != null && !getActivity().isFinishing())
                        progressDialog.dismiss();
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context, requireActivity().getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing())
                if (getActivity() != null && !getActivity().isFinishing())
                    progressDialog.dismiss();
            Context context = getContext();
            if (context != null) {
                String message = requireActivity().getString(R.string.please_connect_to_internet);
                Utils.showDialogForContext(context, message);
            }
        }
    }

    /**
     * Builds a custom AlertDialog from tis_module_alert_layout with three option rows and a close
     * button, wired to DashboardMenuClickListener codes 10 to 13. The approval row is visible only
     * when tisApprovalFlow is Y, so onIndexSelected reads that flag first. Nothing is shown while
     * the fragment is detached.
     */
    public final void showTisFlowDialog() {
        if (getActivity() != null && getContext() != null) {
            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);

            // Inflating against android.R.id.content with attachToRoot false gives the rows proper
            // layout params without adding them to the screen.
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.tis_module_alert_layout, viewGroup, false);
            RelativeLayout basicFlowLayout = dialogView.findViewById(R.id.tis_basic_flow_ll);
            RelativeLayout approvalFlowLayout = dialogView.findViewById(R.id.tis_approval_flow_ll);
            RelativeLayout exemptionLayout = dialogView.findViewById(R.id.Work_Adjustment_Exemption_ll);
            ImageView closeButton = dialogView.findViewById(R.id.close_btn);

            if(GlobalDeclarations.tisApprovalFlow.equalsIgnoreCase("Y")){
                approvalFlowLayout.setVisibility(View.VISIBLE);
            }else {
                approvalFlowLayout.setVisibility(View.GONE);
            }

            basicFlowLayout.setOnClickListener(new DashboardMenuClickListener(this, 10));
            exemptionLayout.setOnClickListener(new DashboardMenuClickListener(this, 11));
            approvalFlowLayout.setOnClickListener(new DashboardMenuClickListener(this, 12));
            closeButton.setOnClickListener(new DashboardMenuClickListener(this, 13));

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setView(dialogView);
            alertDialog = builder.create();
            // A transparent window background leaves only the inflated layout visible. The new
            // dialog replaces any earlier one held in alertDialog.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(true);
            alertDialog.show();
        }
    }

    /**
     * Reuses the class/subject teacher layout but relabels both rows as access modes, with codes 4
     * for class teacher, 5 for subject teacher and 6 for close. Tile 19 opens it for schools whose
     * isPrivateSchool is not Y.
     */
    public final void showAttendanceAccessDialog() {

        if (getActivity() != null && getContext() != null) {

            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);

            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.class_subject_teacher_module_alert_layout, viewGroup, false);
            RelativeLayout classTeacherLayout = dialogView.findViewById(R.id.class_teacher_ll);
            TextView alert_tittle_tv1 = dialogView.findViewById(R.id.moduleTextTv1);
            TextView alert_tittle_tv2 = dialogView.findViewById(R.id.moduleTextTv2);
            RelativeLayout subjectTeacherLayout = dialogView.findViewById(R.id.subject_teacher_ll);
            ImageView closeButton = dialogView.findViewById(R.id.close_btn);
            alert_tittle_tv1.setText("Access as Class Teacher");
            alert_tittle_tv2.setText("Access as Subject Teacher");

            classTeacherLayout.setOnClickListener(new DashboardMenuClickListener(this, 4));
            subjectTeacherLayout.setOnClickListener(new DashboardMenuClickListener(this, 5));
            closeButton.setOnClickListener(new DashboardMenuClickListener(this, 6));

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setView(dialogView);

            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(true);

            alertDialog.show();
        }
    }
    /**
     * Same layout with its own labels and codes 7, 8 and 9, opened by tile 17. Codes across the
     * four dialogs run 0 to 3, 4 to 6, 7 to 9 and 10 to 13 without overlap, so a new row needs a
     * code not already used.
     */
    public final void showClassSubjectTeacherDialog() {

        if (getActivity() != null && getContext() != null) {

            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);

            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.class_subject_teacher_module_alert_layout, viewGroup, false);
            RelativeLayout classTeacherLayout = dialogView.findViewById(R.id.class_teacher_ll);
            RelativeLayout subjectTeacherLayout = dialogView.findViewById(R.id.subject_teacher_ll);
            ImageView closeButton = dialogView.findViewById(R.id.close_btn);


            classTeacherLayout.setOnClickListener(new DashboardMenuClickListener(this, 7));
            subjectTeacherLayout.setOnClickListener(new DashboardMenuClickListener(this, 8));
            closeButton.setOnClickListener(new DashboardMenuClickListener(this, 9));

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setView(dialogView);

            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(true);

            alertDialog.show();
        }


    }
    /**
     * Three option rows and a close button from gnan_prakas_custom_alert_layout, with codes 0 to
     * 3; tile 29 opens it.
     */
    public final void showGnanaPrakashDialog() {

        if (getActivity() != null && getContext() != null) {

            ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);

            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.gnan_prakas_custom_alert_layout, viewGroup, false);
            RelativeLayout classTeacherLayout = dialogView.findViewById(R.id.class_teacher_ll);
            TextView alert_tittle_tv1 = dialogView.findViewById(R.id.moduleTextTv1);
            TextView alert_tittle_tv2 = dialogView.findViewById(R.id.moduleTextTv2);
            RelativeLayout subjectTeacherLayout = dialogView.findViewById(R.id.subject_teacher_ll);
            RelativeLayout feedback_ll = dialogView.findViewById(R.id.feed_back_ll);
            ImageView closeButton = dialogView.findViewById(R.id.close_btn);


            classTeacherLayout.setOnClickListener(new DashboardMenuClickListener(this, 0));
            subjectTeacherLayout.setOnClickListener(new DashboardMenuClickListener(this, 1));
            feedback_ll.setOnClickListener(new DashboardMenuClickListener(this, 2));
            closeButton.setOnClickListener(new DashboardMenuClickListener(this, 3));

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setView(dialogView);

            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setCancelable(true);

            alertDialog.show();
        }


    }


    /**
     * Opens teacher registration only when MasterDB has at least one teacher with embeddings;
     * otherwise it asks the user to synchronise. isClusteredHm Y picks ClusterSchoolsListActivity
     * and any other value picks TeachersRegistrationActivity. It is reached directly from tile 4
     * when isClusteredHm is Y, and from processLocationUpdate in reg mode.
     */
    public final void navigateToTeacherRegistration() {
        if (masterDB.loadTeachersWithEmbeddings().size() > 0) {
            Intent intent;
            if (GlobalDeclarations.isClusteredHm.equalsIgnoreCase("Y")) {
                Activity activity = getActivity();
                if (activity == null) return;
                intent = new Intent(activity, ClusterSchoolsListActivity.class);
            } else {
                Activity activity = getActivity();
                if (activity == null) return;
                intent = new Intent(activity, TeachersRegistrationActivity.class);
            }
            // The extra is true on both targets, whatever the stored isHmRegistered preference
            // holds.
            intent.putExtra("isHmRegistered", true);
            startActivity(intent);
        } else {
            Activity activity = getActivity();
            if (activity == null) return;
            Utils.showDialogWithCallback(activity, getActivity().getString(R.string.Teacher_registration_data_not_found)
                    + " " + getActivity().getString(R.string.Click_on_Synchronize_data), false);
        }
    }

    /**
     * Requests the module list of the stored bucket for the user id saved under userid;
     * FragmentResponseCallback with code 2 handles the response. Offline, it falls back to the
     * modules cached in MasterDB for the bucket, saves their child modules and shows them with
     * listener code 1. With no cache, it shows a connect-to-internet dialog. Its failure dialogs
     * pass true to showDialogWithCallback, while every other call in this class passes false.
     */
    public final void fetchDisplayModules() {
        progressDialog.setMessage("Please wait.");
        progressDialog.show();
        DisplayAppsRequest request = new DisplayAppsRequest();
        String user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        request.setUserId(user_name);
        request.setVersion("3.1.7");
        request.setModule("DisplayModules");
        request.setSessionId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
        request.setBucketId(Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketId", "")));
        String student_data_req = new Gson().toJson(request);
        if (Utils.isNetworkConnected(getActivity())) {
            try {
                ApiClient.getInstance().getApiService().fetchDisplayApps(request)
                        .enqueue(new FragmentResponseCallback(this, 2));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing())
                    if (!getActivity().isFinishing())
                        progressDialog.dismiss();
                Utils.showDialogWithCallback(getActivity(), getResources().getString(R.string.Something_went_wrong_Please_Try_again),
                        true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing())
                if (!getActivity().isFinishing())
                    progressDialog.dismiss();
            // The bucket id is read and decrypted from preferences again for this lookup, while
            // the child-module lookup uses GlobalDeclarations.bucketId loaded in onViewCreated.
            if (!masterDB.getModules(Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketId", ""))).isEmpty()) {
                bucketModules = masterDB.getModules(Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketId", "")));
                subModules = masterDB.getSubModules();
                masterDB.getChildModulesByBucketId(GlobalDeclarations.bucketId);
                if (!masterDB.getChildModulesByBucketId(GlobalDeclarations.bucketId).isEmpty()) {
                    GlobalDeclarations.editor.putString("ChildModules", Encrypt.encrypt(new Gson().toJson(masterDB.getChildModulesByBucketId(GlobalDeclarations.bucketId))));
                    GlobalDeclarations.editor.commit();
                }
                DashboardModulesAdapter moduleAdapter = new DashboardModulesAdapter(bucketModules);
                moduleAdapter.listener = new ModulesCallbackAdapter(this, 1);
                modulesRecycler.setAdapter(moduleAdapter);
            } else {
                Utils.showDialogWithCallback(getActivity(), getResources().getString(R.string.please_connect_to_internet), true);
            }
        }
    }

    /**
     * Asks for the day's egg and chikki flags with user, school, version, device id, password and
     * session; FragmentResponseCallback with code 1 handles the response. Tiles 1 and 7 call it
     * only when the today student count is negative. Every activity access here goes through
     * requireActivity, so it throws IllegalStateException if the fragment is detached.
     */
    public final void fetchEggChikkiFlags() {
        progressDialog.show();
        AttDataFetchRequest request = new AttDataFetchRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("DAYWISE EGG AND CHIKKI FLAGS FETCHING");
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setVersion(landingActivity.appVersion);
        request.setDeviceId(GlobalDeclarations.deviceId);
        request.setPassword(GlobalDeclarations.encrypt_pass);
        request.setSessionId(GlobalDeclarations.sessionId);
        // Only offline and enqueue failures are reported here; server results arrive later through
        // the callback.
        if (Utils.isNetworkConnected(requireActivity())) {
            try {
                ApiClient.getInstance().getApiService().fetchDaywiseFlagData(request)
                        .enqueue(new FragmentResponseCallback(this, 1));
            } catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing())
                    if (!requireActivity().isFinishing())
                        progressDialog.dismiss();
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing())
                if (!requireActivity().isFinishing())
                    progressDialog.dismiss();
            String message = requireActivity().getString(R.string.please_connect_to_internet);
            Utils.showDialogForContext(requireActivity(), message);
        }
    }


    /**
     * Shows the progress dialog with the fetching-location text and asks Dexter for
     * ACCESS_FINE_LOCATION, passing this fragment and code 4 to PermissionCallbackDispatcher. The
     * dialog stays up until processLocationUpdate accepts a fix, so attendanceMode must already be
     * att or reg before this call.
     */
    public final void requestLocationPermission() {
        progressDialog.setMessage(requireActivity().getString(R.string.Fetching_location_Please_wait));
        progressDialog.show();
        Dexter.withActivity(requireActivity()).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionCallbackDispatcher(this, 4)).check();
    }

    /**
     * Judges the latest fix for attendance or registration, and is static, working only on the
     * fragment passed in. A fix is accepted only when its accuracy is below the limit for
     * attendanceMode. An accepted fix is checked against the SD point when WorkingStatus is SD and
     * against the tagged school coordinates. It then opens TeacherAttendanceActivityNew (att),
     * opens teacher registration (reg), or shows the away message. Location updates are removed
     * afterwards.
     */
    public static void processLocationUpdate(InputServicesFragment fragment) {
        Location location = fragment.lastLocation;
        if (location == null) return;

        double accuracy = location.getAccuracy();
        // Accuracy is in metres; for example 12.5 appears as 12.5 in the progress text.
        String accuracyString = Double.toString(accuracy);
        double locationAccuracy = 0;
        double distanceRadius = 0;

        Context context = fragment.getActivity();
        if (context != null) {
            // The text is updated on every call, including fixes that are then rejected, so the
            // user sees the accuracy change while waiting.
            fragment.progressDialog.setMessage(context.getString(R.string.please_wait_accuracy_is) + " " + accuracyString + context.getString(R.string.meters));
        }

        // The threshold comes from LocationUpdateCallback.limit applied to the registration or the
        // attendance accuracy setting. With any other mode it stays 0, and since getAccuracy is
        // never negative, no fix passes.
        if (fragment.attendanceMode.equalsIgnoreCase("reg")) {
            locationAccuracy = LocationUpdateCallback.limit(GlobalDeclarations.teacherRegistrationAccuracy);
        } else if (fragment.attendanceMode.equalsIgnoreCase("att")) {
            locationAccuracy = LocationUpdateCallback.limit(GlobalDeclarations.teacherAttendanceAccuracy);
        }

        // The comparison is strict. Example: with a limit of 20, an accuracy of 20.0 waits for the
        // next update, while 19.9 is accepted.
        if (fragment.lastLocation.getAccuracy() < locationAccuracy) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                if ((fragment.progressDialog != null) && fragment.progressDialog.isShowing())
                    if (!activity.isFinishing())
                        fragment.progressDialog.dismiss();
            }

            if (fragment.lastLocation != null) {
                fragment.currentLatitude = String.valueOf(fragment.lastLocation.getLatitude());
                fragment.currentLongitude = String.valueOf(fragment.lastLocation.getLongitude());
                accuracy = fragment.lastLocation.getAccuracy();
            }

            // Gson turns the tagged coordinates JSON into SchoolCoordinatesBean objects for
            // Utils.isWithinSchoolRadius.
            ArrayList<SchoolCoordinatesBean> taggedSchoolCoordinate = new Gson().fromJson(
                    GlobalDeclarations.taggedSchoolCoordinates,
                    new TypeToken<ArrayList<SchoolCoordinatesBean>>() {}.getType()
            );

            // Starts at Double.MAX_VALUE, so the SD comparison below fails unless an SD distance
            // was actually computed, for example when SD_Lat or SD_Long is blank.
            double distanceInMeters = Double.MAX_VALUE;
            boolean isWithinRadius = false;

            try {
                if (fragment.attendanceMode.equalsIgnoreCase("reg")) {
                    // The radius is the registration or attendance value for the mode, parsed as a
                    // double; a non-numeric value throws into the catch below.
                    distanceRadius = Double.parseDouble(GlobalDeclarations.registrationDistanceRadius);
                } else if (fragment.attendanceMode.equalsIgnoreCase("att")) {
                    distanceRadius = Double.parseDouble(GlobalDeclarations.distanceRadius);
                }

                if (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("SD") && !GlobalDeclarations.SD_Lat.trim().equalsIgnoreCase("") &&
                        !GlobalDeclarations.SD_Long.trim().equalsIgnoreCase("")){
                    // calculateDistance takes both latitudes first, then both longitudes, so the
                    // current and SD values alternate in that order.
                    distanceInMeters=calculateDistance(Double.parseDouble(fragment.currentLatitude),
                            Double.parseDouble(GlobalDeclarations.SD_Lat),Double.parseDouble(fragment.currentLongitude),
                            Double.parseDouble(GlobalDeclarations.SD_Long));

                }
                isWithinRadius = Utils.isWithinSchoolRadius(
                        Double.parseDouble(fragment.currentLatitude),
                        Double.parseDouble(fragment.currentLongitude),
                        distanceRadius,
                        taggedSchoolCoordinate
                );



            } catch (Exception e) {
                // On any parse or distance failure an error dialog is shown. The decision below
                // still runs, with isWithinRadius false and distanceInMeters as last set.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getContext());
                alertDialog.setTitle(fragment.requireActivity().getString(R.string.app_name));
                alertDialog.setMessage(R.string.Error_occured_Please_try_again);
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("OK", new DialogDismissClickListener(0));
                alertDialog.create().show();
            }
            // On SD days, a fix within the radius of the SD point is accepted first; failing that,
            // the tagged school check decides. Example: an SD point 300 m away with a radius of
            // 200 falls through to the school check. Other statuses use only the tagged school
            // check.
            if (GlobalDeclarations.WorkingStatus.equalsIgnoreCase("SD")) {

                if(distanceInMeters<distanceRadius){

                    if (fragment.attendanceMode.equalsIgnoreCase("reg")) {
                        fragment.navigateToTeacherRegistration();
                    } else if (fragment.attendanceMode.equalsIgnoreCase("att")) {
                        // Attendance also needs automatic date and time; without it the
                        // automatic-time message is shown instead of opening
                        // TeacherAttendanceActivityNew.
                        if (Utils.isAutoTimeEnabled(fragment.getContext())) {
                            Activity currentActivity = fragment.getActivity();
                            if (currentActivity != null) {
                                Intent intent = new Intent(currentActivity, TeacherAttendanceActivityNew.class);
                                fragment.startActivity(intent);
                            }
                        } else {
                            activity = fragment.requireActivity();
                            String title = fragment.getString(R.string.app_name);
                            String message = fragment.getString(R.string.automatic_date_time);
                            Utils.showDialogWithCallback(activity, message, false);
                        }
                    }

                } else if (!isWithinRadius) {
                    activity = fragment.getActivity();
                    if (activity != null) {
                        String title = fragment.requireActivity().getString(R.string.app_name);
                        String message = fragment.requireActivity().getString(R.string.seems_like_u_r_away);
                        Utils.showDialogWithCallback(activity, message, false);
                    }
                } else {
                    if (fragment.attendanceMode.equalsIgnoreCase("reg")) {
                        fragment.navigateToTeacherRegistration();
                    } else if (fragment.attendanceMode.equalsIgnoreCase("att")) {
                        if (Utils.isAutoTimeEnabled(fragment.getContext())) {
                            Activity currentActivity = fragment.getActivity();
                            if (currentActivity != null) {
                                Intent intent = new Intent(currentActivity, TeacherAttendanceActivityNew.class);
                                fragment.startActivity(intent);
                            }
                        } else {
                            activity = fragment.requireActivity();
                            String title = fragment.getString(R.string.app_name);
                            String message = fragment.getString(R.string.automatic_date_time);
                            Utils.showDialogWithCallback(activity, message, false);
                        }
                    }
                }


            }else {
                 // Outside SD days, an out-of-radius fix gets the away message, and only an
                 // in-radius fix reaches registration or the automatic-time check for attendance.
                 if (!isWithinRadius) {
                     activity = fragment.getActivity();
                     if (activity != null) {
                         String title = fragment.requireActivity().getString(R.string.app_name);
                         String message = fragment.requireActivity().getString(R.string.seems_like_u_r_away);
                         Utils.showDialogWithCallback(activity, message, false);
                     }
                 } else {
                     if (fragment.attendanceMode.equalsIgnoreCase("reg")) {
                         fragment.navigateToTeacherRegistration();
                     } else if (fragment.attendanceMode.equalsIgnoreCase("att")) {
                         Context currentContext = fragment.getContext();
                         if (currentContext != null) {
                             if (!Utils.isAutoTimeEnabled(currentContext)) {
                                 activity = fragment.getActivity();
                                 if (activity != null) {
                                     String title = fragment.getString(R.string.app_name);
                                     String message = fragment.getString(R.string.automatic_date_time);
                                     Utils.showDialogWithCallback(activity, message, false);
                                 }
                             } else {
                                 Activity currentActivity = fragment.getActivity();
                                 if (currentActivity != null) {
                                     Intent intent = new Intent(currentActivity, TeacherAttendanceActivityNew.class);
                                     fragment.startActivity(intent);
                                 }
                             }
                         }

                     }
                 }

           }

            // Updates are removed once a fix is accepted, whatever the outcome, so no further
            // fixes reach this method. The listener is tied to the activity and only logs
            // completion.
            Activity locationActivity = fragment.getActivity();
            if (locationActivity != null) {
                fragment.locationClient.removeLocationUpdates(fragment.locationCallback).addOnCompleteListener(locationActivity, task -> {
                    Log.e("location", "Location removed");
                });
            }
        }
    }

    // Great-circle (haversine) distance in metres
    public static double calculateDistance(double lat1, double lat2, double lon1, double lon2) {
        // R is the Earth's mean radius in kilometres, so R * c is in kilometres and the * 1000
        // gives metres. Example: two points 0.001 degrees of latitude apart give dLat of about
        // 1.745e-5 rad, c of about 1.745e-5 and a distance of about 111 m.
        double R = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c * 1000;
        // The altitude difference is fixed at 0, so squaring, adding and taking the square root
        // below returns the non-negative haversine distance unchanged.
        double altitudeDifference = 0 - 0;

        distance = Math.pow(distance, 2) + Math.pow(altitudeDifference, 2);
        return Math.sqrt(distance);
    }

    /**
     * Returns true only when isRegistered is none of N, R or P and automatic date and time is on.
     * Otherwise it shows the matching not-registered, rejected, in-progress or automatic-time
     * message and returns false. Example: "Y" with automatic time on returns true.
     */
    public final boolean checkRegistrationStatus() {
        String title;
        String message;
        Activity activity;
        if (GlobalDeclarations.isRegistered.equalsIgnoreCase("N")) {
            activity = requireActivity();
            title = requireActivity().getString(R.string.app_name);
            message = requireActivity().getString(R.string.you_are_not_registered);
        } else if (GlobalDeclarations.isRegistered.equalsIgnoreCase("R")) {
            activity = requireActivity();
            title = requireActivity().getString(R.string.app_name);
            message = requireActivity().getString(R.string.teacher_rejected);
        } else if (GlobalDeclarations.isRegistered.equalsIgnoreCase("P")) {
            activity = requireActivity();
            title = requireActivity().getString(R.string.app_name);
            message = requireActivity().getString(R.string.teacher_inprogress);
        } else {
            if (!Utils.isAutoTimeEnabled(getContext())) {
                activity = requireActivity();
                title = getString(R.string.app_name);
                message = getString(R.string.automatic_date_time);
            } else {
                return true;
            }
        }
        Utils.showDialogWithCallback(activity, message, false);
        return false;
    }
}
