/*
 * Describes one cluster by its code and name, plus the mandal and district codes that place it.
 * Gson fills all four fields from matching JSON keys.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike most beans here it declares no constructor, so Java supplies the default no-argument one,
 * which Gson can use.
 */
public class Cluster {
    @SerializedName("ClusterCode")
    @Expose
    private String clusterCode;
    @SerializedName("ClusterName")
    @Expose
    private String clusterName;
    /**
     * The district and mandal codes are plain strings, so selecting the clusters for a district or
     * mandal means comparing these values as text.
     */
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    @SerializedName("MandalCode")
    @Expose
    private String mandalCode;

    public String getClusterCode() {
        return clusterCode;
    }

    public String getClusterName() {
        return clusterName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getMandalCode() {
        return mandalCode;
    }

    public void setClusterCode(String clusterCode) {
        this.clusterCode = clusterCode;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setMandalCode(String mandalCode) {
        this.mandalCode = mandalCode;
    }
}
