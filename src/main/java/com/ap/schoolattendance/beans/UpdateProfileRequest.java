/*
 * Builds the JSON body of a profile update. It carries session fields (user name, module, version,
 * application, session id), personal details (first and last name, mobile number, email, date of
 * birth), a secret question and answer, and an OTP. Every field is a string set by the caller and
 * written by Gson under the key in its annotation. No value is checked, formatted or defaulted
 * here, so any field left unset stays null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {

    /**
     * Uses the upper-case "USER_NAME" key, as UpdatePasswordRequest does, rather than the "UserId"
     * key used by the other requests in this package.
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
    @SerializedName("Application")
    @Expose
    private String application;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    /**
     * Stored as a string, so leading zeros or a leading plus sign stay as typed; a numeric type
     * would drop them.
     */
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    /**
     * No date type or pattern applies here; the string is sent exactly as given.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("SecretQuestion")
    @Expose
    private String secretQuestion;
    @SerializedName("SecretAnswer")
    @Expose
    private String secretAnswer;
    /**
     * Also kept as a string, so a code such as "0042" keeps its leading zeros instead of becoming
     * 42.
     */
    @SerializedName("OTP")
    @Expose
    private String otp;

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

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getSecretQuestion() {
        return secretQuestion;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }

    public String getSecretAnswer() {
        return secretAnswer;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
