/*
 * Pairs a school type id with its display name as read from JSON through Gson.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolTypeDetails {
    @SerializedName("SchoolTypeId")
    @Expose
    private String schoolTypeId;
    /**
     * The key "SchoolTypeName" fills schoolType, so the getter for the name is getSchoolType.
     */
    @SerializedName("SchoolTypeName")
    @Expose
    private String schoolType;

    public String getSchoolType() {
        return schoolType;
    }

    public String getSchoolTypeId() {
        return schoolTypeId;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSchoolTypeId(String schoolTypeId) {
        this.schoolTypeId = schoolTypeId;
    }
}
