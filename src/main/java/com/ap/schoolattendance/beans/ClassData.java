/*
 * A class and section pair, mapped by Gson from the keys Class, SectionId and SectionName. The
 * no-argument constructor serves Gson and setter use; the three-argument one builds an entry
 * directly.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassData {

    /**
     * Named _class because class is a reserved word in Java; the accessors keep the underscore.
     */
    @SerializedName("Class")
    @Expose
    private String _class;
    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    @SerializedName("SectionName")
    @Expose
    private String sectionName;

    public ClassData() {
    }

    public ClassData(String _class, String sectionId, String sectionName) {
        this._class = _class;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
