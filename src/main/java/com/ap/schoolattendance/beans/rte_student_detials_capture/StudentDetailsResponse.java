/*
 * Gson fills a response code, a message and a list of StudentsData rows from the JSON keys
 * ResponseCode, ResponseMessage and StudentsDataList. A key absent from the JSON leaves its field
 * null, so the list getter can return null rather than an empty list.
 */
package com.ap.schoolattendance.beans.rte_student_detials_capture;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentDetailsResponse {

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("StudentsDataList")
    private ArrayList<StudentsData> studentsDataList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Hands out the stored list itself, not a copy.
     */
    public ArrayList<StudentsData> getStudentsDataList() {
        return studentsDataList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStudentsDataList(ArrayList<StudentsData> studentsDataList) {
        this.studentsDataList = studentsDataList;
    }
}
