/*
 * Holds one planned visit read by Gson: a teacher id, a planned date, a next visit date and an
 * observation id, all kept as strings with no date parsing.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class PlannedVisitData {

    @SerializedName("TeacherId")
    private String teacherId;
    @SerializedName("PlannedDate")
    private String plannedDate;
    @SerializedName("NextVisitDate")
    private String nextVisitDate;
    /**
     * This key is camel-case observationId, while ObservationsData reads ObservationId. Gson
     * matching is case-sensitive, so the two spellings are not interchangeable.
     */
    @SerializedName("observationId")
    private String observationId;

    public String getNextVisitDate() {
        return nextVisitDate;
    }

    public String getObservationId() {
        return observationId;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setNextVisitDate(String nextVisitDate) {
        this.nextVisitDate = nextVisitDate;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
