/*
 * Carries one section row as read from JSON: its medium, its class in two forms and the section
 * itself. The keys are upper case except "Class" and "Class_ROMAN", and Gson matches them case by
 * case exactly as written. Getters and setters just read and write the fields.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionDetails {
    @SerializedName("MEDIUM_ID")
    @Expose
    private String mediumId;
    @SerializedName("MEDIUM_NAME")
    @Expose
    private String mediumName;
    /**
     * "Class" fills classId, while "Class_ROMAN" below fills className, so the two class values
     * come from different keys.
     */
    @SerializedName("Class")
    @Expose
    private String classId;

    @SerializedName("Class_ROMAN")
    @Expose
    private String className;
    @SerializedName("SECTION_ID")
    @Expose
    private String sectionId;
    @SerializedName("SECTION")
    @Expose
    private String sectionName;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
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

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
