/*
 * Pairs a MessageDetails payload under "data" with a list of target ids under "registration_ids";
 * Gson writes that list as a JSON array of strings.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegIdNotificationRequest {

    @Expose
    @SerializedName("data")
    private MessageDetails data;

    /**
     * The field keeps the snake_case key name, and its declared type is ArrayList, so the setter
     * accepts only an ArrayList, not any List.
     */
    @Expose
    @SerializedName("registration_ids")
    private ArrayList<String> registration_ids;

    public MessageDetails getData() {
        return data;
    }

    public void setData(MessageDetails data) {
        this.data = data;
    }

    public ArrayList<String> getRegistration_ids() {
        return registration_ids;
    }

    public void setRegistration_ids(ArrayList<String> registration_ids) {
        this.registration_ids = registration_ids;
    }



}
