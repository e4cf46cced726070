/*
 * Builds the JSON body for a password change. The caller sets the user name, module, version and
 * session, plus the old and new passwords, and Gson writes them under the annotated keys. Nothing
 * here compares the two passwords or checks either one for an empty value.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRequest {

    /**
     * Written under the upper-case key "USER_NAME", unlike the mixed-case keys of the other
     * fields. Gson matches keys by exact spelling, so changing the annotation changes what the
     * body carries.
     */
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * Both passwords are held and sent as plain strings, exactly as set.
     */
    @SerializedName("OldPassword")
    @Expose
    private String oldPassword;
    @SerializedName("NewPassword")
    @Expose
    private String newPassword;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
