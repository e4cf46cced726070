/*
 * Models one server reply for the social audit flow: a response code and message, and lists of
 * audit options, audit questions, sub-question lists, common options, common questions and school
 * data, which Gson fills from the JSON keys in the annotations. The fields are public and also
 * wrapped by getters and setters, so both routes read or replace the same references. A key
 * missing from the JSON leaves its field null, so callers must check a list before iterating it.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SocialAuditResponse {
    @SerializedName("AuditOptions")
    public ArrayList<AuditOptions> auditOptions;
    @SerializedName("AuditQuestionList")
    public ArrayList<AuditQuestions> auditQuestionList;
    @SerializedName("AuditSubQuestionList")
    public ArrayList<AuditSubQuestionsList> auditSubQuestionList;
    /**
     * OptionsList and QuestionsList use the same element types and JSON keys as
     * FilteredDynamicQuestion, so these two lists can be handed from one class to the other
     * directly.
     */
    @SerializedName("OptionsList")
    public ArrayList<CommonOptionBean> optionsList;
    @SerializedName("QuestionsList")
    public ArrayList<CommonQuestion> questionsList;
    /**
     * The response code is kept as a String, so callers compare text rather than numbers; no
     * parsing happens here.
     */
    @SerializedName("ResponseCode")
    public String responseCode;
    @SerializedName("ResponseMessage")
    public String responseMessage;
    @SerializedName("SchoolData")
    public ArrayList<AuditSchoolsData> schoolData;

    public ArrayList<AuditOptions> getAuditOptions() {
        return auditOptions;
    }

    public ArrayList<AuditQuestions> getAuditQuestionList() {
        return auditQuestionList;
    }

    public ArrayList<AuditSubQuestionsList> getAuditSubQuestionList() {
        return auditSubQuestionList;
    }

    public ArrayList<CommonOptionBean> getOptionsList() {
        return optionsList;
    }

    public ArrayList<CommonQuestion> getQuestionsList() {
        return questionsList;
    }

    public String getResponseCode() {
        return responseCode;
    }


    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<AuditSchoolsData> getSchoolData() {
        return schoolData;
    }

    public void setAuditOptions(ArrayList<AuditOptions> auditOptions) {
        this.auditOptions = auditOptions;
    }

    public void setAuditQuestionList(ArrayList<AuditQuestions> auditQuestionList) {
        this.auditQuestionList = auditQuestionList;
    }

    public void setAuditSubQuestionList(ArrayList<AuditSubQuestionsList> auditSubQuestionList) {
        this.auditSubQuestionList = auditSubQuestionList;
    }

    public void setOptionsList(ArrayList<CommonOptionBean> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<CommonQuestion> questionsList) {
        this.questionsList = questionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchoolData(ArrayList<AuditSchoolsData> schoolData) {
        this.schoolData = schoolData;
    }
}
