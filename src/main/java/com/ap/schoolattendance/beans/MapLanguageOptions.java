/*
 * Holds one option row for a question as Gson maps it from JSON, with each @SerializedName key
 * feeding one String field that the getters and setters read and write directly. Every value stays
 * text, including the minimum, maximum and length limits, so a caller has to parse numbers itself
 * and handle null when a key is absent. The Question_Id key is stored in componentId, which ties
 * each option to the question with the same id.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapLanguageOptions {
    @SerializedName("IS_Disabled")
    @Expose
    private String isDisabled;
    @SerializedName("Option_Id")
    @Expose
    private String optionId;
    @SerializedName("Option_Value")
    @Expose
    private String value;
    /**
     * The Dependant fields use the spelling of their JSON keys. Changing a key string here breaks
     * the mapping without any error, because Gson does not report an unmatched key.
     */
    @SerializedName("Dependant_OptionValue")
    @Expose
    private String dependantOptionValue;
    @SerializedName("MinimumValue")
    @Expose
    private String minimuValue;
    @SerializedName("MaximumValue")
    @Expose
    private String maximumValue;
    @SerializedName("MaximumLength")
    @Expose
    private String maximumLength;
    @SerializedName("InputAllowedValues")
    @Expose
    private String inputAllowedValues;
    @SerializedName("Question_Id")
    @Expose
    private String componentId;
    @SerializedName("DependantOptionId")
    @Expose
    private String dependantOptionId;
    @SerializedName("DependantQuestionId")
    @Expose
    private String dependantQuestionId;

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

    /**
     * The getter and setter keep the field's spelling minimuValue, so callers must use that exact
     * name.
     */
    public String getMinimuValue() {
        return minimuValue;
    }

    public String getOptionId() {
        return optionId;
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

    public void setValue(String value) {
        this.value = value;
    }
}
