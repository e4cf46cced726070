/*
 * Builds the JSON body that submits a local holiday: the holiday type, date and event name, a
 * working date, the mandal, and the list of schools it applies to, plus the user, session, module
 * and version keys. Callers fill it through the setters, and Gson writes each field under its
 * annotated key.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeclareLocalHolidaySubmissionRequest {
    /**
     * WorkingDate and HolidayDate are plain strings, so no date format is checked here; the server
     * receives exactly the text set.
     */
    @Expose
    @SerializedName("WorkingDate")
    private String workingDate;
    /**
     * Written as a JSON array with one object per SchoolIDBean in list order; an empty list gives
     * [], while a null list drops the Schools key unless serializeNulls is on.
     */
    @Expose
    @SerializedName("Schools")
    private ArrayList<SchoolIDBean> schools;
    @Expose
    @SerializedName("Version")
    private String version;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("HolidayType")
    private String holidayType;
    @Expose
    @SerializedName("HolidayDate")
    private String holidayDate;
    @Expose
    @SerializedName("EventName")
    private String eventName;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("MandalId")
    private String mandalId;
    @Expose
    @SerializedName("Module")
    private String module;

    public String getEventName() {
        return eventName;
    }

    public String getHolidayDate() {
        return holidayDate;
    }

    public String getHolidayType() {
        return holidayType;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getModule() {
        return module;
    }

    public ArrayList<SchoolIDBean> getSchools() {
        return schools;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getWorkingDate() {
        return workingDate;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setHolidayDate(String holidayDate) {
        this.holidayDate = holidayDate;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchools(ArrayList<SchoolIDBean> schools) {
        this.schools = schools;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWorkingDate(String workingDate) {
        this.workingDate = workingDate;
    }
}
