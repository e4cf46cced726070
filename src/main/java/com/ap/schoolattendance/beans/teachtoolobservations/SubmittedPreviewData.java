/*
 * Holds one observation entry whose VisitDate, ObservationId and TeacherId come from JSON keys.
 * Four more String fields, such as submissionFlag, have no @SerializedName, so Gson matches them
 * by their Java names.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class SubmittedPreviewData {

    @SerializedName("VisitDate")
    private String visitDate;

    @SerializedName("ObservationId")
    private String observationId;

    @SerializedName("TeacherId")
    private String teacherId;

    /**
     * Three of these fields start as empty strings, so their getters return "" rather than null
     * until set otherwise. Gson keeps these defaults when a key is absent, because the class's
     * implicit no-arg constructor runs the initializers.
     */
    private String submissionFlag = "";
    private String isVisible = "";
    /**
     * Unlike its neighbours this field has no initializer, so getSelectedOptionId returns null
     * until a setter or the JSON supplies a value.
     */
    private String selectedOptionId;
    private String isMandatory="";

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public String getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setSelectedOptionId(String selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }

    public String getObservationId() {
        return observationId;
    }

    public String getSubmissionFlag() {
        return submissionFlag;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public void setSubmissionFlag(String submissionFlag) {
        this.submissionFlag = submissionFlag;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

}
