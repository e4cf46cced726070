/*
 * Holds one row of a submitted-schools list: a UDISE code, the school name and a
 * submitted-teachers count, mapped from JSON by Gson.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modal for the submitted Schools list
 */
public class SubmittedSchoolsList {
    @SerializedName("UDISE_Code")
    @Expose
    private String udiseCode;

    @SerializedName("School_Name")
    @Expose
    private String schoolName;

    /**
     * The count arrives as a String, so arithmetic or sorting on it needs parsing first, and
     * non-numeric text would make Integer.parseInt throw.
     */
    @SerializedName("Submitted_Teachers_Count")
    @Expose
    private String submittedTeachersCount;

    public String getSchoolName() {
        return schoolName;
    }

    public String getSubmittedTeachersCount() {
        return submittedTeachersCount;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSubmittedTeachersCount(String submittedTeachersCount) {
        this.submittedTeachersCount = submittedTeachersCount;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }
}
