/*
 * Models one geo-tagged teacher record for submission. Every value, including latitude, longitude
 * and accuracy, is kept as a String under an upper-case JSON key, and nothing converts or checks
 * the coordinates, so their text format is whatever the caller sets.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modal for submitting Geo tagged Teachers
 */
public class SubmitTeacherData {

    /**
     * The head-master marker is a String, not a boolean, so its values are whatever text the
     * caller supplies.
     */
    @SerializedName("IS_HEAD_MASTER")
    @Expose
    private String IS_HEAD_MASTER;

    @SerializedName("LONGITUDE")
    @Expose
    private String LONGITUDE;

    @SerializedName("LATITUDE")
    @Expose
    private String LATITUDE;

    @SerializedName("ACCURACY")
    @Expose
    private String ACCURACY;

    @SerializedName("IMAGE_NAME")
    @Expose
    private String IMAGE_NAME;

    @SerializedName("TAGGED_CLASS")
    @Expose
    private String TAGGED_CLASS;

    /**
     * This is the only mixed-case key here, and it must match exactly because Gson matches keys
     * case-sensitively.
     */
    @SerializedName("School_Id")
    @Expose
    private String School_Id;

    @SerializedName("ID")
    @Expose
    private String ID;

    public String getACCURACY() {
        return ACCURACY;
    }

    public String getID() {
        return ID;
    }

    public String getIMAGE_NAME() {
        return IMAGE_NAME;
    }

    public String getIS_HEAD_MASTER() {
        return IS_HEAD_MASTER;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getSchool_Id() {
        return School_Id;
    }

    public String getTAGGED_CLASS() {
        return TAGGED_CLASS;
    }

    public void setACCURACY(String ACCURACY) {
        this.ACCURACY = ACCURACY;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIMAGE_NAME(String IMAGE_NAME) {
        this.IMAGE_NAME = IMAGE_NAME;
    }

    public void setIS_HEAD_MASTER(String IS_HEAD_MASTER) {
        this.IS_HEAD_MASTER = IS_HEAD_MASTER;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    /**
     * No this prefix is needed because the parameter school_Id differs in case from the field
     * School_Id. Renaming the parameter to match the field would make this line assign the
     * parameter to itself.
     */
    public void setSchool_Id(String school_Id) {
        School_Id = school_Id;
    }

    public void setTAGGED_CLASS(String TAGGED_CLASS) {
        this.TAGGED_CLASS = TAGGED_CLASS;
    }
}
