/*
 * Holds one category-based entry: a category ID, a sub-category ID and a value string, mapped by
 * Gson from Cat_Id, Sub_Cat_Id and Value.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherDetails {
    @SerializedName("Cat_Id")
    @Expose
    private String catId;
    @SerializedName("Sub_Cat_Id")
    @Expose
    private String subCatId;
    /**
     * The JSON key here is Value with a capital V, unlike the lower-case value key in
     * OtherDetailsApp.
     */
    @SerializedName("Value")
    @Expose
    private String value;

    public String getCatId() {
        return catId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getValue() {
        return value;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
