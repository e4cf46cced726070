/*
 * Builds the JSON request for an application form: session, user, application id, school, flag,
 * module and version, each set by the caller through setters and written by Gson under the keys
 * named in the annotations.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetApplicationFormRequest
{

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    /**
     * The field username goes out as "UserId", and AppId below as "Application_Id"; only the
     * annotation decides the key.
     */
    @SerializedName("UserId")
    @Expose
    private String username;

    @SerializedName("Application_Id")
    @Expose
    private String AppId;

    @SerializedName("School_Id")
    @Expose
    private String schoolId;

    /**
     * The class puts no limit on the flag value; whatever String is set is sent as is, and a null
     * one is dropped by a default Gson.
     */
    @SerializedName("Flag")
    @Expose
    private String flag;

    /**
     * This key is the upper-case "MODULE", unlike the "Module" used by most other requests here;
     * Gson writes it exactly as given, so changing its case changes the key sent.
     */
    @SerializedName("MODULE")
    @Expose
    private String module;

    @SerializedName("Version")
    @Expose
    private String version;

    public String getSessionId ()
    {
        return sessionId;
    }

    public void setSessionId (String sessionId)
    {
        this.sessionId = sessionId;
    }

    public String getUsername ()
    {
        return username;
    }

    public void setUsername (String username)
    {
        this.username = username;
    }

    public String getAppId ()
    {
        return AppId;
    }

    public void setAppId (String AppId)
    {
        this.AppId = AppId;
    }

    public String getSchoolId ()
    {
        return schoolId;
    }

    public void setSchoolId (String schoolId)
    {
        this.schoolId = schoolId;
    }

    public String getFlag ()
    {
        return flag;
    }

    public void setFlag (String flag)
    {
        this.flag = flag;
    }

    public String getModule ()
    {
        return module;
    }

    public void setModule (String module)
    {
        this.module = module;
    }

    public String getVersion ()
    {
        return version;
    }

    public void setVersion (String version)
    {
        this.version = version;
    }
}
