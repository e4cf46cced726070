/*
 * Reply carrying only a status code, read from the StatusCode key rather than the ResponseCode key
 * the other replies here use.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceSubmissionResponse {

    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
