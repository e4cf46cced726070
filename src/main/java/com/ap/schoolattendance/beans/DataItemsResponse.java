package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wraps a status string and a list of DataItems parsed from the keys Status and Data.
 */
public class DataItemsResponse {

    /**
     * Fields are public and capitalized, so they can be read directly as well as through the
     * accessors; Data stays null when its key is missing.
     */
    @SerializedName("Status")
    @Expose
    public String Status;
    @SerializedName("Data")
    @Expose
    public ArrayList<DataItems> Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public ArrayList<DataItems> getData() {
        return Data;
    }

    public void setData(ArrayList<DataItems> Data) {
        this.Data = Data;
    }
}
