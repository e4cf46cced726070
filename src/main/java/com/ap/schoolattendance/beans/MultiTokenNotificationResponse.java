/*
 * Holds a notification send result as Gson maps it: success, failure, canonical_ids and
 * multicast_id values kept as Strings, plus a results list of SingleTopicNotificationResponse
 * entries.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MultiTokenNotificationResponse {

    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("failure")
    @Expose
    private String failure;
    /**
     * results is null, not empty, when the reply has no results key.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<SingleTopicNotificationResponse> results;
    @SerializedName("canonical_ids")
    @Expose
    private String canonical_ids;
    @SerializedName("multicast_id")
    @Expose
    private String multicast_id;



    public ArrayList<SingleTopicNotificationResponse> getResults() {
        return results;
    }

    public void setResults(ArrayList<SingleTopicNotificationResponse> results) {
        this.results = results;
    }
}
