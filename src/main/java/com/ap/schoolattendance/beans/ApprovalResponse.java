/*
 * Holds an approval reply that Gson fills from JSON: a response code and message with getters and
 * setters, plus a nested report message whose text sits under the key Message. The report message
 * and its text have getters only, so they get values only from parsing; the report message is null
 * when the JSON lacks CommonReportMessage.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApprovalResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /** The report message the approval screen shows, when the server sends one. */
    @SerializedName("CommonReportMessage")
    @Expose
    private ReportMessage commonReportMessage;

    public ReportMessage getCommonReportMessage() {
        return commonReportMessage;
    }

    /**
     * Has no setter, so message is set only when Gson builds this object from the JSON.
     */
    public static class ReportMessage {
        @SerializedName("Message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }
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
