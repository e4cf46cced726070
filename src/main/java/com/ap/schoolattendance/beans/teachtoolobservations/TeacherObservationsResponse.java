/*
 * Gson fills this from a teacher's observation reply. The reply holds the response code and
 * message, school and teacher identity, a count and last observed date, and two lists: upcoming
 * visits as PlannedVisitData and completed ones as SubmittedPreviewData. The class adds no logic,
 * so consumers read the lists and strings directly and must treat any missing key as null.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeacherObservationsResponse {
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * This is null, not empty, when NextObservations is absent from the reply, so check it before
     * looping.
     */
    @SerializedName("NextObservations")
    private ArrayList<PlannedVisitData> nextObservationsList;

    @SerializedName("ObservedBy")
    private String observedBy;

    /**
     * Entries here are SubmittedPreviewData, so their submissionFlag, isVisible and isMandatory
     * start as empty strings and selectedOptionId as null, unless the JSON supplies those keys
     * under their field names.
     */
    @SerializedName("CompletedObservations")
    private ArrayList<SubmittedPreviewData> completedObservationsList;

    @SerializedName("LastObservedDate")
    private String lastObservedDate;

    /**
     * This is a String even though it holds a count, so a reply of 3 or "3" reaches callers as "3"
     * either way and needs parsing for arithmetic.
     */
    @SerializedName("NoOfObservation")
    private String noOfObservation;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SchoolName")
    private String schoolName;

    @SerializedName("TeacherId")
    private String teacherId;

    @SerializedName("TeacherName")
    private String teacherName;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * response object.
     */
    public ArrayList<SubmittedPreviewData> getCompletedObservationsList() {
        return completedObservationsList;
    }

    public String getLastObservedDate() {
        return lastObservedDate;
    }

    public ArrayList<PlannedVisitData> getNextObservationsList() {
        return nextObservationsList;
    }

    public String getNoOfObservation() {
        return noOfObservation;
    }

    public String getObservedBy() {
        return observedBy;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setCompletedObservationsList(ArrayList<SubmittedPreviewData> completedObservationsList) {
        this.completedObservationsList = completedObservationsList;
    }

    public void setLastObservedDate(String lastObservedDate) {
        this.lastObservedDate = lastObservedDate;
    }

    public void setNextObservationsList(ArrayList<PlannedVisitData> nextObservationsList) {
        this.nextObservationsList = nextObservationsList;
    }

    public void setNoOfObservation(String noOfObservation) {
        this.noOfObservation = noOfObservation;
    }

    public void setObservedBy(String observedBy) {
        this.observedBy = observedBy;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

}
