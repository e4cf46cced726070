/*
 * Holds one class's pending count within a medium: the class ID and name, the medium ID and the
 * count, read by Gson from underscore-separated keys such as Class_Id.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingCountClass {
    @SerializedName("Class_Id")
    @Expose
    private String classId;
    @SerializedName("Class_Name")
    @Expose
    private String className;
    @SerializedName("Medium_Id")
    @Expose
    private String mediumId;
    /**
     * Pending_Count is kept as a String, so callers must parse it before any arithmetic. A missing
     * key leaves it null, not zero.
     */
    @SerializedName("Pending_Count")
    @Expose
    private String pendingCount;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }
}
