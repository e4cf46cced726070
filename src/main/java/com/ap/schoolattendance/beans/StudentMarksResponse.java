/*
 * Receives a JSON reply that Gson fills with lookup lists and a response code and message.
 * Academic years, exam types and mediums arrive as DataItems lists, and class sections as
 * ClassSectionData entries. Gson matches fields by their annotations, not by their position in the
 * class, so the getter placed above the ExamTypes field makes no difference to parsing.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentMarksResponse {

    /**
     * The JSON key AcademicYears fills the field academicYearList. Any list absent from the reply
     * stays null rather than becoming empty.
     */
    @SerializedName("AcademicYears")
    @Expose
    private ArrayList<DataItems> academicYearList;
    @SerializedName("ClassSectionDetails")
    @Expose
    private ArrayList<ClassSectionData> classSectionData;

    public ArrayList<DataItems> getExamTypeList() {
        return examTypeList;
    }

    @SerializedName("ExamTypes")
    @Expose
    private ArrayList<DataItems> examTypeList;
    @SerializedName("Mediums")
    @Expose
    private ArrayList<DataItems> mediumList;
    /**
     * The code and message are Strings, so callers compare the code as text.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<DataItems> getAcademicYearList() {
        return academicYearList;
    }

    public ArrayList<ClassSectionData> getClassSectionData() {
        return classSectionData;
    }

    public ArrayList<DataItems> getMediumList() {
        return mediumList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setAcademicYearList(ArrayList<DataItems> academicYearList) {
        this.academicYearList = academicYearList;
    }

    public void setClassSectionData(ArrayList<ClassSectionData> classSectionData) {
        this.classSectionData = classSectionData;
    }

    public void setExamTypeList(ArrayList<DataItems> examTypeList) {
        this.examTypeList = examTypeList;
    }

    public void setMediumList(ArrayList<DataItems> mediumList) {
        this.mediumList = mediumList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
