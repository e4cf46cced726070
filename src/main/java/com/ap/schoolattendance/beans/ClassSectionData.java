/*
 * Holds one medium, class and section combination read from JSON, together with an isSelected flag
 * that has no @SerializedName key and starts false. Equality and hashing cover all five fields,
 * selection included.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ClassSectionData {

    @Expose
    @SerializedName("MediumId")
    private String mediumId;

    @Expose
    @SerializedName("Class")
    private String className;

    /**
     * The key is "SectionID" with a capital D, unlike "SectionId" in the other beans here. Gson
     * matching is case-sensitive, so the spelling must match the JSON.
     */
    @Expose
    @SerializedName("SectionID")
    private String sectionId;

    @Expose
    @SerializedName("SectionName")
    private String sectionName;

    /**
     * Starts false for each new instance, including those Gson creates through the implicit no-arg
     * constructor.
     */
    private boolean isSelected = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClassSectionData that = (ClassSectionData) o;
        // Two records with the same ids and names but different selection are unequal. As a
        // result, list lookups such as indexOf or contains also depend on the current selection.
        return isSelected == that.isSelected && Objects.equals(mediumId, that.mediumId) && Objects.equals(className, that.className) && Objects.equals(sectionId, that.sectionId) && Objects.equals(sectionName, that.sectionName);
    }

    public String getClassName() {
        return className;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    @Override
    public int hashCode() {
        // The hash changes when setSelected flips the flag. An instance held in a HashSet, or used
        // as a HashMap key, must not be toggled while there, or it can no longer be found.
        return Objects.hash(mediumId, className, sectionId, sectionName, isSelected);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
