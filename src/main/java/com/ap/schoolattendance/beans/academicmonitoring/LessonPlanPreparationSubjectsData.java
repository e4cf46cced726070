/*
 * Pairs a subject with a lesson, each given as an id and a display name, mapped from the JSON keys
 * in the annotations.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LessonPlanPreparationSubjectsData {

    /**
     * No equals or hashCode is defined, so two objects with the same ids are still distinct when
     * compared or put in a set.
     */
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * A missing "LessonId" key leaves this field null, while the subject fields may still be set.
     */
    @SerializedName("LessonId")
    @Expose
    private String lessonId;
    @SerializedName("LessonName")
    @Expose
    private String lessonName;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }
}
