/*
 * Request body for an approval call: a caller sets the ten fields through the setters, and Gson
 * writes each one under the key given by its @SerializedName, such as Leave_Id and Teacher_Id. The
 * getters only read back what was set.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

public class ApprovalRequest {

    @SerializedName("Version")
    private String version;

    @SerializedName("UserId")
    private String userId;

    /**
     * Held as a String, so any leading zeros in the value are kept exactly as set.
     */
    @SerializedName("OTP")
    private String otp;

    @SerializedName("Remarks")
    private String remarks;

    @SerializedName("Status")
    private String status;

    /**
     * The JSON keys use underscores while the Java names are camelCase; renaming the field keeps
     * the wire key, and only changing the annotation changes it.
     */
    @SerializedName("Leave_Id")
    private String leaveId;

    @SerializedName("Teacher_Id")
    private String teacherId;

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("SchoolId")
    private String schoolId;

    public String getLeaveId() {
        return leaveId;
    }

    public String getModule() {
        return module;
    }

    public String getOtp() {
        return otp;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
