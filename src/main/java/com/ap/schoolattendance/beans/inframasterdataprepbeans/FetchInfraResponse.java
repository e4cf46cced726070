/*
 * Gson target for the reply that lists infrastructure types: a response code and message, plus the
 * list of InfraBean entries under the JSON key "Infratypes".
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchInfraResponse
{
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * This list stays null if the reply has no "Infratypes" key, so check for null before
     * iterating it. An empty JSON array produces an empty list instead.
     */
    @SerializedName("Infratypes")
    @Expose
    private ArrayList<InfraBean> infratypeList;

    public ArrayList<InfraBean> getInfratypeList() {
        return infratypeList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setInfratypeList(ArrayList<InfraBean> infratypeList) {
        this.infratypeList = infratypeList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
