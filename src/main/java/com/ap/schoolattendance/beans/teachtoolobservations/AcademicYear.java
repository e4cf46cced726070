/*
 * Holds one academic year option, with its id, name and default marker, parsed by Gson from the
 * AcademicYear array of a cycle-data reply.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcademicYear {

    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * A String rather than a boolean, so finding the default year means comparing text.
     */
    @SerializedName("IsDefault")
    @Expose
    private String isDefault;
    @SerializedName("Name")
    @Expose
    private String name;

    public AcademicYear() {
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
