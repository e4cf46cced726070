/*
 * Holds the reply to a preview request as Gson parses it: a response code and message, a list of
 * ObservationsPreviewData entries and a list of PlannedVisitData entries. The two lists are filled
 * independently. Either may be null when its key is missing, or empty when the reply sends an
 * empty array.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreviewDetailsFetchingResponse {

    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * Bound to the key ObservationList, singular, not to the field name.
     */
    @SerializedName("ObservationList")
    private ArrayList<ObservationsPreviewData> observationPreviewDataList;
    @SerializedName("PlannedVisitsList")
    private ArrayList<PlannedVisitData> plannedVisitsList;

    public ArrayList<ObservationsPreviewData> getObservationPreviewDataList() {
        return observationPreviewDataList;
    }

    public ArrayList<PlannedVisitData> getPlannedVisitsList() {
        return plannedVisitsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setObservationPreviewDataList(ArrayList<ObservationsPreviewData> observationPreviewDataList) {
        this.observationPreviewDataList = observationPreviewDataList;
    }

    public void setPlannedVisitsList(ArrayList<PlannedVisitData> plannedVisitsList) {
        this.plannedVisitsList = plannedVisitsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
