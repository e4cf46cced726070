/*
 * Holds the fields sent when asking for the question form of one received device: the device id,
 * the infrastructure type id, module, school, session, user and version. Gson maps each field to
 * the JSON key in its SerializedName annotation, and Expose keeps it when only exposed fields are
 * serialized. No setter checks its input, so unset fields stay null.
 */
package com.ap.schoolattendance.beans.infra_management_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInfraReceivedQuestionsRequest {
    /**
     * Written under Device_Id, with an underscore, while the other keys in this class are written
     * without one.
     */
    @SerializedName("Device_Id")
    @Expose
    private String mDeviceId;
    @SerializedName("InfraTypeId")
    @Expose
    private String mInfraTypeId;
    @SerializedName("Module")
    @Expose
    private String mModule;
    @SerializedName("SchoolId")
    @Expose
    private String mSchoolId;
    @SerializedName("SessionId")
    @Expose
    private String mSessionId;
    /**
     * The key is UserId with a lower-case d, which matches GetInfraReceivedDeviceRequest.
     */
    @SerializedName("UserId")
    @Expose
    private String mUserID;
    @SerializedName("Version")
    @Expose
    private String mVersion;

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getInfraTypeId() {
        return mInfraTypeId;
    }

    public String getModule() {
        return mModule;
    }

    public String getSchoolId() {
        return mSchoolId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getUserID() {
        return mUserID;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setInfraTypeId(String infraTypeId) {
        mInfraTypeId = infraTypeId;
    }

    public void setModule(String module) {
        mModule = module;
    }

    public void setSchoolId(String schoolId) {
        mSchoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
