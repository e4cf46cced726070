/*
 * Gson target for the class-and-section fetch reply. Only classesData is typed, as a list of
 * ClassesDatumSpinner, while the sections, children, images and students entries are read as
 * untyped Object. The three flags, the response code and the message are kept as Strings, and
 * every field is filled only by Gson or by the setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttClassSectionFetchRes {

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * A String, so callers compare it as text; a key that is absent from the JSON leaves it null.
     */
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    /**
     * Stays null when the ClassesData key is missing or null in the reply, so callers check for
     * null before iterating.
     */
    @Expose
    @SerializedName("ClassesData")
    private List<ClassesDatumSpinner> classesData = null;
    /**
     * Declared as Object, so Gson builds a generic structure here: a JSON object becomes a
     * LinkedTreeMap, an array an ArrayList and a number a Double, so 5 arrives as 5.0, and callers
     * must cast or re-parse it.
     */
    @Expose
    @SerializedName("SectionsData")
    private Object sectionsData;
    @Expose
    @SerializedName("ChildrensData")
    private Object childrensData;
    @Expose
    @SerializedName("ImagesData")
    private Object imagesData;
    /**
     * The flags are Strings, so the text the server sends is kept unchanged.
     */
    @Expose
    @SerializedName("ChikkiFlag")
    private String chikkiFlag;

    @Expose
    @SerializedName("EggsFlag")
    private String eggsFlag;
    @Expose
    @SerializedName("MealsFlag")
    private String mealsFlag;

    @Expose
    @SerializedName("StudentsData")
    private Object studentsData;

    public String getChikkiFlag() {
        return chikkiFlag;
    }

    public Object getChildrensData() {
        return childrensData;
    }

    public List<ClassesDatumSpinner> getClassesData() {
        return classesData;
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

    public Object getStudentsData() {
        return studentsData;
    }

    public void setChikkiFlag(String chikkiFlag) {
        this.chikkiFlag = chikkiFlag;
    }

    public void setChildrensData(Object childrensData) {
        this.childrensData = childrensData;
    }

    public void setClassesData(List<ClassesDatumSpinner> classesData) {
        this.classesData = classesData;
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

    public void setStudentsData(Object studentsData) {
        this.studentsData = studentsData;
    }
}
