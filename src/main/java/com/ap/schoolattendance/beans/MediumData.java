/*
 * Pairs a medium's id with its name, which Gson reads from the MediumId and MediumName keys;
 * MappedClass reads the same two keys from its own JSON.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediumData {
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
