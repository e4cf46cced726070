/*
 * Receives a reply carrying a response code, a message and the "Teachers_Data" array, which Gson
 * maps to a list of Teachers_Data entries.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeachersDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null when the key is absent and empty for an empty array. The getter hands back this same
     * list, so callers that change it change the response.
     */
    @SerializedName("Teachers_Data")
    @Expose
    private ArrayList<Teachers_Data> teachers_dataList;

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

    public ArrayList<Teachers_Data> getTeachers_dataList() {
        return teachers_dataList;
    }

    public void setTeachers_dataList(ArrayList<Teachers_Data> teachers_dataList) {
        this.teachers_dataList = teachers_dataList;
    }
}
