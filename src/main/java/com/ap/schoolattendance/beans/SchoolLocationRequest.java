/*
 * Builds the JSON body that sends a school's coordinates, their accuracy and a list of images,
 * along with module, user, session and version values. Callers fill it through the setters, and a
 * Gson serializer writes each field under its @SerializedName key. With Gson's default settings,
 * fields left null are dropped rather than sent as null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolLocationRequest
{
    @Expose
    @SerializedName("Module")
    private String  module;

    @Expose
    @SerializedName("UserId")
    private String	userId;

    @Expose
    @SerializedName("SchoolId")
    private String	schoolId;

    @Expose
    @SerializedName("SessionId")
    private String	sessionId;

    /**
     * Coordinates and accuracy are kept as strings, so the caller decides their format. For
     * example, String.valueOf(17.385) is sent as "17.385". No range check happens here.
     */
    @Expose
    @SerializedName("School_Longitude")
    private String schoolLongitude;

    @Expose
    @SerializedName("School_Latitude")
    private String schoolLatitude;

    @Expose
    @SerializedName("Accuracy")
    private String accuracy;

    /**
     * setImages stores the caller's list itself, not a copy, so items added to that list later
     * still appear when this object is serialized.
     */
    @Expose
    @SerializedName("Images")
    private ArrayList<ImageData> images;

    @Expose
    @SerializedName("Version")
    private String version;

    public String getAccuracy() {
        return accuracy;
    }

    public ArrayList<ImageData>  getImages() {
        return images;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolLatitude() {
        return schoolLatitude;
    }

    public String getSchoolLongitude() {
        return schoolLongitude;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setImages(ArrayList<ImageData> images) {
        this.images = images;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolLatitude(String schoolLatitude) {
        this.schoolLatitude = schoolLatitude;
    }

    public void setSchoolLongitude(String schoolLongitude) {
        this.schoolLongitude = schoolLongitude;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
