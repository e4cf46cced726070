/*
 * Holds a TIS employee record from JSON with approval state, user name, office name and user ID,
 * all as Strings. It is Serializable, so instances can be passed whole through Java serialization.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Modal class for TIS Employee Data
 */
public class TISEmployeeData implements Serializable {

    /**
     * Approval is a String, not a boolean, so checks compare its text.
     */
    @SerializedName("isApproved")
    @Expose
    private String isApproved;

    @SerializedName("UserName")
    @Expose
    private String userName;

    @SerializedName("OfficeName")
    @Expose
    private String officeName;

    @SerializedName("UserId")
    @Expose
    private String UserId;

    public String getIsApproved() {
        return isApproved;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return userName;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    /**
     * The field is named UserId with a capital U, so plain assignment works without this. Renaming
     * the field to userId would make this line assign the parameter to itself.
     */
    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
