/*
 * Collects user, school, session, version, module, class and student values into a request body
 * that Gson writes as JSON under each field's SerializedName key. The fields declared after the
 * accessors are sent like those above them. Where a field sits in the file does not change which
 * keys go out.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLanguagesRequest {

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


    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @SerializedName("Module")
    @Expose
    private String module;

    /**
     * setClassId names its parameter ClassId, yet this.classId still targets the field, so the
     * value reaches the ClassId key.
     */
    @SerializedName("ClassId")
    @Expose
    private String classId;

    /**
     * If StudentId is never set, Gson's default settings leave the key out of the JSON rather than
     * writing null.
     */
    @SerializedName("StudentId")
    @Expose
    private String studentId;


    public String getModule() {
        return module;
    }

    public String getClassId() {
        return classId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setClassId(String ClassId) {
        this.classId = ClassId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

}
