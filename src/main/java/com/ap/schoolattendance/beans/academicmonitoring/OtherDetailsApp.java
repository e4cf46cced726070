/*
 * Pairs a component ID with a value string. The value's JSON key is lower-case value, unlike
 * Component_Id, and Gson matches keys case-sensitively, so a key named Value would not fill this
 * field.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherDetailsApp {
    @SerializedName("Component_Id")
    @Expose
    private String componentId;
    @SerializedName("value")
    @Expose
    private String value;

    public String getComponentId() {
        return componentId;
    }

    public String getValue() {
        return value;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
