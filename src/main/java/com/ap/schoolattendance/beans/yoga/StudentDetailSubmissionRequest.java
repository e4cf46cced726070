/*
 * Sends a class section's student details back to the server together with the user, session,
 * school, module, version and OTP values. The scalar fields are private and carry @Expose, while
 * studentsList is public and has none. A Gson instance built to exclude unexposed fields would
 * therefore drop the student list from the JSON, while a default Gson instance writes it.
 */
package com.ap.schoolattendance.beans.yoga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentDetailSubmissionRequest {
    @Expose
    @SerializedName("ClassSectionId")
    private String classSectionId;
    /**
     * Passed through unchanged as text; this class does no check on its length or content.
     */
    @Expose
    @SerializedName("OTP")
    private String otp;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("Module")
    private String module;

    /**
     * Starts as null, and a default Gson instance leaves a null list out of the JSON entirely, so
     * setStudentsList must be called for the StudentsList key to appear.
     */
    @SerializedName("StudentsList")
    public ArrayList<StudentsList> studentsList = null;

    public StudentDetailSubmissionRequest() {
    }

    public String getClassSectionId() {
        return classSectionId;
    }

    public String getModule() {
        return module;
    }

    public String getOtp() {
        return otp;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<StudentsList> getStudentsList() {
        return studentsList;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setClassSectionId(String classSectionId) {
        this.classSectionId = classSectionId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Stores the given list itself, so edits the caller makes to that list afterwards are included
     * when the request is serialized.
     */
    public void setStudentsList(ArrayList<StudentsList> studentsList) {
        this.studentsList = studentsList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
