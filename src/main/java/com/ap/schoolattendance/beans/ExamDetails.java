/*
 * Carries one exam's details as Gson-mapped strings: date, time, type, subject, subject id, exam
 * id and question count, with a getter and setter for each field. It implements Serializable, and
 * because every field is a String, which is itself Serializable, an instance goes through Java
 * serialization whole.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamDetails implements Serializable {
    @SerializedName("ExamDate")
    @Expose
    private String examDate;
    @SerializedName("ExamId")
    @Expose
    private String examId;
    @SerializedName("ExamTime")
    @Expose
    private String examTime;
    @SerializedName("ExamType")
    @Expose
    private String examType;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    /**
     * TotalQuestions comes as a string, so parse it before using it as a count, and expect null
     * when the key is absent.
     */
    @SerializedName("TotalQuestions")
    @Expose
    private String totalQuestions;

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamTime() {
        return examTime;
    }

    public void setExamTime(String examTime) {
        this.examTime = examTime;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }
}
