/*
 * Holds the reply to a login request as a bean that Gson fills from JSON by reflection. Each
 * private field is bound to the key in its @SerializedName, and the getter and setter for that
 * field read or replace it. Every field except the five lists is a String, including flags,
 * coordinates, counts and times, so any parsing or comparison falls to the caller. Keys absent
 * from the reply leave their field null. No method here validates, converts or depends on another,
 * so calls need no fixed order.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * There is no declared constructor, so Java supplies the public no-argument one, which Gson can
 * use to create instances. Every field starts as null until Gson or a setter assigns it.
 */
public class LoginResponse {
    @Expose
    @SerializedName("Is_Registered")
    private String isRegistered;

    /**
     * This stays text even when the server sends a number, because Gson's String adapter reads the
     * JSON number 0 as the string "0". Callers therefore compare it with equals on text, not as an
     * int.
     */
    @Expose
    @SerializedName("RESPONSE_CODE")
    private String responseCode;

    /**
     * This is null both when the key is absent and when the JSON value is null. Code that shows it
     * to the user has to allow for null.
     */
    @Expose
    @SerializedName("RESPONSE_MESSAGE")
    private String responseMessage;

    /**
     * The Java name differs from the key Is_Attendance_Captured. Binding goes only by the
     * annotation, so the field can be renamed freely, but the annotation text must match the
     * server key exactly, case included.
     */
    @Expose
    @SerializedName("Is_Attendance_Captured")
    private String isTodayAttSubmitted;

    /**
     * This is stored as received, with no parsing or expiry check in this class. Its only link to
     * the JWTToken field below is that both arrive in the same reply.
     */
    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("JWTToken")
    private String jwtToken;

    /**
     * This is filled from the key UserName, so getUserId and setUserId read and write the value
     * the server sends under that name.
     */
    @Expose
    @SerializedName("UserName")
    private String userId;

    /**
     * The underscored field name carries into the accessor names getReporting_Officer_Name and
     * setReporting_Officer_Name, which callers must use exactly as spelled.
     */
    @Expose
    @SerializedName("Reporting_Officer_Name")
    private String reporting_Officer_Name;

    @Expose
    @SerializedName("SchoolName")
    private String schoolName;

    @Expose
    @SerializedName("IsClustered_HM")
    private String isClusteredHm;

    @Expose
    @SerializedName("SCH_CAT_NAME")
    private String schoolCatName;

    /**
     * The capitalised name gives the accessors getRoleId and setRoleId. The textual role from
     * Role_Name is kept in roleName, and nothing here keeps the two consistent.
     */
    @Expose
    @SerializedName("RoleId")
    private String RoleId;

    @Expose
    @SerializedName("SCH_MGT_NAME")
    private String schoolMgtName;

    @Expose
    @SerializedName("DISTRICT_CODE")
    private String districtCode;

    @Expose
    @SerializedName("DISTRICT_NAME")
    private String districtName;

    @Expose
    @SerializedName("MANDAL_CODE")
    private String mandalCode;

    @Expose
    @SerializedName("MANDAL_NAME")
    private String mandalName;

    /**
     * Coordinates arrive as text in three separate pairs: LATITUDE/LONGITUDE, SD_Lat/SD_Long and
     * SCH_LATITUDE/SCH_LONGITUDE. A caller needing numbers must parse them. Double.parseDouble
     * throws NullPointerException on an absent value and NumberFormatException on empty or
     * non-numeric text.
     */
    @Expose
    @SerializedName("LATITUDE")
    private String latitude;

    @Expose
    @SerializedName("LONGITUDE")
    private String longitude;

    @Expose
    @SerializedName("SD_Lat")
    private String sdLat;

    @Expose
    @SerializedName("SD_Long")
    private String sdLong;

    @Expose
    @SerializedName("SCH_LATITUDE")
    private String schoolLatitude;

    @Expose
    @SerializedName("SCH_LONGITUDE")
    private String schoolLongitude;

    /**
     * DISTANCE and DISTANCE_REG are two independent text values. This class never relates them or
     * checks that either is numeric or positive.
     */
    @Expose
    @SerializedName("DISTANCE")
    private String distanceRadius;

    @Expose
    @SerializedName("DISTANCE_REG")
    private String registrationDistanceRadius;

    /**
     * If the server sends a JSON boolean here, Gson's String adapter stores "true" or "false" as
     * text. Any comparison must therefore match the exact form the server uses, such as "true"
     * versus some other marker.
     */
    @Expose
    @SerializedName("isLocationCaptured")
    private String isLocationCaptured;

    @Expose
    @SerializedName("isLocationMandatory")
    private String isLocationMandatory;

    /**
     * The start and end times below pair with this key. The class neither parses them nor checks
     * that the start comes before the end, so any time window check belongs to the caller.
     */
    @Expose
    @SerializedName("Student_Att_Time_Mandate_Flag")
    private String isStudentAttTimeValidationMand;

    @Expose
    @SerializedName("Student_Att_Start_Time")
    private String studentAttStartTime;

    @Expose
    @SerializedName("Student_Att_End_Time")
    private String studentAttEndTime;

    /**
     * Gson silently skips keys in the reply that no field here names. A new server key stays
     * invisible until a field annotated with its exact name is added.
     */
    @Expose
    @SerializedName("AlertText")
    private String alertText;

    @Expose
    @SerializedName("Notice_message")
    private String noticeMessage;

    /**
     * Gson builds this ArrayList from a JSON array, with one TopicsSubscribed per element. An
     * empty array gives an empty list while an absent key leaves null, so callers must handle both
     * cases.
     */
    @Expose
    @SerializedName("Topics_List")
    private ArrayList<TopicsSubscribed> topicsList;

    @Expose
    @SerializedName("IsPrivateSchool")
    private String isPrivateSchool;

    @Expose
    @SerializedName("WorkingStatus")
    private String workingStatus;

    @Expose
    @SerializedName("IsStudentAttendanceRequired")
    private String isStudentAttendanceRequired;

    @Expose
    @SerializedName("IsTeacherAttendanceRequired")
    private String isTeacherAttendanceRequired;

    /**
     * This path is held as plain text, and this class never checks its form or whether it can be
     * reached. The same applies to the other link fields further down.
     */
    @Expose
    @SerializedName("USER_MANUAL_PATH")
    private String userManualPath;

    /**
     * The field name matches the key letter for letter. The setter therefore needs this.JVKFlag to
     * tell the field apart from its same-named parameter.
     */
    @Expose
    @SerializedName("JVKFlag")
    private String JVKFlag;

    /**
     * The accessors follow the field name verbatim, as getIs_CBSE and setIs_CBSE.
     */
    @Expose
    @SerializedName("Is_CBSE")
    private String Is_CBSE;

    /**
     * Gson expects a JSON array under PROFILE_DETAILS. If a single object arrives there instead,
     * parsing of the whole reply fails with JsonSyntaxException rather than leaving only this
     * field null.
     */
    @Expose
    @SerializedName("PROFILE_DETAILS")
    private ArrayList<MyProfileResponse> profileDetails;

    @Expose
    @SerializedName("ClassTeacherMappingFlag")
    private String classTeacherMappingFlag;

    /**
     * Like the other list fields, this holds whatever order the JSON array had. Nothing here
     * sorts, filters or removes duplicate entries.
     */
    @Expose
    @SerializedName("DisplayBuckets")
    private ArrayList<SuperAppBuckets> displayBucketsList;

    /**
     * This is parsed independently of DisplayBuckets. No link between an app and a bucket is
     * enforced by this class.
     */
    @Expose
    @SerializedName("DisplayApps")
    private ArrayList<DisplayApps> displayAppsList;

    @Expose
    @SerializedName("ClassTeacherObservation")
    private String classTeacherObservation;

    @Expose
    @SerializedName("CaptureDailyPracticeFlag")
    private String captureDailyPracticeFlag;

    @Expose
    @SerializedName("StudentObsvToolLink")
    private String studentObservationToolLink;

    /**
     * The lowercase first letter followed by capitals gives the accessor names gettIS_ApprovalFlag
     * and settIS_ApprovalFlag.
     */
    @Expose
    @SerializedName("TIS_ApprovalFlag")
    private String tIS_ApprovalFlag;

    @Expose
    @SerializedName("StudentMarksEntryFlag")
    private String studentMarksEntryFlag;

    @Expose
    @SerializedName("ByjusProjectFlag")
    private String byjusProjectFlag;

    /**
     * This is a single String from UserProfile, and it is unrelated to the profileDetails list
     * filled from PROFILE_DETAILS.
     */
    @Expose
    @SerializedName("UserProfile")
    private String userProfile;

    @Expose
    @SerializedName("SMCFAQSLINK")
    private String smcFaqDownloadLink;

    @Expose
    @SerializedName("SMCMemberRegistration")
    private String smcMemberRegistration;

    /**
     * The four teacher time and status values are kept as raw text. Any comparison of in-time and
     * out-time needs parsing first.
     */
    @Expose
    @SerializedName("TEACHER_IN_TIME")
    private String teacherInTime;

    @Expose
    @SerializedName("TEACHER_OUT_TIME")
    private String teacherOutTime;

    @Expose
    @SerializedName("TEACHER_IN_TIME_STATUS")
    private String teacherInTimeStatus;

    @Expose
    @SerializedName("TEACHER_OUT_TIME_STATUS")
    private String teacherOutTimeStatus;

    @Expose
    @SerializedName("ConductPTMFlag")
    private String conductPTMFlag;

    @Expose
    @SerializedName("Teachers_Byjus_Flag")
    private String teachersByjusFlag;

    @Expose
    @SerializedName("Role_Name")
    private String roleName;

    /**
     * The field name differs from its key, StudentObsvToolFlag. The matching link from
     * StudentObsvToolLink sits in studentObservationToolLink, and either key may be absent without
     * affecting the other.
     */
    @Expose
    @SerializedName("StudentObsvToolFlag")
    private String isVcpFlag;

    @Expose
    @SerializedName("TeamFormationFlag")
    private String teamFormationFlag;

    @Expose
    @SerializedName("LessonApprovalFlag")
    private String lessonApprovalFlag;

    /**
     * The key ParentCommitteeMeetingflag ends in a lowercase f. Gson matches keys
     * case-sensitively, so the annotation must keep that exact spelling or the field stays null.
     */
    @Expose
    @SerializedName("ParentCommitteeMeetingflag")
    private String parentCommitteeFlag;

    @Expose
    @SerializedName("SocialAuditFlag")
    private String socialAuditFlag;

    /**
     * Both PTM links are stored as given, and an absent key leaves each one null on its own.
     */
    @Expose
    @SerializedName("PTMRESOURCESLINK")
    private String ptmResourcesLink;

    @Expose
    @SerializedName("PTMMTMLINK")
    private String ptmMTMLink;

    @Expose
    @SerializedName("InfraWorkingStatusFlag")
    private String infraWorkingStatusFlag;

    @Expose
    @SerializedName("InfraTransferFlag")
    private String infraTransferFlag;

    @Expose
    @SerializedName("SgfStudentRegistrationFlag")
    private String sgfStudentRegFlag;

    @Expose
    @SerializedName("ByjusContentClasses")
    private String byjusContentClasses;

    @Expose
    @SerializedName("CaptureImportantEventsFlag")
    private String captureImportantEventsFlag;

    @Expose
    @SerializedName("CaptureCulturalCompetitionsFlag")
    private String captureCulturalCompetitionsFlag;

    @Expose
    @SerializedName("DisplayName")
    private String displayName;

    /**
     * This is bound to the bare key TYPE, not to a key carrying the word school.
     */
    @Expose
    @SerializedName("TYPE")
    private String schoolType;

    @Expose
    @SerializedName("LeavesModuleVisibility")
    private String leavesModuleVisibility;

    /**
     * The three accuracy values are text. A caller comparing them with a location accuracy must
     * parse them first, and on an absent key it gets null, not zero.
     */
    @Expose
    @SerializedName("StudentAttendanceAccuracy")
    private String studentAttendanceAccuracy;

    @Expose
    @SerializedName("TeacherAttendanceAccuracy")
    private String teacherAttendanceAccuracy;

    @Expose
    @SerializedName("TeacherRegistrationAccuracy")
    private String teacherRegistrationAccuracy;

    /**
     * This is filled from IsSuperApp. It is independent of DisplayBuckets and DisplayApps, which
     * may still arrive whatever this flag holds.
     */
    @Expose
    @SerializedName("IsSuperApp")
    private String superAppFlag;

    /**
     * The key is RAGI_JAVA_FLAG, and the capitalised field name gives the accessors getRagiFlag
     * and setRagiFlag.
     */
    @Expose
    @SerializedName("RAGI_JAVA_FLAG")
    private String RagiFlag;

    @Expose
    @SerializedName("CHIKKI_FLAG")
    private String chikkiFlag;

    @Expose
    @SerializedName("EGGS_FLAG")
    private String eggsFlag;

    @Expose
    @SerializedName("MEALS_FLAG")
    private String mealsFlag;

    @Expose
    @SerializedName("BaselineAssessmentFlag")
    private String baselineAssessmentFlag;

    @Expose
    @SerializedName("FLNAssessmentGrade1and2Flag")
    private String flnAssessmentGrade1and2Flag;

    @Expose
    @SerializedName("EmbeddingsFlag")
    private String embeddingsFlag;

    /**
     * The key QRSubcriptionTaggingFlag is matched exactly as spelled, and the field, getter and
     * setter repeat that spelling.
     */
    @Expose
    @SerializedName("QRSubcriptionTaggingFlag")
    private String qrSubcriptionTaggingFlag;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("FlnAttendanceFlag")
    private String flnAttendanceFlag;

    @Expose
    @SerializedName("SchoolGamesFlag")
    private String schoolGamesFlag;

    @Expose
    @SerializedName("HmMeetingVsPCMFlag")
    private String hmMeetingVsPcmFlag;

    @Expose
    @SerializedName("Designation")
    private String designation;

    @Expose
    @SerializedName("DeviceTaggingModule")
    private String deviceTaggingModule;

    @Expose
    @SerializedName("VocationalEducationFlag")
    private String vocationalEducationFlag;

    @Expose
    @SerializedName("EnableSchoolInspection")
    private String enableSchoolInspection;

    @Expose
    @SerializedName("ConductSMCMeeting")
    private String conductSMCMeeting;

    @Expose
    @SerializedName("ScheduleSMCMeeting")
    private String scheduleSMCMeeting;

    /**
     * The lowercase m before capitals gives the accessor names getmDMFlag and setmDMFlag.
     */
    @Expose
    @SerializedName("MDMFlag")
    private String mDMFlag;

    @Expose
    @SerializedName("MisconceptionPostersStatus")
    private String misconceptionPostersStatus;

    @Expose
    @SerializedName("SelfDefenceFlag")
    private String selfDefenceFlag;

    @Expose
    @SerializedName("MassDrillFlag")
    private String massDrillFlag;

    /**
     * The capitalised field name means the setter can assign without this., because its parameter
     * differs in case.
     */
    @Expose
    @SerializedName("AmmavodiFlag")
    private String AmmavodiFlag;

    @Expose
    @SerializedName("TabletQRGenerationFlag")
    private String tabletQrGenerationFlag;

    /**
     * The key SportsCompetetionFlag must keep this exact spelling for Gson to bind it.
     */
    @Expose
    @SerializedName("SportsCompetetionFlag")
    private String sportsCompetetionFlag;

    @Expose
    @SerializedName("TeacherInteractionObservationFlag")
    private String teacherInteractionFlag;

    @Expose
    @SerializedName("RejectedLessonFlag")
    private String rejectedLessonFlag;

    @Expose
    @SerializedName("NavFlag")
    private String navFlag;

    @Expose
    @SerializedName("TextBookFlag")
    private String TextBookFlag;

    /**
     * This list is parsed separately from the single SCH_LATITUDE/SCH_LONGITUDE pair, and nothing
     * here reconciles the two.
     */
    @Expose
    @SerializedName("TaggedSchoolCoordinates")
    private ArrayList<SchoolCoordinatesBean> taggedSchoolCoordinates;

    @Expose
    @SerializedName("StudentLanguageFlag")
    private String studentLanguageFlag;

    /**
     * The Java names use Ifs while the keys are RemainingIFATablets and TotalIFATablets. Both
     * counts are text, so comparing them as strings puts "10" before "4"; parse them before
     * comparing or doing arithmetic.
     */
    @Expose
    @SerializedName("RemainingIFATablets")
    private String remainingIfsTabletsCount;

    @Expose
    @SerializedName("TotalIFATablets")
    private String totalIfsTabletsCount;

    @Expose
    @SerializedName("NonteachingStaffFlag")
    private String nonTeachingFlag;

    @Expose
    @SerializedName("SchoolRequestsFlag")
    private String schoolRequestsFlag;

    @Expose
    @SerializedName("AskTOEFLQuestion")
    private String askTOEFLQuestion;

    /**
     * This is the last key before the accessors. One more bound field, PTMInviteesFlag, is
     * declared after the setters.
     */
    @Expose
    @SerializedName("NotificationsReadStatus")
    private String notificationsReadStatus;

    /**
     * Getters return the stored value with no default. Each one returns null when its key was
     * absent from the reply.
     */
    public String getAlertText() {
        return alertText;
    }

    public String getAmmavodiFlag() {
        return AmmavodiFlag;
    }

    public String getAskTOEFLQuestion() {
        return askTOEFLQuestion;
    }

    public String getBaselineAssessmentFlag() {
        return baselineAssessmentFlag;
    }

    public String getByjusContentClasses() {
        return byjusContentClasses;
    }

    public String getByjusProjectFlag() {
        return byjusProjectFlag;
    }

    public String getCaptureCulturalCompetitionsFlag() {
        return captureCulturalCompetitionsFlag;
    }

    public String getCaptureDailyPracticeFlag() {
        return captureDailyPracticeFlag;
    }

    public String getCaptureImportantEventsFlag() {
        return captureImportantEventsFlag;
    }

    public String getChikkiFlag() {
        return chikkiFlag;
    }

    public String getClassTeacherMappingFlag() {
        return classTeacherMappingFlag;
    }

    public String getClassTeacherObservation() {
        return classTeacherObservation;
    }

    public String getConductPTMFlag() {
        return conductPTMFlag;
    }

    public String getConductSMCMeeting() {
        return conductSMCMeeting;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDeviceTaggingModule() {
        return deviceTaggingModule;
    }

    /**
     * This returns the live list held by the object, not a copy. Adding or removing items through
     * the result changes what later calls see.
     */
    public ArrayList<DisplayApps> getDisplayAppsList() {
        return displayAppsList;
    }

    public ArrayList<SuperAppBuckets> getDisplayBucketsList() {
        return displayBucketsList;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDistanceRadius() {
        return distanceRadius;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEggsFlag() {
        return eggsFlag;
    }

    public String getEmbeddingsFlag() {
        return embeddingsFlag;
    }

    public String getEnableSchoolInspection() {
        return enableSchoolInspection;
    }

    public String getFlnAssessmentGrade1and2Flag() {
        return flnAssessmentGrade1and2Flag;
    }

    public String getFlnAttendanceFlag() {
        return flnAttendanceFlag;
    }

    public String getHmMeetingVsPcmFlag() {
        return hmMeetingVsPcmFlag;
    }

    public String getInfraTransferFlag() {
        return infraTransferFlag;
    }

    public String getInfraWorkingStatusFlag() {
        return infraWorkingStatusFlag;
    }

    /**
     * The returned text is exactly what the server sent. Any mapping to a boolean is up to the
     * caller.
     */
    public String getIsClusteredHm() {
        return isClusteredHm;
    }

    public String getIsLocationCaptured() {
        return isLocationCaptured;
    }

    public String getIsLocationMandatory() {
        return isLocationMandatory;
    }

    public String getIsPrivateSchool() {
        return isPrivateSchool;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getIsStudentAttTimeValidationMand() {
        return isStudentAttTimeValidationMand;
    }

    public String getIsStudentAttendanceRequired() {
        return isStudentAttendanceRequired;
    }

    public String getIsTeacherAttendanceRequired() {
        return isTeacherAttendanceRequired;
    }

    /**
     * This reads the value that came from Is_Attendance_Captured.
     */
    public String getIsTodayAttSubmitted() {
        return isTodayAttSubmitted;
    }

    public String getIsVcpFlag() {
        return isVcpFlag;
    }

    public String getIs_CBSE() {
        return Is_CBSE;
    }

    public String getJVKFlag() {
        return JVKFlag;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLeavesModuleVisibility() {
        return leavesModuleVisibility;
    }

    public String getLessonApprovalFlag() {
        return lessonApprovalFlag;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMandalCode() {
        return mandalCode;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getMassDrillFlag() {
        return massDrillFlag;
    }

    public String getMealsFlag() {
        return mealsFlag;
    }

    public String getMisconceptionPostersStatus() {
        return misconceptionPostersStatus;
    }

    public String getNavFlag() {
        return navFlag;
    }

    public String getNonTeachingFlag() {
        return nonTeachingFlag;
    }

    public String getNoticeMessage() {
        return noticeMessage;
    }

    public String getNotificationsReadStatus() {
        return notificationsReadStatus;
    }

    public String getParentCommitteeFlag() {
        return parentCommitteeFlag;
    }

    /**
     * Like the other list getters, this can return null or an empty list, and callers need to
     * check before indexing.
     */
    public ArrayList<MyProfileResponse> getProfileDetails() {
        return profileDetails;
    }

    /**
     * This reads the field declared at the very end of the class. Inside a method, Java allows a
     * field to be referenced before its declaration.
     */
    public String getPtmInviteesFlag() {
        return ptmInviteesFlag;
    }

    public String getPtmMTMLink() {
        return ptmMTMLink;
    }

    public String getPtmResourcesLink() {
        return ptmResourcesLink;
    }

    public String getQrSubcriptionTaggingFlag() {
        return qrSubcriptionTaggingFlag;
    }

    public String getRagiFlag() {
        return RagiFlag;
    }

    public String getRegistrationDistanceRadius() {
        return registrationDistanceRadius;
    }

    public String getRejectedLessonFlag() {
        return rejectedLessonFlag;
    }

    public String getRemainingIfsTabletsCount() {
        return remainingIfsTabletsCount;
    }

    public String getReporting_Officer_Name() {
        return reporting_Officer_Name;
    }

    /**
     * This returns the raw code text. Callers branching on it compare strings, so "0" and "00"
     * count as different values.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getScheduleSMCMeeting() {
        return scheduleSMCMeeting;
    }

    public String getSchoolCatName() {
        return schoolCatName;
    }

    public String getSchoolGamesFlag() {
        return schoolGamesFlag;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }

    public String getSchoolMgtName() {
        return schoolMgtName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolRequestsFlag() {
        return schoolRequestsFlag;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSdLat() {
        return sdLat;
    }

    public String getSdLong() {
        return sdLong;
    }

    public String getSelfDefenceFlag() {
        return selfDefenceFlag;
    }

    /**
     * This returns the session value stored at parse time, or whatever setSessionId last assigned.
     */
    public String getSessionId() {
        return sessionId;
    }

    public String getSgfStudentRegFlag() {
        return sgfStudentRegFlag;
    }

    public String getSmcFaqDownloadLink() {
        return smcFaqDownloadLink;
    }

    public String getSmcMemberRegistration() {
        return smcMemberRegistration;
    }

    public String getSocialAuditFlag() {
        return socialAuditFlag;
    }

    public String getSportsCompetetionFlag() {
        return sportsCompetetionFlag;
    }

    public String getStudentAttEndTime() {
        return studentAttEndTime;
    }

    public String getStudentAttStartTime() {
        return studentAttStartTime;
    }

    public String getStudentAttendanceAccuracy() {
        return studentAttendanceAccuracy;
    }

    public String getStudentLanguageFlag() {
        return studentLanguageFlag;
    }

    public String getStudentMarksEntryFlag() {
        return studentMarksEntryFlag;
    }

    public String getStudentObservationToolLink() {
        return studentObservationToolLink;
    }

    public String getSuperAppFlag() {
        return superAppFlag;
    }

    public String getTabletQrGenerationFlag() {
        return tabletQrGenerationFlag;
    }

    public ArrayList<SchoolCoordinatesBean> getTaggedSchoolCoordinates() {
        return taggedSchoolCoordinates;
    }

    public String getTeacherAttendanceAccuracy() {
        return teacherAttendanceAccuracy;
    }

    public String getTeacherInTime() {
        return teacherInTime;
    }

    public String getTeacherInTimeStatus() {
        return teacherInTimeStatus;
    }

    public String getTeacherInteractionFlag() {
        return teacherInteractionFlag;
    }

    public String getTeacherOutTime() {
        return teacherOutTime;
    }

    public String getTeacherOutTimeStatus() {
        return teacherOutTimeStatus;
    }

    public String getTeacherRegistrationAccuracy() {
        return teacherRegistrationAccuracy;
    }

    public String getTeachersByjusFlag() {
        return teachersByjusFlag;
    }

    public String getTeamFormationFlag() {
        return teamFormationFlag;
    }

    public String getTextBookFlag() {
        return TextBookFlag;
    }

    public ArrayList<TopicsSubscribed> getTopicsList() {
        return topicsList;
    }

    public String getTotalIfsTabletsCount() {
        return totalIfsTabletsCount;
    }

    /**
     * This returns the value from the key UserName.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserManualPath() {
        return userManualPath;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public String getVocationalEducationFlag() {
        return vocationalEducationFlag;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public String getmDMFlag() {
        return mDMFlag;
    }

    public String gettIS_ApprovalFlag() {
        return tIS_ApprovalFlag;
    }

    /**
     * Setters store the argument exactly as given, null included, with no trimming or checks. Gson
     * does not call them, since it writes the fields directly by reflection.
     */
    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public void setAmmavodiFlag(String ammavodiFlag) {
        // No this. is needed here because the parameter ammavodiFlag differs in case from the
        // field AmmavodiFlag.
        AmmavodiFlag = ammavodiFlag;
    }

    public void setAskTOEFLQuestion(String askTOEFLQuestion) {
        this.askTOEFLQuestion = askTOEFLQuestion;
    }

    public void setBaselineAssessmentFlag(String baselineAssessmentFlag) {
        this.baselineAssessmentFlag = baselineAssessmentFlag;
    }

    public void setByjusContentClasses(String byjusContentClasses) {
        this.byjusContentClasses = byjusContentClasses;
    }

    public void setByjusProjectFlag(String byjusProjectFlag) {
        this.byjusProjectFlag = byjusProjectFlag;
    }

    public void setCaptureCulturalCompetitionsFlag(String captureCulturalCompetitionsFlag) {
        this.captureCulturalCompetitionsFlag = captureCulturalCompetitionsFlag;
    }

    public void setCaptureDailyPracticeFlag(String captureDailyPracticeFlag) {
        this.captureDailyPracticeFlag = captureDailyPracticeFlag;
    }

    public void setCaptureImportantEventsFlag(String captureImportantEventsFlag) {
        this.captureImportantEventsFlag = captureImportantEventsFlag;
    }

    public void setChikkiFlag(String chikkiFlag) {
        this.chikkiFlag = chikkiFlag;
    }

    public void setClassTeacherMappingFlag(String classTeacherMappingFlag) {
        this.classTeacherMappingFlag = classTeacherMappingFlag;
    }

    public void setClassTeacherObservation(String classTeacherObservation) {
        this.classTeacherObservation = classTeacherObservation;
    }

    public void setConductPTMFlag(String conductPTMFlag) {
        this.conductPTMFlag = conductPTMFlag;
    }

    public void setConductSMCMeeting(String conductSMCMeeting) {
        this.conductSMCMeeting = conductSMCMeeting;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDeviceTaggingModule(String deviceTaggingModule) {
        this.deviceTaggingModule = deviceTaggingModule;
    }

    /**
     * This keeps the caller's list object itself, so changes the caller later makes to that list
     * show through getDisplayAppsList.
     */
    public void setDisplayAppsList(ArrayList<DisplayApps> displayAppsList) {
        this.displayAppsList = displayAppsList;
    }

    public void setDisplayBucketsList(ArrayList<SuperAppBuckets> displayBucketsList) {
        this.displayBucketsList = displayBucketsList;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDistanceRadius(String distanceRadius) {
        this.distanceRadius = distanceRadius;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEggsFlag(String eggsFlag) {
        this.eggsFlag = eggsFlag;
    }

    public void setEmbeddingsFlag(String embeddingsFlag) {
        this.embeddingsFlag = embeddingsFlag;
    }

    public void setEnableSchoolInspection(String enableSchoolInspection) {
        this.enableSchoolInspection = enableSchoolInspection;
    }

    public void setFlnAssessmentGrade1and2Flag(String flnAssessmentGrade1and2Flag) {
        this.flnAssessmentGrade1and2Flag = flnAssessmentGrade1and2Flag;
    }

    public void setFlnAttendanceFlag(String flnAttendanceFlag) {
        this.flnAttendanceFlag = flnAttendanceFlag;
    }

    public void setHmMeetingVsPcmFlag(String hmMeetingVsPcmFlag) {
        this.hmMeetingVsPcmFlag = hmMeetingVsPcmFlag;
    }

    public void setInfraTransferFlag(String infraTransferFlag) {
        this.infraTransferFlag = infraTransferFlag;
    }

    public void setInfraWorkingStatusFlag(String infraWorkingStatusFlag) {
        this.infraWorkingStatusFlag = infraWorkingStatusFlag;
    }

    public void setIsClusteredHm(String isClusteredHm) {
        this.isClusteredHm = isClusteredHm;
    }

    public void setIsLocationCaptured(String isLocationCaptured) {
        this.isLocationCaptured = isLocationCaptured;
    }

    public void setIsLocationMandatory(String isLocationMandatory) {
        this.isLocationMandatory = isLocationMandatory;
    }

    public void setIsPrivateSchool(String isPrivateSchool) {
        this.isPrivateSchool = isPrivateSchool;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setIsStudentAttTimeValidationMand(String isStudentAttTimeValidationMand) {
        this.isStudentAttTimeValidationMand = isStudentAttTimeValidationMand;
    }

    public void setIsStudentAttendanceRequired(String isStudentAttendanceRequired) {
        this.isStudentAttendanceRequired = isStudentAttendanceRequired;
    }

    public void setIsTeacherAttendanceRequired(String isTeacherAttendanceRequired) {
        this.isTeacherAttendanceRequired = isTeacherAttendanceRequired;
    }

    public void setIsTodayAttSubmitted(String isTodayAttSubmitted) {
        this.isTodayAttSubmitted = isTodayAttSubmitted;
    }

    public void setIsVcpFlag(String isVcpFlag) {
        this.isVcpFlag = isVcpFlag;
    }

    public void setIs_CBSE(String is_CBSE) {
        // The field Is_CBSE and the parameter is_CBSE differ only in the case of the first letter,
        // which lets this assignment work without this.
        Is_CBSE = is_CBSE;
    }

    public void setJVKFlag(String JVKFlag) {
        // Here this. is required. Without it the parameter JVKFlag, which has the same name as the
        // field, would be assigned to itself and the field would stay unchanged.
        this.JVKFlag = JVKFlag;
    }

    public void setJwtToken(String jwtToken) {
        // This changes only this object's token. Nothing here passes the new value anywhere else.
        this.jwtToken = jwtToken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeavesModuleVisibility(String leavesModuleVisibility) {
        this.leavesModuleVisibility = leavesModuleVisibility;
    }

    public void setLessonApprovalFlag(String lessonApprovalFlag) {
        this.lessonApprovalFlag = lessonApprovalFlag;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMandalCode(String mandalCode) {
        this.mandalCode = mandalCode;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setMassDrillFlag(String massDrillFlag) {
        this.massDrillFlag = massDrillFlag;
    }

    public void setMealsFlag(String mealsFlag) {
        this.mealsFlag = mealsFlag;
    }

    public void setMisconceptionPostersStatus(String misconceptionPostersStatus) {
        this.misconceptionPostersStatus = misconceptionPostersStatus;
    }

    public void setNavFlag(String navFlag) {
        this.navFlag = navFlag;
    }

    public void setNonTeachingFlag(String nonTeachingFlag) {
        this.nonTeachingFlag = nonTeachingFlag;
    }

    public void setNoticeMessage(String noticeMessage) {
        this.noticeMessage = noticeMessage;
    }

    public void setNotificationsReadStatus(String notificationsReadStatus) {
        this.notificationsReadStatus = notificationsReadStatus;
    }

    public void setParentCommitteeFlag(String parentCommitteeFlag) {
        this.parentCommitteeFlag = parentCommitteeFlag;
    }

    /**
     * This replaces the list reference outright. Passing null clears it, and later calls to
     * getProfileDetails then return null.
     */
    public void setProfileDetails(ArrayList<MyProfileResponse> profileDetails) {
        this.profileDetails = profileDetails;
    }

    public void setPtmInviteesFlag(String ptmInviteesFlag) {
        // This writes the field declared after the setters. It is serialized under PTMInviteesFlag
        // like any other exposed field.
        this.ptmInviteesFlag = ptmInviteesFlag;
    }

    public void setPtmMTMLink(String ptmMTMLink) {
        this.ptmMTMLink = ptmMTMLink;
    }

    public void setPtmResourcesLink(String ptmResourcesLink) {
        this.ptmResourcesLink = ptmResourcesLink;
    }

    public void setQrSubcriptionTaggingFlag(String qrSubcriptionTaggingFlag) {
        this.qrSubcriptionTaggingFlag = qrSubcriptionTaggingFlag;
    }

    public void setRagiFlag(String ragiFlag) {
        // The parameter ragiFlag differs in case from the field RagiFlag, so the assignment
        // reaches the field without this.
        RagiFlag = ragiFlag;
    }

    public void setRegistrationDistanceRadius(String registrationDistanceRadius) {
        this.registrationDistanceRadius = registrationDistanceRadius;
    }

    public void setRejectedLessonFlag(String rejectedLessonFlag) {
        this.rejectedLessonFlag = rejectedLessonFlag;
    }

    public void setRemainingIfsTabletsCount(String remainingIfsTabletsCount) {
        this.remainingIfsTabletsCount = remainingIfsTabletsCount;
    }

    public void setReporting_Officer_Name(String reporting_Officer_Name) {
        this.reporting_Officer_Name = reporting_Officer_Name;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setRoleId(String roleId) {
        // The field RoleId and the parameter roleId differ in case, so this bare assignment sets
        // the field, not the parameter.
        RoleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setScheduleSMCMeeting(String scheduleSMCMeeting) {
        this.scheduleSMCMeeting = scheduleSMCMeeting;
    }

    public void setSchoolCatName(String schoolCatName) {
        this.schoolCatName = schoolCatName;
    }

    public void setSchoolGamesFlag(String schoolGamesFlag) {
        this.schoolGamesFlag = schoolGamesFlag;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolLatitude(String schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public void setSchoolLongitude(String schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public void setSchoolMgtName(String schoolMgtName) {
        this.schoolMgtName = schoolMgtName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolRequestsFlag(String schoolRequestsFlag) {
        this.schoolRequestsFlag = schoolRequestsFlag;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSdLat(String sdLat) {
        this.sdLat = sdLat;
    }

    public void setSdLong(String sdLong) {
        this.sdLong = sdLong;
    }

    public void setSelfDefenceFlag(String selfDefenceFlag) {
        this.selfDefenceFlag = selfDefenceFlag;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSgfStudentRegFlag(String sgfStudentRegFlag) {
        this.sgfStudentRegFlag = sgfStudentRegFlag;
    }

    public void setSmcFaqDownloadLink(String smcFaqDownloadLink) {
        this.smcFaqDownloadLink = smcFaqDownloadLink;
    }

    public void setSmcMemberRegistration(String smcMemberRegistration) {
        this.smcMemberRegistration = smcMemberRegistration;
    }

    public void setSocialAuditFlag(String socialAuditFlag) {
        this.socialAuditFlag = socialAuditFlag;
    }

    public void setSportsCompetetionFlag(String sportsCompetetionFlag) {
        this.sportsCompetetionFlag = sportsCompetetionFlag;
    }

    public void setStudentAttEndTime(String studentAttEndTime) {
        this.studentAttEndTime = studentAttEndTime;
    }

    public void setStudentAttStartTime(String studentAttStartTime) {
        this.studentAttStartTime = studentAttStartTime;
    }

    public void setStudentAttendanceAccuracy(String studentAttendanceAccuracy) {
        this.studentAttendanceAccuracy = studentAttendanceAccuracy;
    }

    public void setStudentLanguageFlag(String studentLanguageFlag) {
        this.studentLanguageFlag = studentLanguageFlag;
    }

    public void setStudentMarksEntryFlag(String studentMarksEntryFlag) {
        this.studentMarksEntryFlag = studentMarksEntryFlag;
    }

    public void setStudentObservationToolLink(String studentObservationToolLink) {
        this.studentObservationToolLink = studentObservationToolLink;
    }

    public void setSuperAppFlag(String superAppFlag) {
        this.superAppFlag = superAppFlag;
    }

    public void setTabletQrGenerationFlag(String tabletQrGenerationFlag) {
        this.tabletQrGenerationFlag = tabletQrGenerationFlag;
    }

    public void setTaggedSchoolCoordinates(ArrayList<SchoolCoordinatesBean> taggedSchoolCoordinates) {
        // This stores the given list reference without copying it, so the caller and this object
        // share one list.
        this.taggedSchoolCoordinates = taggedSchoolCoordinates;
    }

    public void setTeacherAttendanceAccuracy(String teacherAttendanceAccuracy) {
        this.teacherAttendanceAccuracy = teacherAttendanceAccuracy;
    }

    public void setTeacherInTime(String teacherInTime) {
        this.teacherInTime = teacherInTime;
    }

    public void setTeacherInTimeStatus(String teacherInTimeStatus) {
        this.teacherInTimeStatus = teacherInTimeStatus;
    }

    public void setTeacherInteractionFlag(String teacherInteractionFlag) {
        this.teacherInteractionFlag = teacherInteractionFlag;
    }

    public void setTeacherOutTime(String teacherOutTime) {
        this.teacherOutTime = teacherOutTime;
    }

    public void setTeacherOutTimeStatus(String teacherOutTimeStatus) {
        this.teacherOutTimeStatus = teacherOutTimeStatus;
    }

    public void setTeacherRegistrationAccuracy(String teacherRegistrationAccuracy) {
        this.teacherRegistrationAccuracy = teacherRegistrationAccuracy;
    }

    public void setTeachersByjusFlag(String teachersByjusFlag) {
        this.teachersByjusFlag = teachersByjusFlag;
    }

    public void setTeamFormationFlag(String teamFormationFlag) {
        this.teamFormationFlag = teamFormationFlag;
    }

    public void setTextBookFlag(String textBookFlag) {
        // The case difference between TextBookFlag and textBookFlag lets this assignment target
        // the field directly.
        TextBookFlag = textBookFlag;
    }

    public void setTopicsList(ArrayList<TopicsSubscribed> topicsList) {
        this.topicsList = topicsList;
    }

    public void setTotalIfsTabletsCount(String totalIfsTabletsCount) {
        this.totalIfsTabletsCount = totalIfsTabletsCount;
    }

    public void setUserId(String userId) {
        // This sets the value that Gson writes out under the key UserName when the object is
        // serialized.
        this.userId = userId;
    }

    public void setUserManualPath(String userManualPath) {
        this.userManualPath = userManualPath;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public void setVocationalEducationFlag(String vocationalEducationFlag) {
        this.vocationalEducationFlag = vocationalEducationFlag;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }

    public void setmDMFlag(String mDMFlag) {
        // The parameter shares the field's name, so this. is needed to reach the field.
        this.mDMFlag = mDMFlag;
    }

    public void settIS_ApprovalFlag(String tIS_ApprovalFlag) {
        // As with setmDMFlag, the shared name means only this. makes the assignment reach the
        // field.
        this.tIS_ApprovalFlag = tIS_ApprovalFlag;
    }

    @Expose
    @SerializedName("PTMInviteesFlag")
    private String ptmInviteesFlag;

}
