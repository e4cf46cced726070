/*
 * Holds one attendance summary row for a school, class, section and medium on a given date. It
 * carries counts of students attended, not attended and in total, plus the Chikki, Eggs, MDM and
 * RAGI_JAVA required values, all as strings under the JSON keys in the annotations. Nothing here
 * adds up or checks the counts, so StudentsAttended plus StudentsNotAttended equals TotalStudents
 * only if the data itself keeps that rule.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentsAttendanceDatum {

    @SerializedName("AttendanceDate")
    @Expose
    private String attendanceDate;
    @SerializedName("ChikkiRequired")
    @Expose
    private String chikkiRequired;
    @SerializedName("Class")
    @Expose
    private String _class;
    @SerializedName("EggsRequired")
    @Expose
    private String eggsRequired;
    @SerializedName("MDMRequired")
    @Expose
    private String mDMRequired;
    @SerializedName("MediumId")
    @Expose
    private String mediumId;
    /**
     * The JSON key RAGI_JAVA fills the field named ragiFloorRequired, which is reached through
     * getRagiFloorRequired and setRagiFloorRequired.
     */
    @SerializedName("RAGI_JAVA")
    @Expose
    private String ragiFloorRequired;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    /**
     * The counts stay strings, so a caller doing arithmetic must parse them:
     * Integer.parseInt("25") gives 25, while a null or non-numeric value throws
     * NumberFormatException.
     */
    @SerializedName("StudentsAttended")
    @Expose
    private String studentsAttended;
    @SerializedName("StudentsNotAttended")
    @Expose
    private String studentsNotAttended;
    @SerializedName("TotalStudents")
    @Expose
    private String totalStudents;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getChikkiRequired() {
        return chikkiRequired;
    }

    /**
     * A getter named getClass() returning String could not be declared, since Object.getClass() is
     * final, so the Class field is read here as getClass_; get_class below reads the same field.
     */
    public String getClass_() {
        return _class;
    }

    public String getEggsRequired() {
        return eggsRequired;
    }

    public String getMDMRequired() {
        return mDMRequired;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getRagiFloorRequired() {
        return ragiFloorRequired;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getStudentsAttended() {
        return studentsAttended;
    }

    public String getStudentsNotAttended() {
        return studentsNotAttended;
    }

    public String getTotalStudents() {
        return totalStudents;
    }

    public String get_class() {
        return _class;
    }

    /**
     * getmDMRequired and getMDMRequired both return mDMRequired, and setmDMRequired and
     * setMDMRequired both write it, so either pair may be used.
     */
    public String getmDMRequired() {
        return mDMRequired;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setChikkiRequired(String chikkiRequired) {
        this.chikkiRequired = chikkiRequired;
    }

    /**
     * setClass_ and set_class both write _class, so whichever is called last decides the value.
     */
    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setEggsRequired(String eggsRequired) {
        this.eggsRequired = eggsRequired;
    }

    public void setMDMRequired(String mDMRequired) {
        this.mDMRequired = mDMRequired;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setRagiFloorRequired(String ragiFloorRequired) {
        this.ragiFloorRequired = ragiFloorRequired;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStudentsAttended(String studentsAttended) {
        this.studentsAttended = studentsAttended;
    }

    public void setStudentsNotAttended(String studentsNotAttended) {
        this.studentsNotAttended = studentsNotAttended;
    }

    public void setTotalStudents(String totalStudents) {
        this.totalStudents = totalStudents;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public void setmDMRequired(String mDMRequired) {
        this.mDMRequired = mDMRequired;
    }
}
