/*
 * Holds the user, school, session, version, module, section id and attendance date for a request
 * that Gson writes as JSON under each field's SerializedName key. It matches
 * HMAbstractDataFetchRequest field for field and adds SectionId, so using that class instead would
 * drop the section.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HMAttendanceDataFetchingRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("SchoolId")
    @Expose
    private String schoolId;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("Module")
    @Expose
    private String module;

    /**
     * SectionId and AttendanceDate are capitalized fields, so their setters assign them without
     * this; the lowercase parameters differ from them only in case.
     */
    @SerializedName("SectionId")
    @Expose
    private String SectionId;


    /**
     * The date is sent as given, with no format check or parsing in this class.
     */
    @SerializedName("AttendanceDate")
    @Expose
    private String AttendanceDate;

    public String getAttendanceDate() {
        return AttendanceDate;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAttendanceDate(String attendanceDate) {
        AttendanceDate = attendanceDate;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
