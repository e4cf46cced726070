/*
 * Holds an id under the JSON key Id, an IsAttended flag and a MarksSecured value, all kept as
 * strings with no parsing or range checks.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolMarks {
    /**
     * The Java field is toolId, but the JSON key is Id.
     */
    @Expose
    @SerializedName("Id")
    private String toolId;

    @Expose
    @SerializedName("IsAttended")
    private String isAttended;

    @Expose
    @SerializedName("MarksSecured")
    private String marksSecured;

    public String getIsAttended() {
        return isAttended;
    }

    public String getMarksSecured() {
        return marksSecured;
    }

    public String getToolId() {
        return toolId;
    }

    public void setIsAttended(String isAttended) {
        this.isAttended = isAttended;
    }

    public void setMarksSecured(String marksSecured) {
        this.marksSecured = marksSecured;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }
}
