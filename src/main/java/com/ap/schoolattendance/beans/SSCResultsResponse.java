/*
 * Gson target for a result record: name, father's name, roll number, PenID, a list of Marks, grand
 * total, result, note, PH, career guidance link, and a response code and message. Every scalar is
 * a String. Keys are matched case-sensitively and exactly as written, so the upper-case "RESULT",
 * "NAME" and "PH" keys and the "RoolNumber" spelling must match the JSON character for character.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SSCResultsResponse {
    @Expose
    @SerializedName("Note")
    private String note;
    /**
     * Each entry is filled through Marks' own annotations; if the key is absent the list is null,
     * not empty.
     */
    @Expose
    @SerializedName("Marks")
    private ArrayList<Marks> marks;
    @Expose
    @SerializedName("GrandTotal")
    private String grandTotal;
    @Expose
    @SerializedName("RESULT")
    private String result;
    /**
     * The key, field and accessors all use this exact spelling; changing the key to any other
     * spelling would leave the field null for the same JSON.
     */
    @Expose
    @SerializedName("RoolNumber")
    private String roolNumber;
    @Expose
    @SerializedName("FatherName")
    private String fatherName;
    @Expose
    @SerializedName("NAME")
    private String name;
    @Expose
    @SerializedName("PenID")
    private String penID;
    /**
     * The same ResponseCode and ResponseMessage keys as QuestionsFormResponse, held here as
     * Strings too.
     */
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @Expose
    @SerializedName("PH")
    private String ph;
    /**
     * Kept as a plain String; it is not parsed or checked as a URI here.
     */
    @Expose
    @SerializedName("CareerGuidanceLink")
    private String careerGuidanceLink;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList<Marks> getMarks() {
        return marks;
    }

    public void setMarks(ArrayList<Marks> marks) {
        this.marks = marks;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRoolNumber() {
        return roolNumber;
    }

    public void setRoolNumber(String roolNumber) {
        this.roolNumber = roolNumber;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPenID() {
        return penID;
    }

    public void setPenID(String penID) {
        this.penID = penID;
    }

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

    public String getPh() {
        return ph;
    }

    public void setPh(String ph) {
        this.ph = ph;
    }

    public String getCareerGuidanceLink() {
        return careerGuidanceLink;
    }

    public void setCareerGuidanceLink(String careerGuidanceLink) {
        this.careerGuidanceLink = careerGuidanceLink;
    }


}
