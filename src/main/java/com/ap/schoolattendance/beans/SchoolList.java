/*
 * Carries one school entry read from JSON, plus a local boolean flag. Implementing Serializable
 * lets an instance go through Java serialization whole, including that flag.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolList implements Serializable
{
    @Expose
    @SerializedName("School_Id")
    private String SchoolId;

    @Expose
    @SerializedName("School_Name")
    private String SchoolName;

    @Expose
    @SerializedName("MandalId")
    private String mandalId;

    public boolean getItem() {
        return item;
    }

    private boolean item;

    public String getMandalId() {
        return mandalId;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }
}
