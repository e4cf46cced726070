/*
 * Pairs a shoe size id with its size label, both Strings bound to JSON keys through Gson.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShoeSizeData {
    @SerializedName("Shoe_Size_Id")
    @Expose
    private String shoeSizeId;
    /**
     * The size arrives as text, so it is shown or compared as a string and never parsed as a
     * number here.
     */
    @SerializedName("Shoe_Size")
    @Expose
    private String shoeSize;

    public String getShoeSize() {
        return shoeSize;
    }

    public String getShoeSizeId() {
        return shoeSizeId;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public void setShoeSizeId(String shoeSizeId) {
        this.shoeSizeId = shoeSizeId;
    }
}
