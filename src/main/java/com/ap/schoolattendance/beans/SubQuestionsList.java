/*
 * Carries four strings that Gson reads from the JSON keys ModuleID, QuestionId, SubQuestionName
 * and Value, exposed through plain getters and setters. Unlike SubQuestions it is not Parcelable,
 * and any key missing from the JSON leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubQuestionsList {

    @Expose
    @SerializedName("ModuleID")
    private String moduleId;
    @Expose
    @SerializedName("QuestionId")
    private String questionId;
    @Expose
    @SerializedName("SubQuestionName")
    private String subQuestionName;
    @Expose
    @SerializedName("Value")
    private String value;

    public String getModuleId() {
        return moduleId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSubQuestionName() {
        return subQuestionName;
    }

    public String getValue() {
        return value;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSubQuestionName(String subQuestionName) {
        this.subQuestionName = subQuestionName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
