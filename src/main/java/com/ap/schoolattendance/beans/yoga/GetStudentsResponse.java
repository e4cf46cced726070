/*
 * Receives the students of a class section; Gson maps each element of the reply's StudentsList
 * array into one StudentsList object.
 */
package com.ap.schoolattendance.beans.yoga;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetStudentsResponse {
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    /**
     * Same element type as StudentDetailSubmissionRequest.studentsList, so entries read here can
     * be placed in a submission without conversion; null when the key is absent.
     */
    @SerializedName("StudentsList")
    public ArrayList<StudentsList> studentsList = null;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<StudentsList> getStudentsList() {
        return studentsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setStudentsList(ArrayList<StudentsList> studentsList) {
        this.studentsList = studentsList;
    }

}
