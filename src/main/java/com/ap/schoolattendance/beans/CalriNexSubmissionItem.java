package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer sent back, keyed by ComponentID and OptionID like the question and option items. Its
 * key is capital "Value". Unlike the other CalriNex items, this class is not Serializable.
 */
public class CalriNexSubmissionItem
{
	@Expose
	@SerializedName("ComponentID")
	private String componentId;
	@Expose
	@SerializedName("OptionID")
	private String optionId;
	@Expose
	@SerializedName("Value")
	private String value;


	public String getComponentId()
	{
		return componentId;
	}

	public void setComponentId(String componentId)
	{
		this.componentId = componentId;
	}

	public String getOptionId()
	{
		return optionId;
	}

	public void setOptionId(String optionId)
	{
		this.optionId = optionId;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
