/*
 * Holds a parsed reply: Gson fills a response code, a message and the Classes array as a list of
 * TextBookClasses. The code and message stay raw strings and are not interpreted here.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TextBookClassesResponse {

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Stays null if the reply has no Classes key; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("Classes")
    private ArrayList<TextBookClasses> classes;

    public ArrayList<TextBookClasses> getClasses() {
        return classes;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setClasses(ArrayList<TextBookClasses> classes) {
        this.classes = classes;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
