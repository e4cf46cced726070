/*
 * Pairs a child's id with the Is_Tablet_Provided value, both kept as raw strings under the keys in
 * their @SerializedName annotations; nothing here parses the flag into a boolean.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentTabletData {

    @SerializedName("Child_Id")
    @Expose
    private String childId;
    @SerializedName("Is_Tablet_Provided")
    @Expose
    private String isTabletProvided;

    public String getChildId() {
        return childId;
    }

    public String getIsTabletProvided() {
        return isTabletProvided;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setIsTabletProvided(String isTabletProvided) {
        this.isTabletProvided = isTabletProvided;
    }
}
