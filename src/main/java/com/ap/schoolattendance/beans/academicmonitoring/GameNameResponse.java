/*
 * Holds a JSON reply that Gson fills by reflection: a list of competition name entries under
 * "Competition_Names_List" plus a response code and message, each exposed through a plain getter
 * and setter.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//Game name
public class GameNameResponse
{
    /**
     * If the reply has no "Competition_Names_List" key, Gson leaves this list null, so check it
     * before iterating.
     */
    @SerializedName("Competition_Names_List")
    @Expose
    private ArrayList<CompetitionNamesList> competitionNameList;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<CompetitionNamesList> getCompetitionNameList()
    {
        return competitionNameList;
    }

    public String getResponseCode()
    {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    /**
     * Gson writes the field directly, so the spelling of this setter has no effect on which JSON
     * key fills the list.
     */
    public void setCopetitionNameList(ArrayList<CompetitionNamesList> copetitionNameList)
    {
        this.competitionNameList = copetitionNameList;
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
