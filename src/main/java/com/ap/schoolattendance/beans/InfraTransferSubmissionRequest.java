/*
 * Request body for moving infra between two schools. After the common Version, UserId, SessionId
 * and Module fields, it names the source school, the destination school, the infra id and the
 * quantity. Each field is written as a JSON string under its @SerializedName key. Values are
 * stored as given, and no field is checked against another.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfraTransferSubmissionRequest {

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
    @SerializedName("SchoolIdSrc")
    private String schoolIdSrc;

    @Expose
    @SerializedName("SchoolIdDestination")
    private String schoolIdDestination;

    @Expose
    @SerializedName("InfraId")
    private String infraId;

    /**
     * The quantity is a string, so a caller holding a count of 5 converts it to "5" before setting
     * it.
     */
    @Expose
    @SerializedName("InfraTransferQuantity")
    private String infraTransferQuantity;

    public String getInfraId() {
        return infraId;
    }

    public String getInfraTransferQuantity() {
        return infraTransferQuantity;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolIdDestination() {
        return schoolIdDestination;
    }

    public String getSchoolIdSrc() {
        return schoolIdSrc;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setInfraId(String infraId) {
        this.infraId = infraId;
    }

    public void setInfraTransferQuantity(String infraTransferQuantity) {
        this.infraTransferQuantity = infraTransferQuantity;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolIdDestination(String schoolIdDestination) {
        this.schoolIdDestination = schoolIdDestination;
    }

    public void setSchoolIdSrc(String schoolIdSrc) {
        this.schoolIdSrc = schoolIdSrc;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
