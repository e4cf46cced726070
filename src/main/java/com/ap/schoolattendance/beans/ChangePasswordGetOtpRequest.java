/*
 * Requests a one-time password for a password change, naming the application, module, module type,
 * session, user name, mobile number and version. Gson sends each value under its annotated key,
 * and the caller fills them through the setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordGetOtpRequest {

    @SerializedName("Application")
    @Expose
    private String application;
    /**
     * The mobile number is text, so leading zeros or a country prefix pass through unchanged.
     */
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    /**
     * Sent as SessionId here, while the verify request sends the session under SESSION_ID, so the
     * two classes are not interchangeable.
     */
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The user name key is USER_NAME, in capitals with an underscore, the same as in the verify
     * request.
     */
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getApplication() {
        return application;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModule() {
        return module;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
