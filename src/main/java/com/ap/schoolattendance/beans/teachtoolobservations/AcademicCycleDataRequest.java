/*
 * Request body sent to fetch academic cycle data, identifying the user, school, district, session,
 * module and app version. Gson writes each field under the key in its SerializedName. These fields
 * carry no Expose annotation, so only a Gson instance that does not require Expose will write
 * them.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class AcademicCycleDataRequest {

    /**
     * A field left unset stays null, and by default Gson omits null fields rather than sending an
     * empty value.
     */
    @SerializedName("DistrictId")
    private String districtId;
    @SerializedName("Module")
    private String module;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Sent as text. AcademicCycleDataResponse also carries a UserFlag, read back under the same
     * key.
     */
    @SerializedName("UserFlag")
    private String userFlag;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
    private String version;

    public AcademicCycleDataRequest() {
    }

    public String getDistrictId() {
        return districtId;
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

    public String getUserFlag() {
        return userFlag;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
