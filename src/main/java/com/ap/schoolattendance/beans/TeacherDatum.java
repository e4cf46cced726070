/*
 * Holds one teacher attendance record, the element type of TeacherAttSubRequest's teacher list: an
 * id, in and out times, an image name, latitude, longitude and accuracy, all strings, plus
 * capturedDate.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherDatum
{
	@Expose
	@SerializedName("ID")
	private String id;
	@Expose
	@SerializedName("IN_TIME")
	private String inTime;
	@Expose
	@SerializedName("OUT_TIME")
	private String outTime;
	/**
	 * photo is bound to "IMAGE_NAME"; changing the annotation changes the key that is sent.
	 */
	@Expose
	@SerializedName("IMAGE_NAME")
	private String photo;
	/**
	 * Coordinates and accuracy are strings, so no numeric range is checked here.
	 */
	@Expose
	@SerializedName("LATITUDE")
	private String latitude;
	@Expose
	@SerializedName("LONGITUDE")
	private String longitude;
	@Expose
	@SerializedName("ACCURACY")
	private String accuracy;

	/** The day a disabled teacher's time was taken, for rows saved on the device. */
	@SerializedName("CAPTURED_DATE")
	private String capturedDate;

	public String getCapturedDate()
	{
		return capturedDate;
	}

	public void setCapturedDate(String capturedDate)
	{
		this.capturedDate = capturedDate;
	}
	
	public String getAccuracy()
	{
		return accuracy;
	}
	public String getId()
	{
		return id;
	}
	public String getInTime()
	{
		return inTime;
	}
	public String getLatitude()
	{
		return latitude;
	}
	public String getLongitude()
	{
		return longitude;
	}
	public String getOutTime()
	{
		return outTime;
	}
	public String getPhoto()
	{
		return photo;
	}
	public void setAccuracy(String accuracy)
	{
		this.accuracy = accuracy;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public void setInTime(String inTime)
	{
		this.inTime = inTime;
	}
	public void setLatitude(String latitude)
	{
		this.latitude = latitude;
	}
	public void setLongitude(String longitude)
	{
		this.longitude = longitude;
	}
	public void setOutTime(String outTime)
	{
		this.outTime = outTime;
	}
	public void setPhoto(String photo)
	{
		this.photo = photo;
	}
}
