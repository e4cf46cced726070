/*
 * Request body naming a teacher, a visit date and the selected classes, plus session, user, module
 * and version strings, which Gson writes to JSON under the keys in its annotations. Every field
 * carries @Expose, so the object serializes the same way whether or not Gson is built to skip
 * unexposed fields. Values are not checked here, and with Gson's default settings any field left
 * null is dropped from the output.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAttendanceRequest {

    @Expose
    @SerializedName("Module")
    private String module;
    /**
     * All the chosen classes travel in this one string; this class does not split, join or check
     * it, so the caller alone sets its format.
     */
    @Expose
    @SerializedName("SelectedClasses")
    private String selectedClasses;
    /**
     * Kept as text rather than a date type, so whatever format the caller writes is sent
     * unchanged, with no parsing here.
     */
    @Expose
    @SerializedName("SelectedVisitDate")
    private String selectedVisitDate;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("TeacherId")
    private String teacherId;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Version")
    private String version;

    public String getModule() {
        return module;
    }

    public String getSelectedClasses() {
        return selectedClasses;
    }

    public String getSelectedVisitDate() {
        return selectedVisitDate;
    }

    public String getSessionId() {
        return sessionId;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setSelectedClasses(String selectedClasses) {
        this.selectedClasses = selectedClasses;
    }

    public void setSelectedVisitDate(String selectedVisitDate) {
        this.selectedVisitDate = selectedVisitDate;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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
