/*
 * Carries a teacher's feedback text and teacher id, which Gson writes under "Teacher_Id" and
 * "Feedback". Fields left null are omitted from the JSON under Gson's default null handling.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherFeedBackReq {

    @SerializedName("Teacher_Id")
    @Expose
    private String teacherId;
    @SerializedName("Feedback")
    @Expose
    private String feedback;

    public String getFeedback() {
        return feedback;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
