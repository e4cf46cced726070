/*
 * Holds one leave form entry that Gson reads from or writes to JSON. Each exposed field is bound
 * to a fixed JSON key by @SerializedName, and the getters and setters only read and write those
 * fields. Two Boolean flags carry extra per-entry state and have no JSON key; they start as false.
 * Every JSON-bound value is a String, including lengths and min/max values, so any numeric or
 * yes/no meaning must be parsed by the caller. A key absent from the JSON leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveFormDetails {

    private Boolean availableLeavesRequestFocus = false;
    private Boolean availedLeavesRequestFocus = false;

    /**
     * The JSON key is spelled exactly as given here. Renaming the Java field is harmless, but
     * changing this string breaks the mapping, since Gson matches keys by exact case.
     */
    @SerializedName("AllowedValues")
    @Expose
    private String allowedValues;
    @SerializedName("Cat_Id")
    @Expose
    private String catId;
    @SerializedName("Cat_Name")
    @Expose
    private String catName;
    @SerializedName("Group_Id")
    @Expose
    private String groupId;
    @SerializedName("Hint")
    @Expose
    private String hint;
    @SerializedName("Input_Allowed_Values")
    @Expose
    private String inputAllowedValues;
    @SerializedName("Input_Type")
    @Expose
    private String inputType;
    @SerializedName("Is_Editable")
    @Expose
    private String isEditable;
    @SerializedName("Is_Mandatory")
    @Expose
    private String isMandatory;
    /**
     * This is kept as text, so a length of 10 arrives as the String "10". It must be converted,
     * for example with Integer.parseInt, before it can be used as a number. A missing key leaves
     * null, which Integer.parseInt rejects with an exception.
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
    @SerializedName("Sub_Cat_Id")
    @Expose
    private String subCatId;
    @SerializedName("Sub_Cat_Name")
    @Expose
    private String subCatName;
    @SerializedName("LeavesAvailable")
    @Expose
    private String leavesAvailable;
    @SerializedName("LeavesAvailed")
    @Expose
    private String leavesAvailed;
    /**
     * The field name is capitalised, but the JSON key is set explicitly, so the field's spelling
     * does not affect serialization.
     */
    @SerializedName("Value")
    @Expose
    private String Value;

    public String getAllowedValues() {
        return allowedValues;
    }

    public Boolean getAvailableLeavesRequestFocus() {
        return availableLeavesRequestFocus;
    }

    public Boolean getAvailedLeavesRequestFocus() {
        return availedLeavesRequestFocus;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getGroupId() {
        return groupId;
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

    public String getLeavesAvailable() {
        return leavesAvailable;
    }

    public String getLeavesAvailed() {
        return leavesAvailed;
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

    public String getSubCatId() {
        return subCatId;
    }

    public String getSubCatName() {
        return subCatName;
    }

    public String getValue() {
        return Value;
    }

    public void setAllowedValues(String allowedValues) {
        this.allowedValues = allowedValues;
    }

    public void setAvailableLeavesRequestFocus(Boolean availableLeavesRequestFocus) {
        this.availableLeavesRequestFocus = availableLeavesRequestFocus;
    }

    public void setAvailedLeavesRequestFocus(Boolean availedLeavesRequestFocus) {
        this.availedLeavesRequestFocus = availedLeavesRequestFocus;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public void setLeavesAvailable(String leavesAvailable) {
        this.leavesAvailable = leavesAvailable;
    }

    public void setLeavesAvailed(String leavesAvailed) {
        this.leavesAvailed = leavesAvailed;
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

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setSubCatName(String subCatName) {
        this.subCatName = subCatName;
    }

    /**
     * The parameter is lower-case and the field upper-case, so the bare name Value refers to the
     * field and needs no this. qualifier.
     */
    public void setValue(String value) {
        Value = value;
    }

}
