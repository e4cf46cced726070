/*
 * Holds one subject's name and progress percentage as a nested entry of the learning-progress
 * request. The percentage is a String, so the caller formats it, for example 75 becomes "75".
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ByjusPerformanceData {

    @SerializedName("ProgressInPercentage")
    @Expose
    private String progressInPercentage;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    public String getProgressInPercentage() {
        return progressInPercentage;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setProgressInPercentage(String progressInPercentage) {
        this.progressInPercentage = progressInPercentage;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
