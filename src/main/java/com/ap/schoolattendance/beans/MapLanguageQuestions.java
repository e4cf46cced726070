/*
 * Describes one form question as Gson reads it from JSON: its module, label, hint, input type,
 * limits, validation pattern, and flags for visibility, mandatory input and dependency. Every
 * value is kept as a String, including flags and numeric limits. Any yes/no or number test
 * therefore happens in the caller after parsing, and a missing key leaves its field null. The
 * getters and setters only read and write the fields, with no checks or conversion.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapLanguageQuestions {
    @SerializedName("Value")
    @Expose
    private String value;
    @SerializedName("Module_Id")
    @Expose
    private String moduleId;
    @SerializedName("Hint")
    @Expose
    private String hint;

    /**
     * IS_Disabled, Is_Visible, ValidationRequired and IS_Mandatory arrive as text, not booleans,
     * so comparing them needs the exact string the server sends.
     */
    @SerializedName("IS_Disabled")
    @Expose
    private String isDisabled;
    /**
     * These limits come under the keys Minimum_Value, Maximum_Value and Maximum_Length, with
     * underscores, unlike the option class's MinimumValue and MaximumValue. The key string, not
     * the field name, decides what Gson fills.
     */
    @SerializedName("Minimum_Value")
    @Expose
    private String minValue;
    @SerializedName("Maximum_Value")
    @Expose
    private String maxValue;
    @SerializedName("Maximum_Length")
    @Expose
    private String maxLength;
    @SerializedName("Module_Name")
    @Expose
    private String moduleName;
    @SerializedName("Is_Visible")
    @Expose
    private String isVisible;
    @SerializedName("ValidationRequired")
    @Expose
    private String validationRequired;
    @SerializedName("IS_Mandatory")
    @Expose
    private String isMandatory;
    /**
     * The Regex value is only stored here, and nothing in this class compiles or applies it.
     */
    @SerializedName("Regex")
    @Expose
    private String regex;

    @SerializedName("InputAllowedValues")
    @Expose
    private String inputAllowedValues;

    /**
     * Two similar names map to different keys: dependentId holds Is_Dependent, while dependent_Id
     * holds DependentId. As a result, getDependentId returns the Is_Dependent value and
     * getDependent_Id returns the DependentId value.
     */
    @SerializedName("Is_Dependent")
    @Expose
    private String dependentId;

    @SerializedName("Input_Type")
    @Expose
    private String inputType;
    /**
     * Question_Id is stored as componentId, the same key and field name that the option and
     * mapped-language classes use, so a question's id can be compared with theirs.
     */
    @SerializedName("Question_Id")
    @Expose
    private String componentId;
    @SerializedName("Question_Name")
    @Expose
    private String componentName;
    @SerializedName("DependentId")
    @Expose
    private String dependent_Id;

    /**
     * FontSize is also a String, so a caller needing a size must parse it and decide what to do
     * when it is null or not numeric.
     */
    @SerializedName("FontSize")
    @Expose
    private String fontSize;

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

    public String getRegex() {
        return regex;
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

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
