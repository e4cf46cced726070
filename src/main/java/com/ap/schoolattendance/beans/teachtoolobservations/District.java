/*
 * A district code and name read from JSON by Gson. There are no setters, so the values come only
 * from deserialization, which writes the private fields by reflection.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class District {

    @Expose
    @SerializedName("DistrictCode")
    private String districtCode;
    @Expose
    @SerializedName("DistrictName")
    private String districtName;

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }
}
