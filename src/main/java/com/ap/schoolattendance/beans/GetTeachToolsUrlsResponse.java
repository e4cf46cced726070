/*
 * Receives the teach-tools reply, and Gson fills the code, the message and the item list from the
 * JSON. The list has a getter but no setter, so app code can change its contents only through the
 * returned list itself.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTeachToolsUrlsResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /** The teach-tool contents in their order, each with the user's quiz state. */
    @SerializedName("TeachToolsUrls")
    @Expose
    private java.util.ArrayList<CalriNexUrlItem> teachToolsUrls;

    /**
     * Returns the list Gson built, not a copy. It is null when the reply has no TeachToolsUrls
     * key.
     */
    public java.util.ArrayList<CalriNexUrlItem> getTeachToolsUrls() {
        return teachToolsUrls;
    }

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
}
