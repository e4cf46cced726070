/*
 * Holds one tool entry with its attendance, maximum marks, secured marks, editability and
 * add-to-total values. Gson reads these from, or writes them to, the JSON keys given in
 * @SerializedName. Every value from the wire is kept as a String, so any numeric or yes/no reading
 * happens in the code that uses this object. isSelected is the only field with no JSON key, and it
 * starts as true.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tools {
    @SerializedName("ToolId")
    @Expose
    private String toolId;
    @SerializedName("ToolName")
    @Expose
    private String toolName;
    @SerializedName("IsAttended")
    @Expose
    private String isAttended;
    @SerializedName("MaxMarks")
    @Expose
    private String maxMarks;
    @SerializedName("MarksSecured")
    @Expose
    private String marksSecured;
    @SerializedName("IsEditable")
    @Expose
    private String isEditable;
    @SerializedName("AddtoTotal")
    @Expose
    private String addToTotal;
    private Boolean isSelected = true;

    public String getAddToTotal() {
        return addToTotal;
    }

    public String getIsAttended() {
        return isAttended;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public String getMarksSecured() {
        return marksSecured;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public String getToolId() {
        return toolId;
    }

    public String getToolName() {
        return toolName;
    }

    public void setAddToTotal(String addToTotal) {
        this.addToTotal = addToTotal;
    }

    public void setIsAttended(String isAttended) {
        this.isAttended = isAttended;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public void setMarksSecured(String marksSecured) {
        this.marksSecured = marksSecured;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    @Override
    public String toString() {
        // Prints every field, including isSelected, on one line. String fields are wrapped in
        // single quotes, so a null shows as 'null' in quotes, while isSelected prints bare as
        // true, false or null.
        return "Tools{" +
                "toolId='" + toolId + '\'' +
                ", toolName='" + toolName + '\'' +
                ", isAttended='" + isAttended + '\'' +
                ", maxMarks='" + maxMarks + '\'' +
                ", marksSecured='" + marksSecured + '\'' +
                ", isEditable='" + isEditable + '\'' +
                ", addToTotal='" + addToTotal + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
