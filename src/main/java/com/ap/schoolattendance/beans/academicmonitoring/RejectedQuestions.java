/*
 * Holds one element of a rejected lesson plan's question list: the question id, its text and the
 * remarks stored under "HM_Remarks".
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RejectedQuestions implements Serializable{

    @SerializedName("HM_Remarks")
    @Expose
    private String hmRemarks;

    /**
     * The keys are spelled "Quesion" and "Quesion_Id" and must match the JSON exactly. Changing
     * them here to "Question" would leave these fields null unless the JSON changes too.
     */
    @SerializedName("Quesion")
    @Expose
    private String question;


    @SerializedName("Quesion_Id")
    @Expose
    private String questionId;


    public String getHmRemarks() {
        return hmRemarks;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setHmRemarks(String hmRemarks) {
        this.hmRemarks = hmRemarks;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
