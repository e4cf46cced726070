/*
 * Holds one sub-component entry that Gson fills from JSON keys such as ModuleID and
 * SubComponentName, plus answer and location fields set on the device, and lets the whole object
 * move between Android components as a Parcelable. writeToParcel flattens all 23 string fields in
 * a fixed order, and the Parcel constructor reads them back in that same order. CREATOR calls that
 * constructor when a Parcel is unpacked. Every value is kept as a string, including limits such as
 * MaximumLength and MinimumValue, so any numeric check has to parse them itself.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubQuestions implements Parcelable {

    @Expose
    @SerializedName("ModuleID")
    private String moduleId;
    @Expose
    @SerializedName("FontSize")
    private String fontSize;
    @Expose
    @SerializedName("ComponentID")
    private String ComponentId;
    @Expose
    @SerializedName("SubComponentID")
    private String subComponentId;
    @Expose
    @SerializedName("SubComponentName")
    private String subComponentName;
    @Expose
    @SerializedName("SubComponentOptionID")
    private String subComponentOptionID;
    @Expose
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;
    @Expose
    @SerializedName("InputType")
    private String inputType;
    @Expose
    @SerializedName("MaximumLength")
    private String maxLength;
    @Expose
    @SerializedName("MaximumValue")
    private String maxValue;
    @Expose
    @SerializedName("MinimumValue")
    private String minValue;
    @Expose
    @SerializedName("IsVisible")
    private String isVisible;
    @Expose
    @SerializedName("VisibilityCondition")
    private String visibilityCondition;
    @Expose
    @SerializedName("IsMandatory")
    private String isMandatory;

    @Expose
    @SerializedName("Value")
    private String value;


    String UserId,Latitude,Longitude,Accuracy,submissionFlag;
    /**
     * The defaults N and empty string apply only when the no-arg constructor runs, which is also
     * the constructor Gson uses. The Parcel constructor replaces them with whatever was written,
     * including null.
     */
    String othersFlag="N";
    String othersValue="";
    String selectedOptionId="";

    /**
     * Left empty so Gson and callers get the field defaults above; every other field starts null
     * until it is parsed or set.
     */
    public SubQuestions() {
    }

    /**
     * Reads the 23 strings in exactly the sequence writeToParcel writes them. Parcel entries carry
     * no names, so adding, removing or reordering a field on one side only shifts every later
     * value into the wrong field. For example, dropping the fontSize read would load the
     * ComponentID value into fontSize.
     */
    public SubQuestions(Parcel in) {
        moduleId = in.readString();
        fontSize = in.readString();
        ComponentId = in.readString();
        subComponentId = in.readString();
        subComponentName = in.readString();
        subComponentOptionID = in.readString();
        inputAllowedValues = in.readString();
        inputType = in.readString();
        maxLength = in.readString();
        maxValue = in.readString();
        minValue = in.readString();
        isVisible = in.readString();
        visibilityCondition = in.readString();
        isMandatory = in.readString();
        value = in.readString();

        // The eight fields that are not mapped from JSON come after the fifteen JSON fields,
        // mirroring the second half of writeToParcel.
        UserId = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        Accuracy = in.readString();
        submissionFlag = in.readString();
        othersFlag= in.readString();
        othersValue= in.readString();
        selectedOptionId= in.readString();

    }

    /**
     * Android needs this public static CREATOR to rebuild a SubQuestions from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<SubQuestions> CREATOR = new Creator<SubQuestions>() {
        @Override
        public SubQuestions createFromParcel(Parcel in) {
            return new SubQuestions(in);
        }

        @Override
        public SubQuestions[] newArray(int size) {
            return new SubQuestions[size];
        }
    };

    public String getAccuracy() {
        return Accuracy;
    }

    public String getComponentId() {
        return ComponentId;
    }

    public String getFontSize() {
        return fontSize;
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

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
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

    public String getModuleId() {
        return moduleId;
    }

    public String getSubComponentId() {
        return subComponentId;
    }

    public String getSubComponentName() {
        return subComponentName;
    }

    public String getSubComponentOptionID() {
        return subComponentOptionID;
    }

    public String getSubmissionFlag() {
        return submissionFlag;
    }

    public String getUserId() {
        return UserId;
    }

    public String getValue() {
        return value;
    }

    public String getVisibilityCondition() {
        return visibilityCondition;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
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

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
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

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setSubComponentId(String subComponentId) {
        this.subComponentId = subComponentId;
    }

    public void setSubComponentName(String subComponentName) {
        this.subComponentName = subComponentName;
    }

    public void setSubComponentOptionID(String subComponentOptionID) {
        this.subComponentOptionID = subComponentOptionID;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisibilityCondition(String visibilityCondition) {
        this.visibilityCondition = visibilityCondition;
    }

    public String getOthersValue() {
        return othersValue;
    }

    public void setOthersValue(String othersValue) {
        this.othersValue = othersValue;
    }

    public String getOthersFlag() {
        return othersFlag;
    }

    public void setOthersFlag(String othersFlag) {
        this.othersFlag = othersFlag;
    }

    public String getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. writeString accepts null and
        // readString then gives null back, so unset fields round-trip as null rather than failing.
        dest.writeString(moduleId);
        dest.writeString(fontSize);
        dest.writeString(ComponentId);
        dest.writeString(subComponentId);
        dest.writeString(subComponentName);
        dest.writeString(subComponentOptionID);
        dest.writeString(inputAllowedValues);
        dest.writeString(inputType);
        dest.writeString(maxLength);
        dest.writeString(maxValue);
        dest.writeString(minValue);
        dest.writeString(isVisible);
        dest.writeString(visibilityCondition);
        dest.writeString(isMandatory);
        dest.writeString(value);
        dest.writeString(UserId);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(Accuracy);
        dest.writeString(submissionFlag);
        dest.writeString(othersFlag);
        dest.writeString(othersValue);
        dest.writeString(selectedOptionId);
    }
}
