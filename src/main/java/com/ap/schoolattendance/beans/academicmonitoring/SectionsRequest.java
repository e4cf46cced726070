/*
 * Wraps a single section id, which Gson writes under the key "SectionId"; if it is never set, the
 * field stays null.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionsRequest {

    @SerializedName("SectionId")
    @Expose
    private String sectionId;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }
}
