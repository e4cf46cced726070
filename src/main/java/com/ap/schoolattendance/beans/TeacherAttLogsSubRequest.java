/*
 * Holds a request body that sends a list of LogData entries under "USER_LOG", along with the
 * version, module, session id and user id.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherAttLogsSubRequest
{
	@Expose
	@SerializedName("Version")
	private String version;
	@Expose
	@SerializedName("Module")
	private String module;
	@Expose
	@SerializedName("SessionId")
	private String sessionId;
	@Expose
	@SerializedName("UserId")
	private String userId;
	
	/**
	 * Starts null. Gson by default omits null fields when writing, so an unset list sends no
	 * USER_LOG key at all, while an empty list sends an empty array.
	 */
	@Expose
	@SerializedName("USER_LOG")
	private List<LogData> logDetails = null;
	
	/**
	 * Returns the same list given to setLogDetails, so later changes to that list show up in the
	 * body.
	 */
	public List<LogData> getLogDetails() {
		return logDetails;
	}

	public void setLogDetails(List<LogData> logDetails) {
		this.logDetails = logDetails;
	}

	public String getModule()
	{
		return module;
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

	public void setModule(String module)
	{
		this.module = module;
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
