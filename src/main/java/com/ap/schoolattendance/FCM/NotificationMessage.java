/*
 * Pairs an FCM topic condition with the Notification payload. Gson writes the payload under
 * "data", the field that FCM delivers to the app as its data map.
 */
package com.ap.schoolattendance.FCM;

import com.google.gson.annotations.SerializedName;

public class NotificationMessage {
    @SerializedName("condition")
    private String condition;

    @SerializedName("data")
    private Notification notification;

    public NotificationMessage(String condition, Notification notification) {
        this.condition    = condition;
        this.notification = notification;
    }
}
