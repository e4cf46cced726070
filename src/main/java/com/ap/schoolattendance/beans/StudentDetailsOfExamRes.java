/*
 * Receives the student list for one exam beside the code and message. Gson builds the list from
 * the StudentDetails array, and the class exposes a getter for the list but no setter.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentDetailsOfExamRes {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /** The exam's students, each marked attended ("Y") or absent. */
    @SerializedName("StudentDetails")
    @Expose
    private java.util.ArrayList<StudentDetailsOfExam> studentDetails;

    /**
     * Returns Gson's list itself, not a copy, so any change made through it is seen by every
     * holder. It is null when the reply lacks a StudentDetails key.
     */
    public java.util.ArrayList<StudentDetailsOfExam> getStudentDetails() {
        return studentDetails;
    }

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
}
