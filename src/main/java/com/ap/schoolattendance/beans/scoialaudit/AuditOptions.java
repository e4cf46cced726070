/*
 * Holds one chosen answer option for an audit question. It carries the school, module, component,
 * sub-component and option identifiers plus the entered value, and Gson fills it from the JSON
 * keys named in the annotations. It can also be handed between Android components as a Parcelable.
 * Only seven of its eleven fields go through the parcel, and the writer and the reader must keep
 * one shared field order.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuditOptions implements Parcelable {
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
    @SerializedName("OptionID")
    public String optionID;
    @SerializedName("Value")
    public String value;
    @SerializedName("ObservationId")
    public String observationId;
    @SerializedName("DependentOptionId")
    public String dependentOptionId;
    public String userId;
    public String teacherId;

    public AuditOptions() {

    }

    /**
     * Reads seven strings in exactly the order writeToParcel writes them, schoolID first and value
     * seventh. Reordering either side alone moves every later value into the wrong field.
     * observationId, dependentOptionId, userId and teacherId are not read, so they stay null.
     */
    public AuditOptions(Parcel in) {
        schoolID = in.readString();
        moduleID = in.readString();
        componentID = in.readString();
        subComponentID = in.readString();
        subComponentOptionID = in.readString();
        optionID = in.readString();
        value = in.readString();
    }

    /**
     * Parcelable requires this. The framework calls createFromParcel to rebuild one object from
     * the stream and newArray when it needs a typed array of them.
     */
    public static final Creator<AuditOptions> CREATOR = new Creator<AuditOptions>() {
        @Override
        public AuditOptions createFromParcel(Parcel in) {
            return new AuditOptions(in);
        }

        @Override
        public AuditOptions[] newArray(int size) {
            return new AuditOptions[size];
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

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getObservationId() {
        return observationId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public String getDependentOptionId() {
        return dependentOptionId;
    }

    public void setDependentOptionId(String dependentOptionId) {
        this.dependentOptionId = dependentOptionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public String toString() {
        // Gives a debug view that leaves out subComponentOptionID, observationId, userId and
        // teacherId. Two objects that differ only in those fields print the same text.
        return "AuditOptions{" +
                "schoolID='" + schoolID + '\'' +
                ", moduleID='" + moduleID + '\'' +
                ", componentID='" + componentID + '\'' +
                ", subComponentID='" + subComponentID + '\'' +
                ", optionID='" + optionID + '\'' +
                ", value='" + value + '\'' +
                ", dependentOptionId='" + dependentOptionId + '\'' +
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
        // These seven writes are the whole parcel format. Adding a field means writing it here and
        // reading it in the Parcel constructor at the same position.
        parcel.writeString(schoolID);
        parcel.writeString(moduleID);
        parcel.writeString(componentID);
        parcel.writeString(subComponentID);
        parcel.writeString(subComponentOptionID);
        parcel.writeString(optionID);
        parcel.writeString(value);
    }
}
