/*
 * Holds one school's id, name and coordinates as read from JSON by Gson. Latitude and longitude
 * stay strings, so a caller that needs numbers must parse them. For example, Double.parseDouble
 * throws NumberFormatException on non-numeric text and NullPointerException on null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class School_Details
{

    /**
     * The id key is "SchoolId" without an underscore, while the name key has one ("School_Name").
     * Each must match the server's key text exactly, or its field stays null.
     */
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;

    @SerializedName("School_Name")
    @Expose
    private String schoolName;

    @SerializedName("School_Latitude")
    @Expose
    private String schoolLatitude;

    @SerializedName("School_Longitude")
    @Expose
    private String schoolLongitude;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolLatitude(String schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public void setSchoolLongitude(String schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
