/*
 * Gson-mapped server reply holding a response code, a message and the list of TeachingMethods;
 * Gson leaves any field null when its JSON key is absent.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TeachingMethodsResponse implements Serializable {

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("TeachingMethods")
    private ArrayList<TeachingMethods> teachingMethods;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<TeachingMethods> getTeachingMethods() {
        return teachingMethods;
    }


}
