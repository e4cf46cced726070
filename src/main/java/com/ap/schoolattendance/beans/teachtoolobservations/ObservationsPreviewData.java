/*
 * Holds one observation entry, with its id, name and date, read by Gson from the keys named in the
 * annotations. All three stay strings and are null when the key is missing.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class ObservationsPreviewData {

    @SerializedName("ObservationId")
    private String observationId;
    @SerializedName("ObservationName")
    private String observationName;
    /**
     * The date is kept as the raw text from the reply, with no parsing or format check here.
     */
    @SerializedName("ObservationDate")
    private String observationDate;

    public String getObservationDate() {
        return observationDate;
    }

    public String getObservationId() {
        return observationId;
    }

    public String getObservationName() {
        return observationName;
    }

    public void setObservationDate(String observationDate) {
        this.observationDate = observationDate;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public void setObservationName(String observationName) {
        this.observationName = observationName;
    }
}
