/*
 * Gson-mapped record of one school under the JSON keys SEQ, SchoolId and SchoolName; Gson fills
 * the private fields by reflection, and the accessors only read or replace them.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllSchoolList {

    /**
     * All three values stay Strings, so a numeric id arrives as text and is compared as text.
     */
    @SerializedName("SEQ")
    @Expose
    private String SEQ;

    @SerializedName("SchoolId")
    @Expose
    private String SchoolId;

    @SerializedName("SchoolName")
    @Expose
    private String SchoolName;

    public String getSEQ() {
        return SEQ;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }
}
