/*
 * Describes one form question read from JSON: its module, id and name, input type and limits,
 * visibility, mandatory and disabled flags, a dependency id, a value, a hint and a font size.
 * Every field read from the server is a String carrying @Expose. Five further fields without
 * @Expose hold the selected option, option id and value, submission flag and user id. Nothing here
 * parses or validates; limits such as Minimum_Value and Regex are stored as text.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TtoCommonQuestion {

    /**
     * Read from the key SchoolIDD, spelled exactly as it appears here. Renaming the Java field
     * does not change the key, but editing the key changes which JSON value is read.
     */
    @Expose
    @SerializedName("SchoolIDD")
    private String schoolId;

    @Expose
    @SerializedName("Module_Id")
    private String moduleId;

    @Expose
    @SerializedName("Module_Name")
    private String moduleName;

    /**
     * The question's id and name are read from Question_Id and Question_Name but stored as
     * componentId and componentName, the names that every accessor and toString use.
     */
    @Expose
    @SerializedName("Question_Id")
    private String componentId;

    @Expose
    @SerializedName("Question_Name")
    private String componentName;

    /**
     * Kept as raw text; this class does not split or interpret the allowed values.
     */
    @Expose
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;

    @Expose
    @SerializedName("Input_Type")
    private String inputType;

    /**
     * Length and range limits arrive as Strings, so a JSON number such as 10 is held as "10" and
     * must be parsed before it is compared with input.
     */
    @Expose
    @SerializedName("Maximum_Length")
    private String maxLength;

    @Expose
    @SerializedName("Maximum_Value")
    private String maxValue;

    @Expose
    @SerializedName("Minimum_Value")
    private String minValue;

    /**
     * The pattern is stored as text and is not compiled or applied by this class.
     */
    @Expose
    @SerializedName("Regex")
    private String regex;

    /**
     * The visibility, mandatory, validation and disabled flags are Strings, not booleans, so their
     * meaning depends on the text values the JSON sends.
     */
    @Expose
    @SerializedName("Is_Visible")
    private String isVisible;

    @Expose
    @SerializedName("IS_Mandatory")
    private String isMandatory;

    @Expose
    @SerializedName("ValidationRequired")
    private String validationRequired;

    @Expose
    @SerializedName("IS_Disabled")
    private String isDisabled;

    /**
     * Only the id is held; this class does not resolve which question it refers to.
     */
    @Expose
    @SerializedName("DependentId")
    private String dependentId;

    @Expose
    @SerializedName("Value")
    private String value;

    @Expose
    @SerializedName("Hint")
    private String hint;


    /**
     * FontSize is text as well; no unit or range is enforced here.
     */
    @Expose
    @SerializedName("FontSize")
    private String fontSize;



    private String optionValue = "";
    private String optionId = "";
    /**
     * selectedOptionId is package-private and starts as an empty string. By contrast,
     * submissionFlag and userId below have no initializer and stay null until set.
     */
    String selectedOptionId = "";
    public String getSubmissionFlag() {
        return submissionFlag;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
    }

    String submissionFlag;
    String userId;

    public String getComponentId() {
        return componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getDependentId() {
        return dependentId;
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

    public String getRegex() {
        return regex;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSelectedOptionId() {
        return selectedOptionId;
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

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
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
     * Names itself CommonQuestion and lists seventeen server fields, leaving out schoolId, regex
     * and the five local fields; the dependency id is labelled dependent_Id. Unset fields print as
     * null.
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
                ", dependent_Id='" + dependentId + '\'' +
                '}';
    }
}
