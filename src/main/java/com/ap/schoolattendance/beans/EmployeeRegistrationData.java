/*
 * Carries one registration entry for Gson to serialize. It holds an image both as Base64 text and
 * as a float array, plus latitude, longitude and accuracy, a school id, a head-master value and a
 * tagged class. Most field names match their upper-case JSON keys. The getters and setters only
 * move values in and out.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeRegistrationData {

    @Expose
    @SerializedName("ACCURACY")
    private String ACCURACY;
    @Expose
    @SerializedName("BASE64IMAGE")
    private String base64Image;
    /**
     * Gson writes a float array as a JSON array of numbers, so the request body grows with every
     * element.
     */
    @Expose
    @SerializedName("BINARY_IMAGE")
    private float[] binaryImage;
    @Expose
    @SerializedName("ID")
    private String ID;
    /**
     * Also a float array, serialized the same way as binaryImage but under its own key.
     */
    @Expose
    @SerializedName("IMAGE_NAME")
    private float[] IMAGE_NAME;
    @Expose
    @SerializedName("IS_HEAD_MASTER")
    private String IS_HEAD_MASTER;
    /**
     * Latitude, longitude and accuracy are Strings, so the caller decides their number format
     * before setting them.
     */
    @Expose
    @SerializedName("LATITUDE")
    private String LATITUDE;
    @Expose
    @SerializedName("LONGITUDE")
    private String LONGITUDE;
    @Expose
    @SerializedName("School_Id")
    private String School_Id;
    @Expose
    @SerializedName("TAGGED_CLASS")
    private String TAGGED_CLASS;

    public String getACCURACY() {
        return ACCURACY;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public float[] getBinaryImage() {
        return binaryImage;
    }

    public String getID() {
        return ID;
    }

    public float[] getIMAGE_NAME() {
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

    public void setBase64Image(String base64Image) {
        this.base64Image = base64Image;
    }

    public void setBinaryImage(float[] binaryImage) {
        this.binaryImage = binaryImage;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIMAGE_NAME(float[] IMAGE_NAME) {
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
     * The parameter is named school_Id in lower case, so the assignment reaches the School_Id
     * field without a this prefix.
     */
    public void setSchool_Id(String school_Id) {
        School_Id = school_Id;
    }

    public void setTAGGED_CLASS(String TAGGED_CLASS) {
        this.TAGGED_CLASS = TAGGED_CLASS;
    }
}
