/*
 * Holds one lesson of a subject for a class, read from JSON through Gson. All five fields are
 * Strings bound to fixed keys, and the getters and setters only read and write them. Lesson number
 * and class arrive as text, so any ordering of lessons by number is left to the code that uses
 * them.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectLessonsModel {
    @SerializedName("LessonName")
    @Expose
    private String lessonName;
    @SerializedName("LessonNo")
    @Expose
    private String lessonNo;
    /**
     * The key "Class" fills className.
     */
    @SerializedName("Class")
    @Expose
    private String className;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    /**
     * The key "Subject" holds the subject's name, beside its id under "SubjectId".
     */
    @SerializedName("Subject")
    @Expose
    private String subjectName;

    public String getClassName() {
        return className;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonNo() {
        return lessonNo;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonNo(String lessonNo) {
        this.lessonNo = lessonNo;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
