/*
 * Describes one question on a form as delivered in JSON: its label, styling, input kind, limits,
 * visibility, mandatory and disabled flags, validation pattern, module and dependency, all parsed
 * by Gson into strings. Besides the mapped fields it carries local answer state (optionValue,
 * optionId, selectedOptionId, submissionFlag, userId) with no @Expose, so an expose-only Gson
 * neither reads nor writes it. Question_Id maps to componentId here, as in CommonOptionBean and
 * CommonSubmissionData, and that is the value for matching options and submitted answers to a
 * question.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonQuestion {


    @SerializedName("Question_Id")
    @Expose
    private String componentId;

    @SerializedName("Question_Name")
    @Expose
    private String componentName;

    @SerializedName("FontSize")
    @Expose
    private String fontSize;

    @SerializedName("FontColor")
    @Expose
    private String fontColor;


    @SerializedName("InputAllowedValues")
    @Expose
    private String inputAllowedValues;

    @SerializedName("Input_Type")
    @Expose
    private String inputType;

    /**
     * The limit keys here use underscores (Maximum_Length, Maximum_Value, Minimum_Value), while
     * CommonOptionBean reads MaximumLength, MinimumValue and MaximumValue, so renaming a key on
     * one side does not carry over to the other. The values stay text and are null when the key is
     * absent.
     */
    @SerializedName("Maximum_Length")
    @Expose
    private String maxLength;

    @SerializedName("Maximum_Value")
    @Expose
    private String maxValue;

    @SerializedName("Minimum_Value")
    @Expose
    private String minValue;


    /**
     * Is_Visible, IS_Mandatory and IS_Disabled are strings, so a test compares text. Gson matches
     * key names case-sensitively, so the mixed casing of Is_ and IS_ must match the JSON exactly.
     */
    @SerializedName("Is_Visible")
    @Expose
    private String isVisible;

    @SerializedName("IS_Mandatory")
    @Expose
    private String isMandatory;

    @SerializedName("Value")
    @Expose
    private String value;

    @SerializedName("Hint")
    @Expose
    private String hint;

    @SerializedName("Orientation")
    @Expose
    private String orientation;

    /**
     * Stored as raw text; Pattern.compile throws on a null or malformed string, so a caller that
     * compiles it must handle both cases.
     */
    @SerializedName("Regex")
    @Expose
    private String regex;

    @SerializedName("Module_Id")
    @Expose
    private String moduleId;

    @SerializedName("Module_Name")
    @Expose
    private String moduleName;

    @SerializedName("ValidationRequired")
    @Expose
    private String validationRequired;

    @SerializedName("IS_Disabled")
    @Expose
    private String isDisabled;


    /**
     * The field names cross over their keys: dependentId holds what the JSON calls Is_Dependent,
     * and dependent_Id holds DependentId. So getDependentId returns the Is_Dependent value and
     * getDependent_Id returns the DependentId value.
     */
    @SerializedName("Is_Dependent")
    @Expose
    private String dependentId;


    @SerializedName("DependentId")
    @Expose
    private String dependent_Id;

    /**
     * These start as empty strings rather than null, so equals calls and concatenation work on
     * them before any answer is set. submissionFlag and userId have no initializer and stay null
     * until they are set.
     */
    private String optionValue = "";
    private String optionId = "";


    /**
     * Package-private, so classes in this package can read and write it directly without the
     * accessor.
     */
    String submissionFlag;

    String selectedOptionId = "";

    @SerializedName("SchoolID")
    @Expose
    private String schoolId;

    String userId ;


    public String getComponentId() {
        return componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getDependentId() {
        return dependentId;
    }

    public String getDependent_Id() {
        return dependent_Id;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getHint() {
        return hint;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getRegex() {
        return regex;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSelectedOptionId() {
        return selectedOptionId;
    }

    public String getSubmissionFlag() {
        return submissionFlag;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidationRequired() {
        return validationRequired;
    }

    public String getValue() {
        return value;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setDependentId(String dependentId) {
        this.dependentId = dependentId;
    }

    public void setDependent_Id(String dependent_Id) {
        this.dependent_Id = dependent_Id;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Lists the JSON-mapped fields except fontColor, orientation, regex and schoolId, and none of
     * the local answer state, so two questions with different answers can print the same.
     */
    @Override
    public String toString() {
        return "CommonQuestion{" +
                "componentId='" + componentId + '\'' +
                ", componentName='" + componentName + '\'' +
                ", fontSize='" + fontSize + '\'' +
                ", inputAllowedValues='" + inputAllowedValues + '\'' +
                ", inputType='" + inputType + '\'' +
                ", maxLength='" + maxLength + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", minValue='" + minValue + '\'' +
                ", isVisible='" + isVisible + '\'' +
                ", isMandatory='" + isMandatory + '\'' +
                ", value='" + value + '\'' +
                ", hint='" + hint + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", validationRequired='" + validationRequired + '\'' +
                ", isDisabled='" + isDisabled + '\'' +
                ", dependentId='" + dependentId + '\'' +
                ", dependent_Id='" + dependent_Id + '\'' +
                '}';
    }

}
