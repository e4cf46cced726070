/*
 * Gson target for the attendance submit reply, holding a response code, a message and an image
 * URL, all Strings that stay null when their keys are absent.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttDataSubResponse {

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    /**
     * Read from the key ImageUrl; the capitalized field name does not affect the mapping.
     */
    @Expose
    @SerializedName("ImageUrl")
    private String ImageUrl;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
