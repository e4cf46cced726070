/*
 * Describes one input field of the baseline assessment form as the server sends it: its category,
 * headings, hint, input type, allowed values, limits, visibility, editability and mandatory flags,
 * plus any values already submitted. The server sends every value as a String, so the caller must
 * compare the flags as text and parse the numeric limits. The value field is not mapped to any key
 * and holds what the user enters on the device.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaselineDetails {
    @SerializedName("Cat_Id")
    @Expose
    private String catId;
    @SerializedName("Cat_Name")
    @Expose
    private String catName;
    @SerializedName("Hint")
    @Expose
    private String hint;
    @SerializedName("Input_Allowed_Values")
    @Expose
    private String inputAllowedValues;
    @SerializedName("Input_Type")
    @Expose
    private String inputType;
    /**
     * IsEditable, Is_Mandatory and Is_Visible arrive as strings rather than booleans. Their key
     * spellings also differ, since IsEditable has no underscore, so each annotation must match the
     * server exactly.
     */
    @SerializedName("IsEditable")
    @Expose
    private String isEditable;
    @SerializedName("Is_Mandatory")
    @Expose
    private String isMandatory;
    @SerializedName("Is_Visible")
    @Expose
    private String isVisible;
    @SerializedName("Main_Heading")
    @Expose
    private String mainHeading;
    /**
     * Maximum_Length, Maximum_Value and Minimum_Value are text. Integer.parseInt throws
     * NumberFormatException on an empty string, a non-numeric string, or the null left by a
     * missing key.
     */
    @SerializedName("Maximum_Length")
    @Expose
    private String maximumLength;
    @SerializedName("Maximum_Value")
    @Expose
    private String maximumValue;
    @SerializedName("Minimum_Value")
    @Expose
    private String minimumValue;
    /**
     * Defaults to an empty string, so a reply without Submitted_Values leaves "" rather than null;
     * an explicit JSON null still overwrites it.
     */
    @SerializedName("Submitted_Values")
    @Expose
    private String selectedSubCatId = "";
    /**
     * Uses the same empty-string default as selectedSubCatId, applied to the
     * Submitted_Baseline_Value key.
     */
    @SerializedName("Submitted_Baseline_Value")
    @Expose
    private String prevSubmittedValue = "";
    @SerializedName("Sub_Heading")
    @Expose
    private String subHeading;

    private String value = "";

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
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

    public String getMainHeading() {
        return mainHeading;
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

    public String getPrevSubmittedValue() {
        return prevSubmittedValue;
    }

    public String getSelectedSubCatId() {
        return selectedSubCatId;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public String getValue() {
        return value;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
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

    public void setMainHeading(String mainHeading) {
        this.mainHeading = mainHeading;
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

    public void setPrevSubmittedValue(String prevSubmittedValue) {
        this.prevSubmittedValue = prevSubmittedValue;
    }

    public void setSelectedSubCatId(String selectedSubCatId) {
        this.selectedSubCatId = selectedSubCatId;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
