/*
 * Carries one class as Gson maps it from JSON, linking a school, a class name and id, a medium and
 * a tagged teacher id, all as plain String fields with getters and setters. Nothing is validated
 * or converted, so a missing key leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MappedClass {

    @SerializedName("SchoolName")
    @Expose
    private String schoolName;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("TaggedTeacherId")
    @Expose
    private String taggedTeacherId;
    /**
     * The JSON key Class is stored in className; the key string, not the field name, must match
     * the server's payload.
     */
    @SerializedName("Class")
    @Expose
    private String className;
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    @SerializedName("MediumName")
    @Expose
    private String mediumName;
    /**
     * SchoolID uses an upper-case ID, unlike ClassId and MediumId. Gson matches keys by exact
     * case, so a key sent as SchoolId would leave this field null.
     */
    @SerializedName("SchoolID")
    @Expose
    private String schoolId;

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

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTaggedTeacherId() {
        return taggedTeacherId;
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

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTaggedTeacherId(String taggedTeacherId) {
        this.taggedTeacherId = taggedTeacherId;
    }
}
