/*
 * Reply holding lists of columns, rows and teachers, plus the response code and message, which
 * Gson fills from the JSON reply. Any key missing from the reply leaves its field null, so callers
 * should check each list before using it.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObservationProgressDetailResponse {

    @SerializedName("Columns")
    private ArrayList<Column> columns;

    /**
     * Read from the JSON key Teachers even though the field and its accessors say
     * observationsList, so search by the key when tracing where the data comes from.
     */
    @SerializedName("Teachers")
    private ArrayList<ObservationsData> observationsList;

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("Rows")
    private ArrayList<Row> rows;

    /**
     * Getters return the stored lists themselves, so edits made through them change this response.
     */
    public ArrayList<Column> getColumns() {
        return columns;
    }

    public ArrayList<ObservationsData> getObservationsList() {
        return observationsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<Row> getRows() {
        return rows;
    }

    public void setColumns(ArrayList<Column> columns) {
        this.columns = columns;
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

    public void setRows(ArrayList<Row> rows) {
        this.rows = rows;
    }
}
