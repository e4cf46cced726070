/*
 * Wraps a server reply: a response code, a message, and the list of actions found under the JSON
 * key "Details". The fields are public and carry no @Expose, so a Gson instance that excludes
 * unannotated fields would leave all three null. The list is also null whenever the key is absent.
 */
package com.ap.schoolattendance.beans.action;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActionDetailsResponse {
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    @SerializedName("Details")
    public ArrayList<ActionsList> actionList;

    public ArrayList<ActionsList> getActionList() {
        return actionList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setActionList(ArrayList<ActionsList> actionList) {
        this.actionList = actionList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }


}
