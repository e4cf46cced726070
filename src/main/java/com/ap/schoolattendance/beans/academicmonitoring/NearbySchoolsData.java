/*
 * Holds one nearby school returned by the server: a name, a UDISE code and a distance, all read as
 * strings by Gson from the keys given.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearbySchoolsData {
    /**
     * Fields have package access rather than private, so classes in this package can reach them
     * without going through the getters.
     */
    @SerializedName("Distance")
    @Expose
    String distance;
    @SerializedName("School_Name")
    @Expose
    String schoolName;
    @SerializedName("Udise_Code")
    @Expose
    String udiseCode;

    public String getDistance() {
        return distance;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }
}
