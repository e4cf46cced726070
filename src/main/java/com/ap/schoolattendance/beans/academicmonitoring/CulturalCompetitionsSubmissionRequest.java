/*
 * Bundles one cultural competition submission for Gson: date, level, culture name and two image
 * strings, together with the school, user, session, version and module fields the other requests
 * here also carry. Every value is a String set by the caller and sent unchanged under its
 * @SerializedName key, so date formats and image encodings are decided outside this class. A field
 * left unset is null and, with Gson's default settings, is absent from the JSON.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CulturalCompetitionsSubmissionRequest {

    /**
     * Held as a plain String with no date type or format imposed, so whatever text the caller sets
     * is sent as Date_Of_Competition.
     */
    @Expose
    @SerializedName("Date_Of_Competition")
    private String dateOfComptetition;

    @Expose
    @SerializedName("Competition_Level")
    private String comptetitionLevel;

    @Expose
    @SerializedName("School_Id")
    private String schoolId;

    /**
     * Sent as UserId although the field is named userName.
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
    @SerializedName("Culture_Name")
    private String cultureName;

    /**
     * Certificate_Image and Image are separate keys; each setter fills only its own field, so one
     * can be set while the other stays null.
     */
    @Expose
    @SerializedName("Certificate_Image")
    private String certificateImage;
    @Expose
    @SerializedName("Image")
    private String image;

    public String getDateOfComptetition() {
        return dateOfComptetition;
    }

    public String getComptetitionLevel() {
        return comptetitionLevel;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getVersion() {
        return version;
    }

    public String getModule() {
        return module;
    }

    public String getCultureName() {
        return cultureName;
    }

    public String getCertificateImage() {
        return certificateImage;
    }

    public String getImage() {
        return image;
    }

    public void setDateOfComptetition(String dateOfComptetition) {
        this.dateOfComptetition = dateOfComptetition;
    }

    public void setComptetitionLevel(String comptetitionLevel) {
        this.comptetitionLevel = comptetitionLevel;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public void setCertificateImage(String certificateImage) {
        this.certificateImage = certificateImage;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
