/*
 * Holds the fields sent to submit a completed dynamic form for one device. It carries the device
 * and infrastructure type ids, the module, school, session, user and version, and the list of
 * submitted entries. Gson writes each field under its SerializedName key. The identifying keys
 * match those of GetInfraReceivedQuestionsRequest, so the values used to fetch a form can be set
 * here for its submission. Nothing is checked before sending, and unset fields stay null.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmitDynamicFormDataRequest {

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
     * The caller builds this list and passes it in. The getter returns the same list object, so
     * changes made through it alter what is sent.
     */
    @SerializedName("SubmittedFormDataList")
    @Expose
    private ArrayList<SubmittedFormData> mSubmittedFormDataList;
    /**
     * Serialized as UserId, the same key that GetInfraReceivedQuestionsRequest uses.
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

    public ArrayList<SubmittedFormData> getSubmittedFormDataList() {
        return mSubmittedFormDataList;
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

    public void setSubmittedFormDataList(ArrayList<SubmittedFormData> submittedFormDataList) {
        mSubmittedFormDataList = submittedFormDataList;
    }

    public void setUserID(String userID) {
        mUserID = userID;
    }

    public void setVersion(String version) {
        mVersion = version;
    }
}
