/*
 * Builds the JSON request for a school's events list, carrying user, school, module, version and
 * session values that the caller sets before Gson writes them under the annotated keys.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEventRequest
{
    @SerializedName("UserId")
    @Expose
    private String userId;

    /**
     * The field UdiseCode is written under "School_Id", the same key other requests here use for
     * the school; its setter assigns without this because the parameter name differs in case.
     */
    @SerializedName("School_Id")
    @Expose
    private String UdiseCode;

    @SerializedName("Module")
    @Expose
    private String module;

    @SerializedName("Version")
    @Expose
    private String version;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    public String getModule()
    {
        return module;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getUdiseCode()
    {
        return UdiseCode;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getVersion()
    {
        return version;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public void setUdiseCode(String udiseCode)
    {
        UdiseCode = udiseCode;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }
}
