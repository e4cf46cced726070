/*
 * Models a reply carrying a user name, a version, a response code and message, and four lists:
 * class sections, mediums, periods and subject lessons. Gson fills each ArrayList from its JSON
 * array. An absent key leaves the list null, while an empty array gives an empty list, so callers
 * must tell these cases apart before looping. The getters hand back the stored lists, not copies,
 * so an edit through one reference is visible through this object.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchClassDetailsDataResponse {
    @Expose
    @SerializedName("User_Name")
    private String userName;

    /**
     * Each ClassSectionModel maps Class to its id and ClassRoman to its name, so every entry
     * arrives with both values already split.
     */
    @Expose
    @SerializedName("ClassesSections")
    private ArrayList<ClassSectionModel> classSectionsList;

    @Expose
    @SerializedName("MediumsData")
    private ArrayList<MediumModel> mediumsList;

    @Expose
    @SerializedName("PeriodsData")
    private ArrayList<PeriodsModel> periodsList;

    @Expose
    @SerializedName("SubjectsLessons")
    private ArrayList<SubjectLessonsModel> subjectLessonsList;

    /**
     * The Version value arrives as a string from the reply and is not compared with anything here.
     */
    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ArrayList<ClassSectionModel> getClassSectionsList() {
        return classSectionsList;
    }

    public ArrayList<MediumModel> getMediumsList() {
        return mediumsList;
    }

    public ArrayList<PeriodsModel> getPeriodsList() {
        return periodsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SubjectLessonsModel> getSubjectLessonsList() {
        return subjectLessonsList;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setClassSectionsList(ArrayList<ClassSectionModel> classSectionsList) {
        this.classSectionsList = classSectionsList;
    }

    public void setMediumsList(ArrayList<MediumModel> mediumsList) {
        this.mediumsList = mediumsList;
    }

    public void setPeriodsList(ArrayList<PeriodsModel> periodsList) {
        this.periodsList = periodsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSubjectLessonsList(ArrayList<SubjectLessonsModel> subjectLessonsList) {
        this.subjectLessonsList = subjectLessonsList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
