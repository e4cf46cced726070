/*
 * Describes one tagged tablet: the class and section it belongs to, the device serial, make, model
 * and APK, its installed, tagged and editable status strings, and the student and gender it is
 * assigned to. The class is Serializable, so it can be passed as a whole object. All fields are
 * Strings that stay null until they are set or read from JSON.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaggedDetails implements Serializable
{
	@SerializedName("SectionId")
	String SectionId;

	@SerializedName("Section")
	String Section;

	/**
	 * ClassId is bound to the JSON key "Class", not "ClassId".
	 */
	@SerializedName("Class")
	String ClassId;

	@SerializedName("SerialNo")
	String SerialNo;

	@SerializedName("Make")
	String Make;

	@SerializedName("Model")
	String Model;

	@SerializedName("APK")
	String APK;

	@SerializedName("IsInstalled")
	String IsInstalled;

	@SerializedName("IsTagged")
	String IsTagged;

	@SerializedName("IsEditable")
	String IsEditable;

	@SerializedName("StudentId")
	String StudentId;

	@SerializedName("StudentName")
	String StudentName;

	@SerializedName("Gender")
	String gender;

	public TaggedDetails()
	{

	}

	public String getAPK()
	{
		return APK;
	}

	public String getClassId()
	{
		return ClassId;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public String getGender()
	{
		return gender;
	}

	public void setAPK(String APK)
	{
		this.APK = APK;
	}

	/**
	 * The status setters take any string; no set of allowed values is enforced here.
	 */
	public void setIsTagged(String status)
	{
		IsTagged = status;
	}

	public void setIsEditable(String status)
	{
		IsEditable = status;
	}

	public void setIsInstalled(String status)
	{
		IsInstalled = status;
	}

	public void setSerialNo(String serialNo)
	{
		SerialNo = serialNo;
	}

	public void setSection(String section)
	{
		Section = section;
	}

	public void setClassId(String classId)
	{
		ClassId = classId;
	}

	public void setSectionId(String sectionId)
	{
		SectionId = sectionId;
	}

	public void setStudentId(String studentID)
	{
		StudentId = studentID;
	}

	public void setStudentName(String StudentName)
	{
		this.StudentName = StudentName;
	}

	public void setMake(String make)
	{
		Make = make;
	}

	public void setModel(String model)
	{
		Model = model;
	}

	public String getIsInstalled()
	{
		return IsInstalled;
	}

	public String getIsEditable()
	{
		return IsEditable;
	}

	public String getIsTagged()
	{
		return IsTagged;
	}

	public String getSerialNo()
	{
		return SerialNo;
	}

	public String getSection()
	{
		return Section;
	}

	public String getSectionId()
	{
		return SectionId;
	}

	public String getStudentId()
	{
		return StudentId;
	}

	public String getStudentName()
	{
		return StudentName;
	}

	public String getMake()
	{
		return Make;
	}

	public String getModel()
	{
		return Model;
	}
}
