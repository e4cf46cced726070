/*
 * Holds one subject parsed by Gson from SubjectId, SubjectName and TaggedTeacherId, together with
 * a selection flag kept only on the object itself.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectData {

    @Expose
    @SerializedName("SubjectId")
    private String subjectId;
    @Expose
    @SerializedName("SubjectName")
    private String subjectName;
    @Expose
    @SerializedName("TaggedTeacherId")
    private String taggedTeacherId;

    private boolean isSelected = false;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTaggedTeacherId() {
        return taggedTeacherId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTaggedTeacherId(String taggedTeacherId) {
        this.taggedTeacherId = taggedTeacherId;
    }

}
