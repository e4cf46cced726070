/*
 * Receives a reply listing textbook titles. Besides the response code and message, Gson maps the
 * "TextBookTitles" array into a list of TextBookTitle items.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TextBookTitleResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Stays null if the key is missing, while an empty array yields an empty list. The getter and
     * setter share the list itself rather than a copy.
     */
    @SerializedName("TextBookTitles")
    @Expose
    private ArrayList<TextBookTitle> textBookTitles;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ArrayList<TextBookTitle> getTextBookTitles() {
        return textBookTitles;
    }

    public void setTextBookTitles(ArrayList<TextBookTitle> textBookTitles) {
        this.textBookTitles = textBookTitles;
    }
}
