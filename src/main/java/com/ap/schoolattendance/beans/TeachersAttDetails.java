/*
 * Holds one punch event for a teacher as parsed from JSON: the id and name, plus a punch type and
 * a single time. The type tells which kind of punch that time belongs to, unlike a row with
 * separate in and out times.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeachersAttDetails {

    @SerializedName("TeacherId")
    @Expose
    private String teacherId;
    @SerializedName("TeacherName")
    @Expose
    private String teacherName;
    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    @SerializedName("PunchType")
    @Expose
    private String punchType;
    @SerializedName("Time")
    @Expose
    private String time;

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

    public String getPunchType() {
        return punchType;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
