/*
 * Maps one student's row from an exam reply: attendance, answer counts, gender, submission state,
 * marks and identity, all parsed by Gson from the annotated keys. Every value stays a String, so
 * counts such as TotalAttempted and CorrectAnswered must be parsed before any arithmetic. A key
 * missing from the reply leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentDetailsOfExam {

    /**
     * The field attended is filled from the JSON key IsAttended and read through getAttended.
     */
    @SerializedName("IsAttended")
    @Expose
    private String attended;
    @SerializedName("CorrectAnswered")
    @Expose
    private String correctAnswered;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * The field name starts with a capital letter, so the setter assigns it without this. The
     * parameter's lower-case first letter keeps the two names apart.
     */
    @SerializedName("IsAssessmentSubmitted")
    @Expose
    private String IsAssessmentSubmitted;
    /**
     * The JSON key is MarksPercentage, while the field and its accessors are named marksObtained,
     * so callers get the percentage value through getMarksObtained.
     */
    @SerializedName("MarksPercentage")
    @Expose
    private String marksObtained;
    @SerializedName("StudentID")
    @Expose
    private String studentID;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("TotalAttempted")
    @Expose
    private String totalAttempted;

    public String getAttended() {
        return attended;
    }

    public String getCorrectAnswered() {
        return correctAnswered;
    }

    public String getGender() {
        return gender;
    }

    public String getIsAssessmentSubmitted() {
        return IsAssessmentSubmitted;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getStudentID() {
        return studentID;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getTotalAttempted() {
        return totalAttempted;
    }

    public void setAttended(String attended) {
        this.attended = attended;
    }

    public void setCorrectAnswered(String correctAnswered) {
        this.correctAnswered = correctAnswered;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsAssessmentSubmitted(String isAssessmentSubmitted) {
        IsAssessmentSubmitted = isAssessmentSubmitted;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTotalAttempted(String totalAttempted) {
        this.totalAttempted = totalAttempted;
    }
}
