/*
 * Bundles user, module, version, session, online and teacher values with a list of registration
 * entries and a log list. Gson serializes the whole object as one request.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployeeRegistrationRequest {

    /**
     * The constructor is the only way to set fields, since the class has no setters or getters. It
     * stores the two lists as given, so later changes to those lists show up in the serialized
     * request.
     */
    public EmployeeRegistrationRequest(String userId, String module, String version, String sessionId, String isOnline, String teacherId, ArrayList<EmployeeRegistrationData> teacherData, List<LogData> logDetails) {
        this.userId = userId;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
        this.isOnline = isOnline;
        this.teacherId = teacherId;
        this.teacherData = teacherData;
        this.logDetails = logDetails;
    }

    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("isOnline")
    private String isOnline;
    @Expose
    @SerializedName("TeacherId")
    private String teacherId;
    @Expose
    @SerializedName("TeacherData")
    private ArrayList<EmployeeRegistrationData> teacherData;
    @Expose
    @SerializedName("USER_LOG")
    private List<LogData> logDetails;
}
