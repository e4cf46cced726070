/*
 * Holds one class-section entry read from JSON: its id and display name, the medium it belongs to,
 * and two teacher-mapping values. All are kept as strings with plain getters and setters and no
 * logic.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassSectionItem {

    @Expose
    @SerializedName("ClassSectionId")
    private String classSectionId;

    @Expose
    @SerializedName("ClassSectionName")
    private String classSectionName;

    /**
     * Kept as the raw string from "ClassTeacherMapped". Nothing here turns it into a boolean, so
     * callers compare the text.
     */
    @Expose
    @SerializedName("ClassTeacherMapped")
    private String classTeacherMapped;

    @Expose
    @SerializedName("MediumId")
    private String mediumId;

    /**
     * Stored independently of classTeacherMapped, and no code here keeps the two consistent.
     */
    @Expose
    @SerializedName("TaggedTeacher")
    private String taggedTeacher;

    public String getClassSectionId() {
        return classSectionId;
    }

    public String getClassSectionName() {
        return classSectionName;
    }

    public String getClassTeacherMapped() {
        return classTeacherMapped;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getTaggedTeacher() {
        return taggedTeacher;
    }

    public void setClassSectionId(String classSectionId) {
        this.classSectionId = classSectionId;
    }

    public void setClassSectionName(String classSectionName) {
        this.classSectionName = classSectionName;
    }

    public void setClassTeacherMapped(String classTeacherMapped) {
        this.classTeacherMapped = classTeacherMapped;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setTaggedTeacher(String taggedTeacher) {
        this.taggedTeacher = taggedTeacher;
    }
}
