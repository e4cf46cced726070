/*
 * One infrastructure type entry from the fetch reply, holding its name, its id, and its
 * device-tagged and submitted flags as strings mapped by Gson.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfraBean {
    @SerializedName("Infratype")
    @Expose
    private String infraType;
    @SerializedName("InfraId")
    @Expose
    private String infraId;

    public String getIsTagged() {
        return isTagged;
    }

    public void setIsTagged(String isTagged) {
        this.isTagged = isTagged;
    }

    /**
     * These flags are strings exactly as sent in the JSON, not booleans, so any true/false meaning
     * depends on how callers read the text.
     */
    @SerializedName("IsDevicetagged")
    @Expose
    private String isTagged;
    @SerializedName("IsSubmitted")
    @Expose
    private String isSubmitted;

    /**
     * Sets three of the four fields. isTagged is not a parameter, so it stays null until
     * setIsTagged is called or Gson fills it from "IsDevicetagged".
     */
    public InfraBean(String infraType, String infraId, String isSubmitted) {
        this.infraType = infraType;
        this.infraId = infraId;
        this.isSubmitted = isSubmitted;
    }

    public String getInfraId() {
        return infraId;
    }

    public String getInfraType() {
        return infraType;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public void setInfraId(String infraId) {
        this.infraId = infraId;
    }

    public void setInfraType(String infraType) {
        this.infraType = infraType;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }
}
