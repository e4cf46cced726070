/*
 * Represents one academic cycle option from the server, with its id, its name and a default
 * marker.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcademicCycle {

    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Arrives as a String, not a boolean, so any check for the default entry must compare text
     * rather than test a flag.
     */
    @SerializedName("IsDefault")
    @Expose
    private String isDefault;
    @SerializedName("Name")
    @Expose
    private String name;

    public AcademicCycle() {
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setName(String name) {
        this.name = name;
    }
}
