/*
 * Gson target for the reply describing one previously submitted question. It holds the response
 * code and message; the question's id, name and input type; its validation, mandatory, editable
 * and visible flags; its length, value and allowed-value limits; the question it depends on; and
 * three nested lists of options, validation rules and dependent options. Every scalar is kept as
 * the JSON string, so the reader has to interpret flags and limits. Any key absent from the reply
 * leaves its field null. Gson builds the nested lists from the element classes QuestionOptionData,
 * ValidationBean and DependentOptionBean.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreviousSubmittedQuesRes
{
    /**
     * Each scalar field below maps one to one onto a JSON key. Gson reads the fields directly, not
     * through the getters and setters, so renaming a getter never changes parsing.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("QuestionId")
    @Expose
    private String questionId;
    @SerializedName("QuestionName")
    @Expose
    private String questionName;
    @SerializedName("InputType")
    @Expose
    private String inputType;
    /**
     * ValidationRequired, IsMandatory, IsEditable and IsVisible are flags sent as text, and
     * nothing in this class turns them into booleans.
     */
    @SerializedName("ValidationRequired")
    @Expose
    private String validationRequired;
    @SerializedName("MaximumLength")
    @Expose
    private String maximumLength;
    @SerializedName("InputAllowedValues")
    @Expose
    private String inputAllowedValues;
    @SerializedName("IsMandatory")
    @Expose
    private String isMandatory;
    @SerializedName("IsEditable")
    @Expose
    private String isEditable;
    /**
     * The maximum and minimum values are strings too. Comparing them as text would order "10"
     * before "9", so numeric checks must parse them first.
     */
    @SerializedName("MaximumValue")
    @Expose
    private String maximumValue;
    @SerializedName("MinimumValue")
    @Expose
    private String minimumValue;
    @SerializedName("IsVisible")
    @Expose
    private String isVisible;
    /**
     * The Java field name dependentOnQuestion differs from the JSON key "DependentOn"; the
     * annotation is what links them.
     */
    @SerializedName("DependentOn")
    @Expose
    private String dependentOnQuestion;
    /**
     * Options come from the key "OptionsDetails" and are exposed through getOptionList and
     * setOptionsDetails, whose names differ from each other and from the field.
     */
    @SerializedName("OptionsDetails")
    @Expose
    private ArrayList<QuestionOptionData> optionsDetails;
    @SerializedName("Validations")
    @Expose
    private ArrayList<ValidationBean> validationsList;
    /**
     * Dependent options come from "DependentOptionsList" and hold DependentOptionBean entries,
     * each naming the question and option this question depends on.
     */
    @SerializedName("DependentOptionsList")
    @Expose
    private ArrayList<DependentOptionBean> dependentOptionList;

    public ArrayList<DependentOptionBean> getDependentOptionList() {
        return dependentOptionList;
    }

    public void setDependentOptionList(ArrayList<DependentOptionBean> dependentOptionList) {
        this.dependentOptionList = dependentOptionList;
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

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getValidationRequired() {
        return validationRequired;
    }

    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getIsEditable()
    {
        return isEditable;
    }

    public void setIsEditable(String isEditable)
    {
        this.isEditable = isEditable;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public String getDependentOnQuestion()
    {
        return dependentOnQuestion;
    }

    public void setDependentOnQuestion(String dependentOnQuestion)
    {
        this.dependentOnQuestion = dependentOnQuestion;
    }

    /**
     * Returns the same list instance that Gson built, so any change made to it is visible to
     * everyone else holding this response.
     */
    public ArrayList<QuestionOptionData> getOptionList() {
        return optionsDetails;
    }

    public void setOptionsDetails(ArrayList<QuestionOptionData> optionsDetails) {
        this.optionsDetails = optionsDetails;
    }

    public ArrayList<ValidationBean> getValidationsList() {
        return validationsList;
    }

    public void setValidationsList(ArrayList<ValidationBean> validationsList) {
        this.validationsList = validationsList;
    }

    /**
     * Prints every scalar field plus the options and validations lists. dependentOptionList is not
     * included, so logged output will not show the dependent options.
     */
    @Override
    public String toString() {
        return "PreviousSubmittedQuesRes{" +
                "responseCode='" + responseCode + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", questionId='" + questionId + '\'' +
                ", questionName='" + questionName + '\'' +
                ", inputType='" + inputType + '\'' +
                ", validationRequired='" + validationRequired + '\'' +
                ", maximumLength='" + maximumLength + '\'' +
                ", inputAllowedValues='" + inputAllowedValues + '\'' +
                ", isMandatory='" + isMandatory + '\'' +
                ", isEditable='" + isEditable + '\'' +
                ", maximumValue='" + maximumValue + '\'' +
                ", minimumValue='" + minimumValue + '\'' +
                ", isVisible='" + isVisible + '\'' +
                ", dependentOnQuestion='" + dependentOnQuestion + '\'' +
                ", optionsDetails=" + optionsDetails +
                ", validationsList=" + validationsList +
                '}';
    }
}
