/*
 * One subject entry with an id, a name and a selection marker, read and written by Gson under the
 * keys in its annotations.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObservationDataSubjects {

    /**
     * Stored as a String rather than a boolean, and it starts null because the constructor does
     * not set it.
     */
    @Expose
    @SerializedName("IsSelected")
    private String isSelected;
    @Expose
    @SerializedName("SubjectId")
    private String subjectId;
    @Expose
    @SerializedName("SubjectName")
    private String subjectName;

    /**
     * The only constructor, so code must supply an id and a name. Because there is no no-argument
     * constructor, Gson builds instances without calling this one and fills the fields from the
     * JSON alone.
     */
    public ObservationDataSubjects(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
