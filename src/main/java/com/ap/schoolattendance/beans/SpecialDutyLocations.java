/*
 * Carries one location entry with its duty type id, code and name, as read from JSON by Gson. It
 * implements Serializable, so a whole object can be written with Java serialization.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialDutyLocations implements Serializable {

    @SerializedName("DutyTypeId")
    @Expose
    private String dutyTypeId;
    /**
     * Unlike the other keys, this one is lower camel case: locationCode. Gson matches keys by
     * exact case, so a reply that sends LocationCode would leave this field null.
     */
    @SerializedName("locationCode")
    @Expose
    private String locationCode;
    @SerializedName("LocationName")
    @Expose
    private String locationName;

    public String getDutyTypeId() {
        return dutyTypeId;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setDutyTypeId(String dutyTypeId) {
        this.dutyTypeId = dutyTypeId;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
