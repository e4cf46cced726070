/*
 * Wraps a NotificationMessage under the JSON key "message" so that Gson serializes it as the
 * top-level field of the outgoing push payload.
 */
package com.ap.schoolattendance.FCM;

import com.google.gson.annotations.SerializedName;

public class FCMMessaging {

    @SerializedName("message")
    private NotificationMessage message;

    public FCMMessaging(NotificationMessage message) {
        this.message = message;
    }
}
