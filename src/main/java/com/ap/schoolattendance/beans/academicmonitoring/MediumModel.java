/*
 * Holds one medium as an ID and name pair that Gson reads from the MediumId and MediumName keys.
 * Its fields and keys match MediumsMasterData exactly, so the same JSON objects can fill either
 * class.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediumModel {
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
