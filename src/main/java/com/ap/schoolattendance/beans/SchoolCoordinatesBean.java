/*
 * Holds a school id, its coordinates as double and a distance range as a String, all mapped by
 * Gson. Because latitude and longitude are primitive doubles, a missing key leaves 0.0 rather than
 * null, so absent coordinates cannot be told apart from a real 0.0.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolCoordinatesBean {

    /**
     * Unlike the coordinates, the range is a String and must be parsed before it is compared with
     * any computed distance.
     */
    @Expose
    @SerializedName("DistanceRange")
    private String distanceRange;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SchoolLatitude")
    private double schoolLatitude;

    @Expose
    @SerializedName("SchoolLongitude")
    private double schoolLongitude;

    public String getDistanceRange() {
        return distanceRange;
    }

    public void setDistanceRange(String distanceRange) {
        this.distanceRange = distanceRange;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public double getSchoolLatitude() {
        return schoolLatitude;
    }

    public void setSchoolLatitude(double schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public double getSchoolLongitude() {
        return schoolLongitude;
    }

    public void setSchoolLongitude(double schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }







}
