/*
 * Holds one student row of a baseline listing, with id, name, medium id and a submitted flag, all
 * read by Gson as strings.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaselineStudentData {
    /**
     * Filled from the isTaRLSubmitted key even though the Java name says baseline. The flag stays
     * a String, so callers compare its text.
     */
    @SerializedName("isTaRLSubmitted")
    @Expose
    private String isBaselineSubmitted;
    @SerializedName("Medium_Id")
    @Expose
    private String mediumId;
    /**
     * The upper-case fields are bound only through their annotations, so renaming them does not
     * change the JSON keys.
     */
    @SerializedName("Student_Id")
    @Expose
    private String STUDENT_ID;
    @SerializedName("Student_Name")
    @Expose
    private String STUDENT_NAME;

    public String getIsBaselineSubmitted() {
        return isBaselineSubmitted;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getSTUDENT_ID() {
        return STUDENT_ID;
    }

    public String getSTUDENT_NAME() {
        return STUDENT_NAME;
    }

    public void setIsBaselineSubmitted(String isBaselineSubmitted) {
        this.isBaselineSubmitted = isBaselineSubmitted;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setSTUDENT_ID(String STUDENT_ID) {
        this.STUDENT_ID = STUDENT_ID;
    }

    public void setSTUDENT_NAME(String STUDENT_NAME) {
        this.STUDENT_NAME = STUDENT_NAME;
    }
}
