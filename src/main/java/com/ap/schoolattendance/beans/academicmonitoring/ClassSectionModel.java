/*
 * Holds one class-and-section row from JSON, with each String field read and written by Gson under
 * its @SerializedName key and reached through plain getters and setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassSectionModel {

    /**
     * The key Class fills classId while ClassRoman fills className; mapping the two the other way
     * round would swap the id and the label wherever these getters are used.
     */
    @Expose
    @SerializedName("Class")
    private String classId;

    @Expose
    @SerializedName("ClassRoman")
    private String className;

    @Expose
    @SerializedName("MediumId")
    private String mediumId;

    @Expose
    @SerializedName("MediumName")
    private String mediumName;

    /**
     * Section and SectionId are separate keys, so the label and the id are kept apart here.
     */
    @Expose
    @SerializedName("Section")
    private String section;

    @Expose
    @SerializedName("SectionId")
    private String sectionId;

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

    public String getSection() {
        return section;
    }

    public String getSectionId() {
        return sectionId;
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

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
