/*
 * Target type for Gson when parsing a children list reply: a status code and message, an
 * IsEditable flag and the list of ChildList rows, each kept exactly as received.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChildrenResponse {
    /**
     * Left null, not empty, when the reply has no "ChildList" key, so callers must check for null
     * before iterating. The getter returns this same list instance, so changes made through it
     * alter the response.
     */
    @SerializedName("ChildList")
    public ArrayList<ChildList> childList;
    @SerializedName("IsEditable")
    public String isEditable;
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;

    public ArrayList<ChildList> getChildList() {
        return this.childList;
    }

    public String getIsEditable() {
        return this.isEditable;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public void setChildList(ArrayList<ChildList> childList) {
        this.childList = childList;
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
}
