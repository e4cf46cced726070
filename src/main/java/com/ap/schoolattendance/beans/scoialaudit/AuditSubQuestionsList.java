/*
 * Models one sub-question of an audit component. It records the question's place in the school,
 * module, component and sub-component hierarchy, its input rules, its visibility condition,
 * weightage and group, and the answer state: value, chosen option, an "others" text, a dependency
 * and a disabled flag. Gson fills the annotated fields from the server's JSON keys. The Parcel
 * constructor and writeToParcel list the same strings in the same order because a Parcel stores
 * them by position, not by name.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-question under a component, as sent by the server. The parcel carries 26 fields.
 * observationId, faq, teacherId and userId are not written, so they are null after unparcelling.
 */
public class AuditSubQuestionsList implements Parcelable {

    /**
     * This field is declared first but parcelled last. It has a getter and no setter, so only Gson
     * or the Parcel constructor sets it.
     */
    @SerializedName("IsDisabled")
    public String isDisabled;
    @SerializedName("SchoolID")
    public String schoolID;
    @SerializedName("ModuleID")
    public String moduleID;
    @SerializedName("ComponentID")
    public String componentID;
    @SerializedName("SubComponentID")
    public String subComponentID;
    @SerializedName("SubComponentOptionID")
    public String subComponentOptionID;
    @SerializedName("SubComponentName")
    public String subComponentName;
    /**
     * These input rules are kept as unparsed strings. Anything numeric, such as a maximum length
     * or value, must be converted and null-checked by the caller.
     */
    @SerializedName("FontSize")
    public String fontSize;
    @SerializedName("InputAllowedValues")
    public String inputAllowedValues;
    @SerializedName("InputType")
    public String inputType;
    @SerializedName("MaximumLength")
    public String maximumLength;
    @SerializedName("MaximumValue")
    public String maximumValue;
    @SerializedName("MinimumValue")
    public String minimumValue;
    @SerializedName("IsVisible")
    public String isVisible;
    @SerializedName("IsMandatory")
    public String isMandatory;
    @SerializedName("Value")
    public String value;
    /**
     * The condition is stored as text and never evaluated in this class.
     */
    @SerializedName("VisibilityCondition")
    public String visibilityCondition;
    @SerializedName("QuestionId")
    public String questionId;
    @SerializedName("SubQuestionName")
    public String subQuestionName;
    /**
     * Weightage is a string as received, and no arithmetic is done on it here.
     */
    @SerializedName("Weightage")
    public String weightage;
    @SerializedName("GroupQuestionID")
    public String groupQuestionID;
    @SerializedName("ObservationId")
    public String observationId;
    @SerializedName("FAQ")
    public String faq;
    /**
     * These three have no annotations, so Gson matches them by field name. Only submissionFlag is
     * parcelled.
     */
    String submissionFlag, teacherId, userId;
    /**
     * The server key "OptionId" fills selectedOptionId, the option chosen for this sub-question.
     * This field is parcelled as the 22nd string.
     */
    @SerializedName("OptionId")
    public String selectedOptionId;
    /**
     * Objects built by the no-argument constructor, which Gson also uses, start with "N" and an
     * empty string unless the JSON has "othersFlag" or "othersValue". The Parcel constructor
     * replaces both with the parcelled values, which may be null.
     */
    String othersFlag = "N", othersValue = "";
    @SerializedName("DependentId")
    public String dependentId;

    public AuditSubQuestionsList() {
    }

    /**
     * Reads strings in writeToParcel's order. For example, the 16th is visibilityCondition, the
     * 21st is submissionFlag and the 26th is isDisabled. Adding a field on only one side would
     * shift every value after it into the wrong field.
     */
    public AuditSubQuestionsList(Parcel in) {
        schoolID = in.readString();
        moduleID = in.readString();
        componentID = in.readString();
        subComponentID = in.readString();
        subComponentOptionID = in.readString();
        subComponentName = in.readString();
        fontSize = in.readString();
        inputAllowedValues = in.readString();
        inputType = in.readString();
        maximumLength = in.readString();
        maximumValue = in.readString();
        minimumValue = in.readString();
        isVisible = in.readString();
        isMandatory = in.readString();
        value = in.readString();
        visibilityCondition = in.readString();
        questionId = in.readString();
        subQuestionName = in.readString();
        weightage = in.readString();
        groupQuestionID = in.readString();
        submissionFlag = in.readString();
        selectedOptionId = in.readString();
        othersFlag = in.readString();
        othersValue = in.readString();
        dependentId = in.readString();
        isDisabled = in.readString();
    }

    /**
     * The Android framework uses this factory to rebuild objects from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Creator<AuditSubQuestionsList> CREATOR = new Creator<AuditSubQuestionsList>() {
        @Override
        public AuditSubQuestionsList createFromParcel(Parcel in) {
            return new AuditSubQuestionsList(in);
        }

        @Override
        public AuditSubQuestionsList[] newArray(int size) {
            return new AuditSubQuestionsList[size];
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

    public String getComponentID() {
        return componentID;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public String getSubComponentID() {
        return subComponentID;
    }

    public void setSubComponentID(String subComponentID) {
        this.subComponentID = subComponentID;
    }

    public String getSubComponentOptionID() {
        return subComponentOptionID;
    }

    public void setSubComponentOptionID(String subComponentOptionID) {
        this.subComponentOptionID = subComponentOptionID;
    }

    public String getSubComponentName() {
        return subComponentName;
    }

    public void setSubComponentName(String subComponentName) {
        this.subComponentName = subComponentName;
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

    public String getVisibilityCondition() {
        return visibilityCondition;
    }

    public void setVisibilityCondition(String visibilityCondition) {
        this.visibilityCondition = visibilityCondition;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSubQuestionName() {
        return subQuestionName;
    }

    public void setSubQuestionName(String subQuestionName) {
        this.subQuestionName = subQuestionName;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getGroupQuestionID() {
        return groupQuestionID;
    }

    public void setGroupQuestionID(String groupQuestionID) {
        this.groupQuestionID = groupQuestionID;
    }

    public String getObservationId() {
        return observationId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public String getOthersFlag() {
        return othersFlag;
    }

    public void setOthersFlag(String othersFlag) {
        this.othersFlag = othersFlag;
    }

    public String getOthersValue() {
        return othersValue;
    }

    public void setOthersValue(String othersValue) {
        this.othersValue = othersValue;
    }

    public String getDependentId() {
        return dependentId;
    }

    public void setDependentId(String dependentId) {
        this.dependentId = dependentId;
    }

    /**
     * This is a read-only accessor, because the class offers no setter for isDisabled.
     */
    public String getIsDisabled() {
        return isDisabled;
    }

    @Override
    public String toString() {
        // Prints only subComponentID, subComponentName and value. Two objects that differ
        // elsewhere give the same text.
        return "AuditSubQuestionsList{" +
                "subComponentID='" + subComponentID + '\'' +
                ", subComponentName='" + subComponentName + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel format is 26 strings in this exact order, matched by the Parcel constructor.
        parcel.writeString(schoolID);
        parcel.writeString(moduleID);
        parcel.writeString(componentID);
        parcel.writeString(subComponentID);
        parcel.writeString(subComponentOptionID);
        parcel.writeString(subComponentName);
        parcel.writeString(fontSize);
        parcel.writeString(inputAllowedValues);
        parcel.writeString(inputType);
        parcel.writeString(maximumLength);
        parcel.writeString(maximumValue);
        parcel.writeString(minimumValue);
        parcel.writeString(isVisible);
        parcel.writeString(isMandatory);
        parcel.writeString(value);
        parcel.writeString(visibilityCondition);
        parcel.writeString(questionId);
        parcel.writeString(subQuestionName);
        parcel.writeString(weightage);
        parcel.writeString(groupQuestionID);
        parcel.writeString(submissionFlag);
        parcel.writeString(selectedOptionId);
        parcel.writeString(othersFlag);
        parcel.writeString(othersValue);
        parcel.writeString(dependentId);
        // isDisabled is written last here and read last in the constructor. Any field added must
        // take the same slot on both sides.
        parcel.writeString(isDisabled);
    }
}
