/*
 * Plain holder for one student's record: class, section, medium, gender, an hbValue, a type code
 * and whether a tablet was given. It has no Gson annotations, so Gson would use the field names as
 * written as its JSON keys.
 */
package com.ap.schoolattendance.beans;

public class IFSSavedResponse {

    private String classId;
    private String gender;
    /**
     * Kept as a string, so any numeric check or conversion happens in the caller.
     */
    private String hbValue;
    private String ifsType;
    private String medium;
    private String sectionId;
    private String studentId;
    private String studentName;
    /**
     * Defaults to false until setTabletProvided is called. The getter keeps the is prefix and the
     * setter drops it, following the usual boolean bean naming.
     */
    private boolean isTabletProvided;

    public String getClassId() {
        return classId;
    }

    public String getGender() {
        return gender;
    }

    public String getHbValue() {
        return hbValue;
    }

    public String getIfsType() {
        return ifsType;
    }

    public String getMedium() {
        return medium;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public boolean isTabletProvided() {
        return isTabletProvided;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHbValue(String hbValue) {
        this.hbValue = hbValue;
    }

    public void setIfsType(String ifsType) {
        this.ifsType = ifsType;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTabletProvided(boolean tabletProvided) {
        isTabletProvided = tabletProvided;
    }
}
