/*
 * Models the reply that lists meeting agendas: a response code, a message and
 * ScheduleSMCMeetingAgendaItem entries read from the AgendaList key. That class has no no-argument
 * constructor, so Gson builds each element without running a constructor and cardCount starts at
 * zero.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SMCAgendaResponse {
    @SerializedName("AgendaList")
    private ArrayList<ScheduleSMCMeetingAgendaItem> smcAgendas;
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<ScheduleSMCMeetingAgendaItem> getSmcAgendas() {
        return smcAgendas;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSmcAgendas(ArrayList<ScheduleSMCMeetingAgendaItem> smcAgendas) {
        this.smcAgendas = smcAgendas;
    }
}
