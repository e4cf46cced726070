/*
 * Holds one notification row of a month-wise report as Gson maps it: date, title, message,
 * received and read counts, message ids, an FCMId and selection details, each as a String. The
 * getters and setters only read and write the fields. Counts must therefore be parsed before any
 * arithmetic, and a missing key leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationMonthWiseDetails {

    @SerializedName("NotificationDate")
    @Expose
    private String notificationDate;
    @SerializedName("NotificationMessage")
    @Expose
    private String notificationMessage;
    /**
     * The field NotificationTitle starts upper-case, while its accessors are getNotificationTitle
     * and setNotificationTitle.
     */
    @SerializedName("NotificationTitle")
    @Expose
    private String NotificationTitle;
    /**
     * ReceivedCount and ReadCount are text, so a read ratio such as 3 of 12 needs Integer.parseInt
     * on both values. That call throws NumberFormatException for null or non-numeric text.
     */
    @SerializedName("ReceivedCount")
    @Expose
    private String receivedCount;
    @SerializedName("ReadCount")
    @Expose
    private String readCount;
    @SerializedName("MessageId")
    @Expose
    private String messageId;
    @SerializedName("FCMId")
    @Expose
    private String fcmId;
    @SerializedName("SelectionText")
    @Expose
    private String selectionText;
    @SerializedName("SelectedID")
    @Expose
    private String selectedID;
    /**
     * OldMessageId is stored as a separate key alongside MessageId, and nothing in this class
     * relates the two.
     */
    @SerializedName("OldMessageId")
    @Expose
    private String oldMessageId;




    public String getFcmId() {
        return fcmId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public String getNotificationTitle() {
        return NotificationTitle;
    }

    public String getOldMessageId() {
        return oldMessageId;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getReceivedCount() {
        return receivedCount;
    }

    public String getSelectedID() {
        return selectedID;
    }

    public String getSelectionText() {
        return selectionText;
    }


    public void setFcmId(String fcmId) {
        this.fcmId = fcmId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    /**
     * The bare assignment reaches the field because the parameter notificationTitle differs from
     * the field NotificationTitle only in the case of its first letter.
     */
    public void setNotificationTitle(String notificationTitle) {
        NotificationTitle = notificationTitle;
    }

    public void setOldMessageId(String oldMessageId) {
        this.oldMessageId = oldMessageId;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setReceivedCount(String receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setSelectedID(String selectedID) {
        this.selectedID = selectedID;
    }

    public void setSelectionText(String selectionText) {
        this.selectionText = selectionText;
    }
}
