/*
 * Holds one record decoded from JSON by Gson: a response code and message, ids and names for a
 * district, mandal and school, a user type, and a nested list of DetailsBean entries under the key
 * "Details". Getters and setters only read and write the fields. toString renders every field on
 * one line.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * DistrictMandalsResponse uses this class as the element type of both its district and mandal
 * lists, so one type serves both levels. Any key an entry lacks leaves the matching field null.
 */
public class DistrictMandalSchoolRes {

    /**
     * Gson builds the ArrayList and each DetailsBean element from the JSON array under "Details".
     * With no such key, the list stays null rather than empty, so callers must check for null
     * before iterating.
     */
    @Expose
    @SerializedName("Details")
    private ArrayList<DetailsBean> detailsList;
    @Expose
    @SerializedName("DistrictId")
    private String districtId;
    @Expose
    @SerializedName("DistrictName")
    private String districtName;
    @Expose
    @SerializedName("MandalId")
    private String mandalId;
    @Expose
    @SerializedName("MandalName")
    private String mandalName;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;
    @Expose
    @SerializedName("SchoolName")
    private String schoolName;
    @Expose
    @SerializedName("UserType")
    private String userType;

    /**
     * Returns the stored list itself, so changes a caller makes to it are also seen by this
     * object.
     */
    public ArrayList<DetailsBean> getDetailsList() {
        return detailsList;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getUserType() {
        return userType;
    }

    public void setDetailsList(ArrayList<DetailsBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text "null". detailsList is printed
        // through ArrayList.toString, which calls toString on each element, so that part of the
        // output depends on DetailsBean's own toString.
        return "DistrictMandalSchoolRes{" +
                "responseMessage='" + responseMessage + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", districtId='" + districtId + '\'' +
                ", districtName='" + districtName + '\'' +
                ", mandalId='" + mandalId + '\'' +
                ", mandalName='" + mandalName + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", userType='" + userType + '\'' +
                ", detailsList=" + detailsList +
                '}';
    }
}
