/*
 * Holds one reason id and its description, which Gson reads from the ReasonId and
 * ReasonDescription keys. The class implements Serializable so an instance can also pass through
 * Java object serialization.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotAttendedReasonsMaster implements Serializable {

    @SerializedName("ReasonDescription")
    @Expose
    private String reasonDescription;
    @SerializedName("ReasonId")
    @Expose
    private String reasonId;

    public String getReasonDescription() {
        return reasonDescription;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonDescription(String reasonDescription) {
        this.reasonDescription = reasonDescription;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
}
