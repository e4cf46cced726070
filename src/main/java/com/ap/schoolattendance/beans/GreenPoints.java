/*
 * Holds one child's green-point record as text read by Gson: child id, points, month, plant id and
 * health, and teacher name. The class implements Serializable and its fields are public. The
 * record can therefore pass through Java serialization, and its fields can be read or written
 * directly without the getters and setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GreenPoints implements Serializable {
    @SerializedName("ChildId")
    @Expose
    public String childId;

    @SerializedName("GreenPoints")
    @Expose
    public String greenPoints;

    public String getChildId() {
        return childId;
    }

    public String getGreenPoints() {
        return greenPoints;
    }

    public String getMonth() {
        return month;
    }

    public String getPlantHealth() {
        return plantHealth;
    }

    public String getPlantId() {
        return plantId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    @SerializedName("Month")
    @Expose
    public String month;

    @SerializedName("PlantId")
    @Expose
    public String plantId;

    @SerializedName("PlantHealth")
    @Expose
    public String plantHealth;

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setGreenPoints(String greenPoints) {
        this.greenPoints = greenPoints;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPlantHealth(String plantHealth) {
        this.plantHealth = plantHealth;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * TeacherName is declared last, after the setters, but Gson and the accessors treat it like
     * every other field.
     */
    @SerializedName("TeacherName")
    @Expose
    public String teacherName;
}
