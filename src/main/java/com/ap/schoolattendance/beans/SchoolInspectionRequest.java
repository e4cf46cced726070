/*
 * Holds seven Strings for Gson: school id, user id, session id, module, inspection id, version and
 * signed PDF. There is no validation, and unset fields stay null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolInspectionRequest {

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("UserId")
    private String UserId;
    /**
     * The field is named Session but maps to the key "SessionId", and its accessors are getSession
     * and setSession, so the Java name and the JSON key differ.
     */
    @Expose
    @SerializedName("SessionId")
    private String Session;
    @Expose
    @SerializedName("Module")
    private String Module;

    @Expose
    @SerializedName("InspectionId")
    private String InspectionId;

    @Expose
    @SerializedName("Version")
    private String version;

    /**
     * Typed as String, so any file content must already be in text form; this class does no
     * encoding or conversion.
     */
    @Expose
    @SerializedName("SignedPDF")
    private String signedPDF;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getSession() {
        return Session;
    }

    public void setSession(String session) {
        Session = session;
    }

    public String getModule() {
        return Module;
    }

    public void setModule(String module) {
        Module = module;
    }

    public String getInspectionId() {
        return InspectionId;
    }

    public void setInspectionId(String inspectionId) {
        InspectionId = inspectionId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSignedPDF() {
        return signedPDF;
    }

    public void setSignedPDF(String signedPDF) {
        this.signedPDF = signedPDF;
    }


}
