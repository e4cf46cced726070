/*
 * Gson serializes this request body to JSON with a user name, module, version and the user's
 * SecretAnswer. Unlike most requests here it has no SessionId field.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgetPasswordAnswerValidateRequest {

    /**
     * Serialized under USER_NAME, not UserName, so this key differs from the FCM requests and must
     * not be renamed to match them.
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
    @SerializedName("SecretAnswer")
    @Expose
    private String secretAnswer;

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

    public String getSecretAnswer() {
        return secretAnswer;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }
}
