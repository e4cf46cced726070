/*
 * Holds one answer option of a question as read from or written to JSON through Gson, with every
 * value kept as text. Question_Id maps to componentId here, the same key CommonQuestion and
 * CommonSubmissionData map to that name, so it is the value that ties an option to its question.
 * The Dependant fields name another question, option and value linked to this option. Only fields
 * marked @Expose take part when Gson is built with excludeFieldsWithoutExposeAnnotation, so userId
 * is then filled only through its setter.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonOptionBean {


    @SerializedName("Question_Id")
    @Expose
    private String componentId;

    @SerializedName("Option_Id")
    @Expose
    private String optionId;

    @SerializedName("Option_Value")
    @Expose
    private String value;

    /**
     * DependantOptionId and DependantQuestionId are read as two separate strings; nothing in this
     * class checks that they point at an existing option or question.
     */
    @SerializedName("DependantOptionId")
    @Expose
    private String dependantOptionId;

    @SerializedName("DependantQuestionId")
    @Expose
    private String dependantQuestionId ;

    @SerializedName("Dependant_OptionValue")
    @Expose
    private String dependantOptionValue;


    @SerializedName("InputAllowedValues")
    @Expose
    private String inputAllowedValues;

    /**
     * The limit fields are Strings, so a caller comparing lengths or values must parse them, and a
     * missing key leaves null rather than zero. These keys are spelled MaximumLength, MinimumValue
     * and MaximumValue, unlike the underscored keys CommonQuestion reads.
     */
    @SerializedName("MaximumLength")
    @Expose
    private String   maximumLength;

    @SerializedName("MinimumValue")
    @Expose
    private String minimuValue;

    @SerializedName("MaximumValue")
    @Expose
    private String  maximumValue;

    @SerializedName("IS_Disabled")
    @Expose
    private String isDisabled;


    @SerializedName("SchoolID")
    @Expose
    private String schoolId;

    private String userId ;



    public String getComponentId() {
        return componentId;
    }

    public String getDependantOptionId() {
        return dependantOptionId;
    }

    public String getDependantOptionValue() {
        return dependantOptionValue;
    }

    public String getDependantQuestionId() {
        return dependantQuestionId;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public String getMinimuValue() {
        return minimuValue;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getUserId() {
        return userId;
    }

    public String getValue() {
        return value;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setDependantOptionId(String dependantOptionId) {
        this.dependantOptionId = dependantOptionId;
    }

    public void setDependantOptionValue(String dependantOptionValue) {
        this.dependantOptionValue = dependantOptionValue;
    }

    public void setDependantQuestionId(String dependantQuestionId) {
        this.dependantQuestionId = dependantQuestionId;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimuValue(String minimuValue) {
        this.minimuValue = minimuValue;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints ten of the thirteen fields and leaves out isDisabled, schoolId and userId; a null
     * field is printed as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CommonOptionBean{" +
                "componentId='" + componentId + '\'' +
                ", optionId='" + optionId + '\'' +
                ", value='" + value + '\'' +
                ", dependantOptionId='" + dependantOptionId + '\'' +
                ", dependantQuestionId='" + dependantQuestionId + '\'' +
                ", dependantOptionValue='" + dependantOptionValue + '\'' +
                ", maximumLength='" + maximumLength + '\'' +
                ", inputAllowedValues='" + inputAllowedValues + '\'' +
                ", minimuValue='" + minimuValue + '\'' +
                ", maximumValue='" + maximumValue + '\'' +
                '}';
    }
}
