/*
 * Gson-mapped pair of Cat_ID and Value, both kept as Strings under keys that match their field
 * names exactly.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BACaptureDetails {

    @SerializedName("Cat_ID")
    @Expose
    String Cat_ID;

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    @SerializedName("Value")
    @Expose
    String Value;

    public String getCat_ID() {
        return Cat_ID;
    }

    public String getValue() {
        return Value;
    }

    public void setCat_ID(String cat_ID) {
        Cat_ID = cat_ID;
    }

    public void setValue(String value) {
        Value = value;
    }
}
