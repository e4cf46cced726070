/*
 * Maps the same three JSON keys as AgendaItem ("Agenda_Item", "Agenda_Item_ID" and "Choice"), so
 * one JSON object can be read into either class. The fields stay plain strings, and the accessors
 * only get and set them.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgendaItem_STI {
    @SerializedName("Agenda_Item")
    @Expose
    private String agendaItem;
    @SerializedName("Agenda_Item_ID")
    @Expose
    private String agendaItemId;
    @SerializedName("Choice")
    @Expose
    private String choice;

    public String getAgendaItem() {
        return agendaItem;
    }

    public String getAgendaItemId() {
        return agendaItemId;
    }

    public String getChoice() {
        return choice;
    }

    public void setAgendaItem(String agendaItem) {
        this.agendaItem = agendaItem;
    }

    public void setAgendaItemId(String agendaItemId) {
        this.agendaItemId = agendaItemId;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }
}
