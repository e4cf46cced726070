/*
 * Holds one medium's pending count together with the medium's ID and name, read from Medium_Id,
 * Medium_Name and Pending_Count. The Medium_Id key and its String type are the same as in
 * PendingCountClass.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingCountMedium {
    @SerializedName("Medium_Id")
    @Expose
    private String mediumId;
    @SerializedName("Medium_Name")
    @Expose
    private String mediumName;
    /**
     * The count is text, and a missing key leaves it null.
     */
    @SerializedName("Pending_Count")
    @Expose
    private String pendingCount;

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }
}
