/*
 * Gson target for a reply that carries three lists (questions, options and sub-questions), a
 * response code and message, a distance limit, and a school's name and coordinates. Every scalar
 * is a String, coordinates included, so any distance check must parse schoolLatitude,
 * schoolLongitude and distanceLimit first. The getters return the same list instances that Gson
 * built or that a setter received, and a key missing from the JSON leaves that list null rather
 * than empty.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsFormResponse {
    @Expose
    @SerializedName("QuestionList")
    private List<Questions> questionsList;

    @Expose
    @SerializedName("Options")
    private List<OptionsModel> optionsModelList;

    @Expose
    @SerializedName("SubQuestionList")
    private List<SubQuestions> subQuestionsList;

    /**
     * The response code is text, so compare it as a String rather than as a number.
     */
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Stored as received; no unit or parsing is applied here.
     */
    @Expose
    @SerializedName("DistanceLimit")
    private String distanceLimit;


    
    /**
     * The field SVSchoolName maps to the plain key "SchoolName", and its accessors are
     * getSVSchoolName and setSVSchoolName.
     */
    @Expose
    @SerializedName("SchoolName")
    private String SVSchoolName;

    /**
     * These coordinates are Strings here, while SchoolCoordinatesBean maps the same keys to
     * double.
     */
    @Expose
    @SerializedName("SchoolLatitude")
    private String schoolLatitude;

    @Expose
    @SerializedName("SchoolLongitude")
    private String schoolLongitude;

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public void setSchoolLatitude(String schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }

    public void setSchoolLongitude(String schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public List<SubQuestions> getSubQuestionsList() {
        return subQuestionsList;
    }

    public void setSubQuestionsList(List<SubQuestions> subQuestionsList) {
        this.subQuestionsList = subQuestionsList;
    }

    public String getSVSchoolName() {
        return SVSchoolName;
    }

    public void setSVSchoolName(String SVSchoolName) {
        this.SVSchoolName = SVSchoolName;
    }


    public String getDistanceLimit() {
        return distanceLimit;
    }

    public void setDistanceLimit(String distanceLimit) {
        this.distanceLimit = distanceLimit;
    }


    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<Questions> getQuestionsList() {
        return questionsList;
    }

    public void setQuestionsList(List<Questions> questionsList) {
        this.questionsList = questionsList;
    }

    public List<OptionsModel> getOptionsModelList() {
        return optionsModelList;
    }

    public void setOptionsModelList(List<OptionsModel> optionsModelList) {
        this.optionsModelList = optionsModelList;
    }


}
