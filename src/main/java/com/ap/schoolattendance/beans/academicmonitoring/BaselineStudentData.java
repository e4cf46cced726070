/*
 * Holds one student's row as Gson reads or writes it: each field pairs a Java name with a JSON
 * key, and the getters and setters only store and return strings, with no parsing or checks.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaselineStudentData {
    @Expose
    @SerializedName("Student_Id")
    private String STUDENT_ID;
    @Expose
    @SerializedName("Student_Name")
    private String STUDENT_NAME;

    /**
     * Read and written under the JSON key isTaRLSubmitted; the Java name differs from the key, so
     * search by the key when tracing this value back to the JSON.
     */
    @Expose
    @SerializedName("isTaRLSubmitted")
    private String isBaselineSubmitted;

    @Expose
    @SerializedName("Medium_Id")
    private String mediumId;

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
        return STUDENT_NAME; }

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
