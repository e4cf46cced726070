package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** One row of the progress table: its cell values by column key (Column.getKey). */
public class Row {

    @SerializedName("values")
    private Map<String, Object> values;

    public Map<String, Object> getValues() {
        return values;
    }
}
