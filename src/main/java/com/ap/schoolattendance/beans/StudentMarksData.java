/*
 * Holds one entry of the StudentMarksData list in StudentMarksEntrySubRequest. Each entry has an
 * attendance flag, a subject id, a list of ToolMarks entries, the total secured and a
 * written-language id, each mapped by Gson to its annotated key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentMarksData {

    @SerializedName("IsAttended")
    @Expose
    private String isAttended;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    /**
     * The field is toolMarks but the JSON key is ToolsMarks, with an s. TotalMarksSecured is a
     * separate string, and nothing here keeps it equal to the sum of these entries.
     */
    @SerializedName("ToolsMarks")
    @Expose
    private ArrayList<ToolMarks> toolMarks;
    @SerializedName("TotalMarksSecured")
    @Expose
    private String totalMarksSecured;
    @SerializedName("WrittenLanguageId")
    @Expose
    private String writtenLanguageId;

    public String getIsAttended() {
        return isAttended;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public ArrayList<ToolMarks> getToolMarks() {
        return toolMarks;
    }

    public String getTotalMarksSecured() {
        return totalMarksSecured;
    }

    public String getWrittenLanguageId() {
        return writtenLanguageId;
    }

    public void setIsAttended(String isAttended) {
        this.isAttended = isAttended;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setToolMarks(ArrayList<ToolMarks> toolMarks) {
        this.toolMarks = toolMarks;
    }

    public void setTotalMarksSecured(String totalMarksSecured) {
        this.totalMarksSecured = totalMarksSecured;
    }

    public void setWrittenLanguageId(String writtenLanguageId) {
        this.writtenLanguageId = writtenLanguageId;
    }
}
