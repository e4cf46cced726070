/*
 * One answer in a training submission: the component id and name it answers, the chosen option id
 * and a value, each written by Gson under its key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FLNTrainingSubmissionData {

    @SerializedName("ComponentID")
    @Expose
    private String componentID;
    @SerializedName("ComponentName")
    @Expose
    private String componentName;
    /**
     * OptionID and Value are separate strings, so an entry can carry a chosen option, free text or
     * both; nothing here enforces which.
     */
    @SerializedName("OptionID")
    @Expose
    private String optionID;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getComponentID() {
        return componentID;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getOptionID() {
        return optionID;
    }

    public String getValue() {
        return value;
    }

    public void setComponentID(String componentID) {
        this.componentID = componentID;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
