/*
 * Receives a reply with two lists, submitted schools and submitted teachers, beside the code and
 * message. Gson fills each list from its JSON array, and a list whose key is missing stays null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolsDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("SubmittedSchoolsLists")
    @Expose
    private ArrayList<SubmittedSchoolsList> submittedSchoolsLists;
    /**
     * Gson matches keys exactly, so SubmittedTeacherssLists must stay as written. Any other
     * spelling would leave this list null without raising an error.
     */
    @SerializedName("SubmittedTeacherssLists")
    @Expose
    private ArrayList<SubmittedTeacherssList> submittedTeacherssLists;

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

    public ArrayList<SubmittedSchoolsList> getSubmittedSchoolsLists() {
        return submittedSchoolsLists;
    }

    public void setSubmittedSchoolsLists(ArrayList<SubmittedSchoolsList> submittedSchoolsLists) {
        this.submittedSchoolsLists = submittedSchoolsLists;
    }

    public ArrayList<SubmittedTeacherssList> getSubmittedTeacherssLists() {
        return submittedTeacherssLists;
    }

    public void setSubmittedTeacherssLists(ArrayList<SubmittedTeacherssList> submittedTeacherssLists) {
        this.submittedTeacherssLists = submittedTeacherssLists;
    }
}
