/*
 * Receives a monthly teacher attendance reply: a response code and message, plus the
 * "Teacher_Data" array, which Gson turns into a list of TeacherAttStatus entries.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeacherAttByMonthResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null when the reply has no "Teacher_Data" key; an empty JSON array gives an empty list
     * instead. The getter returns this same list, so a caller that changes it changes the
     * response.
     */
    @SerializedName("Teacher_Data")
    @Expose
    private ArrayList<TeacherAttStatus> teacher_dataList;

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

    public ArrayList<TeacherAttStatus> getTeacher_dataList() {
        return teacher_dataList;
    }

    public void setTeacher_dataList(ArrayList<TeacherAttStatus> teacher_dataList) {
        this.teacher_dataList = teacher_dataList;
    }
}
