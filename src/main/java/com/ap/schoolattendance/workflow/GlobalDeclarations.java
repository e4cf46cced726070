/*
 * Process-wide state for the app: public static fields that screens set and read in place of
 * passing values between them. Helpers keep a list of GovtCategories as JSON in the private
 * SharedPreferences file SCHOOL_EDU_ATT_GCM and read one field from a JSON object. The static
 * fields live only as long as the process, so anything needed after a restart has to be kept
 * elsewhere, such as those preferences. Most string fields start as an empty string and some as
 * null, so readers must handle both.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.content.SharedPreferences;

import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.beans.NotificationSelectedID;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GlobalDeclarations {


    /**
     * retrievePojoArrayList and storePojoArrayList spell this name out as a literal instead of
     * using the constant, so the three stay on the same file only while the text matches.
     */
    public static final String PREFS_NAME="SCHOOL_EDU_ATT_GCM";
    /**
     * editor and preferences start as null and nothing in this class assigns them, so they must be
     * set before use.
     */
    public static SharedPreferences.Editor editor=null;

    /**
     * schoolId and teacherId start as an empty string, while districtId through Section have no
     * initializer and start as null; calling equals on one of those before it is set throws
     * NullPointerException.
     */
    public static String schoolId="";
    public static String districtId;
    public static String mandalId;
    public static String classId;
    public static String className;
    public static String subjectId;
    public static String subjectName;
    public static String studentId;
    public static String studentName;
    public static String examTypeId;
    public static String examType;
    public static String sectionId;
    public static String sectionName;
    public static String Section;
    public static String teacherId="";
    public static String version="";
    public static String isRegistered="";
    public static String isHmRegistered="";
    public static String Role_Name="";
    public static String RoleId="";
    public static String Designation="";
    public static String districtName="";
    public static String mandalName="";
    public static String schoolName="";
    public static String schoolType="";
    public static String flag;
    public static String navFlag="";
    public static String encrypt_pass="";
    public static SharedPreferences preferences = null;
    public static String notificationsReadStatus="";
    public static String sessionId="";
    public static String disabledTeacherId = "";
    public static String att_date="";
    public static String leavesModuleVisibility="";
    public static String u_pwd="";
    public static String userid="";
    public static String user_name="";
    public static String disp_name="";
    public static String section="";
    public static String rollno="";
    public static String class_="";
    public static String dob="";

    public static String mobileNumber="";
    public static String update_flag="";


    /**
     * Coordinates are kept as text, empty until set, so they must be parsed before being used as
     * numbers.
     */
    public static String latitude="";
    public static String longitude="";
    public static String school_latitude="";
    public static String school_longitude="";

    /**
     * The lesson, topic and period ids and names start as null until a screen sets them.
     */
    public static String lessonId;
    public static String lessonName;
    public static String topicId;
    public static String topicName;
    public static String periodId;
    public static String periodName;

    public static String emailId="";
    public static String schoolAddress="";
    public static String mobile_number_signup="";

    public static String firstName="";
    public static String lastName="";
    public static String absent_data_att="";
    public static String absent_data_meal="";
    public static String flag_att="";
    public static String flag_meal="";
    public static String childname="";
    public static String childid="";
    public static String clas_val="";
    public static String mediam_val="";
    public static String mediam_id="";
    public static String o_hname="";
    public static String mediumId;
    public static String mediumName;
    public static StudentsData studentsData;
    public static String flag_datecheck="";
    public static String mandalCode="";
    public static String districtCode="";
    public static String is_Mobile_Number_Editable="";
    /**
     * accuracyLimit is a primitive int and reads 0 until assigned.
     */
    public static int accuracyLimit;
    public static String versionRelease="";
    public static String secretQuestion="";
    public static String secretAnswer="";
    public static String selected_cls_ifs="";
    public static String user_manual_path="";

    public static String schoolMgtName="";
    public static String schoolCatName="";
    public static String distanceRadius="";
    public static String registrationDistanceRadius="";
    public static String AmmavodiFlag="";
    public static String chikkiFlag="";
    public static String eggFlag="";
    public static String mealsFlag="";
    public static String WorkingStatus="";
    public static String registeredImageOne="";
    public static String registeredImageTwo="";
    public static String registeredImageThree="";
    public static String RagiFlag="";
    public static String taggedSchoolCoordinates="";
    public static String teacherAttendanceAccuracy="";
    public static String teacherInTimeStatus="";
    public static String teacherOutTimeStatus="";
    public static String teacherInTime="";
    public static String teacherOutTime="";

    public static String studentAttendanceAccuracy="";

    public static String studentAttStartTime="";
    public static String studentAttEndTime="";
    /** The bulk capture camera's students, as it saved them (BulkAttendance); "Y" once it proceeds. */
    public static String studentBulkCaptureDone="";

    public static String teacherAttFailureLog="";//FOR FAILURE LOGS

    public static String teacherRegistrationAccuracy="";
    public static String teacherRegFailureLog="";//FOR TEACHER REG FAILURE LOGS

    public static String SD_Lat="";
    public static String SD_Long="";

    /**
     * backup starts as an empty list of lists, not null; since it is shared and mutable, items
     * added by one screen are seen by every other.
     */
    public static ArrayList<ArrayList<NotificationSelectedID>> backup = new ArrayList<ArrayList<NotificationSelectedID>>();

    public static String topicsSubscribed="";
    public static String currentTopicsList="";
    public static String topicsUnsubscribed="";
    public static String topicsToBeSubscribed="";

    /**
     * These deletion counters start at 0 and nothing here resets them, so whoever counts must zero
     * them first.
     */
    public static int questionsDeletedCount=0;
    public static int subQuestionsDeletedCount=0;
    public static String deviceId="";
    /**
     * totalIFSCount and remainingIFSCount start at -1, a value no count of items can take, while
     * selectedIFSCount starts at 0.
     */
    public static int totalIFSCount = -1, remainingIFSCount = -1, selectedIFSCount = 0;
    public static String totalIFSCapturedStatus = "";
    public static String tabletQrGenerationFlag = "";
    public static String isLanguagesMapped = "";
    public static String studentLanguageFlag="";
    public static String studentMarksEntryFlag="";
    public static String tisModule = "";
    public static String tisApprovalFlow = "";
    public static String reportingOfficerName = "";
    public static String isCBSE="";
    public static String nonTeachingFlag = "";
    public static String sgfStudentRegFlag = "";

    public static String ptmInvitees = "";
    public static String conductPTM = "";

    public static String teacherObservations = "";
    /**
     * isAllFabsVisible starts as "N", not empty.
     */
    public static String isAllFabsVisible = "N";

    public static String scoreCardFlag = "";
    public static String selectedDesignation = "";
    public static String actDesignation = "";
    public static String appsignature="";
    public static String smcName = "";
    public static String memberId = "";
    public static String smcModule = "";
    public static String moduleType = "";
    /** The school donation estimation being worked on (set by the estimation list and the add screen). */
    public static String estimationId = "";
    /** The grade chosen on the ELP/EMDP video screen, and the application type its requests carry. */
    public static String gradeId;
    public static String applicationType = "";
    public static String savedAgendas = "";
    public static String previousMeeetingAgendas = "";
    public static String previousMeeetingPendingAgendas = "";
    public static String presentMeeetingAgendas = "";
    public static String meetingId = "";
    public static String smcMemberRegistration = "";
    public static String scheduleSMCMeeting = "";
    public static String conductSMCMeeting = "";
    public static String selectedSchoolId = "";
    public static String selectedIssueId = "";
    public static String selectedIssueName = "";
    public static String accessType = "";
    // The RTE student last opened from the RTE student details capture screen (kept encrypted in
    // the preferences as RTEStudentAcademicYear, RTEStudentSchoolId and RTEStudentId).
    public static String rteStudentAcademicYear = "";
    public static String rteStudentSchoolId = "";
    public static String rteStudentId = "";
    public static String isPrivateSchool = "";
    public static String smcFaqDownloadLink = "";
    public static String baselineAssessmentFlag = "";

    public static String selectedClassId="";
    public static String selectedMediumTypeId="";
    public static String selectedSubjectId="";
    public static String existingPCMembersCount="";
    public static String ptmResouresLink="";
    public static String ptmMTMLink="";
    public static String schoolRequestFlag="";

    public static String lessonPlanApprovalFlag = "";
    public static String rejectedLessonFlag = "";
    public static String schoolGamesModuleFlag = "";
    public static String massDrillFlag = "";
    public static String teamFormationFlag = "";
    public static String sportsCompetetionFlag = "";
    public static String captureImportantEventsFlag = "";
    public static String captureDailyPracticeFlag = "";
    public static String captureCulturalCompetitionsFlag = "";
    public static String parentCommitteeMeetingflag = "";
    public static String hmMeetingVsPCMFlag = "";
    public static String teacherInteractionObservationFlag = "";
    public static String teachersByjusFlag = "";



    public static String validationArrayString = "";
    public static String isPdfAvailable="";
    public static String enableSSCResults = "", bucketId = "", bucketName = "";
    public static String isFromLogin="";
    public static String calriNexObservationsTeacherData="";
    public static String calriNexObservationsClassesData="";
    public static String calriNexObservationsSubjectsData="";
    public static String calriNexObservationStatisticId="";

    public static String observationId="";
    public static String tileName = "";
    public static String userFlag="";


    public static String selectedAcademicYearId = "", selectedAcademicCycleId="";

    public static String schoolCategory = "";

    /**
     * isSubQuestionValueChanged is a boxed Boolean: it can be set to null, and unboxing it then,
     * as in an if test, throws NullPointerException.
     */
    public static Boolean isSubQuestionValueChanged=false;

    public static String subComponentId="";
    public static String getCalriNexObservationsVideoLink="https://drive.google.com/drive/folders/FOLDER_ID_PLACEHOLDER";

    /**
     * PTMVideoURL starts as null, while isPTMVideoUploaded, another boxed Boolean, starts as
     * false.
     */
    public static String PTMVideoURL=null;
    public static Boolean isPTMVideoUploaded=false;
    public static String careerAndMentalHealthFlag="";
    /**
     * teacherItem and the two lists below are created once with the class and shared by reference,
     * so a screen that changes them changes them for all.
     */
    public static DataItems teacherItem= new DataItems();
    public static ArrayList<AuditSubQuestionsList> globalRecyclerData=new ArrayList<>();
    public static ArrayList<com.ap.schoolattendance.beans.Module> globalCareerModuleList=new ArrayList<>();
    public static String careerSchoolId="";
    public static String careerObservationId="";
    public static String isAuditor="";
    public static String isStudentAttendanceRequired="";
    public static String isTeacherAttendanceRequired="";
    public static String selectedSchoolTypeId;
    public static String selectedMediumTypeName;
    public static String selectedSchoolTypeName;
    public static String selectedClassName;
    public static String empAttSyncDate="";
    public static String isLocationMandatory="";
    public static String isLocationCaptured="";
    public static String academicYear;
    public static String academicYearId;
    /**
     * isEmpAttSyncMandatory starts as "Y", while the flags around it start empty.
     */
    public static String isEmpAttSyncMandatory="Y";
    public static String byjusProjectFlag="";
    public static String byjusContentClasses="";
    public static String TextBookFlag="";
    public static String MDMFlag="";
    public static String flnAttendanceFlag="";
    public static String infraTransferFlag="";
    public static String infraWorkingStatusFlag="";
    public static String JVKFlag="";
    public static String TOEFLClassesConducted="";
    public static String askTOEFLQuestion="";
    public static String isStudentAttTimeValidationMand="";
    public static String isTodayAttSubmitted="";
    public static String flowType="";
    public static String enableSchoolInspection="";
    public static String qrSubcriptionTaggingFlag="";
    public static String noticeMessage="";
    public static String embeddingsFlag="";
    public static String deviceModel="";
    public static String vocationalEducationFlag="";
    public static String selfDefenceFlag="";
    public static String socialAuditFlag="";
    public static String misconceptionPostersStatus="";
    public static String isClusteredHm="";

    public static String isTeacher="";
    public static String classTeacherMappingFlag="";
    public static String classTeacherObservationFlag="";
    public static String deviceTaggingModule="";
    public static String flnassessmentflag="";
    /**
     * jwtToken has no initializer and stays null until a screen assigns it.
     */
    public static String jwtToken;
    public static String selectedSchoolName="";

    public static int targetPosForRearrangement = 0;

    /**
     * Reads the JSON text stored under key_name and parses it back into a list. It returns null
     * when the key has no value, when the stored text is a JSON null (what storePojoArrayList
     * writes for a null list), or on any exception while parsing, such as text that is not a JSON
     * array; callers cannot tell these cases apart.
     */
    public static ArrayList<GovtCategories> retrievePojoArrayList(Context app_context, String key_name) {
        ArrayList<GovtCategories> users = null;
        //retrieve array
        try {
            SharedPreferences shPrefs = app_context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            Gson gson = new Gson();

            String json = shPrefs.getString(key_name, null);// get your json
            if (json == null)
                return null;
            // Generics are erased at runtime, so the anonymous TypeToken subclass captures
            // ArrayList<GovtCategories> as a Type; Gson uses it to build GovtCategories elements
            // instead of generic maps.
            Type type = new TypeToken<ArrayList<GovtCategories>>() {
            }.getType();
            users = gson.fromJson(json, type);// get MyArray from json

        } catch (Exception e) {
            return null;
        }
        return users;
    }

    /**
     * Serializes the whole list with Gson and writes it under key_name, replacing any earlier
     * value. A list of two entries is stored as a JSON array of two objects, and a null list as
     * the text "null", which retrievePojoArrayList reads back as null.
     */
    public static void storePojoArrayList(Context app_context, String key_name, ArrayList<GovtCategories> arrayList) {

        SharedPreferences shPrefs = app_context.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shPrefs.edit();
        Gson gson = new Gson();

        String json = gson.toJson(arrayList);

        editor.putString(key_name, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read in the same process right after sees the new list, but nothing reports a failed
        // disk write.
        editor.apply();
    }

    /** The text the JSON object holds under key, or "" when it holds none. */
    public static String check_json_value(JSONObject object, String key) {
        // The isNull test keeps a JSON null from coming back as the text "null", which optString
        // would return for it. For example, {"a":null} gives "", {"a":5} gives "5", and a missing
        // key gives "".
        return object.has(key) && !object.isNull(key) ? object.optString(key) : "";
    }
}
