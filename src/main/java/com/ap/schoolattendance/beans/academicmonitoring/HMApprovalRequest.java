package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one answered question for an approval request: the question id and text, the chosen option
 * and free-text remarks, each a string that Gson writes under its capitalised key.
 */
public class HMApprovalRequest {

    @SerializedName("QuestionId")
    @Expose
    private String questionId;
    @SerializedName("Question")
    @Expose
    private String question;
    /**
     * The choice is kept as a string, and no fixed set of options is enforced here.
     */
    @SerializedName("Choice")
    @Expose
    private String choice;
    /**
     * Remarks may be left null or empty; nothing here requires them.
     */
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
