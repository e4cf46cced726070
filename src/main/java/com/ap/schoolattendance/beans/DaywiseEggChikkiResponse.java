/*
 * Decodes a day-wise meal reply: three string flags, a response code and message, and three data
 * blocks kept untyped. Because those blocks are declared as Object, Gson picks their Java type
 * from the JSON shape, and callers must cast before use.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DaywiseEggChikkiResponse {
    /**
     * As an Object, this becomes a LinkedTreeMap for a JSON object, an ArrayList for an array, a
     * String, a Boolean, or a Double for any number, so 3 arrives as 3.0; childrensData and
     * sectionsData decode the same way.
     */
    @Expose
    @SerializedName("ImagesData")
    private Object imagesData;
    /**
     * The flags stay strings, so compare their text rather than expecting a boolean.
     */
    @Expose
    @SerializedName("MealsFlag")
    private String mealsFlag;
    @Expose
    @SerializedName("ChikkiFlag")
    private String chikkiFlag;
    @Expose
    @SerializedName("EggsFlag")
    private String eggsFlag;
    @Expose
    @SerializedName("ChildrensData")
    private Object childrensData;
    @Expose
    @SerializedName("SectionsData")
    private Object sectionsData;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    public String getChikkiFlag() {
        return chikkiFlag;
    }

    public Object getChildrensData() {
        return childrensData;
    }

    public String getEggsFlag() {
        return eggsFlag;
    }

    public Object getImagesData() {
        return imagesData;
    }

    public String getMealsFlag() {
        return mealsFlag;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public Object getSectionsData() {
        return sectionsData;
    }

    public void setChikkiFlag(String chikkiFlag) {
        this.chikkiFlag = chikkiFlag;
    }

    public void setChildrensData(Object childrensData) {
        this.childrensData = childrensData;
    }

    public void setEggsFlag(String eggsFlag) {
        this.eggsFlag = eggsFlag;
    }

    public void setImagesData(Object imagesData) {
        this.imagesData = imagesData;
    }

    public void setMealsFlag(String mealsFlag) {
        this.mealsFlag = mealsFlag;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSectionsData(Object sectionsData) {
        this.sectionsData = sectionsData;
    }
}
