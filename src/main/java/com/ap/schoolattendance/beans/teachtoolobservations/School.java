/*
 * Holds one school's codes and name as Gson reads them: school, district, cluster and mandal codes
 * plus the school name. Each is bound to its annotated key and stored as a string. Every field
 * carries @Expose, so a Gson instance set to skip fields without that annotation still fills all
 * five.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class School {

    /**
     * Codes stay strings, so any leading zeros in them are kept exactly as received.
     */
    @SerializedName("SchoolCode")
    @Expose
    private String schoolCode;
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    @SerializedName("ClusterCode")
    @Expose
    private String clusterCode;
    @SerializedName("MandalCode")
    @Expose
    private String mandalCode;
    @SerializedName("SchoolName")
    @Expose
    private String schoolName;

    public String getClusterCode() {
        return clusterCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getMandalCode() {
        return mandalCode;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setClusterCode(String clusterCode) {
        this.clusterCode = clusterCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setMandalCode(String mandalCode) {
        this.mandalCode = mandalCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
