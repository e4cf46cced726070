/*
 * Reply holding a list of feedback options, which reuses the AuditOptions type from the
 * scoialaudit package, along with the response code and message.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedbackFormOptionsResponse {

    /**
     * Unlike the other fields this one is public, so code can read or replace it without going
     * through the accessors.
     */
    @SerializedName("FeedbackOptions")
    public ArrayList<AuditOptions> feedbackFormOptions;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Returns the stored list itself, not a copy, and returns null when the reply had no
     * FeedbackOptions key.
     */
    public ArrayList<AuditOptions> getFeedbackFormOptions() {
        return feedbackFormOptions;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setFeedbackFormOptions(ArrayList<AuditOptions> feedbackFormOptions) {
        this.feedbackFormOptions = feedbackFormOptions;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
