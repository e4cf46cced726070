/*
 * One student row from the student details reply, with seven string fields that Gson maps to their
 * JSON keys. It also has a boolean isExpanded, which starts false for each new object and is
 * changed through setExpanded.
 */
package com.ap.schoolattendance.beans.rte_student_detials_capture;

import com.google.gson.annotations.SerializedName;

public class StudentsData {

    /**
     * The JSON key is FatherName while the field, getter and setter spell it fatheraName; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("FatherName")
    private String fatheraName;

    /**
     * Kept as the raw string from the JSON; nothing here turns it into a boolean.
     */
    @SerializedName("IsRTEStudentCaptured")
    private String isRTEStudentCaptured;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("MotherName")
    private String motherName;

    @SerializedName("RegisteredThrough")
    private String registeredThrough;

    @SerializedName("StudentId")
    private String studentId;

    @SerializedName("StudentName")
    private String studentName;

    /**
     * Has no SerializedName and starts false; setExpanded is its only writer in this class.
     */
    private boolean isExpanded = false;

    public String getFatheraName() {
        return fatheraName;
    }

    public String getIsRTEStudentCaptured() {
        return isRTEStudentCaptured;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getRegisteredThrough() {
        return registeredThrough;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * The parameter is named expanded, so the bare field name needs no this qualifier.
     */
    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setFatheraName(String fatheraName) {
        this.fatheraName = fatheraName;
    }

    public void setIsRTEStudentCaptured(String isRTEStudentCaptured) {
        this.isRTEStudentCaptured = isRTEStudentCaptured;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setRegisteredThrough(String registeredThrough) {
        this.registeredThrough = registeredThrough;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
