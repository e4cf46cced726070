/*
 * Gson fills this from a teacher-wise observation reply that combines observation lists with a
 * question form. The reply holds upcoming visits, completed and draft entries, option, question
 * and sub-question lists reused from the social-audit beans, and an ObservationId. Completed and
 * draft entries share the SubmittedPreviewData type, so only the list they arrive in tells them
 * apart.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeacherWiseObservationDataResponse {
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("NextObservations")
    private ArrayList<PlannedVisitData> nextObservationsList;

    @SerializedName("CompletedObservations")
    private ArrayList<SubmittedPreviewData> completedObservationsList;

    /**
     * Drafts and completed entries are parsed from separate keys into separate lists, and a
     * missing key leaves its list null.
     */
    @SerializedName("DraftObservations")
    private ArrayList<SubmittedPreviewData> draftsObservationsList;

    /**
     * Options, questions and sub-questions arrive as three separate flat lists. This class does no
     * grouping or linking between them, so callers do any matching.
     */
    @SerializedName("OptionsList")
    private ArrayList<AuditOptions> optionsList;

    @SerializedName("QuestionsList")
    private ArrayList<AuditQuestions> questionsList;

    @SerializedName("SubQuestionsList")
    private ArrayList<AuditSubQuestionsList> subQuestionsList;

    /**
     * A single observation id for the whole reply, separate from the ObservationId carried in each
     * SubmittedPreviewData entry.
     */
    @SerializedName("ObservationId")
    private String observationId;


    /**
     * Each list getter returns the stored ArrayList itself, so edits made through it change this
     * response.
     */
    public ArrayList<SubmittedPreviewData> getCompletedObservationsList() {
        return completedObservationsList;
    }

    public ArrayList<SubmittedPreviewData> getDraftsObservationsList() {
        return draftsObservationsList;
    }

    public ArrayList<PlannedVisitData> getNextObservationsList() {
        return nextObservationsList;
    }

    public String getObservationId() {
        return observationId;
    }

    public ArrayList<AuditOptions> getOptionsList() {
        return optionsList;
    }

    public ArrayList<AuditQuestions> getQuestionsList() {
        return questionsList;
    }

    /**
     * The response code is a String, so compare it with equals rather than ==.
     */
    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<AuditSubQuestionsList> getSubQuestionsList() {
        return subQuestionsList;
    }

    public void setCompletedObservationsList(ArrayList<SubmittedPreviewData> completedObservationsList) {
        this.completedObservationsList = completedObservationsList;
    }

    public void setDraftsObservationsList(ArrayList<SubmittedPreviewData> draftsObservationsList) {
        this.draftsObservationsList = draftsObservationsList;
    }

    public void setNextObservationsList(ArrayList<PlannedVisitData> nextObservationsList) {
        this.nextObservationsList = nextObservationsList;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public void setOptionsList(ArrayList<AuditOptions> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<AuditQuestions> questionsList) {
        this.questionsList = questionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSubQuestionsList(ArrayList<AuditSubQuestionsList> subQuestionsList) {
        this.subQuestionsList = subQuestionsList;
    }

}
