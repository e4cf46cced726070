/*
 * Receives the master-data reply: Gson fills a response code and message plus four lists of
 * District, Mandal, Cluster and School items from the matching JSON keys. Each list getter returns
 * the stored list itself, so changes made through it alter this object.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalriNexObservationMasterDataResponse {

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * A list whose key is absent from the JSON stays null rather than empty, so callers need a
     * null check before iterating.
     */
    @Expose
    @SerializedName("Districts")
    private List<District> districts;

    @Expose
    @SerializedName("Mandals")
    private List<Mandal> mandals;

    @Expose
    @SerializedName("Clusters")
    private List<Cluster> clusters;

    @Expose
    @SerializedName("Schools")
    private List<School> schools;

    public List<Cluster> getClusters() {
        return clusters;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public List<Mandal> getMandals() {
        return mandals;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<School> getSchools() {
        return schools;
    }

    public void setClusters(List<Cluster> clusters) {
        this.clusters = clusters;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public void setMandals(List<Mandal> mandals) {
        this.mandals = mandals;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchools(List<School> schools) {
        this.schools = schools;
    }

}
