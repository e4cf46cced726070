/*
 * Holds one question definition for an infrastructure type, read from or written to JSON by Gson.
 * Every scalar is kept as a String, including the length and value limits, so any numeric or flag
 * check must parse the value first. The nested option and validation lists carry per-option and
 * conditional rules as QuestionOptionData and ValidationBean objects. The object also carries
 * module, version, session and user fields. Only these four are marked @Expose, so a Gson instance
 * set to skip unexposed fields would read or write just those four.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionData {

    @SerializedName("InfraTypeId")
    private String infraTypeId;

    public void setInfraTypeId(String infraTypeId) {
        this.infraTypeId = infraTypeId;
    }

    public String getInfraTypeId() {
        return this.infraTypeId;
    }

    @SerializedName("QuestionId")
    private String questionId;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    @SerializedName("QuestionName")
    private String questionName;

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionName() {
        return this.questionName;
    }

    @SerializedName("InputType")
    private String inputType;

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getInputType() {
        return this.inputType;
    }

    /**
     * Like IsMandatory, IsEditable and IsVisible, this flag is stored as text rather than a
     * boolean. A missing key leaves it null, not false.
     */
    @SerializedName("ValidationRequired")
    private String validationRequired;

    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    public String getValidationRequired() {
        return this.validationRequired;
    }

    /**
     * Length and value bounds arrive as strings. A null means the key was absent, and any parsing
     * is left to the caller.
     */
    @SerializedName("MaximumLength")
    private String maximumLength;

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public String getMaximumLength() {
        return this.maximumLength;
    }

    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public String getInputAllowedValues() {
        return this.inputAllowedValues;
    }

    @SerializedName("IsMandatory")
    private String isMandatory;

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getIsMandatory() {
        return this.isMandatory;
    }

    @SerializedName("IsEditable")
    private String isEditable;

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public String getIsEditable() {
        return this.isEditable;
    }

    /**
     * Read from the JSON key DependentOn, not a key named after the field. It is accessed through
     * getDependentOnQuestion and setDependentOnQuestion further down.
     */
    @SerializedName("DependentOn")
    private String dependentOnQuestion;

    @SerializedName("MaximumValue")
    private String maximumValue;

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public String getMaximumValue() {
        return this.maximumValue;
    }

    @SerializedName("MinimumValue")
    private String minimumValue;

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public String getMinimumValue() {
        return this.minimumValue;
    }

    @SerializedName("IsVisible")
    private String isVisible;

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public String getIsVisible() {
        return this.isVisible;
    }

    /**
     * Read from the key OptionsDetails. It stays null when the key is missing, so check it before
     * iterating.
     */
    @SerializedName("OptionsDetails")
    private ArrayList<QuestionOptionData> optionList;

    public void setOptionList(ArrayList<QuestionOptionData> optionList) {
        this.optionList = optionList;
    }

    public String getDependentOnQuestion() {
        return dependentOnQuestion;
    }

    public void setDependentOnQuestion(String dependentOnQuestion) {
        this.dependentOnQuestion = dependentOnQuestion;
    }

    public ArrayList<QuestionOptionData> getOptionList() {
        return this.optionList;
    }

    /**
     * Read from the key Validations. Each entry may name a question and an option that it depends
     * on.
     */
    @SerializedName("Validations")
    private ArrayList<ValidationBean> validationsArray;

    public void setValidationsArray(ArrayList<ValidationBean> validationsArray) {
        this.validationsArray = validationsArray;
    }

    public ArrayList<ValidationBean> getValidationsArray() {
        return this.validationsArray;
    }

    /**
     * Prints the question, option and validation fields. It leaves out dependentOnQuestion and the
     * four session fields, so log those separately when they are needed.
     */
    @Override
    public String toString() {
        return "QuestionData{" +
                "infraTypeId='" + infraTypeId + '\'' +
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
                ", optionList=" + optionList +
                ", validationsArray=" + validationsArray +
                '}';
    }



    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
