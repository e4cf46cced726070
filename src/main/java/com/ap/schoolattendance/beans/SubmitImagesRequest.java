/*
 * Packs a user, module, version, session and online flag with a list of SubmitTeacherData and a
 * list of LogData into one object. Gson serializes it under keys such as TeacherData and USER_LOG.
 * Values come in only through the constructor, and the class has no getters or setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubmitImagesRequest {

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
    @SerializedName("TeacherData")
    private ArrayList<SubmitTeacherData> teacherData;
    @Expose
    @SerializedName("USER_LOG")
    private List<LogData> logDetails;

    /**
     * isOnline is the fifth parameter although its field is declared after sessionId. Both lists
     * are stored as passed, not copied.
     */
    public SubmitImagesRequest(String userId, String module, String version, String sessionId,String isOnline, ArrayList<SubmitTeacherData> teacherData, List<LogData> logDetails) {
        this.userId = userId;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
        this.teacherData = teacherData;
        this.logDetails = logDetails;
        this.isOnline = isOnline;
    }
}
