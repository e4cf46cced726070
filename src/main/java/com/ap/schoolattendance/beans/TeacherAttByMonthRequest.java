/*
 * Builds the JSON body of a request keyed by month: version, module, month, session id and user
 * id, all strings that Gson writes under the capitalized keys shown.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherAttByMonthRequest
{
	@Expose
	@SerializedName("Version")
	private String version;
	@Expose
	@SerializedName("Module")
	private String module;
	/**
	 * A free string; its format is whatever the caller sets, because nothing here checks it.
	 */
	@Expose
	@SerializedName("Month")
	private String month;
	@Expose
	@SerializedName("SessionId")
	private String sessionId;
	@Expose
	@SerializedName("UserId")
	private String userId;

	public String getModule()
	{
		return module;
	}

	public String getMonth()
	{
		return month;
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

	public void setMonth(String month)
	{
		this.month = month;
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
