/*
 * Maps one plant record tied to a child: child and plant IDs, the plant type, latitude and
 * longitude as strings, an integer distance and an isSubmitFlag string. The fields are public and
 * are also reached through getters and setters. Gson fills them by their SerializedName keys.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Plants {

    @Expose
    @SerializedName("ChildId")
    
    public String childId;

    @Expose
    @SerializedName("PlantId")
    
    public String plantId;

    @Expose
    @SerializedName("PlantType")
    
    public String plantType;

    /**
     * Coordinates stay as the strings received, so any distance or map work must parse them first,
     * and a non-numeric value fails there rather than here.
     */
    @Expose
    @SerializedName("Latitude")
    
    public String latitude;

    @Expose
    @SerializedName("Longitude")
    
    public String longitude;

    /**
     * This is a boxed Integer, so it is null when the JSON has no Distance key, and unboxing it
     * into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("Distance")
    
    public Integer distance;


    public Integer getDistance() {
        return distance;
    }

    /**
     * Kept as the text sent under isSubmitFlag; nothing in this class reads or checks its value.
     */
    @Expose
    @SerializedName("isSubmitFlag")
    
    public String isSubmitFlag;

    public String getChildId() {
        return childId;
    }

    public String getIsSubmitFlag() {
        return isSubmitFlag;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlantId() {
        return plantId;
    }

    public String getPlantType() {
        return plantType;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }


    public void setDistance(Integer distance) {
        this.distance = distance;
    }
    public void setIsSubmitFlag(String isSubmitFlag) {
        this.isSubmitFlag = isSubmitFlag;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }
}
