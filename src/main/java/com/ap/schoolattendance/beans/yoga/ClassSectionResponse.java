/*
 * Receives the server's list of class sections through Gson; the fields are public and also have
 * getters and setters, so either path reads the same values. No field carries @Expose, so a Gson
 * instance set to exclude unexposed fields would leave all three unfilled.
 */
package com.ap.schoolattendance.beans.yoga;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassSectionResponse {

    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    /**
     * Stays null when the reply has no ClassSections key, so callers must check before looping.
     */
    @SerializedName("ClassSections")
    public ArrayList<ClassSection> classSections = null;

    public ArrayList<ClassSection> getClassSections() {
        return classSections;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setClassSections(ArrayList<ClassSection> classSections) {
        this.classSections = classSections;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
