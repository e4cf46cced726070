/*
 * Receives a Gson-parsed response holding a code and message plus four lists: apps, modules, child
 * modules and sub modules. The lists are independent fields with no links kept between them here,
 * so joining child modules to modules by id is left to callers.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DisplayAppsResponse {
    /**
     * ResponseCode arrives as a String, so a caller testing for success compares text, not
     * numbers.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Any list whose key is missing from the JSON stays null rather than empty, so each getter's
     * result needs a null check before use.
     */
    @SerializedName("DisplayApps")
    @Expose
    private ArrayList<DisplayApps> displayAppsList;
    @SerializedName("DisplayModules")
    @Expose
    private ArrayList<DisplayModules> displayModulesList;
    @SerializedName("DisplayChildModules")
    @Expose
    private ArrayList<DisplayChildModules> displayChildModulesList;
    @SerializedName("DisplaySubModules")
    @Expose
    private ArrayList<DisplaySubModules> displaySubModulesList;

    /**
     * Getters return the stored list itself, so changes made through them alter this response.
     */
    public ArrayList<DisplayApps> getDisplayAppsList() {
        return displayAppsList;
    }

    public ArrayList<DisplayChildModules> getDisplayChildModulesList() {
        return displayChildModulesList;
    }

    public ArrayList<DisplayModules> getDisplayModulesList() {
        return displayModulesList;
    }

    public ArrayList<DisplaySubModules> getDisplaySubModulesList() {
        return displaySubModulesList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setDisplayAppsList(ArrayList<DisplayApps> displayAppsList) {
        this.displayAppsList = displayAppsList;
    }

    public void setDisplayChildModulesList(ArrayList<DisplayChildModules> displayChildModulesList) {
        this.displayChildModulesList = displayChildModulesList;
    }

    public void setDisplayModulesList(ArrayList<DisplayModules> displayModulesList) {
        this.displayModulesList = displayModulesList;
    }

    public void setDisplaySubModulesList(ArrayList<DisplaySubModules> displaySubModulesList) {
        this.displaySubModulesList = displaySubModulesList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
