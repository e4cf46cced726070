/*
 * Carries a teacher attendance submission: version, module, an online flag, session and user ids,
 * a TOEFLClassesConducted string, TeacherDatum records under "TeacherData", and log entries under
 * "USER_LOG". The USER_LOG field has the same shape as in TeacherAttLogsSubRequest, so the two
 * requests send log entries the same way.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherAttSubRequest
{
	@Expose
	@SerializedName("Version")
	private String version;
	@Expose
	@SerializedName("Module")
	private String module;
	
	/**
	 * The key is lowercase "isOnline", unlike the capitalized keys around it, and Gson matches
	 * keys exactly.
	 */
	@Expose
	@SerializedName("isOnline")
	private String isOnline;
	
	
	@Expose
	@SerializedName("SessionId")
	private String sessionId;
	@Expose
	@SerializedName("UserId")
	private String userId;
	
	@Expose
	@SerializedName("TOEFLClassesConducted")
	private String TOEFLClassesConducted;
	/**
	 * Holds TeacherDatum items, not TeacherData, even though the key is "TeacherData". Left null,
	 * the key is left out by a default Gson.
	 */
	@Expose
	@SerializedName("TeacherData")
	private List<TeacherDatum> teacherData = null;
	
	/**
	 * Same null rule as teacherData: an unset list sends no USER_LOG key, and an empty list sends
	 * an empty array.
	 */
	@Expose
	@SerializedName("USER_LOG")
	private List<LogData> logDetails = null;
	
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

	public String getTOEFLClassesConducted() 
	{
		return TOEFLClassesConducted;
	}
	
	public List<TeacherDatum> getTeacherData()
	{
		return teacherData;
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
	
	public void setTOEFLClassesConducted(String score) 
	{
		this.TOEFLClassesConducted = score;
	}

	public void setTeacherData(List<TeacherDatum> list)
	{
		this.teacherData = list;
	}
	
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getIsOnline() {
		return isOnline;
	}

	public void setIsOnline(String isOnline) {
		this.isOnline = isOnline;
	}
	
}
