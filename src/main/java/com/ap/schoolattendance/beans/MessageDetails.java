/*
 * Holds a notification's id, title and message, mapped by Gson from lower-case JSON keys and
 * exposed through plain getters and setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageDetails {

    /**
     * All three keys here are lower-case, unlike most classes in this package, and Gson matches
     * them by exact case.
     */
    @SerializedName("notificationId")
    @Expose
    private String notificationId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("title")
    @Expose
    private String title;

    public String getMessage() {
        return message;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
