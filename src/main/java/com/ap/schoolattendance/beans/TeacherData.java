/*
 * Pairs a teacher id and name read from JSON with a local isSelected flag, which starts false.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherData
{
	@Expose
	@SerializedName("TeacherId")
	private String teacherId;

	@Expose
	@SerializedName("TeacherName")
	private String teacherName;

	private boolean isSelected = false;

	public TeacherData()
	{

	}

	public String getTeacherId()
	{
		return teacherId;
	}

	public String getTeacherName()
	{
		return teacherName;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setSelected(boolean selected)
	{
		isSelected = selected;
	}

	public void setTeacherId(String teacherId)
	{
		this.teacherId = teacherId;
	}

	public void setTeacherName(String teacherName)
	{
		this.teacherName = teacherName;
	}
}
