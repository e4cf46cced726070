/*
 * Request body with a "condition" string and a nested MessageDetails object, which Gson writes as
 * a JSON object under "data". Both keys are lowercase.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleTopicNotificationRequest
{
    @Expose
    @SerializedName("condition")
    private String condition;

    @Expose
    @SerializedName("data")
    private MessageDetails data;

    public String getCondition() {
        return condition;
    }

    public MessageDetails getData() {
        return data;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setData(MessageDetails data) {
        this.data = data;
    }
}
