/*
 * Maps a plant health reading, with GreenPoints as a number and PlantHealth as text, and is
 * Serializable so the reading can be passed whole.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlantHealth implements Serializable {
    @Expose
    @SerializedName("GreenPoints")
    
    public int greenPoints;
    @Expose
    @SerializedName("PlantHealth")
    
    public String plantHealth;

    public Integer getGreenPoints() {
        return greenPoints;
    }

    public String getPlantHealth() {
        return plantHealth;
    }

    /**
     * greenPoints is a primitive int, so passing null here throws NullPointerException on
     * unboxing. getGreenPoints boxes the stored value and never returns null; it gives 0 when the
     * JSON had no GreenPoints.
     */
    public void setGreenPoints(Integer greenPoints) {
        this.greenPoints = greenPoints;
    }

    public void setPlantHealth(String plantHealth) {
        this.plantHealth = plantHealth;
    }
}
