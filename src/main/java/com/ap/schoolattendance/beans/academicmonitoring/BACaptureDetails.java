/*
 * Holds one captured value tied to a category id, which Gson writes under "Cat_ID" and "Value".
 * Both fields are package-private, so code in the same package can reach them without going
 * through the accessors.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BACaptureDetails {

  @SerializedName("Cat_ID")
  @Expose
  String Cat_ID;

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
