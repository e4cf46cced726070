/*
 * Holds one server reply that Gson fills from JSON. It carries a response code and message, the
 * sections and children lists, image entries, a master list of not-attended reasons and three item
 * flags. Each field is bound to its JSON key through @SerializedName, so a Java name can differ
 * from its key without affecting parsing. No value is checked here, so a key missing from the
 * reply leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HMAttendanceDataFetchingResponse implements Serializable {

    @Expose
    @SerializedName("ResponseCode")
    private String ResponseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    @Expose
    @SerializedName("SectionsData")
    private ArrayList<SectionsDatum> sectionsDataList;

    /**
     * The three flags are kept as text rather than booleans, so callers compare string values, and
     * Gson stores whatever string the reply carries.
     */
    @Expose
    @SerializedName("EggsFlag")
    private String EggsFlag;

    @Expose
    @SerializedName("ChikkiFlag")
    private String ChikkiFlag;

    @Expose
    @SerializedName("MealsFlag")
    private String MealsFlag;

    @Expose
    @SerializedName("ChildrensData")
    private ArrayList<ChildsData> ChildrensDataList;

    @Expose
    @SerializedName("ImagesData")
    private ArrayList<ImagesDatum> ImagesData;

    /**
     * The JSON key is LiNotAttendedReasonsMaster, while the field and its accessors drop the Li
     * prefix. Renaming the field is harmless, but changing the annotation would stop the list from
     * being filled.
     */
    @Expose
    @SerializedName("LiNotAttendedReasonsMaster")
    private ArrayList<NotAttendedReasonsMaster> notAttendedReasonsMasterList;


    public String getChikkiFlag() {
        return ChikkiFlag;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through the result change this
     * response. It is null when the reply had no ChildrensData key.
     */
    public ArrayList<ChildsData> getChildrensDataList() {
        return ChildrensDataList;
    }

    public String getEggsFlag() {
        return EggsFlag;
    }

    public ArrayList<ImagesDatum> getImagesData() {
        return ImagesData;
    }

    public String getMealsFlag() {
        return MealsFlag;
    }

    public ArrayList<NotAttendedReasonsMaster> getNotAttendedReasonsMasterList() {
        return notAttendedReasonsMasterList;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public ArrayList<SectionsDatum> getSectionsDataList() {
        return sectionsDataList;
    }

    /**
     * These parameter names differ from the capitalised fields only in case, which is why the
     * setters assign without this.
     */
    public void setChikkiFlag(String chikkiFlag) {
        ChikkiFlag = chikkiFlag;
    }

    public void setChildrensDataList(ArrayList<ChildsData> childrensDataList) {
        ChildrensDataList = childrensDataList;
    }

    public void setEggsFlag(String eggsFlag) {
        EggsFlag = eggsFlag;
    }

    public void setImagesData(ArrayList<ImagesDatum> imagesData) {
        ImagesData = imagesData;
    }

    public void setMealsFlag(String mealsFlag) {
        MealsFlag = mealsFlag;
    }

    public void setNotAttendedReasonsMasterList(ArrayList<NotAttendedReasonsMaster> notAttendedReasonsMasterList) {
        this.notAttendedReasonsMasterList = notAttendedReasonsMasterList;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public void setSectionsDataList(ArrayList<SectionsDatum> sectionsDataList) {
        this.sectionsDataList = sectionsDataList;
    }
}
