/*
 * Gson parsing target for the parents invitee reply: a status code and message plus the parents as
 * a list of DataItems taken from the "ParentsData" key.
 */
package com.ap.schoolattendance.beans.ptm;

import com.ap.schoolattendance.beans.DataItems;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PtmInviteesParentsResponse {
    @Expose
    @SerializedName("ParentsData")
    private ArrayList<DataItems> parentsData;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ArrayList<DataItems> getParentsData() {
        return this.parentsData;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public void setParentsData(ArrayList<DataItems> parentsData) {
        this.parentsData = parentsData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
