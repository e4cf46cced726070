/*
 * Packages one event report for Gson: the event id, student count, remarks, status and an image
 * string, along with the school, user, session, version and module values. Each setter stores its
 * argument unchanged, and each field is serialized under its @SerializedName key. Formatting of
 * counts, status values and images is left to the callers.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventRequest {
    @Expose
    @SerializedName("School_Id")
    private String schoolId;
    /**
     * The field named userName is sent under the key UserId.
     */
    @Expose
    @SerializedName("UserId")
    private String userName;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("Module")
    private String module;
    @Expose
    @SerializedName("Event_Id")
    private String eventId;
    /**
     * Stored as a String, so the count is sent as JSON text, for example "30" rather than 30.
     */
    @Expose
    @SerializedName("No_Of_Students")
    private String noOfStudents;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * Status accepts any string; no set of allowed values is enforced here.
     */
    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Declared apart from the other fields but serialized like them, under the key Image.
     */
    @Expose
    @SerializedName("Image")
    private String image;


    public String getEventId() {
        return eventId;
    }

    public String getImage() {
        return image;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfStudents() {
        return noOfStudents;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfStudents(String noOfStudents) {
        this.noOfStudents = noOfStudents;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
