/*
 * Gson reads a response code, a message and a list of AllSchoolList entries from the JSON keys
 * ResponseCode, ResponseMessage and SchoolsList into these fields. A key missing from the JSON
 * leaves its field null, and the code stays a string rather than a number.
 */
package com.ap.schoolattendance.beans.rte_student_detials_capture;

import com.ap.schoolattendance.beans.AllSchoolList;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolDetailsResponse {

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("SchoolsList")
    private ArrayList<AllSchoolList> schoolsList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Returns the held list itself, so a caller's edits change this response.
     */
    public ArrayList<AllSchoolList> getSchoolsList() {
        return schoolsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchoolsList(ArrayList<AllSchoolList> schoolsList) {
        this.schoolsList = schoolsList;
    }
}
