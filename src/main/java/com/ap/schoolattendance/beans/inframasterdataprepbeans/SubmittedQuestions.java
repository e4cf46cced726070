/*
 * Carries a question's id, name, input type, dependency and a checked marker. Gson maps the first
 * four from capitalized keys.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.SerializedName;

public class SubmittedQuestions {
    @SerializedName("DependentOn")
    private String dependentOn;

    @SerializedName("InputType")
    private String inputType;

    @SerializedName("QuestionId")
    private String questionId;

    @SerializedName("QuestionName")
    private String questionName;

    /**
     * Not annotated, so Gson uses the key isChecked. It is held as a String rather than a boolean,
     * so its values are whatever the caller supplies.
     */
    private String isChecked;

    /**
     * Fills only the id, the name and the checked marker. dependentOn and inputType stay null
     * until they are set or deserialized.
     */
    public SubmittedQuestions(String questionId, String questionName, String isChecked) {
        this.questionId = questionId;
        this.questionName = questionName;
        this.isChecked = isChecked;
    }

    public String getDependentOn() {
        return dependentOn;
    }

    public void setDependentOn(String dependentOn) {
        this.dependentOn = dependentOn;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
