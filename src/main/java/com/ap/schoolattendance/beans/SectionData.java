/*
 * Maps one section's id and name, plus a selected flag, between JSON and Java. The flag is a
 * primitive boolean stored under the Selected key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionData {

    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    @SerializedName("SectionName")
    @Expose
    private String sectionName;
    /**
     * When the JSON has no Selected key, the field stays false. A value set through setSelected is
     * written back out under Selected when Gson serializes the object.
     */
    @SerializedName("Selected")
    @Expose
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
