/*
 * Holds one age category as Gson maps it from JSON, with "AgeCategoryID" going to the id field and
 * "AgeCategory" to the name. Both are kept as strings, with no parsing or checks.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgeCat {

    @SerializedName("AgeCategoryID")
    @Expose
    private String ageCategoryId;
    @SerializedName("AgeCategory")
    @Expose
    private String ageCategoryName;

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public String getAgeCategoryName() {
        return ageCategoryName;
    }

    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public void setAgeCategoryName(String ageCategoryName) {
        this.ageCategoryName = ageCategoryName;
    }
}
