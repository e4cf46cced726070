/*
 * Describes one subject within Gson-parsed results: its ids, marks secured and total marks, flags
 * such as IsAttended and IsEditable, nested Tools entries and WrittenLanguages choices. Every
 * scalar JSON value arrives as a string, so arithmetic or comparisons need explicit parsing.
 * submissionStatus is tracked only on the object, and toString gives a readable dump that includes
 * both nested lists.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectTools {

    @Expose
    @SerializedName("SubjectId")
    private String subjectId;
    @Expose
    @SerializedName("SubjectName")
    private String subjectName;
    /**
     * Both mark values are strings and must be parsed before any sum or percentage; a missing key
     * leaves them null.
     */
    @Expose
    @SerializedName("TotalMarksSecured")
    private String totalMarksSecured;
    @Expose
    @SerializedName("TotalMarks")
    private String totalMarks;
    @Expose
    @SerializedName("IsAttended")
    private String isAttended;
    @Expose
    @SerializedName("WrittenLanguageId")
    private String writtenLanguageId;
    @Expose
    @SerializedName("IsEditable")
    private String isEditable;
    @Expose
    @SerializedName("IsWrittenLanguageEditable")
    private String isWrittenLanguageEditable;
    /**
     * Both lists stay null when their keys are absent. The getters hand back the same list
     * instance, so changes made through getToolsList or getWrittenLanguagesList alter this
     * object's data.
     */
    @Expose
    @SerializedName("Tools")
    private ArrayList<Tools> toolsList;
    @Expose
    @SerializedName("WrittenLanguages")
    private ArrayList<DataItems> writtenLanguagesList;
    private String submissionStatus = "N";

    public SubjectTools() {
    }

    public String getIsAttended() {
        return isAttended;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public String getIsWrittenLanguageEditable() {
        return isWrittenLanguageEditable;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubmissionStatus() {
        return submissionStatus;
    }

    public ArrayList<Tools> getToolsList() {
        return toolsList;
    }

    public String getTotalMarks() {
        return totalMarks;
    }

    public String getTotalMarksSecured() {
        return totalMarksSecured;
    }

    public String getWrittenLanguageId() {
        return writtenLanguageId;
    }

    public ArrayList<DataItems> getWrittenLanguagesList() {
        return writtenLanguagesList;
    }

    public void setIsAttended(String isAttended) {
        this.isAttended = isAttended;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setIsWrittenLanguageEditable(String isWrittenLanguageEditable) {
        this.isWrittenLanguageEditable = isWrittenLanguageEditable;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubmissionStatus(String submissionStatus) {
        this.submissionStatus = submissionStatus;
    }

    public void setToolsList(ArrayList<Tools> toolsList) {
        this.toolsList = toolsList;
    }

    public void setTotalMarks(String totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setTotalMarksSecured(String totalMarksSecured) {
        this.totalMarksSecured = totalMarksSecured;
    }

    public void setWrittenLanguageId(String writtenLanguageId) {
        this.writtenLanguageId = writtenLanguageId;
    }

    public void setWrittenLanguagesList(ArrayList<DataItems> writtenLanguagesList) {
        this.writtenLanguagesList = writtenLanguagesList;
    }

    /**
     * Prints every field except isAttended, isEditable and submissionStatus. The two lists print
     * through their elements' own toString, so the output depends on Tools and DataItems.
     */
    @Override
    public String toString() {
        return "SubjectTools{" +
                "subjectId='" + subjectId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", totalMarksSecured='" + totalMarksSecured + '\'' +
                ", totalMarks='" + totalMarks + '\'' +
                ", writtenLanguageId='" + writtenLanguageId + '\'' +
                ", isWrittenLanguageEditable='" + isWrittenLanguageEditable + '\'' +
                ", toolsList=" + toolsList +
                ", writtenLanguagesList=" + writtenLanguagesList +
                '}';
    }
}
