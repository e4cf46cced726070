/*
 * Builds the JSON request for schools near the user's position: latitude, longitude and accuracy
 * as doubles plus application reference, module, session, user and version Strings, all
 * package-private and set by the caller through setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.SerializedName;

public class GetNearbySchoolsRequest {
    @SerializedName("Accuracy")
    double userAccuracy;
    @SerializedName("Application_Ref_No")
    String applicationRefNo;
    @SerializedName("Module")
    String module;
    @SerializedName("SessionId")
    String sessionId;
    /**
     * The keys are spelled "User_Lattitude" and "User_Longtitude" and are sent exactly so; the
     * doubles default to 0.0 when never set, and a default Gson still writes 0.0, so an unset
     * position goes out as 0.0 rather than as a missing key.
     */
    @SerializedName("User_Lattitude")
    double userLatitude;
    @SerializedName("User_Longtitude")
    double userLongitude;
    /**
     * The field userName goes out under "UserId"; only the annotation decides the key.
     */
    @SerializedName("UserId")
    String userName;
    @SerializedName("Version")
    String version;

    public String getApplicationRefNo() {
        return applicationRefNo;
    }

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public double getUserAccuracy() {
        return userAccuracy;
    }

    public double getUserLatitude() {
        return userLatitude;
    }

    public double getUserLongitude() {
        return userLongitude;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setApplicationRefNo(String applicationRefNo) {
        this.applicationRefNo = applicationRefNo;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserAccuracy(double userAccuracy) {
        this.userAccuracy = userAccuracy;
    }

    public void setUserLatitude(double userLatitude) {
        this.userLatitude = userLatitude;
    }

    public void setUserLongitude(double userLongitude) {
        this.userLongitude = userLongitude;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
