/*
 * Describes one class section together with the class, medium, school type, user and school it
 * belongs to. Only sectionId and sectionName carry @SerializedName and @Expose, so they alone are
 * bound to the JSON keys "SectionId" and "SectionName"; the rest are set in code. When Gson is
 * built with excludeFieldsWithoutExposeAnnotation only those two fields are read or written;
 * otherwise the others travel under their Java field names.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionDataMaster {
    /**
     * Starts as "N", so a section read from JSON with no flag set reports "N" rather than null.
     */
    private String sectionFlag = "N";
    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    @SerializedName("SectionName")
    @Expose
    private String sectionName;

    /**
     * Class id and name start as empty strings rather than null, so code that joins or compares
     * them before they are set does not meet null.
     */
    private String classId = "";
    private String className = "";
    /**
     * medium, schoolType, userId and schoolId have no initial value and stay null until their
     * setters run.
     */
    private String medium;
    private String schoolType;
    private String userId;
    private String schoolId;

    public SectionDataMaster() {
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMedium() {
        return medium;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSectionFlag() {
        return sectionFlag;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getUserId() {
        return userId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSectionFlag(String sectionFlag) {
        this.sectionFlag = sectionFlag;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints all nine fields with Java's default string for each, so an unset field shows as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "SectionDataMaster{" +
                "sectionId='" + sectionId + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", sectionFlag='" + sectionFlag + '\'' +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", medium='" + medium + '\'' +
                ", schoolType='" + schoolType + '\'' +
                ", userId='" + userId + '\'' +
                ", schoolId='" + schoolId + '\'' +
                '}';
    }
}
