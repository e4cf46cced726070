/*
 * Holds a push payload's title, body and id. Gson writes the body under "message", which is the
 * key showNotification reads back with optString.
 */
package com.ap.schoolattendance.FCM;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String body;

    @SerializedName("notificationId")
    private String notificationId;

    public Notification(String title, String body, String notificationId) {
        this.title          = title;
        this.body           = body;
        this.notificationId = notificationId;
    }
}
