/*
 * Binds one image entry in a reply to its class, section id and section name through Gson keys.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImagesDatum {

    @Expose
    @SerializedName("Class")
    private String _class;

    @Expose
    @SerializedName("Image")
    private String image;

    @Expose
    @SerializedName("SectionId")
    private String sectionId;


    @Expose
    @SerializedName("SectionName")
    private String sectionName;


    /**
     * Named getClass_ because Object.getClass() is final and cannot be replaced by a getter for
     * this field; the trailing underscore keeps the two apart.
     */
    public String getClass_() {
        return _class;
    }

    public String getImage() {
        return image;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
