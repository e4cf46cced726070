/*
 * Wraps a notification reply: Gson fills the list from the "Notitication_List" key and fills the
 * status code and message from their own keys.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FCMNotificationsResponse {
    /**
     * Gson matches the key exactly as spelled here, so the spelling must follow the server's JSON.
     * A missing key leaves the list null, not empty.
     */
    @SerializedName("Notitication_List")
    @Expose
    private ArrayList<NotificationList> notificationList;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<NotificationList> getNotificationList() {
        return notificationList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setNotificationList(ArrayList<NotificationList> notificationList) {
        this.notificationList = notificationList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
