/*
 * Holds one school, class and section option read from JSON, where the key "Class" fills classId.
 * It can also be built directly with the four-argument constructor, and its text form joins
 * classId and sectionName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassesDatumSpinner {
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("Class")
    private String classId;

    @Expose
    @SerializedName("SectionId")
    private String sectionId;

    @Expose
    @SerializedName("SectionName")
    private String sectionName;


    /**
     * Gson calls this no-arg constructor when building instances from JSON, then sets the fields
     * by reflection.
     */
    public ClassesDatumSpinner() {
    }

    public ClassesDatumSpinner(String schoolId, String classId, String sectionId, String sectionName) {
        this.schoolId = schoolId;
        this.classId = classId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public String getClassId() {
        return classId;
    }

    public String getSchoolId() {
        return schoolId;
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

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    @Override
    public String toString() {
        // Joins the two parts with no separator. For example, classId "6" and sectionName "A" give
        // "6A". A null part prints as the text null, as in "6null".
        return classId + sectionName;
    }
}
