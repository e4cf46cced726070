/*
 * Holds the fields sent to fetch the listing of infrastructure types: module, school, session,
 * user and version. Unlike the per-type requests, it has no InfraTypeId, because the reply
 * supplies those ids through InfraTypeDatum. Gson maps each field by its SerializedName key.
 */
package com.ap.schoolattendance.beans.infra_management_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInfraTypeListingRequest {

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
     * Serialized as UserId, so JSON output is unaffected if the field name is changed.
     */
    @SerializedName("UserId")
    @Expose
    private String userID;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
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

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
