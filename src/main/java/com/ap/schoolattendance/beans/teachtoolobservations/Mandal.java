/*
 * One mandal entry holding its own code, its name and the code of its district, bound by Gson to
 * the keys in the annotations.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mandal {

    @Expose
    @SerializedName("DistrictCode")
    private String districtCode;
    /**
     * The JSON key is spelled ManalName, and the accessors follow that spelling. If the key were
     * spelled any other way, this field would stay null on read.
     */
    @Expose
    @SerializedName("ManalName")
    private String manalName;
    @Expose
    @SerializedName("MandalCode")
    private String mandalCode;

    public String getDistrictCode() {
        return districtCode;
    }

    public String getManalName() {
        return manalName;
    }

    public String getMandalCode() {
        return mandalCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setManalName(String manalName) {
        this.manalName = manalName;
    }

    public void setMandalCode(String mandalCode) {
        this.mandalCode = mandalCode;
    }
}
