/*
 * Holds the request that submits an OMR number for one student in a school, with the session,
 * user, module and version values sent alongside. A caller fills each field through the setters.
 * Gson then writes them under the keys OMRNo, Module, SessionId, SchoolId, StudentID, UserId and
 * Version. Unset fields stay null and are dropped by a default Gson.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OMRNoSubmissionRequest {

    @Expose
    @SerializedName("OMRNo")
    private String omrNo;


    @Expose
    @SerializedName("Module")
    private String module;

    /**
     * Key spellings differ between request classes, such as SessionId and UserId here against
     * Session_Id and User_Name in NotificationRecipientDataRequest. A value copied from one class
     * to another must therefore go out under the key of the class that sends it.
     */
    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("StudentID")
    private String studentID;

    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Version")
    private String version;


    public String getModule() {
        return module;
    }

    public String getOmrNo() {
        return omrNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentID() {
        return studentID;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOmrNo(String omrNo) {
        this.omrNo = omrNo;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
