package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One resource of ResourceMaterialDataResponse: its id, the label shown in the dropdown, its link
 * and its kind (video, PDF ...).
 */
public class ResourceContent {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Value")
    private String value;
    @Expose
    @SerializedName("ContentType")
    private String contentType;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getContentType() {
        return contentType;
    }
}
