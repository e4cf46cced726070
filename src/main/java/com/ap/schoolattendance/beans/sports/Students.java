/*
 * One student of a Gson-read list: id, name and a flag string. The id is a public field as well as
 * behind its getter, so code may set it either way.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Students {

    @SerializedName("StudentId")
    @Expose
    public String StudentId;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    /**
     * Flag is kept as the server's raw text; no value is checked or converted here.
     */
    @SerializedName("Flag")
    @Expose
    private String flag;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
