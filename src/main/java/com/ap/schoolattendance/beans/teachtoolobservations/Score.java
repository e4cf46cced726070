/*
 * Holds one score row parsed by Gson: a component id, a name, and low, medium and high values, all
 * stored as strings.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class Score {

    @SerializedName("ComponentID")
    private String componentId;
    @SerializedName("Name")
    private String name;
    /**
     * The three values are raw text, and nothing here checks that they are numeric or ordered. A
     * caller comparing them must parse each one and handle null.
     */
    @SerializedName("LowValue")
    private String lowValue;
    @SerializedName("MediumValue")
    private String mediumValue;
    @SerializedName("HighValue")
    private String highValue;

    public String getComponentId() {
        return componentId;
    }

    public String getHighValue() {
        return highValue;
    }

    public String getLowValue() {
        return lowValue;
    }

    public String getMediumValue() {
        return mediumValue;
    }

    public String getName() {
        return name;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setHighValue(String highValue) {
        this.highValue = highValue;
    }

    public void setLowValue(String lowValue) {
        this.lowValue = lowValue;
    }

    public void setMediumValue(String mediumValue) {
        this.mediumValue = mediumValue;
    }

    public void setName(String name) {
        this.name = name;
    }
}
