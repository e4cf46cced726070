/*
 * Holds one student's row with attendance and meals flags, class section, gender, id and name,
 * each a string under the JSON key in its annotation. The getters and setters only read and write
 * the fields.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentsDatum {

    /**
     * The flag is kept as the raw string from JSON, and nothing here limits it to particular
     * values, so callers comparing it must use the exact text the data carries.
     */
    @SerializedName("AttendanceFlag")
    @Expose
    private String attendanceFlag;
    @SerializedName("ClassSection")
    @Expose
    private String classSection;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * MealsFlag is stored apart from AttendanceFlag, and neither setter changes the other.
     */
    @SerializedName("MealsFlag")
    @Expose
    private String mealsFlag;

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

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("StudentName")
    @Expose
    private String studentName;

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

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
