/*
 * Describes one form component as Gson reads it from JSON: its id, column and display name, input
 * type, allowed values, mandatory and visible flags, length and value bounds, and current value.
 * Every field is a string, and none is converted to a boolean or a number in this class. It shares
 * the "Component_Id", "Column_Name" and "Value" keys with AppSubmissionList, so a component's id,
 * column and value can be copied into a submission entry field by field.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationDataList {
    @SerializedName("Component_Id")
    @Expose
    private String ComponentId;
    @SerializedName("Column_Name")
    @Expose
    private String columnName;
    /**
     * The key "ComponentName" has no underscore, unlike its neighbours; each annotation must match
     * the JSON spelling exactly or the field stays null.
     */
    @SerializedName("ComponentName")
    @Expose
    private String ComponentName;
    /**
     * Holds a single string, not a list; this class does not split it into options.
     */
    @SerializedName("Input_Allowed_Values")
    @Expose
    private String inputAllowedValues;
    @SerializedName("Input_Type")
    @Expose
    private String inputType;
    /**
     * Whatever text the JSON holds is stored as-is; this class treats no value as true or false.
     */
    @SerializedName("Is_Mandatory")
    @Expose
    private String isMandatory;
    @SerializedName("Is_Visible")
    @Expose
    private String isVisible;
    /**
     * The length, maximum and minimum bounds are strings, so a missing key leaves null rather than
     * zero, and any numeric comparison needs a parse that handles null first.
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
    @SerializedName("Value")
    @Expose
    private String value;

    public String getColumnName() {
        return columnName;
    }

    public String getComponentId() {
        return ComponentId;
    }

    public String getComponentName() {
        return ComponentName;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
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

    public String getValue() {
        return value;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }

    public void setComponentName(String componentName) {
        ComponentName = componentName;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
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

    public void setValue(String value) {
        this.value = value;
    }
}
