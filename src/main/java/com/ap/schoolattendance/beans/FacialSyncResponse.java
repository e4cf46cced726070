/*
 * Carries a reply that pairs a response code and message with an image URL and a float array, each
 * filled by Gson from the JSON key named in its @SerializedName annotation.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacialSyncResponse {
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("RegisteredStudentImageUrl")
    @Expose
    private String registeredStudentImageUrl;

    /**
     * Gson fills this from a JSON array of numbers; it is null when the key is absent, so callers
     * must check it before reading its length.
     */
    @SerializedName("RegisteredStudentEmbeddings")
    @Expose
    private float[]  registeredStudentEmbeddings;

    /**
     * Returns the stored array itself, not a copy, so writes by a caller change this object's
     * data.
     */
    public float[]  getRegisteredStudentEmbeddings() {
        return registeredStudentEmbeddings;
    }

    public String getRegisteredStudentImageUrl() {
        return registeredStudentImageUrl;
    }

    /**
     * The code is kept as a String, so callers compare text rather than numbers.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setRegisteredStudentEmbeddings(float[] registeredStudentEmbeddings) {
        this.registeredStudentEmbeddings = registeredStudentEmbeddings;
    }

    public void setRegisteredStudentImageUrl(String registeredStudentImageUrl) {
        this.registeredStudentImageUrl = registeredStudentImageUrl;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
