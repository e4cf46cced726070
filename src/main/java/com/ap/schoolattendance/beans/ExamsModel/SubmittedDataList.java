/*
 * One element of ExamSubmissionRequest's submittedDataList, serialized by Gson under nine string
 * keys. It records the module, component and sub-component identifiers, the chosen option and
 * sub-component option IDs, a "Value" and a separate "OthersValue", plus the time the item was
 * answered. No field is derived or checked here; whatever the setters receive is sent as given.
 */
package com.ap.schoolattendance.beans.ExamsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmittedDataList {

    /**
     * The time is kept as caller-formatted text, so ordering or comparing these values means
     * parsing them first.
     */
    @SerializedName("AnsweredTime")
    @Expose
    private String answeredTime;
    @SerializedName("ComponentID")
    @Expose
    private String componentID;
    @SerializedName("ModuleID")
    @Expose
    private String moduleID;
    /**
     * OptionID and SubComponentOptionID are distinct keys. An entry may carry either, both or
     * neither, since nothing here enforces a combination.
     */
    @SerializedName("OptionID")
    @Expose
    private String optionID;
    /**
     * Sent as its own key beside "Value"; when it is null, Gson's default settings leave it out of
     * the entry.
     */
    @SerializedName("OthersValue")
    @Expose
    private String othersValue;
    @SerializedName("SubComponentID")
    @Expose
    private String subComponentID;
    @SerializedName("SubComponentName")
    @Expose
    private String subComponentName;
    @SerializedName("SubComponentOptionID")
    @Expose
    private String subComponentOptionID;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getAnsweredTime() {
        return answeredTime;
    }

    public String getComponentID() {
        return componentID;
    }

    public String getModuleID() {
        return moduleID;
    }

    public String getOptionID() {
        return optionID;
    }

    public String getOthersValue() {
        return othersValue;
    }

    public String getSubComponentID() {
        return subComponentID;
    }

    public String getSubComponentName() {
        return subComponentName;
    }

    public String getSubComponentOptionID() {
        return subComponentOptionID;
    }

    public String getValue() {
        return value;
    }

    public void setAnsweredTime(String answeredTime) {
        this.answeredTime = answeredTime;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public void setOthersValue(String othersValue) {
        this.othersValue = othersValue;
    }

    public void setSubComponentID(String subComponentID) {
        this.subComponentID = subComponentID;
    }

    public void setSubComponentName(String subComponentName) {
        this.subComponentName = subComponentName;
    }

    public void setSubComponentOptionID(String subComponentOptionID) {
        this.subComponentOptionID = subComponentOptionID;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
