/*
 * Carries one submitted answer, keyed by Question_Id, with the chosen option, a free value, an
 * encrypted value, the input kind and the location readings taken with it. It is Serializable, so
 * it can travel by Java serialization as well as be turned into JSON by Gson, and every field is a
 * String, so all of it serializes.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field makes copies serialized before the change fail to deserialize.
 */
public class CommonSubmissionData implements Serializable {


    @SerializedName("Question_Id")
    @Expose
    private String componentId;

    @SerializedName("OptionId")
    @Expose
    private String optionId;

    /**
     * This key is camel-cased optionValue while the others start with a capital letter; Gson
     * matches names exactly, so the JSON on the other side must use this spelling.
     */
    @SerializedName("optionValue")
    @Expose
    private String optionValue;

    @SerializedName("Value")
    @Expose
    private String value;

    /**
     * Latitude, longitude and accuracy are held as text; nothing here parses them or checks their
     * range.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude ;


    @SerializedName("Longitude")
    @Expose
    private String longitude ;

    @SerializedName("Accuracy")
    @Expose
    private String accuracy ;

    @SerializedName("InputType")
    @Expose
    private String inputType ;


    @SerializedName("EncryptedValue")
    @Expose
    private String encryptedValue ;


    public String getAccuracy() {
        return accuracy;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getEncryptedValue() {
        return encryptedValue;
    }

    public String getInputType() {
        return inputType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getValue() {
        return value;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setEncryptedValue(String encryptedValue) {
        this.encryptedValue = encryptedValue;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CommonSubmissionData{" +
                "componentId='" + componentId + '\'' +
                ", value='" + value + '\'' +
                ", optionId='" + optionId + '\'' +
                '}';
    }
}
