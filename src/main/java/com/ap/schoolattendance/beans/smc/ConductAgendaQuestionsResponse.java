/*
 * Models the server reply for conducting an agenda. It carries questions and options in the common
 * bean types, two drop-down lists of resolution choices, the agenda items as SubmitAgenda entries,
 * and a response code and message. Gson fills each field from the key in its annotation, and the
 * getters and setters pass the same list references through.
 */
package com.ap.schoolattendance.beans.smc;

import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConductAgendaQuestionsResponse {
    @SerializedName("QuestionsList")
    private ArrayList<CommonQuestion> questionsList;
    @SerializedName("OptionsList")
    private ArrayList<CommonOptionBean> optionsList;
    /**
     * DropDownList and DropDownListPreAgenda hold the same element type but arrive under separate
     * keys, so they are kept in separate fields. Swapping these two names would show one list
     * where the other is expected.
     */
    @SerializedName("DropDownList")
    private ArrayList<ResolutionDropDownOptionsBean> resolutionDropDownOptionsBean;
    @SerializedName("DropDownListPreAgenda")
    private ArrayList<ResolutionDropDownOptionsBean> preResolutionDropDownOptionsBean;
    /**
     * A key missing from the reply leaves its field null.
     */
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * AgendaList is read into SubmitAgenda elements here, while SMCAgendaResponse reads the same
     * key into ScheduleSMCMeetingAgendaItem.
     */
    @SerializedName("AgendaList")
    private ArrayList<SubmitAgenda> conductAgendaData;

    public ArrayList<SubmitAgenda> getConductAgendaData() {
        return conductAgendaData;
    }

    public ArrayList<CommonOptionBean> getOptionsList() {
        return optionsList;
    }

    public ArrayList<ResolutionDropDownOptionsBean> getPreResolutionDropDownOptionsBean() {
        return preResolutionDropDownOptionsBean;
    }

    public ArrayList<CommonQuestion> getQuestionsList() {
        return questionsList;
    }

    public ArrayList<ResolutionDropDownOptionsBean> getResolutionDropDownOptionsBean() {
        return resolutionDropDownOptionsBean;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setConductAgendaData(ArrayList<SubmitAgenda> conductAgendaData) {
        this.conductAgendaData = conductAgendaData;
    }

    public void setOptionsList(ArrayList<CommonOptionBean> optionsList) {
        this.optionsList = optionsList;
    }

    public void setPreResolutionDropDownOptionsBean(ArrayList<ResolutionDropDownOptionsBean> preResolutionDropDownOptionsBean) {
        this.preResolutionDropDownOptionsBean = preResolutionDropDownOptionsBean;
    }

    public void setQuestionsList(ArrayList<CommonQuestion> questionsList) {
        this.questionsList = questionsList;
    }

    public void setResolutionDropDownOptionsBean(ArrayList<ResolutionDropDownOptionsBean> resolutionDropDownOptionsBean) {
        this.resolutionDropDownOptionsBean = resolutionDropDownOptionsBean;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
