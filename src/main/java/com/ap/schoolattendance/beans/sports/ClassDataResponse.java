/*
 * Holds a reply with a response code, a message and the list of class entries read from the
 * "ClassDataList" key.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassDataResponse {

    /**
     * The code is kept as a String, so compare it as text.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Each array element becomes a ClassDataList object, and the field is null if the key is
     * missing, so check it before iterating.
     */
    @SerializedName("ClassDataList")
    @Expose
    private ArrayList<ClassDataList> classDataList;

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

    public ArrayList<ClassDataList> getClassDataList() {
        return classDataList;
    }

    public void setClassDataList(ArrayList<ClassDataList> classDataList) {
        this.classDataList = classDataList;
    }
}
