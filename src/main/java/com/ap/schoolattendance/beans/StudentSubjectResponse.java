/*
 * Receives a reply listing subject tools beside the usual code and message. Gson turns each
 * element of the SubjectToolsList array into a SubjectTools object.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentSubjectResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * The list stays null, not empty, when its key is missing, so callers should check it before
     * taking its size or looping over it.
     */
    @SerializedName("SubjectToolsList")
    @Expose
    private ArrayList<SubjectTools> subjectToolsList;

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

    public ArrayList<SubjectTools> getSubjectToolsList() {
        return subjectToolsList;
    }

    public void setSubjectToolsList(ArrayList<SubjectTools> subjectToolsList) {
        this.subjectToolsList = subjectToolsList;
    }
}
