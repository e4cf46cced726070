/*
 * Describes one leave or special-duty entry read from JSON with Gson, with each field bound to a
 * fixed key and reachable only through plain getters and setters. All thirteen values are Strings,
 * so balances, limits, advance days and the required flags must be parsed or compared as text by
 * the caller. The class implements Serializable, and since every field is a String, the whole
 * object goes through Java serialization without extra work. toString prints the fields for
 * logging.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaveOrSpecialDutyBalanceData implements Serializable {

    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("LeaveId")
    @Expose
    private String leaveId;
    @SerializedName("LeaveName")
    @Expose
    private String leaveName;
    /**
     * This is text, not a number. A balance such as "2.5" must go through a parse such as
     * Double.parseDouble before any arithmetic. A missing key gives null, which that parse
     * rejects.
     */
    @SerializedName("LeaveBalance")
    @Expose
    private String leaveBalance;
    @SerializedName("MinimumLimit")
    @Expose
    private String minimumLimit;
    @SerializedName("MaximumLimit")
    @Expose
    private String maximumLimit;
    @SerializedName("AdvanceDays")
    @Expose
    private String advanceDays;
    @SerializedName("IsImageRequired")
    @Expose
    private String isImageRequired;
    @SerializedName("TypeOfDay")
    @Expose
    private String typeOfDay;
    /**
     * The Java field name is shortened from its JSON key, so a search for IsLocationRequired finds
     * only this annotation.
     */
    @SerializedName("IsLocationRequired")
    @Expose
    private String isLocationReq;
    @SerializedName("LocationsAvailable")
    @Expose
    private String locationsAvailable;
    @SerializedName("LocationType")
    @Expose
    private String locationType;
    /**
     * This is the only key in this class written in upper case with an underscore. It has
     * accessors like the rest but is not part of toString.
     */
    @SerializedName("INFO_MESSAGE")
    @Expose
    private String infoMessage;

    public String getAdvanceDays() {
        return advanceDays;
    }

    public String getCategory() {
        return category;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String getIsImageRequired() {
        return isImageRequired;
    }

    public String getIsLocationReq() {
        return isLocationReq;
    }

    public String getLeaveBalance() {
        return leaveBalance;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getLocationsAvailable() {
        return locationsAvailable;
    }

    public String getMaximumLimit() {
        return maximumLimit;
    }

    public String getMinimumLimit() {
        return minimumLimit;
    }

    public String getTypeOfDay() {
        return typeOfDay;
    }

    public void setAdvanceDays(String advanceDays) {
        this.advanceDays = advanceDays;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setIsImageRequired(String isImageRequired) {
        this.isImageRequired = isImageRequired;
    }

    public void setIsLocationReq(String isLocationReq) {
        this.isLocationReq = isLocationReq;
    }

    public void setLeaveBalance(String leaveBalance) {
        this.leaveBalance = leaveBalance;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setLocationsAvailable(String locationsAvailable) {
        this.locationsAvailable = locationsAvailable;
    }

    public void setMaximumLimit(String maximumLimit) {
        this.maximumLimit = maximumLimit;
    }

    public void setMinimumLimit(String minimumLimit) {
        this.minimumLimit = minimumLimit;
    }

    public void setTypeOfDay(String typeOfDay) {
        this.typeOfDay = typeOfDay;
    }

    /**
     * Builds one line of text from the fields in declaration order, each value in single quotes. A
     * null field prints as the word null inside the quotes, for example leaveName='null'.
     */
    @Override
    public String toString() {
        return "LeaveOrSpecialDutyBalanceData{" +
                "category='" + category + '\'' +
                ", leaveId='" + leaveId + '\'' +
                ", leaveName='" + leaveName + '\'' +
                ", leaveBalance='" + leaveBalance + '\'' +
                ", minimumLimit='" + minimumLimit + '\'' +
                ", maximumLimit='" + maximumLimit + '\'' +
                ", advanceDays='" + advanceDays + '\'' +
                ", isImageRequired='" + isImageRequired + '\'' +
                ", typeOfDay='" + typeOfDay + '\'' +
                ", isLocationReq='" + isLocationReq + '\'' +
                ", locationsAvailable='" + locationsAvailable + '\'' +
                ", locationType='" + locationType + '\'' +
                '}';
    }
}
