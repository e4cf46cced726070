/*
 * Reply with a response code and message plus two lists parsed from JSON: mandals under
 * MandalsData and schools under SchoolData. Either list is null when its key is missing, and
 * nothing here keeps the two in step, so a caller may get one list without the other.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeclareLocalHolidayResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Gson fills this with MandalList elements, one for each item of the JSON array.
     */
    @SerializedName("MandalsData")
    @Expose
    private ArrayList<MandalList> mandalsData;
    @SerializedName("SchoolData")
    @Expose
    private ArrayList<SchoolList> schoolData;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ArrayList<MandalList> getMandalsData() {
        return mandalsData;
    }

    public void setMandalsData(ArrayList<MandalList> mandalsData) {
        this.mandalsData = mandalsData;
    }

    public ArrayList<SchoolList> getSchoolData() {
        return schoolData;
    }

    public void setSchoolData(ArrayList<SchoolList> schoolData) {
        this.schoolData = schoolData;
    }
}
