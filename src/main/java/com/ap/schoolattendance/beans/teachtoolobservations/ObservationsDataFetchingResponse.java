/*
 * Wraps one server reply that Gson parses: a response code and message, an IsOfficer value, and
 * three lists whose element types Gson takes from the declared generic types. The list under the
 * JSON key Teachers is stored as observationsList, made of ObservationsData rows. Any key absent
 * from the reply leaves its field null, so callers should check the lists and strings for null
 * before using them.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObservationsDataFetchingResponse {

    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    @SerializedName("IsOfficer")
    private String isOfficer;
    /**
     * Bound to the key Teachers, not ObservationsList. Each array element becomes one
     * ObservationsData.
     */
    @SerializedName("Teachers")
    private ArrayList<ObservationsData> observationsList;
    @SerializedName("ClassesList")
    private ArrayList<ObservationDataClasses> classesList;
    @SerializedName("SubjectsList")
    private ArrayList<ObservationDataSubjects> subjectsList;

    public ArrayList<ObservationDataClasses> getClassesList() {
        return classesList;
    }

    public String getIsOfficer() {
        return isOfficer;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public ArrayList<ObservationsData> getObservationsList() {
        return observationsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<ObservationDataSubjects> getSubjectsList() {
        return subjectsList;
    }

    public void setClassesList(ArrayList<ObservationDataClasses> classesList) {
        this.classesList = classesList;
    }

    public void setIsOfficer(String isOfficer) {
        this.isOfficer = isOfficer;
    }

    public void setObservationsList(ArrayList<ObservationsData> observationsList) {
        this.observationsList = observationsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSubjectsList(ArrayList<ObservationDataSubjects> subjectsList) {
        this.subjectsList = subjectsList;
    }
}
