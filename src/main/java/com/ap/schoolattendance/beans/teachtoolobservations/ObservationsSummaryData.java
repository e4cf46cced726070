/*
 * Holds one summary entry that Gson reads from JSON: an id, a period, a percent, a count and a
 * color, each stored as the raw string the reply carried. Nothing here computes the percent or
 * checks it against the count, so any display uses these strings as given.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class ObservationsSummaryData {

    @SerializedName("SummaryId")
    private String summaryId;
    @SerializedName("ObservationPeriod")
    private String observationPeriod;
    /**
     * Percent and count both stay text, so a caller doing arithmetic must parse them and cope with
     * null.
     */
    @SerializedName("ObservationPercent")
    private String observationPercent;
    @SerializedName("ObservationCount")
    private String observationCount;
    @SerializedName("ObservationColor")
    private String observationColor;

    public String getObservationColor() {
        return observationColor;
    }

    public String getObservationCount() {
        return observationCount;
    }

    public String getObservationPercent() {
        return observationPercent;
    }

    public String getObservationPeriod() {
        return observationPeriod;
    }

    public String getSummaryId() {
        return summaryId;
    }

    public void setObservationColor(String observationColor) {
        this.observationColor = observationColor;
    }

    public void setObservationCount(String observationCount) {
        this.observationCount = observationCount;
    }

    public void setObservationPercent(String observationPercent) {
        this.observationPercent = observationPercent;
    }

    public void setObservationPeriod(String observationPeriod) {
        this.observationPeriod = observationPeriod;
    }

    public void setSummaryId(String summaryId) {
        this.summaryId = summaryId;
    }
}
