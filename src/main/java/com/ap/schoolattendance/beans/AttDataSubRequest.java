/*
 * Request body for submitting attendance: the caller sets session, school, module and device
 * details plus three lists of student attendance rows, student rows and attendance images, and
 * Gson writes each under its annotated key. The fields and their accessors are declared in mixed
 * order, but Gson maps them by annotation, not by position.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttDataSubRequest {

    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("UserId")
    private String userId;
    /**
     * Sent as SessionId here, while AttClassSectionFetchReq and AttReportsRequest use SESSION_ID
     * for their session field.
     */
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
     * A String, not a boolean, so it goes out as quoted JSON text, exactly as the caller set it,
     * rather than as true or false.
     */
    @Expose
    @SerializedName("isOnline")
    private String isOnline;

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * The list fields stay null unless set; a default Gson leaves null fields out of the JSON, so
     * an unset list sends no key at all, while an empty list sends [].
     */
    @Expose
    @SerializedName("StudentsAttendanceData")
    private List<StudentsAttendanceDatum> studentsAttendanceData = null;
    @Expose
    @SerializedName("StudentsData")
    private List<StudentsDatumSub> studentsData = null;

    /**
     * Holds AttendanceImageDatum entries, each carrying its own school, class and section ids
     * alongside the image fields.
     */
    @Expose
    @SerializedName("AttendanceImageData")
    private List<AttendanceImageDatum> attendanceImageData = null;

    public List<AttendanceImageDatum> getAttendanceImageData() {
        return attendanceImageData;
    }

    /**
     * These capitalized field names differ from the camelCase ones above, but the keys DeviceModel
     * and VersionRelease come from the annotations either way.
     */
    @Expose
    @SerializedName("DeviceModel")
    private String DeviceModel;

    public String getDeviceModel() {
        return DeviceModel;
    }

    @Expose
    @SerializedName("VersionRelease")
    private String VersionRelease;

    public String getVersionRelease() {
        return VersionRelease;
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

    public List<StudentsAttendanceDatum> getStudentsAttendanceData() {
        return studentsAttendanceData;
    }

    public List<StudentsDatumSub> getStudentsData() {
        return studentsData;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAttendanceImageData(List<AttendanceImageDatum> attendanceImageData) {
        this.attendanceImageData = attendanceImageData;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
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

    public void setStudentsAttendanceData(List<StudentsAttendanceDatum> studentsAttendanceData) {
        this.studentsAttendanceData = studentsAttendanceData;
    }

    public void setStudentsData(List<StudentsDatumSub> studentsData) {
        this.studentsData = studentsData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionRelease(String versionRelease) {
        VersionRelease = versionRelease;
    }
}
