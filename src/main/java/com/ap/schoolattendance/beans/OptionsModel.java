/*
 * Describes one option entry, identified by module, component, sub-component, sub-component option
 * and option IDs, with a value, an image, a checked marker and a user ID. Gson fills it from JSON
 * by the SerializedName keys. Parcelable support lets Android copy it between components:
 * writeToParcel flattens the fields into a Parcel and CREATOR rebuilds an instance through the
 * Parcel constructor. The two must stay in step, because a Parcel holds values by position, not by
 * name.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionsModel implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name when unparcelling. createFromParcel hands
     * the work to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<OptionsModel> CREATOR = new Parcelable.Creator<OptionsModel>() {
        @Override
        public OptionsModel createFromParcel(Parcel source) {
            return new OptionsModel(source);
        }

        @Override
        public OptionsModel[] newArray(int size) {
            return new OptionsModel[size];
        }
    };

    @SerializedName("ModuleID")

    private String moduleId;

    public String getComponentId() {
        return componentId;
    }

    public String getImage() {
        return image;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getSubComponentId() {
        return subComponentId;
    }

    public String getSubComponentOptionId() {
        return subComponentOptionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getValue() {
        return value;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setSubComponentId(String subComponentId) {
        this.subComponentId = subComponentId;
    }

    public void setSubComponentOptionId(String subComponentOptionId) {
        this.subComponentOptionId = subComponentOptionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @SerializedName("ComponentID")
    private String componentId;

    @SerializedName("SubComponentID")
    private String subComponentId;

    @SerializedName("SubComponentOptionID")
    private String subComponentOptionId;

    @SerializedName("OptionID")
    private String optionId;

    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("OptionImage")
    private String image;

    /**
     * isChecked and userId have no SerializedName, so a default Gson matches them by their field
     * names; both still travel through a Parcel.
     */
    private String isChecked;

    /**
     * This field is package-private, so classes in the beans package can read or set it directly
     * as well as through getUserId and setUserId.
     */
    String userId;


    /**
     * Reads eight strings in the order writeToParcel wrote them: moduleId, componentId,
     * subComponentId, subComponentOptionId, optionId, value, userId, isChecked. Each readString
     * takes the next value in sequence. Reordering one method but not the other therefore moves
     * values into the wrong fields without any error.
     */
    public OptionsModel(Parcel in) {
        this.moduleId = in.readString();
        this.componentId = in.readString();
        this.subComponentId = in.readString();
        this.subComponentOptionId = in.readString();
        this.optionId = in.readString();
        this.value = in.readString();
        this.userId = in.readString();
        this.isChecked = in.readString();

    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this constructor
     * must be kept for Gson, which uses a no-argument constructor when one exists, and for callers
     * that build options directly.
     */
    public OptionsModel() {

    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which fits a class made only of strings.
        return 0;
    }

    /**
     * flags is not used here. A null field is written as a null string, and readString returns it
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moduleId);
        dest.writeString(this.componentId);
        dest.writeString(this.subComponentId);
        dest.writeString(this.subComponentOptionId);
        dest.writeString(this.optionId);
        dest.writeString(this.value);
        dest.writeString(this.userId);
        dest.writeString(this.isChecked);

    }

    /**
     * Prints all nine fields, image included, for logging; neither parcelling nor JSON uses it.
     */
    public String toString() {
        return "OptionsModel{" +
                "moduleId='" + moduleId + '\'' +
                ", componentId='" + componentId + '\'' +
                ", subComponentId='" + subComponentId + '\'' +
                ", subComponentOptionId='" + subComponentOptionId + '\'' +
                ", optionId='" + optionId + '\'' +
                ", value='" + value + '\'' +
                ", image='" + image + '\'' +
                ", isChecked='" + isChecked + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
