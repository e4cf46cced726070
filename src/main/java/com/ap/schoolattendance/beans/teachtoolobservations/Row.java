/*
 * A row of values keyed by string, read by Gson. Object values take Gson's generic types, so a
 * JSON 5 arrives as the Double 5.0.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Row {

    @SerializedName("Values")
    @Expose
    private Map<String,Object> values;

    public Map<String,Object> getValues() {
        return values;
    }

    public void setValues(Map<String,Object> values) {
        this.values = values;
    }
}
