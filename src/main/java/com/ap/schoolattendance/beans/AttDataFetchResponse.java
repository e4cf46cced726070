/*
 * Gson target for the attendance data reply: it carries a response code and message plus five
 * typed lists for sections, children, images, HM abstract rows and not-attended reasons, each read
 * under its own JSON key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttDataFetchResponse {

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    /**
     * Each list starts as null and Gson replaces it only when the key is present; a key sent as []
     * gives an empty list, so callers see null and empty as two separate cases.
     */
    @Expose
    @SerializedName("SectionsData")
    private List<SectionsDatum> sectionsData = null;
    @Expose
    @SerializedName("ChildrensData")
    private List<ChildsData> childrensData = null;
    @Expose
    @SerializedName("ImagesData")
    private List<ImagesDatum> imagesData = null;
    /**
     * The Java name differs from the key HMAbstractData; only the annotation decides what is read.
     */
    @Expose
    @SerializedName("HMAbstractData")
    private List<HMAbstractData> hmAbstractDataList = null;
    /**
     * Filled from LiNotAttendedReasonsMaster, a key spelled differently from both the field and
     * the getter.
     */
    @Expose
    @SerializedName("LiNotAttendedReasonsMaster")
    private List<NotAttendedReasonsMaster> notAttendedReasonsMasterList = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<ChildsData> getChildrensData() {
        return childrensData;
    }

    public List<HMAbstractData> getHmAbstractDataList() {
        return hmAbstractDataList;
    }

    public List<ImagesDatum> getImagesData() {
        return imagesData;
    }

    public List<NotAttendedReasonsMaster> getNotAttendedReasonsMasterList() {
        return notAttendedReasonsMasterList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<SectionsDatum> getSectionsData() {
        return sectionsData;
    }

    public void setChildrensData(List<ChildsData> childrensData) {
        this.childrensData = childrensData;
    }

    public void setHmAbstractDataList(List<HMAbstractData> hmAbstractDataList) {
        this.hmAbstractDataList = hmAbstractDataList;
    }

    public void setImagesData(List<ImagesDatum> imagesData) {
        this.imagesData = imagesData;
    }

    public void setNotAttendedReasonsMasterList(List<NotAttendedReasonsMaster> notAttendedReasonsMasterList) {
        this.notAttendedReasonsMasterList = notAttendedReasonsMasterList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSectionsData(List<SectionsDatum> sectionsData) {
        this.sectionsData = sectionsData;
    }
}
