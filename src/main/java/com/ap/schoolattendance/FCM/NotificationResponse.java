/*
 * Maps the "name" field of a JSON response through Gson and exposes it through a read-only getter.
 */
package com.ap.schoolattendance.FCM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    @SerializedName("name")
    @Expose
    private String name;

    public final String getName() {
        return name;
    }
}
