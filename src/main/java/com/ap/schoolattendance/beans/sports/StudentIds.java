/*
 * Wraps one student id so that a list of them serializes as [{"StudentId": ...}], the shape
 * SubmitChildrenRegistrationReq sends.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentIds {

    @SerializedName("StudentId")
    @Expose
    public String StudentId;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }
}
