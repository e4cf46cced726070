/*
 * Pairs a lesson ID and a teacher ID with the Questionnaire array, which Gson reads into a list of
 * HMApprovalRequest items.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonPlans {
    @SerializedName("Lesson_Id")
    @Expose
    private String lessonId;
    /**
     * Null until it is set or read from JSON. While it stays null, a default Gson omits the
     * Questionnaire key entirely.
     */
    @SerializedName("Questionnaire")
    @Expose
    private ArrayList<HMApprovalRequest> questionnaire = null;
    @SerializedName("Teacher_Id")
    @Expose
    private String teacherId;

    public String getLessonId() {
        return lessonId;
    }

    public ArrayList<HMApprovalRequest> getQuestionnaire() {
        return questionnaire;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setQuestionnaire(ArrayList<HMApprovalRequest> questionnaire) {
        this.questionnaire = questionnaire;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
