/*
 * Receives a user's profile reply. Gson fills the code, the message and seven profile fields from
 * the JSON keys named in @SerializedName, and callers read them through the getters. Every field
 * is a string, including the date of birth, and any key missing from the reply leaves its field
 * null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyProfileResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("EmailID")
    @Expose
    private String emailID;
    /**
     * The date arrives as text in whatever layout the server sends. Turning it into a date value
     * needs a parser set to that exact pattern, and the parser fails on null or mismatched text.
     */
    @SerializedName("DOB")
    @Expose
    private String dob;
    /**
     * The question and its answer arrive as a pair. Like every other field, the answer is held as
     * plain text and has a setter.
     */
    @SerializedName("SecretQues")
    @Expose
    private String secretQues;
    @SerializedName("SecretAns")
    @Expose
    private String secretAns;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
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

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSecretQues() {
        return secretQues;
    }

    public void setSecretQues(String secretQues) {
        this.secretQues = secretQues;
    }

    public String getSecretAns() {
        return secretAns;
    }

    public void setSecretAns(String secretAns) {
        this.secretAns = secretAns;
    }
}
