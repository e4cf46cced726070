/*
 * Holds the parameters for fetching a student's school games data. They are set all at once
 * through the constructor and written by Gson as JSON under the annotated keys.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolGamesGetRequest {

    /**
     * The field is userName but its JSON key is "UserId".
     */
    @SerializedName("UserId")
    @Expose
    private String userName;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("School_Category")
    @Expose
    private String schoolCategory;

    @SerializedName("School_Id")
    @Expose
    private String schoolId;

    /**
     * Sent under "Class" as a plain string. The setters let a caller change the class, section or
     * student after construction, so one request can be reused for another student.
     */
    @SerializedName("Class")
    @Expose
    private String classId;

    @SerializedName("SectionId")
    @Expose
    private String sectionId;

    @SerializedName("Student_Id")
    @Expose
    private String studentId;

    /**
     * Takes nine String arguments in a fixed order: userName, module, sessionId, version,
     * schoolCategory, schoolId, classId, sectionId, studentId. Since all share one type, swapping
     * two at a call site still compiles and sends the values under the wrong keys. The class
     * declares no no-argument constructor, so new instances come only from this one.
     */
    public SchoolGamesGetRequest(String userName, String module, String sessionId, String version, String schoolCategory, String schoolId, String classId, String sectionId, String studentId) {
        this.userName = userName;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        this.schoolCategory = schoolCategory;
        this.schoolId = schoolId;
        this.classId = classId;
        this.sectionId = sectionId;
        this.studentId = studentId;
    }

    public String getClassId() {
        return classId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolCategory() {
        return schoolCategory;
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

    public String getStudentId() {
        return studentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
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

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
