/*
 * Receives the JSON reply for nearby schools: response code and message plus NearbySchoolsData
 * entries under "Nearby_Schools_Data", which Gson fills directly into the fields.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetNearbySchoolsData
{
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * Null when the key is missing; otherwise the entries keep the order of the JSON array, since
     * Gson adds elements in the order it reads them.
     */
    @SerializedName("Nearby_Schools_Data")
    @Expose
    private ArrayList<NearbySchoolsData> nearbySchoolsList;

    public ArrayList<NearbySchoolsData> getNearbySchoolsList()
    {
        return nearbySchoolsList;
    }

    public String getResponseCode()
    {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    public void setNearbySchoolsList(ArrayList<NearbySchoolsData> nearbySchoolsList)
    {
        this.nearbySchoolsList = nearbySchoolsList;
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
