package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice for a question, sharing the ComponentID key with CalriNexQuestionItem. Its value key
 * is lowercase "value", unlike "Value" in CalriNexSubmissionItem, and Gson keys are
 * case-sensitive.
 */
public class CalriNexOptionItem implements Serializable
{
	@Expose
	@SerializedName("ComponentID")
	private String componentId;
	@Expose
	@SerializedName("OptionID")
	private String optionId;
	@Expose
	@SerializedName("value")
	private String optionValue;

	public CalriNexOptionItem()
	{
	}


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

	public String getOptionValue()
	{
		return optionValue;
	}

	public void setOptionValue(String optionValue)
	{
		this.optionValue = optionValue;
	}
}
