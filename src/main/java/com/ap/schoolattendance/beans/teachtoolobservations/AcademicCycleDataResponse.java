/*
 * Reply to an academic-cycle request, bundling the cycles, years and districts a user can choose
 * from, together with a response code, a message and a user flag. AcademicCycle and AcademicYear
 * share the same Id, IsDefault and Name shape but remain separate types, one per list. Fields are
 * declared as List rather than ArrayList. Gson fills each one with a list instance, or leaves it
 * null when its key is absent.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.ap.schoolattendance.beans.DataItems;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AcademicCycleDataResponse {
    @SerializedName("AcademicCycle")
    @Expose
    private List<AcademicCycle> academicCycle;
    @SerializedName("AcademicYear")
    @Expose
    private List<AcademicYear> academicYear;
    /**
     * District entries reuse the general DataItems bean from the parent package rather than a type
     * of their own.
     */
    @SerializedName("DistrictsData")
    @Expose
    private List<DataItems> districtsData;
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("UserFlag")
    @Expose
    private String userFlag;

    public AcademicCycleDataResponse() {
    }

    public List<AcademicCycle> getAcademicCycle() {
        return academicCycle;
    }

    public List<AcademicYear> getAcademicYear() {
        return academicYear;
    }

    public List<DataItems> getDistrictsData() {
        return districtsData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getUserFlag() {
        return userFlag;
    }

    public void setAcademicCycle(List<AcademicCycle> academicCycle) {
        this.academicCycle = academicCycle;
    }

    public void setAcademicYear(List<AcademicYear> academicYear) {
        this.academicYear = academicYear;
    }

    public void setDistrictsData(List<DataItems> districtsData) {
        this.districtsData = districtsData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }
}
