/*
 * Describes one application reference entry as Gson maps it: the reference number plus the agency,
 * district and mandal names. All four are strings copied directly from the annotated JSON keys.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppReferenceNoList {


    @SerializedName("AgencyName")
    @Expose
    private String agencyName;
    /**
     * The JSON key comes from the annotation, not the shortened Java name, so renaming appRefNo
     * leaves the JSON unchanged, while editing the string changes which key is read.
     */
    @SerializedName("AppReferenceNo")
    @Expose
    private String appRefNo;
    @SerializedName("DistrictName")
    @Expose
    private String districtName;

    public String getAgencyName() {
        return agencyName;
    }

    public String getAppRefNo() {
        return appRefNo;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAppRefNo(String appRefNo) {
        this.appRefNo = appRefNo;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    /**
     * Declared below the accessors, but Gson finds the field by reflection wherever it sits and
     * reads it under "MandalName".
     */
    @SerializedName("MandalName")
    @Expose
    private String mandalName;

}
