package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Describes one event as exchanged in JSON: an id, a name and a date, all strings under "EventId",
 * "EventName" and "EventDate".
 */
public class EventItems {

    @SerializedName("EventId")
    @Expose
    private String eventId;
    @SerializedName("EventName")
    @Expose
    private String eventName;
    /**
     * The date is not parsed here, so its format is whatever the JSON carries, and sorting or
     * comparing it as a string follows text order.
     */
    @SerializedName("EventDate")
    @Expose
    private String eventDate;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }
}
