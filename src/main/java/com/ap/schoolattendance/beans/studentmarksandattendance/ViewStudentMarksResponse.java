/*
 * Holds one exam's marks reply for a student: the exam name, secured and total marks, percentage
 * and grade, plus per-subject lists. Subject details come as two separate lists, SubjectWiseMarks
 * under SubjectWisePercentageData and Subjects under SubjectsData, and nothing in this class links
 * the elements of one list to the other. All scalar values are Strings as received, so any
 * arithmetic, such as comparing secured marks with total marks, needs parsing first, and any
 * missing key leaves its field null.
 */
package com.ap.schoolattendance.beans.studentmarksandattendance;

import com.ap.schoolattendance.beans.Subjects;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ViewStudentMarksResponse {
    @SerializedName("ExamName")
    @Expose
    private String examName;
    /**
     * Kept as the server formats it. This class computes nothing from securedMarks and totalMarks.
     */
    @SerializedName("Percentage")
    @Expose
    private String percentage;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("SecuredMarks")
    @Expose
    private String securedMarks;
    /**
     * The JSON key names percentages while the field names marks. Only the annotation decides
     * which key populates this field.
     */
    @SerializedName("SubjectWisePercentageData")
    @Expose
    private ArrayList<SubjectWiseMarks> subjectWiseMarksList;
    /**
     * A null list here means the SubjectsData key was absent. An empty JSON array gives an empty
     * list instead.
     */
    @SerializedName("SubjectsData")
    @Expose
    private ArrayList<Subjects> subjectsList;
    @SerializedName("TotalGrade")
    @Expose
    private String totalGrade;
    @SerializedName("TotalMarks")
    @Expose
    private String totalMarks;

    public ViewStudentMarksResponse() {
    }

    public String getExamName() {
        return examName;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSecuredMarks() {
        return securedMarks;
    }

    public ArrayList<SubjectWiseMarks> getSubjectWiseMarksList() {
        return subjectWiseMarksList;
    }

    public ArrayList<Subjects> getSubjectsList() {
        return subjectsList;
    }

    public String getTotalGrade() {
        return totalGrade;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSecuredMarks(String securedMarks) {
        this.securedMarks = securedMarks;
    }

    public void setSubjectWiseMarksList(ArrayList<SubjectWiseMarks> subjectWiseMarksList) {
        this.subjectWiseMarksList = subjectWiseMarksList;
    }

    public void setSubjectsList(ArrayList<Subjects> subjectsList) {
        this.subjectsList = subjectsList;
    }

    public void setTotalGrade(String totalGrade) {
        this.totalGrade = totalGrade;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }
}
