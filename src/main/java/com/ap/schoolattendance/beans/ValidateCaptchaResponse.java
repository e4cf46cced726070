/*
 * Receives the reply to a captcha check: a response code and message, then the identity and
 * profile of the user. That profile covers school, role, child, class, section, session,
 * designation, display name and JWT token, plus the lists of modules, apps and buckets to show.
 * Gson fills the fields straight from the JSON keys in @SerializedName, so any key missing from a
 * reply leaves its field null, the three lists included. All flags and ids are Strings that
 * nothing here converts, so null checks and any parsing fall to the code that reads this object.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ValidateCaptchaResponse {

    /**
     * responseCode is only stored. Nothing in this class decides success from it, or clears the
     * other fields when it signals a failure.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("RoleId")
    @Expose
    private String RoleId;
    @SerializedName("SchoolName")
    @Expose
    private String schoolName;
    @SerializedName("ChildName")
    @Expose
    private String childName;
    @SerializedName("AlertText")
    @Expose
    private String alertText;
    @SerializedName("SchoolAddress")
    @Expose
    private String schoolAddress;
    @SerializedName("Role_Name")
    @Expose
    private String roleName;
    @SerializedName("Childid")
    @Expose
    private String childId;
    /**
     * The token is kept exactly as received, and getJwtToken returns that same String. This class
     * neither decodes it nor checks it.
     */
    @SerializedName("JWTToken")
    @Expose
    private String jwtToken;
    @SerializedName("UserProfile")
    @Expose
    private String userProfile;
    @Expose
    @SerializedName("RollNo")
    private String rollNo;
    /**
     * The JSON key is Class. A getter named getClass() could not be declared here, because
     * Object.getClass() is final, so the accessors use class_ and getClass_.
     */
    @Expose
    @SerializedName("Class")
    private String class_;
    @Expose
    @SerializedName("Section")
    private String section;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("Designation")
    private String designation;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    /**
     * Filled from the ModuleList key; the field name StudentModulesList does not matter to Gson.
     * The getter returns this same ArrayList, so any change a caller makes to it is seen by every
     * other holder of this response.
     */
    @Expose
    @SerializedName("ModuleList")
    private ArrayList<StudentModule> StudentModulesList;
    @Expose
    @SerializedName("EnableSSCResults")
    private String enableSSCResults;
    /**
     * IsSuperApp is kept as a String rather than a boolean, so reading it as yes or no is left to
     * the caller. It is null when the key is absent.
     */
    @Expose
    @SerializedName("IsSuperApp")
    private String superAppFlag;
    /**
     * DisplayApps and DisplayBuckets are two separate lists, and nothing in this class links an
     * app to a bucket. Either one may be null while the other is set.
     */
    @SerializedName("DisplayApps")
    @Expose
    private ArrayList<SuperAppModules> DisplayAppsList;
    @SerializedName("DisplayBuckets")
    @Expose
    private ArrayList<SuperAppBuckets> DisplayBucketsList;

    public String getUserProfile() {
        return userProfile;
    }

    /**
     * Returns the list field itself, not a copy, and returns null when DisplayApps was missing
     * from the JSON.
     */
    public ArrayList<SuperAppModules> getDisplayAppsList() {
        return DisplayAppsList;
    }

    public ArrayList<SuperAppBuckets> getDisplayBucketsList() {
        return DisplayBucketsList;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Replaces the reference only; the previous list is not cleared or merged.
     */
    public void setDisplayAppsList(ArrayList<SuperAppModules> displayAppsList) {
        DisplayAppsList = displayAppsList;
    }

    public void setDisplayBucketsList(ArrayList<SuperAppBuckets> displayBucketsList) {
        DisplayBucketsList = displayBucketsList;
    }

    public String getAlertText() {
        return alertText;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getClass_() {
        return class_;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEnableSSCResults() {
        return enableSSCResults;
    }

    public String getJwtToken() {
        return jwtToken;
    }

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

    public String getRollNo() {
        return rollNo;
    }

    public String getSchoolAddress() {
        return schoolAddress;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSection() {
        return section;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<StudentModule> getStudentModulesList() {
        return StudentModulesList;
    }

    public String getSuperAppFlag() {
        return superAppFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnableSSCResults(String enableSSCResults) {
        this.enableSSCResults = enableSSCResults;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public void setSchoolAddress(String schoolAddress) {
        this.schoolAddress = schoolAddress;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentModulesList(ArrayList<StudentModule> studentModulesList) {
        StudentModulesList = studentModulesList;
    }

    public void setSuperAppFlag(String superAppFlag) {
        this.superAppFlag = superAppFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
