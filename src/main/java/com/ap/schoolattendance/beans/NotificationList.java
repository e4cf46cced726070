/*
 * Describes one notification in a list as Gson maps it: message id, date, status, title and text,
 * all Strings with plain accessors.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationList {

    @SerializedName("MessageId")
    @Expose
    private String messageID;
    /**
     * Date is kept as the raw text the server sends and nothing here parses it, so any sorting or
     * formatting must parse it first.
     */
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * Status is also text, so a caller compares it as a String and must allow for null when the
     * key is missing.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Notification_Title")
    @Expose
    private String notificationTitle;
    @SerializedName("Notification_Message")
    @Expose
    private String notificationMessage;

    public String getDate() {
        return date;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getStatus() {
        return status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
