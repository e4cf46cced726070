/*
 * Holds a reply made of a project name, a response code, a response message and a list of
 * TaggedDetails entries, each read from the JSON key given in its @SerializedName.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentTabTaggedDetailsResponse {
    @SerializedName("ProjectName")
    String ProjectName;

    public String getProjectName() {
        return ProjectName;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public ArrayList<TaggedDetails> getTaggedDetails() {
        return TaggedDetails;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

    public void setTaggedDetails(ArrayList<TaggedDetails> taggedDetails) {
        TaggedDetails = taggedDetails;
    }

    @SerializedName("ResponseCode")
    String ResponseCode;
    @SerializedName("ResponseMessage")
    String ResponseMessage;
    /**
     * The list is stored and returned as given, without a copy, so changes made through
     * getTaggedDetails show in this object; it stays null when the key is absent from the JSON.
     */
    @SerializedName("TaggedDetails")
    ArrayList<TaggedDetails> TaggedDetails;
}
