/*
 * Holds a resource material reply parsed by Gson: a response code, a message, a content
 * description and a list of ResourceContent items read from ResourceContentData. Every field
 * carries @Expose, so the class parses the same whether or not the Gson instance is built to skip
 * fields without that annotation.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResourceMaterialDataResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("ContentDescription")
    @Expose
    private String contentDescription;
    @SerializedName("ResourceContentData")
    @Expose
    private ArrayList<ResourceContent> contentsData;

    public String getContentDescription() {
        return contentDescription;
    }

    public ArrayList<ResourceContent> getContentsData() {
        return contentsData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setContentsData(ArrayList<ResourceContent> contentsData) {
        this.contentsData = contentsData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
