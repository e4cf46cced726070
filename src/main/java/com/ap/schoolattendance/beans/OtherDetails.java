/*
 * Maps one category entry of extra details: a Cat_Id, a Sub_Cat_Id and the Value for that pair,
 * all strings read and written through plain accessors.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherDetails {

    @Expose
    @SerializedName("Cat_Id")

    private String catId;

    @Expose
    @SerializedName("Sub_Cat_Id")

    private String subCatId;

    @Expose
    @SerializedName("Value")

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
