/*
 * Holds one form question as Gson reads it from JSON through the @SerializedName keys. It also
 * carries six device-side fields with no annotations: user, latitude, longitude, accuracy,
 * submission flag and selected option. Every value is a String, including the numeric and yes/no
 * ones, so callers parse them themselves and must expect null when a key is absent. The class
 * implements Parcelable so a question can be handed between Android components. writeToParcel
 * writes all 24 fields in a fixed order, the Parcel constructor reads them back in that same
 * order, and CREATOR is how Android calls that constructor.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Questions implements Parcelable {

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
    @SerializedName("ComponentName")
    private String ComponentName;
    /**
     * Kept as one raw String exactly as received; this class does not split or check it against
     * inputType.
     */
    @Expose
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;
    @Expose
    @SerializedName("InputType")
    private String inputType;
    /**
     * The length and range limits below are Strings, so any numeric check must parse them and
     * handle null or non-numeric text itself.
     */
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
    @SerializedName("IsMandatory")
    private String isMandatory;
    @Expose
    @SerializedName("Value")
    private String value;
    @Expose
    @SerializedName("IsEditable")
    private String isEditable;
    @Expose
    @SerializedName("Sequence")
    private String sequence;
    @Expose
    @SerializedName("Passage")
    private String passage;
    @Expose
    @SerializedName("QuestionImage")
    private String image;
    @Expose
    @SerializedName("ModuleName")
    private String moduleName;

    @Expose
    @SerializedName("AnsweredTime")
    private String answeredTime;

    String UserId;
    String Latitude;
    String Longitude;
    String Accuracy;
    String submissionFlag;
    /**
     * The empty-string default applies to objects made with the no-arg constructor; the Parcel
     * constructor overwrites it with whatever was written, which may be null.
     */
    String selectedOptionId = "";

    public String getAnsweredTime() {
        return answeredTime;
    }

    public void setAnsweredTime(String answeredTime) {
        this.answeredTime = answeredTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public String getComponentId() {
        return ComponentId;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }

    public String getComponentName() {
        return ComponentName;
    }

    public void setComponentName(String componentName) {
        ComponentName = componentName;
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

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAccuracy() {
        return Accuracy;
    }

    public void setAccuracy(String accuracy) {
        Accuracy = accuracy;
    }

    public String getSubmissionFlag() {
        return submissionFlag;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
    }

    public String getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getPassage() {
        return passage;
    }

    public void setPassage(String passage) {
        this.passage = passage;
    }

    /**
     * Gson uses a no-arg constructor when one exists, so field initializers such as
     * selectedOptionId's run for deserialized objects as well.
     */
    public Questions() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, not the declaration order; for example,
     * moduleName is read second here. A new field must be added at the same position in both
     * methods. If writeToParcel wrote an extra value after moduleId and this constructor did not
     * read it, moduleName would receive that value, fontSize would receive moduleName, and so on
     * down the list.
     */
    public Questions(Parcel in) {
        moduleId = in.readString();
        moduleName = in.readString();
        fontSize = in.readString();
        ComponentId = in.readString();
        ComponentName = in.readString();
        inputAllowedValues = in.readString();
        inputType = in.readString();
        maxLength = in.readString();
        maxValue = in.readString();
        minValue = in.readString();
        isVisible = in.readString();
        isMandatory = in.readString();
        value = in.readString();
        isEditable = in.readString();
        sequence = in.readString();
        UserId = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        Accuracy = in.readString();
        submissionFlag = in.readString();
        selectedOptionId=in.readString();
        passage = in.readString();
        image = in.readString();
        answeredTime = in.readString();
    }

    /**
     * Android finds this public static final CREATOR field by name when rebuilding a Questions
     * from a Parcel; newArray returns an array of nulls for Parcel array reads to fill.
     */
    public static final Creator<Questions> CREATOR = new Creator<Questions>() {
        @Override
        public Questions createFromParcel(Parcel in) {
            return new Questions(in);
        }

        @Override
        public Questions[] newArray(int size) {
            return new Questions[size];
        }
    };

    /**
     * Covers the fields through selectedOptionId only; passage, image and answeredTime do not
     * appear in the text, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "Questions{" +
                "moduleId='" + moduleId + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", fontSize='" + fontSize + '\'' +
                ", ComponentId='" + ComponentId + '\'' +
                ", ComponentName='" + ComponentName + '\'' +
                ", inputAllowedValues='" + inputAllowedValues + '\'' +
                ", inputType='" + inputType + '\'' +
                ", maxLength='" + maxLength + '\'' +
                ", maxValue='" + maxValue + '\'' +
                ", minValue='" + minValue + '\'' +
                ", isVisible='" + isVisible + '\'' +
                ", isMandatory='" + isMandatory + '\'' +
                ", value='" + value + '\'' +
                ", isEditable='" + isEditable + '\'' +
                ", sequence='" + sequence + '\'' +
                ", UserId='" + UserId + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Accuracy='" + Accuracy + '\'' +
                ", submissionFlag='" + submissionFlag + '\'' +
                ", selectedOptionId='" + selectedOptionId + '\'' +
                '}';
    }

    /**
     * 0 means the flattened content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. writeString accepts null, and the matching readString gives
     * null back, so unset fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(moduleId);
        parcel.writeString(moduleName);
        parcel.writeString(fontSize);
        parcel.writeString(ComponentId);
        parcel.writeString(ComponentName);
        parcel.writeString(inputAllowedValues);
        parcel.writeString(inputType);
        parcel.writeString(maxLength);
        parcel.writeString(maxValue);
        parcel.writeString(minValue);
        parcel.writeString(isVisible);
        parcel.writeString(isMandatory);
        parcel.writeString(value);
        parcel.writeString(isEditable);
        parcel.writeString(sequence);
        parcel.writeString(UserId);
        parcel.writeString(Latitude);
        parcel.writeString(Longitude);
        parcel.writeString(Accuracy);
        parcel.writeString(submissionFlag);
        parcel.writeString(selectedOptionId);
        parcel.writeString(passage);
        parcel.writeString(image);
        parcel.writeString(answeredTime);
    }
}
