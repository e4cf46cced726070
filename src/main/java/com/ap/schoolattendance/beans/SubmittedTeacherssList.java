/*
 * Holds one teacher row of a submitted list, with the school's UDISE code, the teacher ID and the
 * teacher name mapped from JSON by Gson.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Modal for the submitted Teachers list
 */
public class SubmittedTeacherssList implements Serializable {

    /**
     * Implementing Serializable lets instances travel through Java serialization, for example as a
     * Bundle extra. All three fields are Strings, which serialize as well.
     */
    @SerializedName("UDISE_Code")
    @Expose
    private String udiseCode;

    @SerializedName("Teacher_ID")
    @Expose
    private String teacherId;

    @SerializedName("Teacher_Name")
    @Expose
    private String teacherName;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }
}
