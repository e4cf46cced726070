/*
 * Describes one baseline assessment item as read from JSON. It holds the category id and name,
 * main and sub headings, input type and hint, the editable, mandatory and visible flags, length
 * and value limits, allowed values, and two previously submitted values. All of these are strings
 * copied from the annotated keys without parsing. The class also keeps an unannotated value field
 * that is set through setValue. The two submitted-value fields and value all default to an empty
 * string, so they read as "" rather than null when the JSON leaves them out.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaselineDetails {

    @SerializedName("Cat_Id")
    @Expose
    private String catId;

    /**
     * Headings are stored per item; this class does not group items under them.
     */
    @SerializedName("Main_Heading")
    @Expose
    private String mainHeading;

    @SerializedName("Sub_Heading")
    @Expose
    private String subHeading;

    @SerializedName("Cat_Name")
    @Expose
    private String catName;

    @SerializedName("Input_Type")
    @Expose
    private String inputType;

    @SerializedName("Hint")
    @Expose
    private String hint;

    @SerializedName("IsEditable")
    @Expose
    private String isEditable;

    /**
     * The limits and the editable, mandatory and visible flags are raw strings; a missing key
     * gives null rather than zero or false, so any parsing must handle null.
     */
    @SerializedName("Maximum_Length")
    @Expose
    private String maximumLength;

    @SerializedName("Minimum_Value")
    @Expose
    private String minimumValue;

    @SerializedName("Input_Allowed_Values")
    @Expose
    private String inputAllowedValues;

    @SerializedName("Is_Mandatory")
    @Expose
    private String isMandatory;

    @SerializedName("Is_Visible")
    @Expose
    private String isVisible;

    @SerializedName("Maximum_Value")
    @Expose
    private String maximumValue;

    /**
     * The field named selectedSubCatId is read from "Submitted_Values". Its "" default remains
     * when the key is absent, because Gson keeps initializer values for keys it does not find.
     */
    @SerializedName("Submitted_Values")
    @Expose
    private String selectedSubCatId = "";

    /**
     * Read from "Submitted_Baseline_Value"; like selectedSubCatId it defaults to "", but an
     * explicit JSON null overwrites it with null.
     */
    @SerializedName("Submitted_Baseline_Value")
    @Expose
    private String prevSubmittedValue = "";

    private String value= "";

    public String getCatId() {
        return catId;
    }

    public String getMainHeading() {
        return mainHeading;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public String getCatName() {
        return catName;
    }

    public String getInputType() {
        return inputType;
    }

    public String getHint() {
        return hint;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public String getValue() {
        return value;
    }

    public String getPrevSubmittedValue() {
        return prevSubmittedValue;
    }

    public String getSelectedSubCatId() {
        return selectedSubCatId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setMainHeading(String mainHeading) {
        this.mainHeading = mainHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setSelectedSubCatId(String selectedSubCatId) {
        this.selectedSubCatId = selectedSubCatId;
    }

    public void setPrevSubmittedValue(String prevSubmittedValue) {
        this.prevSubmittedValue = prevSubmittedValue;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
