/*
 * Describes one audit question as the server sends it. It records where the question sits (school,
 * module, component), how its answer is entered and checked (input type, allowed values, length
 * and value limits, and visible, mandatory and editable flags), and the current answer. Gson fills
 * the annotated fields from their JSON keys, and callers set the other fields through setters. As
 * a Parcelable, 22 of its fields cross Android component boundaries. They use a fixed order shared
 * by the Parcel constructor and writeToParcel.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuditQuestions implements Parcelable {
    /**
     * These have no annotation, so Gson would match them by the keys "sNo" and "itemDetails".
     * Neither is parcelled, so both are null after unparcelling.
     */
    String sNo, itemDetails;
    @SerializedName("UnitWeightage")
    String unitWeightage;
    @SerializedName("SchoolID")
    String schoolID;
    @SerializedName("ModuleID")
    String moduleID;
    @SerializedName("ModuleName")
    String moduleName;
    @SerializedName("ComponentID")
    String componentID;
    @SerializedName("ComponentName")
    String componentName;
    /**
     * Every size, limit and flag here is kept as raw text. This class parses nothing, so a caller
     * that needs a number or a boolean must convert it and handle null or non-numeric text.
     */
    @SerializedName("FontSize")
    String fontSize;
    @SerializedName("InputAllowedValues")
    String inputAllowedValues;
    @SerializedName("InputType")
    String inputType;
    @SerializedName("MaximumLength")
    String maximumLength;
    @SerializedName("MaximumValue")
    String maximumValue;
    @SerializedName("MinimumValue")
    String minimumValue;
    @SerializedName("IsVisible")
    String isVisible;
    @SerializedName("IsMandatory")
    String isMandatory;
    @SerializedName("Value")
    String value;
    @SerializedName("IsEditable")
    String isEditable;
    @SerializedName("Sequence")
    String sequence;
    @SerializedName("QuestionId")
    String questionId;
    @SerializedName("QuestionName")
    String questionName;
    @SerializedName("Hint")
    String hint;
    @SerializedName("DependentCompId")
    String dependentCompId;
    /**
     * observationId and colorCode are public and have setters, but writeToParcel does not write
     * them. After a parcel round trip both are null.
     */
    @SerializedName("ObservationId")
    public String observationId;
    @SerializedName("ColorCode")
    public String colorCode;
    /**
     * None of these four is annotated, so Gson matches them by field name. Only submissionFlag is
     * parcelled, and teacherId, schoolName and userId come back null.
     */
    String submissionFlag, teacherId;
    String schoolName, userId;
    /**
     * This field is not parcelled, so an unparcelled copy always has position 0, whatever the
     * sender held.
     */
    public int position;
    /**
     * Objects built by the no-argument constructor, which Gson also uses, start with an empty
     * string here. The Parcel constructor overwrites it with whatever was written, and that can be
     * null.
     */
    String selectedOptionId = "";

    public AuditQuestions() {
    }

    /**
     * Reads 22 strings in the same order writeToParcel writes them. For example, the 14th string
     * is value and the 22nd is selectedOptionId. Inserting a field on only one side shifts every
     * field after it.
     */
    public AuditQuestions(Parcel in) {
        schoolID = in.readString();
        moduleID = in.readString();
        moduleName = in.readString();
        componentID = in.readString();
        componentName = in.readString();
        fontSize = in.readString();
        inputAllowedValues = in.readString();
        inputType = in.readString();
        maximumLength = in.readString();
        maximumValue = in.readString();
        minimumValue = in.readString();
        isVisible = in.readString();
        isMandatory = in.readString();
        value = in.readString();
        isEditable = in.readString();
        sequence = in.readString();
        questionId = in.readString();
        questionName = in.readString();
        hint = in.readString();
        dependentCompId = in.readString();
        submissionFlag = in.readString();
        selectedOptionId = in.readString();
    }

    /**
     * The Android framework uses this factory to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<AuditQuestions> CREATOR = new Creator<AuditQuestions>() {
        @Override
        public AuditQuestions createFromParcel(Parcel in) {
            return new AuditQuestions(in);
        }

        @Override
        public AuditQuestions[] newArray(int size) {
            return new AuditQuestions[size];
        }
    };

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsEditable() {
        return isEditable;
    }

    public void setIsEditable(String isEditable) {
        this.isEditable = isEditable;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getDependentCompId() {
        return dependentCompId;
    }

    public void setDependentCompId(String dependentCompId) {
        this.dependentCompId = dependentCompId;
    }

    public String getObservationId() {
        return observationId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getSubmissionFlag() {
        return submissionFlag;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(String itemDetails) {
        this.itemDetails = itemDetails;
    }

    public String getUnitWeightage() {
        return unitWeightage;
    }

    public void setUnitWeightage(String unitWeightage) {
        this.unitWeightage = unitWeightage;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order from schoolID to selectedOptionId is the format the Parcel constructor
        // expects. The two sides must change together.
        parcel.writeString(schoolID);
        parcel.writeString(moduleID);
        parcel.writeString(moduleName);
        parcel.writeString(componentID);
        parcel.writeString(componentName);
        parcel.writeString(fontSize);
        parcel.writeString(inputAllowedValues);
        parcel.writeString(inputType);
        parcel.writeString(maximumLength);
        parcel.writeString(maximumValue);
        parcel.writeString(minimumValue);
        parcel.writeString(isVisible);
        parcel.writeString(isMandatory);
        parcel.writeString(value);
        parcel.writeString(isEditable);
        parcel.writeString(sequence);
        parcel.writeString(questionId);
        parcel.writeString(questionName);
        parcel.writeString(hint);
        parcel.writeString(dependentCompId);
        // submissionFlag and selectedOptionId are the only fields without server annotations that
        // are carried. They are the last two strings, and the constructor reads them last as well.
        parcel.writeString(submissionFlag);
        parcel.writeString(selectedOptionId);
    }
}
