/*
 * Holds one dress size option as an id and a label, both strings read and written by Gson under
 * Dress_Size_Id and Dress_Size, with plain getters and setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DressSizeData {

    @Expose
    @SerializedName("Dress_Size_Id")
    private String dressSizeId;

    @Expose
    @SerializedName("Dress_Size")
    private String dressSize;

    public String getDressSize() {
        return dressSize;
    }

    public String getDressSizeId() {
        return dressSizeId;
    }

    public void setDressSize(String dressSize) {
        this.dressSize = dressSize;
    }

    public void setDressSizeId(String dressSizeId) {
        this.dressSizeId = dressSizeId;
    }
}
