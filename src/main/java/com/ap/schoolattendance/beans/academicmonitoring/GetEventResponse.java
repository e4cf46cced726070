/*
 * Receives the JSON reply listing events: response code, message and the EventItems list under
 * "Events_List", filled by Gson through the fields rather than the setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetEventResponse
{
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Stays null when "Events_List" is absent, so check for null as well as emptiness before
     * showing events.
     */
    @SerializedName("Events_List")
    @Expose
    private ArrayList<EventItems> eventsList;

    public ArrayList<EventItems> getEventsList()
    {
        return eventsList;
    }

    public String getResponseCode()
    {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    public void setEventsList(ArrayList<EventItems> eventsList)
    {
        this.eventsList = eventsList;
    }

    public void setResponseCode(String responseCode)
    {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage)
    {
        this.responseMessage = responseMessage;
    }
}
