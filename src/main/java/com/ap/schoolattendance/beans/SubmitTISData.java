/*
 * Carries a TIS data submission as a Gson-mapped request, pairing a list of mapped-language
 * entries with version, module, session, employee and user fields. The getters and setters only
 * store and return values and check nothing, so callers must fill whatever the request needs
 * before serialization.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request to submit TIS data
 */
public class SubmitTISData {

    /**
     * The Java name is plural but the JSON key is the singular TeacherData, because the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("TeacherData")
    @Expose
    private ArrayList<MappedLanguagesData> teachersData;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("EmployeeId")
    @Expose
    private String employeeId;

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns the held list reference, not a copy.
     */
    public ArrayList<MappedLanguagesData> getTeachersData() {
        return teachersData;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTeachersData(ArrayList<MappedLanguagesData> teachersData) {
        this.teachersData = teachersData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
