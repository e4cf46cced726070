package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recipient id chosen on the notification screens, sent in the request's SelectedID list.
 */
public class NotificationSelectedID {
    @Expose
    @SerializedName("ID")
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
