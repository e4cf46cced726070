/*
 * Builds a request body that sends a student's mobile number, a smartphone flag, and a tab QR code
 * and serial number, together with school, session, user, module and version fields. Gson writes
 * each field under its annotated key. IsSmartPhone is a String, so whatever text the caller sets
 * is sent as is, not as a JSON boolean. Fields left unset are null and, under Gson defaults,
 * dropped from the output.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentMobileNoSubRequest {
    @SerializedName("IsSmartPhone")
    @Expose
    private String isSmartPhone;
    /**
     * The number is kept as text, which preserves any leading zero or plus sign that a numeric
     * type would lose. No format check is made here.
     */
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    /**
     * The two tab keys use upper snake case, TAB_QR_CODE and TAB_SERIAL_NUMBER, unlike the other
     * keys, and Gson needs this exact spelling.
     */
    @SerializedName("TAB_QR_CODE")
    @Expose
    private String tabQrCode;
    @SerializedName("TAB_SERIAL_NUMBER")
    @Expose
    private String tabSerialNumber;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getIsSmartPhone() {
        return isSmartPhone;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTabQrCode() {
        return tabQrCode;
    }

    public String getTabSerialNumber() {
        return tabSerialNumber;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setIsSmartPhone(String isSmartPhone) {
        this.isSmartPhone = isSmartPhone;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTabQrCode(String tabQrCode) {
        this.tabQrCode = tabQrCode;
    }

    public void setTabSerialNumber(String tabSerialNumber) {
        this.tabSerialNumber = tabSerialNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
