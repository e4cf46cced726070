/*
 * One answer row linking a module, a component, and optionally a sub-component with its name and
 * option. It has separate slots for a chosen option id, an "others" text and a plain value. All
 * fields are Strings mapped by Gson. The blank lines between some annotations and fields do not
 * matter, because Java attaches annotations to the next declaration.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SVSubmissionData {


    @Expose
    @SerializedName("ComponentID")
    private String componentID;

    /**
     * Despite the blank line, these annotations apply to subComponentID.
     */
    @Expose
    @SerializedName("SubComponentID")

    private String subComponentID;
    /**
     * SubComponentOptionID and OptionID are independent fields; nothing here links them or
     * requires either one, so unset ones stay null.
     */
    @Expose
    @SerializedName("SubComponentOptionID")
    private String subComponentOptionID;
    @Expose
    @SerializedName("SubComponentName")

    private String subComponentName;
    @Expose
    @SerializedName("OptionID")

    private String optionID;
    /**
     * othersValue and value are stored separately, so a row can carry both a free-text entry and a
     * value.
     */
    @Expose
    @SerializedName("OthersValue")

    private String othersValue;
    @Expose
    @SerializedName("Value")

    private String value;
    /**
     * Uses the same "ModuleID" key as Questions.moduleId.
     */
    @Expose
    @SerializedName("ModuleID")
    private String moduleID;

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

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getOthersValue() {
        return othersValue;
    }

    public void setOthersValue(String othersValue) {
        this.othersValue = othersValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getModuleID() {
        return moduleID;
    }

    public void setModuleID(String moduleID) {
        this.moduleID = moduleID;
    }
}
