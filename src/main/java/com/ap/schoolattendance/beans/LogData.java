/*
 * Gathers one log record as JSON fields for Gson: user and teacher ids, a module type, an image
 * type, a time stamp, and three image measurements. Every value, including the deviation,
 * luminosity and resolution figures, is stored as a String, so callers must turn numbers into text
 * before setting them. The class neither parses nor checks any value. toString lists all eight
 * fields in declaration order for logging.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogData {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("TeacherId")
    @Expose
    private String teacherId;
    @SerializedName("ModuleType")
    @Expose
    private String moduleType;
    @SerializedName("ImageType")
    @Expose
    private String imageType;
    /**
     * The format is whatever the caller supplies, because the class does not parse or check it.
     */
    @SerializedName("TimeStamp")
    @Expose
    private String timeStamp;
    @SerializedName("CalculatedDeviation")
    @Expose
    private String calculatedDeviation;
    /**
     * The spelling Luminasity is part of the JSON key. The Java field can be renamed freely, but
     * the key string must stay exactly as it is for the receiving side to match it.
     */
    @SerializedName("ImageLuminasity")
    @Expose
    private String imageLuminasity;
    @SerializedName("ImageResolution")
    @Expose
    private String imageResolution;

    public String getCalculatedDeviation() {
        return calculatedDeviation;
    }

    public String getImageLuminasity() {
        return imageLuminasity;
    }

    public String getImageResolution() {
        return imageResolution;
    }

    public String getImageType() {
        return imageType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setCalculatedDeviation(String calculatedDeviation) {
        this.calculatedDeviation = calculatedDeviation;
    }

    public void setImageLuminasity(String imageLuminasity) {
        this.imageLuminasity = imageLuminasity;
    }

    public void setImageResolution(String imageResolution) {
        this.imageResolution = imageResolution;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A null field prints as the word null inside single quotes, for example timeStamp='null'.
     */
    @Override
    public String toString() {
        return "LogData{" +
                "userId='" + userId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", moduleType='" + moduleType + '\'' +
                ", imageType='" + imageType + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", calculatedDeviation='" + calculatedDeviation + '\'' +
                ", imageLuminasity='" + imageLuminasity + '\'' +
                ", imageResolution='" + imageResolution + '\'' +
                '}';
    }
}
