/*
 * Holds one school entry from an audit school list. It has the school's ID and name, its district
 * and mandal, GPS coordinates with a distance limit, and report fields for PDF availability,
 * rating and weightage. It is a plain holder that Gson fills from the annotated keys, with a
 * getter and setter for each field. Unlike the other audit beans here it does not implement
 * Parcelable.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuditSchoolsData {
    @Expose
    @SerializedName("SchoolID")
    public String schoolID;

    @Expose
    @SerializedName("SchoolName")
    public String schoolName;

    @Expose
    @SerializedName("DistrictID")
    public String districtID;

    @Expose
    @SerializedName("DistrictName")
    public String districtName;

    @Expose
    @SerializedName("MandalID")
    public String mandalID;

    @Expose
    @SerializedName("MandalName")
    public String mandalName;

    /**
     * The coordinates and the distance limit are stored as the strings received. This class does
     * no parsing or range checking, so callers must convert them before doing any distance
     * arithmetic.
     */
    @Expose
    @SerializedName("SchoolLongitude")
    public String schoolLongitude;

    @Expose
    @SerializedName("SchoolLatitude")
    public String schoolLatitude;

    @Expose
    @SerializedName("DistanceLimit")
    public String distanceLimit;

    /**
     * These three fields are private, unlike the ones above. Gson reaches them by reflection, and
     * other code goes through the getters and setters.
     */
    @Expose
    @SerializedName("IsPdfAvailable")
    private String isPdfAvailable;

    @Expose
    @SerializedName("Rating")
    private String rating;

    /**
     * The JSON key "Weightage" lands in a field named average, which is read and written through
     * getAverage and setAverage.
     */
    @Expose
    @SerializedName("Weightage")
    private String average;

    /**
     * Has no annotations, so it is only filled by Gson under the key "userId" or by setUserId.
     */
    public String userId;

    public AuditSchoolsData() {

    }

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMandalID() {
        return mandalID;
    }

    public void setMandalID(String mandalID) {
        this.mandalID = mandalID;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }

    public void setSchoolLongitude(String schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public void setSchoolLatitude(String schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public String getDistanceLimit() {
        return distanceLimit;
    }

    public void setDistanceLimit(String distanceLimit) {
        this.distanceLimit = distanceLimit;
    }

    public String getIsPdfAvailable() {
        return isPdfAvailable;
    }

    public void setIsPdfAvailable(String isPdfAvailable) {
        this.isPdfAvailable = isPdfAvailable;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
