/*
 * One selectable option of a training question, carrying the ComponentID it belongs to, its option
 * id and display value, plus a local checked flag.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FLNTrainingOptionsList implements Serializable {

    @Expose
    @SerializedName("ComponentID")
    private String componentID;
    @Expose
    @SerializedName("OptionID")
    private String optionID;
    @Expose
    @SerializedName("value")
    private String value;
    private String isChecked;

    public String getComponentID() {
        return componentID;
    }

    public String getIsChecked() {
        return isChecked;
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

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
