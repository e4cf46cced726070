/*
 * Holds one subject's entry of a pending count, read from or written to JSON by Gson, where each
 * field is bound to the exact key in its @SerializedName, so the Java names can change freely but
 * the keys cannot.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingCountSubject {

    @SerializedName("Class_Id")
    @Expose
    private String classId;

    @SerializedName("Medium_Id")
    @Expose
    private String mediumId;

    /**
     * The count is kept as the string the JSON carries, so a caller needing arithmetic must parse
     * it, and a missing key leaves it null rather than zero.
     */
    @SerializedName("Pending_Count")
    @Expose
    private String pendingCount;


    @SerializedName("Subject_Id")
    @Expose
    private String subjectId;


    @SerializedName("Subject_Name")
    @Expose
    private String subjectName;


    public String getClassId() {
        return classId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
