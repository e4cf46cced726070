/*
 * Reads a notification reply that holds an identifier and an error text. Either field is null when
 * its key is absent.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleTopicNotificationResponse
{
    /**
     * The JSON key "name" fills message_id, so the field name and the key differ.
     */
    @Expose
    @SerializedName("name")
    private String message_id;

    @Expose
    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }
}
