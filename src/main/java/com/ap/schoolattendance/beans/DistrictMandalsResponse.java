/*
 * Holds a whole response decoded from JSON by Gson: a response code and message, an auditor flag,
 * and three lists. The district and mandal lists hold DistrictMandalSchoolRes entries, and the
 * school list holds DetailsBean entries.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DistrictMandalsResponse {


    @Expose
    @SerializedName("Districts")
    private ArrayList<DistrictMandalSchoolRes> districts;
    @Expose
    @SerializedName("IsPTMAuditor")
    private String isAuditor;
    @Expose
    @SerializedName("Mandals")
    private ArrayList<DistrictMandalSchoolRes> mandals;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * Schools are DetailsBean entries held directly, not wrapped in DistrictMandalSchoolRes. Any
     * of the three lists missing from the JSON stays null.
     */
    @Expose
    @SerializedName("Schools")
    private ArrayList<DetailsBean> schools;

    public ArrayList<DistrictMandalSchoolRes> getDistricts() {
        return districts;
    }

    public String getIsAuditor() {
        return isAuditor;
    }

    public ArrayList<DistrictMandalSchoolRes> getMandals() {
        return mandals;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<DetailsBean> getSchools() {
        return schools;
    }

    public void setDistricts(ArrayList<DistrictMandalSchoolRes> districts) {
        this.districts = districts;
    }

    public void setIsAuditor(String isAuditor) {
        this.isAuditor = isAuditor;
    }

    public void setMandals(ArrayList<DistrictMandalSchoolRes> mandals) {
        this.mandals = mandals;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchools(ArrayList<DetailsBean> schools) {
        this.schools = schools;
    }
}
