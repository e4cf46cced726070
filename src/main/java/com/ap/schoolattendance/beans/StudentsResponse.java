/*
 * Receives a student list together with the code and message. The list field is declared first,
 * which changes nothing, since Gson matches JSON keys by name and not by order.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentsResponse {
    /**
     * Each StudentsData element maps one array entry. The list is null if the StudentsData key is
     * absent and empty if the array is [].
     */
    @SerializedName("StudentsData")
    @Expose
    private ArrayList<StudentsData> studentsData;

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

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
    public ArrayList<StudentsData> getStudentsData() {
        return studentsData;
    }
    public void setStudentsData(ArrayList<StudentsData> studentsData) {
        this.studentsData = studentsData;
    }
}
