/*
 * Holds the module, version, session and user values, plus an issue id and district, mandal and
 * school ids. Gson writes each field under the JSON key in its @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorIssueQuestionRequest {

    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;


    /**
     * issueId is a String sent exactly as given; no lookup or validation of the id happens here.
     */
    @SerializedName("IssueId")
    @Expose
    private String issueId;

    /**
     * districtId and mandalId are independent values. Nothing here checks them against each other
     * or against SchoolId.
     */
    @SerializedName("DistrictId")
    @Expose
    private String districtId;

    @SerializedName("MandalId")
    @Expose
    private String mandalId;

    /**
     * SchoolId and SelectedSchoolId are distinct keys backed by separate fields, so setting one
     * leaves the other null. Gson omits null fields unless serializeNulls is enabled.
     */
    @SerializedName("SchoolId")
    @Expose
    private String SchoolId;

    @SerializedName("SelectedSchoolId")
    @Expose
    private String SelectedSchoolId;

    public String getDistrictId() {
        return districtId;
    }

    public String getIssueId() {
        return issueId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSelectedSchoolId() {
        return SelectedSchoolId;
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

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    /**
     * The parameter is the lower-case schoolId while the field is SchoolId, so the assignment
     * needs no this. qualifier.
     */
    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSelectedSchoolId(String selectedSchoolId) {
        SelectedSchoolId = selectedSchoolId;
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
