/*
 * Receives the school games reply: a status code and message, a father name and mobile number, and
 * five lists of options, all read by Gson from their annotated keys. The lists start as empty
 * ArrayLists. When Gson builds this class through its implicit no-argument constructor and a list
 * key is absent, the getter returns an empty list instead of null.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolGamesDataResponse {

    @SerializedName("FatherName")
    @Expose
    private String fatherName;

    /**
     * The JSON key is spelled "Mobil_Number" and must stay that way for this field to be filled.
     */
    @SerializedName("Mobil_Number")
    @Expose
    private String mobileNumber;

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * If the reply holds an explicit null for one of these list keys, Gson writes null over the
     * empty default, so the empty-list guarantee covers only absent keys.
     */
    @SerializedName("Age_Data")
    @Expose
    private ArrayList<AgeCat> ageCategoryList = new ArrayList<>();

    @SerializedName("Games_Data")
    @Expose
    private ArrayList<GamesDataSG> gamesData = new ArrayList<>();

    @SerializedName("Games_SubCat_Data")
    @Expose
    private ArrayList<GamesSubCatData> gamesSubCatData = new ArrayList<>();

    @SerializedName("Shoe_Size_Data")
    @Expose
    private ArrayList<ShoeSizeData> shoeSizeData = new ArrayList<>();

    @SerializedName("Dress_Size_Data")
    @Expose
    private ArrayList<DressSizeData> dressSizeData = new ArrayList<>();

    public ArrayList<AgeCat> getAgeCategoryList() {
        return ageCategoryList;
    }

    public ArrayList<DressSizeData> getDressSizeData() {
        return dressSizeData;
    }

    public String getFatherName() {
        return fatherName;
    }

    public ArrayList<GamesDataSG> getGamesData() {
        return gamesData;
    }

    public ArrayList<GamesSubCatData> getGamesSubCatData() {
        return gamesSubCatData;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<ShoeSizeData> getShoeSizeData() {
        return shoeSizeData;
    }

    /**
     * The setter for ageCategoryList is named setAgeCategory, so code looking for
     * setAgeCategoryList will not find it. Like the other list setters, it replaces the list
     * reference rather than copying the list.
     */
    public void setAgeCategory(ArrayList<AgeCat> ageCategoryList) {
        this.ageCategoryList = ageCategoryList;
    }

    public void setDressSizeData(ArrayList<DressSizeData> dressSizeData) {
        this.dressSizeData = dressSizeData;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setGamesData(ArrayList<GamesDataSG> gamesData) {
        this.gamesData = gamesData;
    }

    public void setGamesSubCatData(ArrayList<GamesSubCatData> gamesSubCatData) {
        this.gamesSubCatData = gamesSubCatData;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setShoeSizeData(ArrayList<ShoeSizeData> shoeSizeData) {
        this.shoeSizeData = shoeSizeData;
    }
}
