/*
 * Holds one age category from a server reply: its id under "AgeCategoryId" and its display name
 * under "AgeCategoryName". The fields stay null if the keys are missing, and no equality beyond
 * identity is defined.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgeCategoryData {

    @SerializedName("AgeCategoryId")
    @Expose
    private String ageCategoryId;
    @SerializedName("AgeCategoryName")
    @Expose
    private String ageCategoryName;

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public String getAgeCategoryName() {
        return ageCategoryName;
    }

    public void setAgeCategoryName(String ageCategoryName) {
        this.ageCategoryName = ageCategoryName;
    }
}
