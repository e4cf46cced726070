/*
 * Holds one designation entry from a JSON reply: its id and name, a holder name, an acting
 * designation, and two flags. Gson fills the private fields by key, and the setters allow entries
 * to be built in code.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Designations {
    @Expose
    @SerializedName("DesignationName")
    private String designationName;
    @Expose
    @SerializedName("DesignationId")
    private String designationId;
    /**
     * IsAddMemberEnable and IsRegistered are strings, not booleans, so callers compare their text;
     * a missing key leaves them null, so call equals on the literal to avoid a
     * NullPointerException.
     */
    @Expose
    @SerializedName("IsAddMemberEnable")
    private String isAddMemberEnable;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ActDesignation")
    private String actDesignation;
    @Expose
    @SerializedName("IsRegistered")
    private String isRegistered;

    public String getActDesignation() {
        return actDesignation;
    }

    public String getDesignationId() {
        return designationId;
    }

    public String getDesignationName() {
        return designationName;
    }

    public String getIsAddMemberEnable() {
        return isAddMemberEnable;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getName() {
        return name;
    }

    public void setActDesignation(String actDesignation) {
        this.actDesignation = actDesignation;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public void setIsAddMemberEnable(String isAddMemberEnable) {
        this.isAddMemberEnable = isAddMemberEnable;
    }

    public void setIsRegistered(String isRegistered) {
        this.isRegistered = isRegistered;
    }

    public void setName(String name) {
        this.name = name;
    }
}
