/*
 * Describes one question or input control of a server-defined training form. Each instance carries
 * an id, a label, an input type, the rules that apply to it (visibility, editability, mandatory
 * flag, length and value limits, allowed values) and a current value. Every attribute is a string,
 * flags and limits included, so callers must compare or parse them themselves. Gson fills
 * instances from the "QuestionList" of FLNTrainingResponse, and the class implements Serializable
 * so an instance can be passed on whole.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FLNTrainingQuestionListModel implements Serializable {

    /**
     * The same ComponentID key appears in FLNTrainingOptionsList and FLNTrainingSubmissionData. It
     * is the only field this class shares with them.
     */
    @Expose
    @SerializedName("ComponentID")
    private String componentID;
    @Expose
    @SerializedName("ComponentName")
    private String componentName;
    /**
     * Holds another component's id as a string; nothing in this class resolves or checks it.
     */
    @Expose
    @SerializedName("DependentCompId")
    private String dependentCompId;
    @Expose
    @SerializedName("FontSize")
    private String fontSize;
    @Expose
    @SerializedName("Hint")
    private String hint;
    @Expose
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;
    @Expose
    @SerializedName("InputType")
    private String inputType;
    /**
     * IsEditable, IsMandatory and IsVisible are strings rather than booleans, so a check must
     * compare the exact text received. Boolean.parseBoolean returns true only for "true", ignoring
     * case.
     */
    @Expose
    @SerializedName("IsEditable")
    private String isEditable;
    @Expose
    @SerializedName("IsMandatory")
    private String isMandatory;
    @Expose
    @SerializedName("IsVisible")
    private String isVisible;
    /**
     * MaximumLength, MaximumValue and MinimumValue are strings too, so parse them before
     * comparing. String comparison orders "10" before "9".
     */
    @Expose
    @SerializedName("MaximumLength")
    private String maximumLength;
    @Expose
    @SerializedName("MaximumValue")
    private String maximumValue;
    @Expose
    @SerializedName("MinimumValue")
    private String minimumValue;
    /**
     * Value has a public setter, so it can be overwritten after Gson has filled it.
     */
    @Expose
    @SerializedName("Value")
    private String value;
    public String getComponentID() {
        return componentID;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getDependentCompId() {
        return dependentCompId;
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

    public String getIsEditable() {
        return isEditable;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public String getValue() {
        return value;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setDependentCompId(String dependentCompId) {
        this.dependentCompId = dependentCompId;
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

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
