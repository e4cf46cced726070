/*
 * Holds a request body that Gson turns into JSON, writing each field under the capitalised key in
 * its SerializedName annotation, such as SchoolId or Version. Callers fill it through the setters
 * before it is serialised. Every value is a String, so numeric ids travel as JSON strings. Under
 * Gson's default settings a field left null is dropped from the output rather than written as
 * null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmcRegistrationQuestionRequest {

    @SerializedName("ActDesignation")
    @Expose
    private String actDesignation;
    @SerializedName("Designation")
    @Expose
    private String designation;
    /**
     * memberId has a setter but no getter, yet it still reaches the JSON because Gson reads the
     * field directly rather than through accessors.
     */
    @SerializedName("MemberId")
    @Expose
    private String memberId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The Java name smcName differs from its JSON key, Name. Renaming the field leaves the wire
     * format alone, but changing the annotation changes the key the server receives.
     */
    @SerializedName("Name")
    @Expose
    private String smcName;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getActDesignation() {
        return actDesignation;
    }

    public String getDesignation() {
        return designation;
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

    public String getSmcName() {
        return smcName;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setActDesignation(String actDesignation) {
        this.actDesignation = actDesignation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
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

    public void setSmcName(String smcName) {
        this.smcName = smcName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
