/*
 * Holds one mass drill report sent to the server: a student count, remarks, a status, an image
 * string and the usual module, school, session, user and version values, each written under its
 * SerializedName key.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MassDrillRequest {
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * The student count is a String, and nothing here parses or checks it, so the caller decides
     * its text form.
     */
    @SerializedName("No_Of_Students")
    @Expose
    private String noOfStudents;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The image travels inside the JSON as a string field, so its whole content adds to the size
     * of the serialized request body.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("School_Id")
    @Expose
    private String schoolId;
    /**
     * Field userName is written under the key UserId, so getUserName and setUserName read and set
     * the value the server receives as UserId.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;
    @SerializedName("Version")
    @Expose
    private String version;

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
