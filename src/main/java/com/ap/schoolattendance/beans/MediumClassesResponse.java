/*
 * Wraps a server reply that carries a response code and message together with a list of class
 * sections and a list of media, both filled by Gson from JSON arrays.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MediumClassesResponse {

    /**
     * Either list is null rather than empty when its key is absent from the reply, so callers
     * should check it before iterating.
     */
    @SerializedName("ClassSectionList")
    @Expose
    private ArrayList<ClassSectionItem> classSectionList;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("MediumList")
    @Expose
    private ArrayList<MediumData> mediumList;
    /**
     * ResponseCode is text, so any comparison of it has to be a String comparison.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    public ArrayList<ClassSectionItem> getClassSectionList() {
        return classSectionList;
    }

    public ArrayList<MediumData> getMediumList() {
        return mediumList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setClassSectionList(ArrayList<ClassSectionItem> classSectionList) {
        this.classSectionList = classSectionList;
    }

    public void setMediumList(ArrayList<MediumData> mediumList) {
        this.mediumList = mediumList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
