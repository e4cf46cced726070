/*
 * Maps one student's row in a report reply, each field filled by Gson from its annotated key. A
 * row holds attendance and meals flags, class section, gender, a not-attended reason, and the
 * student's id and name. Flags are kept as Strings, so callers compare them as text, and a key
 * missing from a row leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentReportItem {

    @SerializedName("AttendanceFlag")
    @Expose
    private String attendanceFlag;
    @SerializedName("ClassSection")
    @Expose
    private String classSection;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("MealsFlag")
    @Expose
    private String mealsFlag;
    /**
     * The field name starts with a capital letter, matching the key NotAttendedReason. The setter
     * assigns it without this., relying on the parameter's lower-case first letter to tell the two
     * names apart.
     */
    @SerializedName("NotAttendedReason")
    @Expose
    private String NotAttendedReason;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("StudentName")
    @Expose
    private String studentName;

    public String getAttendanceFlag() {
        return attendanceFlag;
    }

    public String getClassSection() {
        return classSection;
    }

    public String getGender() {
        return gender;
    }

    public String getMealsFlag() {
        return mealsFlag;
    }

    public String getNotAttendedReason() {
        return NotAttendedReason;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setAttendanceFlag(String attendanceFlag) {
        this.attendanceFlag = attendanceFlag;
    }

    public void setClassSection(String classSection) {
        this.classSection = classSection;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMealsFlag(String mealsFlag) {
        this.mealsFlag = mealsFlag;
    }

    public void setNotAttendedReason(String notAttendedReason) {
        NotAttendedReason = notAttendedReason;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
