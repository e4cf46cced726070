/*
 * Wraps a single subject identifier that Gson reads from or writes to the JSON key "SubjectId",
 * kept as a string.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmissionSubjectItem {

    @SerializedName("SubjectId")
    @Expose
    private String subjectId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
