/*
 * Gson-mapped summary of a single question: id, module id and name, input type, question text and
 * value, all Strings. It shares the ModuleID, InputType, ModuleName and Value keys with Questions
 * but adds QuestionId and QuestionName. Unlike Questions, it does not implement Parcelable.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionsList {

    /**
     * No equals or hashCode is defined, so two instances with the same questionId remain distinct
     * in sets and as map keys.
     */
    @Expose
    @SerializedName("QuestionId")
    private String questionId;
    @Expose
    @SerializedName("ModuleID")
    private String moduleId;
    @Expose
    @SerializedName("InputType")
    private String inputType;
    @Expose
    @SerializedName("QuestionName")
    private String questionName;
    @Expose
    @SerializedName("ModuleName")
    private String moduleName;
    @Expose
    @SerializedName("Value")
    private String value;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }



}
