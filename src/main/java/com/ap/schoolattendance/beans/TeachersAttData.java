/*
 * Describes one teacher's attendance row from JSON: an id, a name, and punch-in and punch-out
 * times, each a string under its capitalised key with a getter and setter.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeachersAttData {

    @SerializedName("TeacherId")
    @Expose
    private String teacherId;
    @SerializedName("TeacherName")
    @Expose
    private String teacherName;
    /**
     * Both times stay as the server's strings, and nothing here parses or compares them. For
     * example, a row whose JSON lacks a "PunchOutTime" key leaves that field null.
     */
    @SerializedName("PunchInTime")
    @Expose
    private String punchInTime;
    @SerializedName("PunchOutTime")
    @Expose
    private String punchOutTime;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getPunchInTime() {
        return punchInTime;
    }

    public void setPunchInTime(String punchInTime) {
        this.punchInTime = punchInTime;
    }

    public String getPunchOutTime() {
        return punchOutTime;
    }

    public void setPunchOutTime(String punchOutTime) {
        this.punchOutTime = punchOutTime;
    }
}
