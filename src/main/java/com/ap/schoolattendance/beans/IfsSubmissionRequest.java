/*
 * Request body for submitting tablet data for one class section. It holds the common Version,
 * UserId, SessionId and Module values, then the school, online flag, date, class, section, a total
 * count and a per-student list. Gson writes each field under the key in its @SerializedName, so
 * changing a key changes the JSON that is sent.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IfsSubmissionRequest {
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
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    /**
     * The online status is sent as a string, not a JSON boolean, so the caller decides the exact
     * text.
     */
    @Expose
    @SerializedName("Is_Online")
    private String isOnline;

    @Expose
    @SerializedName("Date")
    private String date;

    /**
     * Stored as _class because class is a Java keyword; the JSON key stays Class.
     */
    @Expose
    @SerializedName("Class")
    private String _class;

    @Expose
    @SerializedName("Section_Id")
    private String sectionId;

    /**
     * The key says IFA while the field says Ifs. The count is a string, so it goes out as the JSON
     * string "12" rather than the number 12.
     */
    @Expose
    @SerializedName("TotalIFATablets")
    private String totalIfsTabletsCount;

    /**
     * Each StudentTabletData element is written as an object inside the StudentsTabletsData array.
     * A null list is left out unless Gson is set to serialize nulls.
     */
    @Expose
    @SerializedName("StudentsTabletsData")
    private ArrayList<StudentTabletData> studentsTabletsData;

    public String getDate() {
        return date;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<StudentTabletData> getStudentsTabletsData() {
        return studentsTabletsData;
    }

    public String getTotalIfsTabletsCount() {
        return totalIfsTabletsCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String get_class() {
        return _class;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentsTabletsData(ArrayList<StudentTabletData> studentsTabletsData) {
        this.studentsTabletsData = studentsTabletsData;
    }

    public void setTotalIfsTabletsCount(String totalIfsTabletsCount) {
        this.totalIfsTabletsCount = totalIfsTabletsCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set_class(String _class) {
        this._class = _class;
    }
}
