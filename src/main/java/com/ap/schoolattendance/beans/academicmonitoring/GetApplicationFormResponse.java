/*
 * Receives the JSON reply for an application form: a response code and message plus two lists, the
 * application rows under "Application_Data_List" and further details under "Details", which Gson
 * fills by reflection.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetApplicationFormResponse
{
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    /**
     * Each list is null when its key is missing from the reply and empty when the key holds an
     * empty array; both cases need handling before reading elements.
     */
    @SerializedName("Application_Data_List")
    @Expose
    private ArrayList<ApplicationDataList> applicationDataList;

    /**
     * The JSON key is "Details" while the field is named otherDetailsAppList; renaming the field
     * leaves parsing unchanged, but changing the annotation does not.
     */
    @SerializedName("Details")
    @Expose
    private ArrayList<OtherDetailsApp> otherDetailsAppList;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public ArrayList<ApplicationDataList> getApplicationDataList()
    {
        return applicationDataList;
    }

    public ArrayList<OtherDetailsApp> getOtherDetailsAppList()
    {
        return otherDetailsAppList;
    }

    public String getResponseCode()
    {
        return responseCode;
    }

    public String getResponseMessage()
    {
        return responseMessage;
    }

    public void setApplicationDataList(ArrayList<ApplicationDataList> applicationDataList)
    {
        this.applicationDataList = applicationDataList;
    }

    public void setOtherDetailsAppList(ArrayList<OtherDetailsApp> otherDetailsAppList)
    {
        this.otherDetailsAppList = otherDetailsAppList;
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
