/*
 * Holds two string values read from the JSON keys "TOPIC_ID" and "FCMI_ID", exposed through plain
 * getters and setters. A missing key leaves its field null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleTopicNotificationResponseNew
{
    @Expose
    @SerializedName("TOPIC_ID")
    private String topic_id;

    @Expose
    @SerializedName("FCMI_ID")
    private String fcmi_id;

    public String getFcmi_id() {
        return fcmi_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setFcmi_id(String fcmi_id) {
        this.fcmi_id = fcmi_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
