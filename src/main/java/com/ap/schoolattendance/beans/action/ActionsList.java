/*
 * Represents one action entry as plain Strings: title, description, date, status, a PDF link and
 * an action value. The date is neither parsed nor validated here.
 */
package com.ap.schoolattendance.beans.action;

import com.google.gson.annotations.SerializedName;

public class ActionsList {

    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    @SerializedName("Date")
    public String date;
    @SerializedName("Status")
    public String status;
    @SerializedName("PdfUrl")
    public String pdfUrl;
    @SerializedName("Action")
    public String action;

    /**
     * All six parameters are Strings, in the order title, description, date, status, pdfUrl,
     * action, so a swapped argument still compiles. There is no no-argument constructor, so Gson
     * does not call this one when deserializing. Gson allocates the object directly instead, and
     * any field absent from the JSON stays null.
     */
    public ActionsList(String title, String description, String date, String status, String pdfUrl, String action) {
        this.title = title;
        this.description = description;
        this.date = date;
        this.status = status;
        this.pdfUrl = pdfUrl;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
