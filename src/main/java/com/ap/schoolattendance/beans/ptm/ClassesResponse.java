/*
 * Gson parsing target for a classes reply, carrying a status code and message, an IsEditable flag
 * and the school classes as a list of SchoolClass entries, each holding a single class value.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassesResponse {
    @SerializedName("IsEditable")
    public String isEditable;
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    /**
     * Null when the JSON lacks "SchoolClasses". The getter hands out the stored list itself, so
     * changes made through it alter this response.
     */
    @SerializedName("SchoolClasses")
    public ArrayList<SchoolClass> schoolClasses;

    public String getIsEditable() {
        return this.isEditable;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public ArrayList<SchoolClass> getSchoolClasses() {
        return this.schoolClasses;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchoolClasses(ArrayList<SchoolClass> schoolClasses) {
        this.schoolClasses = schoolClasses;
    }
}
