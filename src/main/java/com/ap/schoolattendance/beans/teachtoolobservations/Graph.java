/*
 * Chart data made of a title and a list of DataPoint values, where the list is read from the JSON
 * key Axis.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Graph {

    @SerializedName("Axis")
    private List<DataPoint> data;
    private String title;

    public List<DataPoint> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<DataPoint> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
