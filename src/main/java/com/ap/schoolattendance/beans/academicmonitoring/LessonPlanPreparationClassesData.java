/*
 * Holds one class-and-section entry that Gson fills from the ClassesSections array of a lesson
 * plan classes reply. Each JSON key, such as ClassId or SectionName, maps onto the matching String
 * field, and a key missing from the JSON leaves its field null.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LessonPlanPreparationClassesData {
    /**
     * Fields are public and also have getters and setters, so code can read or write them either
     * way with the same result. Every ID is kept as a String, not a number.
     */
    @SerializedName("ClassId")
    @Expose
    public String classId;
    @SerializedName("ClassName")
    @Expose
    public String className;
    @SerializedName("MediumId")
    @Expose
    public String mediumId;
    @SerializedName("MediumName")
    @Expose
    public String mediumName;
    @SerializedName("SectionId")
    @Expose
    public String sectionId;
    @SerializedName("SectionName")
    @Expose
    public String sectionName;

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
