/*
 * Holds one submitted value for a form component: the component id, the column name and the value.
 * Gson maps these from "Component_Id", "Column_Name" and "Value".
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSubmissionList {
    /**
     * The capitalised field name has no effect on the JSON key, which is taken only from the
     * annotation.
     */
    @SerializedName("Component_Id")
    @Expose
    private String ComponentId;
    @SerializedName("Column_Name")
    @Expose
    private String columnName;

    @SerializedName("Value")
    @Expose
    private String value;

    public String getColumnName() {
        return columnName;
    }

    public String getComponentId() {
        return ComponentId;
    }


    public String getValue() {
        return value;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setComponentId(String componentId) {
        ComponentId = componentId;
    }


    public void setValue(String value) {
        this.value = value;
    }
}
