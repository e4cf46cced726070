/*
 * Holds one medium master entry, an ID and a name read from MediumId and MediumName. Either field
 * stays null when its key is absent from the JSON object.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediumsMasterData {
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    @SerializedName("MediumName")
    @Expose
    private String mediumName;

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }
}
