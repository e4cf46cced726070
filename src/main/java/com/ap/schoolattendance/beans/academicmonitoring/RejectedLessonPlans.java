/*
 * Describes one entry of RejectedLessonPlanResponse: its class, medium, subject and lesson
 * identifiers, plus the nested list read from "Rejected_Questions".
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RejectedLessonPlans {

    @SerializedName("Class_Id")
    @Expose
    private String classId;

    @SerializedName("Lesson_Id")
    @Expose
    private String lessonId;

    @SerializedName("Lesson_Name")
    @Expose
    private String lessonName;


    @SerializedName("Medium_Id")
    @Expose
    private String mediumId;


    /**
     * Filled from the "Rejected_Questions" array, with each element parsed as a RejectedQuestions;
     * it stays null if the key is missing.
     */
    @SerializedName("Rejected_Questions")
    @Expose
    private ArrayList<RejectedQuestions> rejqst;


    public ArrayList<RejectedQuestions> getRejqst() {
        return rejqst;
    }

    public void setRejqst(ArrayList<RejectedQuestions> rejqst) {
        this.rejqst = rejqst;
    }

    /**
     * Declared after the rejqst accessors, yet Gson binds fields by annotation, not by position,
     * so it is read from "Subject_Id" like the rest.
     */
    @SerializedName("Subject_Id")
    @Expose
    private String subjectId;

    public String getClassId() {
        return classId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
