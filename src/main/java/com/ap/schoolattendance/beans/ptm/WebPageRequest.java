/*
 * Request body that Gson serializes with module and sub-module ids and names, school id, session
 * id, a user value and a version. All eight fields are private strings marked @Expose, each with a
 * matching getter and setter.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebPageRequest {
    /**
     * Ids and names are separate fields, so setting only one of a pair leaves the other null. With
     * default Gson settings, that key is then absent from the JSON.
     */
    @Expose
    @SerializedName("ModuleId")
    private String moduleId;
    @Expose
    @SerializedName("ModuleName")
    private String moduleName;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("SubModuleId")
    private String subModuleId;
    @Expose
    @SerializedName("SubModuleName")
    private String subModuleName;
    /**
     * Named userName but sent under "UserId", the same key that PtmInviteesSubRequest and
     * SubmitParentAttRequest use for their user fields.
     */
    @Expose
    @SerializedName("UserId")
    private String userName;
    @Expose
    @SerializedName("Version")
    private String version;

    public String getModuleId() {
        return this.moduleId;
    }

    public String getModuleName() {
        return this.moduleName;
    }

    public String getSchoolId() {
        return this.schoolId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getSubModuleId() {
        return this.subModuleId;
    }

    public String getSubModuleName() {
        return this.subModuleName;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVersion() {
        return this.version;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubModuleId(String subModuleId) {
        this.subModuleId = subModuleId;
    }

    public void setSubModuleName(String subModuleName) {
        this.subModuleName = subModuleName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
