/*
 * Holds leave counts for one combination of group, category and sub-category, each mapped to a
 * Gson key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LFCaptureData {

    @SerializedName("Group_Id")
    @Expose
    private String groupId;

    @SerializedName("Cat_Id")
    @Expose
    private String catId;

    @SerializedName("Sub_Cat_Id")
    @Expose
    private String subCatId;

    /**
     * The key LeavesAvailable fills no_Of_Days and LeavesAvailed fills availedDays, so the
     * accessor names do not match the JSON. Both stay strings, so a value such as "3" must be
     * parsed before any arithmetic.
     */
    @SerializedName("LeavesAvailable")
    @Expose
    private String no_Of_Days;

    @SerializedName("LeavesAvailed")
    @Expose
    private String availedDays;

    public String getAvailedDays() {
        return availedDays;
    }

    public String getCatId() {
        return catId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNo_Of_Days() {
        return no_Of_Days;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public void setAvailedDays(String availedDays) {
        this.availedDays = availedDays;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNo_Of_Days(String no_Of_Days) {
        this.no_Of_Days = no_Of_Days;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }
}
