/*
 * Holds a child's name and green points, both as strings, read from and written to the JSON keys
 * ChildName and GreenPoints by Gson; @Expose keeps both fields when Gson is set to require that
 * annotation.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopStudents {


    @Expose
    @SerializedName("ChildName")
    public String childName;

    public String getChildName() {

        return childName;
    }

    public void setChildName(String childName) {

        this.childName = childName;
    }

    public String getGreenPoints() {

        return greenPoints;
    }

    public void setGreenPoints(String greenPoints) {

        this.greenPoints = greenPoints;
    }

    @Expose
    @SerializedName("GreenPoints")
    public String greenPoints;

}
