/*
 * Holds one form question as Gson reads or writes it: its ComponentID identity, display and input
 * rules, a DependentId, the submitted answer and its list of CalriNexOptionItem choices. Every
 * field is reached only through a plain getter and setter, so nothing here ties the limits to the
 * submitted value; a caller must make those checks itself. Limits and flags are strings, except
 * maximumLength, inputAllowedValues and fontSize, which are ints and read 0 when their key is
 * missing.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of a form. Because this class is Serializable, its options list serializes only
 * while CalriNexOptionItem stays Serializable too.
 */
public class CalriNexQuestionItem implements Serializable
{
	@Expose
	@SerializedName("ComponentID")
	private String componentId;
	@Expose
	@SerializedName("ComponentName")
	private String componentName;
	@Expose
	@SerializedName("InputType")
	private String inputType;
	/**
	 * Stored as received; nothing in this class resolves it to another item.
	 */
	@Expose
	@SerializedName("DependentId")
	private String dependentId;
	/**
	 * submittedOptionId and submittedValue carry the same kind of OptionID and value pair as
	 * CalriNexSubmissionItem, but under their own Submitted keys.
	 */
	@Expose
	@SerializedName("SubmittedOptionId")
	private String submittedOptionId;
	@Expose
	@SerializedName("SubmittedValue")
	private String submittedValue;
	/**
	 * Bounds arrive as strings, so any numeric comparison needs a parse, and that parse can fail
	 * on empty or non-numeric text.
	 */
	@Expose
	@SerializedName("MaximumValue")
	private String maximumValue;
	@Expose
	@SerializedName("MinimumValue")
	private String minimumValue;
	/**
	 * A missing or null MaximumLength key leaves 0 rather than null, so 0 cannot be told apart
	 * from an absent value.
	 */
	@Expose
	@SerializedName("MaximumLength")
	private int maximumLength;
	@Expose
	@SerializedName("InputAllowedValues")
	private int inputAllowedValues;
	@Expose
	@SerializedName("CorrectAnswer")
	private String correctAnswer;
	/**
	 * The three flags are strings, not booleans, so callers must compare text.
	 */
	@Expose
	@SerializedName("IsVisible")
	private String isVisible;
	/**
	 * Bound to the key "IdEditable", not "IsEditable"; changing this annotation changes which JSON
	 * key is read.
	 */
	@Expose
	@SerializedName("IdEditable")
	private String isEditable;
	@Expose
	@SerializedName("IsMandatory")
	private String isMandatory;
	@Expose
	@SerializedName("FontSize")
	private int fontSize;

	private ArrayList<CalriNexOptionItem> options;

	public CalriNexQuestionItem()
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

	public String getComponentName()
	{
		return componentName;
	}

	public void setComponentName(String componentName)
	{
		this.componentName = componentName;
	}

	public String getInputType()
	{
		return inputType;
	}

	public void setInputType(String inputType)
	{
		this.inputType = inputType;
	}

	public String getDependentId()
	{
		return dependentId;
	}

	public void setDependentId(String dependentId)
	{
		this.dependentId = dependentId;
	}

	public String getSubmittedOptionId()
	{
		return submittedOptionId;
	}

	public void setSubmittedOptionId(String submittedOptionId)
	{
		this.submittedOptionId = submittedOptionId;
	}

	public String getSubmittedValue()
	{
		return submittedValue;
	}

	public void setSubmittedValue(String submittedValue)
	{
		this.submittedValue = submittedValue;
	}

	public String getMaximumValue()
	{
		return maximumValue;
	}

	public void setMaximumValue(String maximumValue)
	{
		this.maximumValue = maximumValue;
	}

	public String getMinimumValue()
	{
		return minimumValue;
	}

	public void setMinimumValue(String minimumValue)
	{
		this.minimumValue = minimumValue;
	}

	public int getMaximumLength()
	{
		return maximumLength;
	}

	public void setMaximumLength(int maximumLength)
	{
		this.maximumLength = maximumLength;
	}

	public int getInputAllowedValues()
	{
		return inputAllowedValues;
	}

	public void setInputAllowedValues(int inputAllowedValues)
	{
		this.inputAllowedValues = inputAllowedValues;
	}

	public String getCorrectAnswer()
	{
		return correctAnswer;
	}

	public void setCorrectAnswer(String correctAnswer)
	{
		this.correctAnswer = correctAnswer;
	}

	/**
	 * Returns the held list itself, so edits by the caller change this item.
	 */
	public ArrayList<CalriNexOptionItem> getOptions()
	{
		return options;
	}

	public void setOptions(ArrayList<CalriNexOptionItem> options)
	{
		this.options = options;
	}

	public String getIsVisible()
	{
		return isVisible;
	}

	public void setIsVisible(String isVisible)
	{
		this.isVisible = isVisible;
	}

	public String getIsEditable()
	{
		return isEditable;
	}

	public void setIsEditable(String isEditable)
	{
		this.isEditable = isEditable;
	}

	public int getFontSize()
	{
		return fontSize;
	}

	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}

	public String getIsMandatory()
	{
		return isMandatory;
	}

	public void setIsMandatory(String isMandatory)
	{
		this.isMandatory = isMandatory;
	}
}
