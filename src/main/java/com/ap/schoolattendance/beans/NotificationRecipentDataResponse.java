/*
 * Holds the Gson-mapped reply that lists notification recipients. It carries a response code and
 * message, a header, a message ID, selection text, a TO value and the List array of
 * NotificationRecipientList entries. Gson fills the private fields by their SerializedName keys,
 * and callers read them through the getters. It is Serializable, so the whole reply can be passed
 * on as one object.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationRecipentDataResponse implements Serializable {

    @Expose

    @SerializedName("Header")
    private String header;

    @Expose
    @SerializedName("MessageID")
    private String messageID;


    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;


    @Expose
    @SerializedName("SelectionText")
    private String selectionText;

    @Expose
    @SerializedName("TO")
    private String to;

    /**
     * Gson leaves this null when the JSON has no List key, and gives an empty list when the array
     * is empty, so callers must handle both.
     */
    @Expose
    @SerializedName("List")
    private ArrayList<NotificationRecipientList> recipientList;

    public String getHeader() {
        return header;
    }

    public String getMessageID() {
        return messageID;
    }

    public ArrayList<NotificationRecipientList> getRecipientList() {
        return recipientList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSelectionText() {
        return selectionText;
    }

    public String getTo() {
        return to;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setRecipientList(ArrayList<NotificationRecipientList> recipientList) {
        this.recipientList = recipientList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSelectionText(String selectionText) {
        this.selectionText = selectionText;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * settextHeader is the only setter for header, the field bound to the Header key.
     */
    public void settextHeader(String header) {
        this.header = header;
    }
}
