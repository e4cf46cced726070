/*
 * Builds the JSON request for the subjects of a class: class, medium, module, school category,
 * session, user and version Strings, set by the caller and written by Gson under upper-case keys.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSubjectsRequest
{
    /**
     * Unlike the mixed-case keys of the other requests here, every key in this class is upper-case
     * with underscores, such as "SESSION_ID" rather than "SessionId"; Gson matches keys by exact
     * spelling.
     */
    @SerializedName("CLASS")
    @Expose
    private String classId;

    @SerializedName("MEDIUM_ID")
    @Expose
    private String mediumId;

    @SerializedName("MODULE")
    @Expose
    private String module;

    /**
     * The field schoolType goes out as "SCHOOL_CATEGORY", so follow the annotation, not the field
     * name, when mapping values.
     */
    @SerializedName("SCHOOL_CATEGORY")
    @Expose
    private String schoolType;

    @SerializedName("SESSION_ID")
    @Expose
    private String sessionId;

    /**
     * The field userId goes out under "USER_NAME", the reverse of requests here that send a
     * user-name field as "UserId".
     */
    @SerializedName("USER_NAME")
    @Expose
    private String userId;

    @SerializedName("VERSION")
    @Expose
    private String version;

    public String getClassId()
    {
        return classId;
    }

    public String getMediumId()
    {
        return mediumId;
    }

    public String getModule()
    {
        return module;
    }

    public String getSchoolType()
    {
        return schoolType;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getVersion()
    {
        return version;
    }

    public void setClassId(String classId)
    {
        this.classId = classId;
    }

    public void setMediumId(String mediumId)
    {
        this.mediumId = mediumId;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public void setSchoolType(String schoolType)
    {
        this.schoolType = schoolType;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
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
