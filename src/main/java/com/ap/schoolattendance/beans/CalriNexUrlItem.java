/*
 * Carries one module link: its URL, order, module name and id, and an answered-quiz marker, all
 * read by Gson, plus two local flags for viewed and enabled state.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalriNexUrlItem implements Serializable
{
	@Expose
	@SerializedName("URL")
	private String url;
	@Expose
	@SerializedName("AnsweredQuiz")
	private String answeredQuiz;
	/**
	 * An int, so a missing OrderId key reads as 0.
	 */
	@Expose
	@SerializedName("OrderId")
	private int orderId;
	@Expose
	@SerializedName("ModuleName")
	private String moduleName;
	@Expose
	@SerializedName("ModuleId")
	private String moduleId;
	private Boolean isViewed =false;
	private Boolean isEnabled =false;

	public CalriNexUrlItem()
	{

	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getAnsweredQuiz()
	{
		return answeredQuiz;
	}

	public void setAnsweredQuiz(String answeredQuiz)
	{
		this.answeredQuiz = answeredQuiz;
	}

	public int getOrderId()
	{
		return orderId;
	}

	public void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	public String getModuleName()
	{
		return moduleName;
	}

	public void setModuleName(String moduleName)
	{
		this.moduleName = moduleName;
	}

	public String getModuleId(){
		return moduleId;
	}

	public void setModuleId(String moduleId){
		this.moduleId = moduleId;
	}

	public Boolean getViewed(){
		return isViewed;
	}

	public void setViewed(Boolean viewed){
		this.isViewed = viewed;
	}

	public Boolean getEnabled(){
		return isEnabled;
	}

	public void setEnabled(Boolean enabled){
		this.isEnabled = enabled;
	}

}
