/*
 * Handles the result of the login request. When the body's response code is "200", it rebuilds the
 * encrypted session preferences, works out which push-notification topics to subscribe to and
 * which to drop, and opens the next screen; other codes, a missing body and transport failures
 * each end in a message dialog. It shares state with LoginActivity through that activity's public
 * fields (topic lists, progress dialog, database helper, cipher fields) and with the static
 * preferences, editor and cached values in GlobalDeclarations. Order matters on success: values
 * from the previous session are read before the preference file is cleared, then the file is
 * refilled and committed, and only then are preferences reloaded and the destination chosen.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LoginResponse;
import com.ap.schoolattendance.beans.TopicsSubscribed;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.dialogs.TypedHolder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;
import android.content.Context;

/**
 * Retrofit callback for a single login attempt. It keeps the credentials that were sent so they
 * can be stored in the local database and preferences once the server accepts them.
 */
public final class LoginResponseCallback implements Callback<LoginResponse> {
    /**
     * Activity whose public fields this callback reads and overwrites: topic lists, progress
     * dialog, database helper, editors and cipher fields. Every UI step and preference read goes
     * through it.
     */
    public final LoginActivity activity;

    /**
     * User name as typed. It is compared against the previously saved user name to tell a user
     * switch from a repeat login, and it is also used as the Crashlytics user id and as
     * cipherSalt.
     */
    public final String userName;

    /**
     * Password exactly as the caller passed it. It goes into the login database row and into the
     * "encrypt_password" preference without another Encrypt.encrypt call, unlike almost every
     * other stored value.
     */
    public final String encryptedPassword;

    /**
     * Only stores the three values. All work happens in onResponse or onFailure once Retrofit
     * delivers the result.
     */
    public LoginResponseCallback(LoginActivity activity, String userName, String encryptedPassword) {
        this.activity = activity;
        this.userName = userName;
        this.encryptedPassword = encryptedPassword;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        // Set before the body is checked, so the global flag reads "Y" after every HTTP response,
        // including error codes and a null body.
        GlobalDeclarations.isFromLogin = "Y";
        new LoginResponse();
        LoginActivity loginActivity = this.activity;
        if (response.body() != null) {
            // The body is non-null on this path. The later "302" and "205" branches call
            // response.body() again and get the same object.
            LoginResponse loginResponse = (LoginResponse) response.body();
            loginResponse.getResponseCode();
            loginActivity.getClass();
            // The server's response message is kept for every non-null body. The generic error
            // branch near the end shows it as the dialog text.
            loginActivity.lastPassword = loginResponse.getResponseMessage();
            if (loginResponse.getResponseCode().equalsIgnoreCase("200")) {
                // Both lists are serialised to JSON and saved under "DisplayApps" and
                // "DisplayBuckets" through displayAppsEditor after the main preferences are
                // committed.
                loginActivity.displayAppList = loginResponse.getDisplayAppsList();
                loginActivity.selectedAppList = loginResponse.getDisplayBucketsList();
                // Values kept from the previous session, restored below when the same user logs in again
                String teacherAttFailureLog = GlobalDeclarations.teacherAttFailureLog;
                String teacherRegFailureLog = GlobalDeclarations.teacherRegFailureLog;
                String registeredImageOne = GlobalDeclarations.registeredImageOne;
                String registeredImageTwo = GlobalDeclarations.registeredImageTwo;
                String registeredImageThree = GlobalDeclarations.registeredImageThree;
                String empAttSyncDate = GlobalDeclarations.empAttSyncDate;
                String savedUserName = GlobalDeclarations.user_name;
                String toeflClassesConducted = GlobalDeclarations.TOEFLClassesConducted;
                String isEmpAttSyncMandatory = GlobalDeclarations.isEmpAttSyncMandatory;
                String embeddingsFlag = GlobalDeclarations.embeddingsFlag;
                // Read before the preference file is cleared further down. Otherwise the
                // previously subscribed topics would be lost and could not be compared with the
                // server's list.
                GlobalDeclarations.topicsSubscribed = Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicsSubscribed", ""));
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would otherwise lose, so Gson builds TopicsSubscribed objects instead of generic
                // maps.
                Type type = new TypeToken<ArrayList<TopicsSubscribed>>() {
                }.getType();
                loginActivity.visibleAppList = new ArrayList<>();
                loginActivity.visibleAppList = (ArrayList) gson.fromJson(GlobalDeclarations.topicsSubscribed, type);
                String loginUserName = this.userName;
                // A different user (case-insensitive) triggers the reset. Example: saved
                // "teacherA", login "teacherB" resets RanBefore, so the login-options dialog
                // appears again. It also unsubscribes from every saved topic and empties the saved
                // list, so the topic comparison below takes the branch that subscribes to every
                // server topic.
                if (!savedUserName.equalsIgnoreCase(loginUserName)) {
                    SharedPreferences.Editor gcmEditor = loginActivity.getSharedPreferences("data_GCM", Context.MODE_PRIVATE).edit();
                    gcmEditor.putBoolean("RanBefore", false);
                    // commit writes synchronously. RanBefore is therefore already false when the
                    // same file is read again further down in this method.
                    gcmEditor.commit();
                    ArrayList<TopicsSubscribed> savedTopics = loginActivity.visibleAppList;
                    if (savedTopics != null && savedTopics.size() > 0) {
                        for (int i = 0; i < loginActivity.visibleAppList.size(); i++) {
                            // Unsubscribes from each saved topic directly through Firebase. The
                            // list is cleared only after the loop has requested every
                            // unsubscription.
                            FirebaseMessaging.getInstance().unsubscribeFromTopic(loginActivity.visibleAppList.get(i).getTopicId()).addOnCompleteListener(new FirebaseTaskAdapter(2));
                        }
                        loginActivity.visibleAppList.clear();
                    }
                }
                // Removes every key in the session file. The file is rebuilt from the response
                // below, and values that must survive for the same user come from the snapshot
                // taken above.
                SharedPreferences.Editor prefsEditor = loginActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE).edit();
                prefsEditor.clear();
                prefsEditor.apply();
                // Runs after the clear, so the activity reloads from an emptied file. It runs
                // again after the new values are committed.
                loginActivity.loadSavedPreferences();
                // Crash reports from here on carry the logged-in user name.
                FirebaseCrashlytics.getInstance().setUserId(loginUserName);
                // lastToken holds the display name and cachedValue holds the MDM flag. Both are
                // written to the database row and to the "displayname" and "attmeal" preferences
                // below.
                loginActivity.lastToken = loginResponse.getDisplayName();
                loginActivity.cachedValue = loginResponse.getmDMFlag();
                String schoolId = loginResponse.getSchoolId();
                String latitude = loginResponse.getLatitude();
                String longitude = loginResponse.getLongitude();
                String distanceRadius = loginResponse.getDistanceRadius();
                String isRegistered = loginResponse.getIsRegistered();
                loginResponse.getIsRegistered();
                loginResponse.getProfileDetails();
                String isTodayAttSubmitted = loginResponse.getIsTodayAttSubmitted();
                // Fresh lists on every login. hiddenAppList holds the server's topics, appIconList
                // collects topics to subscribe to and appNameList collects topics to unsubscribe
                // from. All three are saved as JSON and two are passed to TopicSyncTask.
                loginActivity.hiddenAppList = new ArrayList<>();
                loginActivity.appIconList = new ArrayList<>();
                loginActivity.appNameList = new ArrayList<>();
                loginActivity.hiddenAppList = loginResponse.getTopicsList();
                // Runs only when saved topics survived, which means the same user logged in with a
                // non-empty saved list. Worked example: saved {A,B}, server {B,C}. First
                // notificationList becomes {B,C}, so A is queued for unsubscription. Then
                // notificationList becomes {A,B}, so C is queued for subscription.
                if (loginActivity.visibleAppList != null && loginActivity.visibleAppList.size() > 0) {
                    ArrayList<TopicsSubscribed> serverTopics = loginActivity.hiddenAppList;
                    if (serverTopics != null && serverTopics.size() > 0) {
                        // notificationList is rebuilt here only when the server list is non-empty.
                        // If it is null at the next step, nothing is queued for unsubscription.
                        loginActivity.notificationList = new ArrayList<>();
                        for (int i = 0; i < loginActivity.hiddenAppList.size(); i++) {
                            loginActivity.notificationList.add(loginActivity.hiddenAppList.get(i).getTopicId());
                        }
                    }
                    // Saved topics missing from the server list are to be unsubscribed
                    for (int i = 0; i < loginActivity.visibleAppList.size(); i++) {
                        ArrayList topicIds = loginActivity.notificationList;
                        if (topicIds != null && !topicIds.contains(loginActivity.visibleAppList.get(i).getTopicId())) {
                            TopicsSubscribed topicsSubscribed = new TopicsSubscribed();
                            topicsSubscribed.setTopicId(loginActivity.visibleAppList.get(i).getTopicId());
                            loginActivity.appNameList.add(topicsSubscribed);
                        }
                    }
                    // Server topics not yet saved are to be subscribed
                    ArrayList<TopicsSubscribed> currentServerTopics = loginActivity.hiddenAppList;
                    if (currentServerTopics != null && currentServerTopics.size() > 0) {
                        // notificationList is reused, now filled with the saved topic ids, so each
                        // server topic can be checked for membership.
                        loginActivity.notificationList = new ArrayList<>();
                        for (int i = 0; i < loginActivity.visibleAppList.size(); i++) {
                            loginActivity.notificationList.add(loginActivity.visibleAppList.get(i).getTopicId());
                        }
                        for (int i = 0; i < loginActivity.hiddenAppList.size(); i++) {
                            if (!loginActivity.notificationList.contains(loginActivity.hiddenAppList.get(i).getTopicId())) {
                                TopicsSubscribed newTopic = new TopicsSubscribed();
                                newTopic.setTopicId(loginActivity.hiddenAppList.get(i).getTopicId());
                                loginActivity.appIconList.add(newTopic);
                            }
                        }
                    }
                } else {
                    // With no saved topics, for example after a user switch or on first install,
                    // every server topic is queued for subscription and nothing is queued for
                    // unsubscription.
                    ArrayList<TopicsSubscribed> serverTopicList = loginActivity.hiddenAppList;
                    if (serverTopicList != null) {
                        loginActivity.appIconList.addAll(serverTopicList);
                    }
                }
                // Locale.US keeps date digits and separators the same whatever the device locale
                // is, so stored dates compare consistently.
                Locale locale = Locale.US;
                // Writes the session row to the local database. The login-date argument comes from
                // formatNow given a dd-MM-yyyy formatter.
                loginActivity.masterDb.insertLoginDetails(this.userName, loginActivity.lastToken, this.encryptedPassword, loginResponse.getSessionId(), loginResponse.getSchoolId(), loginResponse.getSchoolName(), isRegistered, isTodayAttSubmitted, latitude, longitude, distanceRadius, android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd-MM-yyyy", locale)), loginResponse.getSuperAppFlag());
                // The static preferences and editor are pointed at the freshly cleared file. Every
                // later put goes there until the commit further down.
                GlobalDeclarations.preferences = loginActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                // Almost every value is passed through Encrypt.encrypt. The exceptions are
                // accuracyLimit (stored as an int), the password (stored as received) and
                // TotalIFSCapturedStatus (stored as plain "Y" or "N").
                GlobalDeclarations.editor.putString("IsTeacher", Encrypt.encrypt("Y"));
                GlobalDeclarations.editor.putString("userlogin", Encrypt.encrypt(loginUserName));
                GlobalDeclarations.editor.putString("userid", Encrypt.encrypt(loginResponse.getUserId()));
                GlobalDeclarations.editor.putString("displayname", Encrypt.encrypt(loginActivity.lastToken));
                // The attendance date comes from the global flag_datecheck, not from the response.
                GlobalDeclarations.editor.putString("attdt", Encrypt.encrypt(GlobalDeclarations.flag_datecheck));
                GlobalDeclarations.editor.putString("attmeal", Encrypt.encrypt(loginActivity.cachedValue));
                GlobalDeclarations.editor.putString("deviceId", Encrypt.encrypt(loginActivity.androidId));
                GlobalDeclarations.editor.putString("schoolId", Encrypt.encrypt(schoolId));
                // accuracyLimit is taken from the activity and stored unencrypted as an int.
                GlobalDeclarations.editor.putInt("accuracyLimit", loginActivity.accuracyLimit);
                GlobalDeclarations.editor.putString("sessionId", Encrypt.encrypt(loginResponse.getSessionId()));
                GlobalDeclarations.editor.putString("MDMFlag", Encrypt.encrypt(loginResponse.getmDMFlag()));
                GlobalDeclarations.editor.putString("EGGS_FLAG", Encrypt.encrypt(loginResponse.getEggsFlag()));
                GlobalDeclarations.editor.putString("CHIKKI_FLAG", Encrypt.encrypt(loginResponse.getChikkiFlag()));
                GlobalDeclarations.editor.putString("RAGI_FLAG", Encrypt.encrypt(loginResponse.getRagiFlag()));
                GlobalDeclarations.editor.putString("MEALS_FLAG", Encrypt.encrypt(loginResponse.getMealsFlag()));
                GlobalDeclarations.editor.putString("JVKFlag", Encrypt.encrypt(loginResponse.getJVKFlag()));
                GlobalDeclarations.editor.putString("AmmavodiFlag", Encrypt.encrypt(loginResponse.getAmmavodiFlag()));
                GlobalDeclarations.editor.putString("TextBookFlag", Encrypt.encrypt(loginResponse.getTextBookFlag()));
                GlobalDeclarations.editor.putString("TextBookFlag", Encrypt.encrypt(loginResponse.getTextBookFlag()));
                GlobalDeclarations.editor.putString("RoleId", Encrypt.encrypt(loginResponse.getRoleId()));
                GlobalDeclarations.editor.putString("Designation", Encrypt.encrypt(loginResponse.getDesignation()));
                GlobalDeclarations.editor.putString("Role_Name", Encrypt.encrypt(loginResponse.getRoleName()));
                GlobalDeclarations.editor.putString("schoolName", Encrypt.encrypt(loginResponse.getSchoolName()));
                // Stored exactly as received by the constructor, with no further Encrypt.encrypt
                // call.
                GlobalDeclarations.editor.putString("encrypt_password", this.encryptedPassword);
                GlobalDeclarations.editor.putString("version", Encrypt.encrypt(loginActivity.appVersion));
                GlobalDeclarations.editor.putString("versionRelease", Encrypt.encrypt(loginActivity.androidVersion));
                GlobalDeclarations.editor.putString("deviceModel", Encrypt.encrypt(loginActivity.deviceModel));
                GlobalDeclarations.editor.putString("latitude", Encrypt.encrypt(latitude));
                GlobalDeclarations.editor.putString("longitude", Encrypt.encrypt(longitude));
                GlobalDeclarations.editor.putString("distanceRadius", Encrypt.encrypt(distanceRadius));
                GlobalDeclarations.editor.putString("isRegistered", Encrypt.encrypt(isRegistered));
                GlobalDeclarations.editor.putString("isTodayAttSubmitted", Encrypt.encrypt(isTodayAttSubmitted));
                GlobalDeclarations.editor.putString("TeacherAttendanceAccuracy", Encrypt.encrypt(loginResponse.getTeacherAttendanceAccuracy()));
                GlobalDeclarations.editor.putString("StudentAttendanceAccuracy", Encrypt.encrypt(loginResponse.getStudentAttendanceAccuracy()));
                GlobalDeclarations.editor.putString("TeacherRegistrationAccuracy", Encrypt.encrypt(loginResponse.getTeacherRegistrationAccuracy()));
                GlobalDeclarations.editor.putString("teacherInTime", Encrypt.encrypt(loginResponse.getTeacherInTime()));
                GlobalDeclarations.editor.putString("teacherOutTime", Encrypt.encrypt(loginResponse.getTeacherOutTime()));
                GlobalDeclarations.editor.putString("teacherInTimeStatus", Encrypt.encrypt(loginResponse.getTeacherInTimeStatus()));
                GlobalDeclarations.editor.putString("teacherOutTimeStatus", Encrypt.encrypt(loginResponse.getTeacherOutTimeStatus()));
                GlobalDeclarations.editor.putString("teacherRegDistRadius", Encrypt.encrypt(loginResponse.getRegistrationDistanceRadius()));
                GlobalDeclarations.editor.putString("isTeacherAttendanceRequired", Encrypt.encrypt(loginResponse.getIsTeacherAttendanceRequired()));
                GlobalDeclarations.editor.putString("isStudentAttendanceRequired", Encrypt.encrypt(loginResponse.getIsStudentAttendanceRequired()));
                GlobalDeclarations.editor.putString("EnableSchoolInspection", Encrypt.encrypt(loginResponse.getEnableSchoolInspection()));
                GlobalDeclarations.editor.putString("school_latitude", Encrypt.encrypt(loginResponse.getSchoolLatitude()));
                GlobalDeclarations.editor.putString("school_longitude", Encrypt.encrypt(loginResponse.getSchoolLongitude()));
                GlobalDeclarations.editor.putString("user_manual_url", Encrypt.encrypt(loginResponse.getUserManualPath()));
                GlobalDeclarations.editor.putString("IsClustered_HM", Encrypt.encrypt(loginResponse.getIsClusteredHm()));
                GlobalDeclarations.editor.putString("SCH_CAT_NAME", Encrypt.encrypt(loginResponse.getSchoolCatName()));
                GlobalDeclarations.editor.putString("SCH_MGT_NAME", Encrypt.encrypt(loginResponse.getSchoolMgtName()));
                GlobalDeclarations.editor.putString("TYPE", Encrypt.encrypt(loginResponse.getSchoolType()));
                GlobalDeclarations.editor.putString("DISTRICT_CODE", Encrypt.encrypt(loginResponse.getDistrictCode()));
                GlobalDeclarations.editor.putString("DISTRICT_NAME", Encrypt.encrypt(loginResponse.getDistrictName()));
                GlobalDeclarations.editor.putString("MANDAL_CODE", Encrypt.encrypt(loginResponse.getMandalCode()));
                GlobalDeclarations.editor.putString("MANDAL_NAME", Encrypt.encrypt(loginResponse.getMandalName()));
                GlobalDeclarations.editor.putString("WorkingStatus", Encrypt.encrypt(loginResponse.getWorkingStatus()));
                GlobalDeclarations.editor.putString("SD_Lat", Encrypt.encrypt(loginResponse.getSdLat()));
                GlobalDeclarations.editor.putString("SD_Long", Encrypt.encrypt(loginResponse.getSdLong()));
                GlobalDeclarations.editor.putString("isLocationCaptured", Encrypt.encrypt(loginResponse.getIsLocationCaptured()));
                GlobalDeclarations.editor.putString("isLocationMandatory", Encrypt.encrypt(loginResponse.getIsLocationMandatory()));
                GlobalDeclarations.editor.putString("studentAttStartTime", Encrypt.encrypt(loginResponse.getStudentAttStartTime()));
                GlobalDeclarations.editor.putString("studentAttEndTime", Encrypt.encrypt(loginResponse.getStudentAttEndTime()));
                GlobalDeclarations.editor.putString("isStudentAttTimeValidationMand", Encrypt.encrypt(loginResponse.getIsStudentAttTimeValidationMand()));
                GlobalDeclarations.editor.putString("noticeMessage", Encrypt.encrypt(loginResponse.getNoticeMessage()));
                GlobalDeclarations.editor.putString("NotificationsReadStatus", Encrypt.encrypt(loginResponse.getNotificationsReadStatus()));
                GlobalDeclarations.editor.putString("TeachersByjusFlag", Encrypt.encrypt(loginResponse.getTeachersByjusFlag()));
                GlobalDeclarations.editor.putString("MisconceptionPostersStatus", Encrypt.encrypt(loginResponse.getMisconceptionPostersStatus()));
                GlobalDeclarations.editor.putString("TotalIFSCount", Encrypt.encrypt(loginResponse.getTotalIfsTabletsCount()));
                GlobalDeclarations.editor.putString("RemainingIFSCount", Encrypt.encrypt(loginResponse.getRemainingIfsTabletsCount()));
                GlobalDeclarations.editor.putString("TabletQRGenerationFlag", Encrypt.encrypt(loginResponse.getTabletQrGenerationFlag()));
                GlobalDeclarations.editor.putString("ClassTeacherMappingFlag", Encrypt.encrypt(loginResponse.getClassTeacherMappingFlag()));
                GlobalDeclarations.editor.putString("QRSubcriptionTaggingFlag", Encrypt.encrypt(loginResponse.getQrSubcriptionTaggingFlag()));
                GlobalDeclarations.editor.putString("DeviceTaggingModule", Encrypt.encrypt(loginResponse.getDeviceTaggingModule()));
                GlobalDeclarations.editor.putString("InfraWorkingStatusFlag", Encrypt.encrypt(loginResponse.getInfraWorkingStatusFlag()));
                GlobalDeclarations.editor.putString("ByjusProjectFlag", Encrypt.encrypt(loginResponse.getByjusProjectFlag()));
                GlobalDeclarations.editor.putString("AskTOEFLQuestion", Encrypt.encrypt(loginResponse.getAskTOEFLQuestion()));
                GlobalDeclarations.editor.putString("EmbeddingsFlag", Encrypt.encrypt(loginResponse.getEmbeddingsFlag()));
                GlobalDeclarations.editor.putString("ByjusContentClasses", Encrypt.encrypt(loginResponse.getByjusContentClasses()));
                GlobalDeclarations.editor.putString("LeavesModuleVisibility", Encrypt.encrypt(loginResponse.getLeavesModuleVisibility()));
                GlobalDeclarations.editor.putString("InfraTransferFlag", Encrypt.encrypt(loginResponse.getInfraTransferFlag()));
                // The server's JWT token is saved encrypted alongside the session id. This is what
                // later requests read from this file.
                GlobalDeclarations.editor.putString("JWTToken", Encrypt.encrypt(loginResponse.getJwtToken()));
                GlobalDeclarations.editor.putString("StudentLanguageFlag", Encrypt.encrypt(loginResponse.getStudentLanguageFlag()));
                GlobalDeclarations.editor.putString("TIS_ApprovalFlag", Encrypt.encrypt(loginResponse.gettIS_ApprovalFlag()));
                GlobalDeclarations.editor.putString("Reporting_Officer_Name", Encrypt.encrypt(loginResponse.getReporting_Officer_Name()));
                GlobalDeclarations.editor.putString("StudentMarksEntryFlag", Encrypt.encrypt(loginResponse.getStudentMarksEntryFlag()));
                GlobalDeclarations.editor.putString("Is_CBSE", Encrypt.encrypt(loginResponse.getIs_CBSE()));
                GlobalDeclarations.editor.putString("NonTeachingFlag", Encrypt.encrypt(loginResponse.getNonTeachingFlag()));
                GlobalDeclarations.editor.putString("SgfStudentRegFlag", Encrypt.encrypt(loginResponse.getSgfStudentRegFlag()));
                GlobalDeclarations.editor.putString("smcMemberRegistration", Encrypt.encrypt(loginResponse.getSmcMemberRegistration()));
                GlobalDeclarations.editor.putString("scheduleSMCMeeting", Encrypt.encrypt(loginResponse.getScheduleSMCMeeting()));
                GlobalDeclarations.editor.putString("conductSMCMeeting", Encrypt.encrypt(loginResponse.getConductSMCMeeting()));
                GlobalDeclarations.editor.putString("IsPrivateFlag", Encrypt.encrypt(loginResponse.getIsPrivateSchool()));
                GlobalDeclarations.editor.putString("SmcFaqDownloadLink", Encrypt.encrypt(loginResponse.getSmcFaqDownloadLink()));
                GlobalDeclarations.editor.putString("BaselineAssessmentFlag", Encrypt.encrypt(loginResponse.getBaselineAssessmentFlag()));
                GlobalDeclarations.editor.putString("PTMInviteesFlag", Encrypt.encrypt(loginResponse.getPtmInviteesFlag()));
                GlobalDeclarations.editor.putString("ConductPTMFlag", Encrypt.encrypt(loginResponse.getConductPTMFlag()));
                GlobalDeclarations.editor.putString("PTMResourcesLink", Encrypt.encrypt(loginResponse.getPtmResourcesLink()));
                GlobalDeclarations.editor.putString("PTMMTMLink", Encrypt.encrypt(loginResponse.getPtmMTMLink()));
                GlobalDeclarations.editor.putString("SchoolRequestsFlag", Encrypt.encrypt(loginResponse.getSchoolRequestsFlag()));
                GlobalDeclarations.editor.putString("SuperAppFlag", Encrypt.encrypt(loginResponse.getSuperAppFlag()));
                GlobalDeclarations.editor.putString("SchoolGamesFlag", Encrypt.encrypt(loginResponse.getSchoolGamesFlag()));
                GlobalDeclarations.editor.putString("RejectedLessonFlag", Encrypt.encrypt(loginResponse.getRejectedLessonFlag()));
                GlobalDeclarations.editor.putString("LessonApprovalFlag", Encrypt.encrypt(loginResponse.getLessonApprovalFlag()));
                GlobalDeclarations.editor.putString("MassDrillFlag", Encrypt.encrypt(loginResponse.getMassDrillFlag()));
                GlobalDeclarations.editor.putString("TeamFormationFlag", Encrypt.encrypt(loginResponse.getTeamFormationFlag()));
                GlobalDeclarations.editor.putString("SportsCompetetionFlag", Encrypt.encrypt(loginResponse.getSportsCompetetionFlag()));
                GlobalDeclarations.editor.putString("CaptureImportantEventsFlag", Encrypt.encrypt(loginResponse.getCaptureImportantEventsFlag()));
                GlobalDeclarations.editor.putString("StudentObsvToolFlag", Encrypt.encrypt(loginResponse.getIsVcpFlag()));
                GlobalDeclarations.editor.putString("StudentObsvToolLink", Encrypt.encrypt(loginResponse.getStudentObservationToolLink()));
                GlobalDeclarations.editor.putString("FlnAttendanceFlag", Encrypt.encrypt(loginResponse.getFlnAttendanceFlag()));
                GlobalDeclarations.editor.putString("CaptureCulturalCompetitionsFlag", Encrypt.encrypt(loginResponse.getCaptureCulturalCompetitionsFlag()));
                GlobalDeclarations.editor.putString("CaptureDailyPracticeFlag", Encrypt.encrypt(loginResponse.getCaptureDailyPracticeFlag()));
                GlobalDeclarations.editor.putString("TeacherInteractionObservationFlag", Encrypt.encrypt(loginResponse.getTeacherInteractionFlag()));
                GlobalDeclarations.editor.putString("HmMeetingVsPCMFlag", Encrypt.encrypt(loginResponse.getHmMeetingVsPcmFlag()));
                GlobalDeclarations.editor.putString("ParentCommitteeMeetingflag", Encrypt.encrypt(loginResponse.getParentCommitteeFlag()));
                GlobalDeclarations.editor.putString("VocationalEducationFlag", Encrypt.encrypt(loginResponse.getVocationalEducationFlag()));
                GlobalDeclarations.editor.putString("UserProfile", Encrypt.encrypt(loginResponse.getUserProfile()));
                GlobalDeclarations.editor.putString("AlertText", Encrypt.encrypt(loginResponse.getAlertText()));
                GlobalDeclarations.editor.putString("SelfDefenceFlag", Encrypt.encrypt(loginResponse.getSelfDefenceFlag()));
                GlobalDeclarations.editor.putString("FLNAssessmentGrade1and2", Encrypt.encrypt(loginResponse.getFlnAssessmentGrade1and2Flag()));
                GlobalDeclarations.editor.putString("ClassTeacherObservation", Encrypt.encrypt(loginResponse.getClassTeacherObservation()));
                GlobalDeclarations.editor.putString("SocialAuditFlag", Encrypt.encrypt(loginResponse.getSocialAuditFlag()));
                GlobalDeclarations.editor.putString("NavFlag", Encrypt.encrypt(loginResponse.getNavFlag()));
                // A changed embeddings flag forces a new attendance sync
                if (!embeddingsFlag.equalsIgnoreCase("")) {
                    if (embeddingsFlag.equalsIgnoreCase(loginResponse.getEmbeddingsFlag())) {
                        GlobalDeclarations.editor.putString("isEmpAttSyncMandatory", Encrypt.encrypt(isEmpAttSyncMandatory));
                    } else {
                        GlobalDeclarations.editor.putString("isEmpAttSyncMandatory", Encrypt.encrypt("Y"));
                    }
                } else if (loginResponse.getEmbeddingsFlag().equalsIgnoreCase("M")) {
                    GlobalDeclarations.editor.putString("isEmpAttSyncMandatory", Encrypt.encrypt("Y"));
                } else {
                    GlobalDeclarations.editor.putString("isEmpAttSyncMandatory", Encrypt.encrypt("N"));
                }
                // A total tablet count of "-1" marks the IFS count as not captured ("N"). Any
                // other value marks it "Y". Both are stored unencrypted.
                if (loginResponse.getTotalIfsTabletsCount().equalsIgnoreCase("-1")) {
                    GlobalDeclarations.editor.putString("TotalIFSCapturedStatus", "N");
                } else {
                    GlobalDeclarations.editor.putString("TotalIFSCapturedStatus", "Y");
                }
                try {
                    loginActivity.masterDb.getLoginDate().substring(0, 10);
                    // Compares the first ten characters of the stored login date with today's date
                    // in dd/MM/yyyy. When they differ, old data is cleared from the database.
                    if (!loginActivity.masterDb.getLoginDate().substring(0, 10).equalsIgnoreCase(new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date()))) {
                        loginActivity.masterDb.clearOldData();
                    }
                } catch (Exception e) {
                    new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
                }
                // Tagged school coordinates and the three topic lists are stored as encrypted
                // JSON. The current server topics become the saved list that the next login
                // compares against.
                String coordinatesJson = gson.toJson(loginResponse.getTaggedSchoolCoordinates());
                GlobalDeclarations.editor.putString("TaggedSchoolCoordinates", Encrypt.encrypt(coordinatesJson));
                String subscribedJson = gson.toJson(loginActivity.hiddenAppList);
                GlobalDeclarations.editor.putString("topicsSubscribed", Encrypt.encrypt(subscribedJson));
                String toSubscribeJson = gson.toJson(loginActivity.appIconList);
                GlobalDeclarations.editor.putString("topicsToBeSubscribed", Encrypt.encrypt(toSubscribeJson));
                String unsubscribedJson = gson.toJson(loginActivity.appNameList);
                GlobalDeclarations.editor.putString("topicsUnsubscribed", Encrypt.encrypt(unsubscribedJson));
                // Hands the subscribe and unsubscribe lists computed above to the background task.
                // For a user switch, the unsubscriptions were already requested directly in the
                // loop above.
                new TopicSyncTask(loginActivity, loginActivity.appIconList, loginActivity.appNameList).execute();
                // Only a repeat login by the same user gets the pre-clear snapshot written back.
                // For a new user these keys stay absent, because the file was cleared above.
                if (savedUserName.equalsIgnoreCase(loginUserName)) {
                    GlobalDeclarations.editor.putString("teacherAttFailureLog", Encrypt.encrypt(teacherAttFailureLog));
                    GlobalDeclarations.editor.putString("teacherRegFailureLog", Encrypt.encrypt(teacherRegFailureLog));
                    GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(registeredImageOne));
                    GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(registeredImageTwo));
                    GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(registeredImageThree));
                    GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(empAttSyncDate));
                    GlobalDeclarations.editor.putString("TOEFLClassesConducted", Encrypt.encrypt(toeflClassesConducted));
                }
                // FlowType comes from the activity's field. The routing below checks
                // GlobalDeclarations.flowType instead.
                GlobalDeclarations.editor.putString("FlowType", Encrypt.encrypt(loginActivity.flowType));
                // commit is synchronous, so the reload and preference checks that follow see the
                // new values.
                GlobalDeclarations.editor.commit();
                loginActivity.displayAppsEditor.putString("DisplayApps", Encrypt.encrypt(new Gson().toJson(loginActivity.displayAppList)));
                loginActivity.displayAppsEditor.putString("DisplayBuckets", Encrypt.encrypt(new Gson().toJson(loginActivity.selectedAppList)));
                loginActivity.displayAppsEditor.commit();
                // This second reload runs after the commit, so the activity now sees the new
                // session values.
                loginActivity.loadSavedPreferences();
                // The session id and user name are copied into the activity's cipherKey and
                // cipherSalt after the preferences are saved.
                loginActivity.cipherKey = loginResponse.getSessionId();
                loginActivity.cipherSalt = loginUserName;
                loginResponse.getSchoolId();
                // The progress dialog is closed before either the first-run dialog or the next
                // activity appears.
                loginActivity.progressDialog.dismiss();
                SharedPreferences sharedPreferences = loginActivity.getSharedPreferences("data_GCM", Context.MODE_PRIVATE);
                SharedPreferences.Editor dataEditor = sharedPreferences.edit();
                // The old value is read into a local before it is overwritten. Example: on a first
                // run or after a user switch, false is read, true is stored, and the options
                // dialog below still shows once. The next login reads true and goes straight to
                // routing.
                boolean ranBefore = sharedPreferences.getBoolean("RanBefore", false);
                if (!ranBefore) {
                    dataEditor.putBoolean("RanBefore", true);
                    dataEditor.apply();
                }
                // First login on this device: offer the choice between login and screen lock
                if (!ranBefore) {
                    new TypedHolder(11);
                    Dialog optionsDialog = TypedHolder.createLoginOptionsDialog(loginActivity);
                    TextView useLoginView = (TextView) optionsDialog.findViewById(R.id.uselogin);
                    TextView useScreenLockView = (TextView) optionsDialog.findViewById(R.id.usescreenlock);
                    optionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Each option view gets a LoginSaveClickListener with a different selector: 0
                    // for the screen-lock view, 1 for the login view.
                    useScreenLockView.setOnClickListener(new LoginSaveClickListener(this, 0));
                    useLoginView.setOnClickListener(new LoginSaveClickListener(this, 1));
                    // A dialog is shown only while the activity is still active. Showing one on a
                    // finishing activity can fail because its window is going away.
                    if (!loginActivity.isFinishing()) {
                        optionsDialog.show();
                    }
                    // Returns without starting any activity, leaving the next step to the dialog's
                    // listeners.
                    return;
                }
                Intent intent = null;
                // Destinations are checked in priority order. A notification status of "READ"
                // opens the notification list, otherwise the Student flow opens the student
                // dashboard, otherwise a SuperAppFlag equal to "Y" opens MainActivity, and
                // anything else opens NotAuthorisedActivtiy.
                String notificationStatus = loginActivity.notificationStatus;
                if (notificationStatus != null && notificationStatus.equalsIgnoreCase("READ")) {
                    intent = new Intent(loginActivity, NotificationListActivity.class);
                } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                    intent = new Intent(loginActivity, StudentDashboardActivity.class);
                } else if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(loginActivity, MainActivity.class);
                } else {
                    intent = new Intent(loginActivity, NotAuthorisedActivtiy.class);
                }
                // Every destination receives "fromLogin" = "Y".
                intent.putExtra("fromLogin", "Y");
                loginActivity.startActivity(intent);
                return;
            } else if (response.body() != null && ((LoginResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                loginActivity.progressDialog.dismiss();
                loginActivity.getString(R.string.app_name);
                Utils.showDialogRetry(loginActivity, ((LoginResponse) response.body()).getResponseMessage());
                return;
            } else if (response.body() != null && ((LoginResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                loginActivity.progressDialog.dismiss();
                Utils.showDialogDismiss(loginActivity, ((LoginResponse) response.body()).getResponseMessage());
                return;
            } else if (loginResponse.getResponseCode().equalsIgnoreCase("207")) {
                loginActivity.progressDialog.dismiss();
                new TypedHolder(11);
                Dialog signupDialog = TypedHolder.createMessageDialog(loginActivity, "Please Signup first.");
                Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, signupDialog.getWindow(), signupDialog, R.id.yes);
                ((Button) signupDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                yesButton.setOnClickListener(new UserNameLoginResultClickListener(this, signupDialog, 3));
                return;
            } else {
                // Any other code shows the server message kept in lastPassword. Its listener uses
                // selector 4.
                new TypedHolder(11);
                Dialog messageDialog = TypedHolder.createMessageDialog(loginActivity, loginActivity.lastPassword);
                Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, messageDialog.getWindow(), messageDialog, R.id.yes);
                ((Button) messageDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                yesButton.setOnClickListener(new UserNameLoginResultClickListener(this, messageDialog, 4));
                Dialog progressDialog = loginActivity.progressDialog;
                // Returns early when there is no visible progress dialog or the activity is
                // finishing. Otherwise control falls through to the shared dismiss at the end of
                // the method.
                if (progressDialog == null || !progressDialog.isShowing() || loginActivity.isFinishing()) {
                    return;
                }
            }
        } else {
            // A null body gets the generic unknown-error message and selector 5, followed by the
            // same progress-dialog check and fall-through.
            new TypedHolder(11);
            Dialog errorDialog = TypedHolder.createMessageDialog(loginActivity, loginActivity.getString(R.string.unknown_error_occurred));
            Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, errorDialog.getWindow(), errorDialog, R.id.yes);
            ((Button) errorDialog.findViewById(R.id.no)).setVisibility(View.GONE);
            yesButton.setOnClickListener(new UserNameLoginResultClickListener(this, errorDialog, 5));
            Dialog progressDialog = loginActivity.progressDialog;
            if (progressDialog == null || !progressDialog.isShowing() || loginActivity.isFinishing()) {
                return;
            }
        }
        // Shared exit for the generic-code and null-body branches. It runs only when their checks
        // found a visible progress dialog on an activity that is not finishing.
        loginActivity.progressDialog.dismiss();
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<LoginResponse> call, Throwable throwable) {
        LoginActivity loginActivity = this.activity;
        Dialog progressDialog = loginActivity.progressDialog;
        // The progress dialog is dismissed only while it is showing on an activity that is not
        // destroyed, so a late callback does not touch a dead window.
        if (progressDialog != null && progressDialog.isShowing() && !loginActivity.isDestroyed()) {
            loginActivity.progressDialog.dismiss();
        }
        // Checked before IOException because SocketTimeoutException is a subclass of it. In the
        // other order a timeout would get the connect-to-internet message.
        if (throwable instanceof SocketTimeoutException) {
            new TypedHolder(11);
            Dialog timeoutDialog = TypedHolder.createMessageDialog(loginActivity, loginActivity.getString(R.string.connection_time_out));
            Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, timeoutDialog.getWindow(), timeoutDialog, R.id.yes);
            ((Button) timeoutDialog.findViewById(R.id.no)).setVisibility(View.GONE);
            yesButton.setOnClickListener(new UserNameLoginResultClickListener(this, timeoutDialog, 0));
        } else if (throwable instanceof IOException) {
            new TypedHolder(11);
            Dialog connectionDialog = TypedHolder.createMessageDialog(loginActivity, loginActivity.getString(R.string.please_connect_to_internet));
            Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, connectionDialog.getWindow(), connectionDialog, R.id.yes);
            ((Button) connectionDialog.findViewById(R.id.no)).setVisibility(View.GONE);
            yesButton.setOnClickListener(new UserNameLoginResultClickListener(this, connectionDialog, 1));
        } else {
            new TypedHolder(11);
            Dialog waitDialog = TypedHolder.createMessageDialog(loginActivity, loginActivity.getString(R.string.please_wait_for_some_time));
            Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, waitDialog.getWindow(), waitDialog, R.id.yes);
            ((Button) waitDialog.findViewById(R.id.no)).setVisibility(View.GONE);
            yesButton.setOnClickListener(new UserNameLoginResultClickListener(this, waitDialog, 2));
        }
    }
}
