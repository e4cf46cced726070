/*
 * Holds a server reply about a teacher's attendance: a response code and message, then matching
 * in-time and out-time groups of image, date, message and status, and lists of registered image
 * data and face embeddings. Gson fills each field from its key. Every string stays null when its
 * key is absent, and both lists stay null rather than empty. Callers read the in and out groups
 * separately, because nothing here links them.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeachersAttDataResponse
{
	@Expose
	@SerializedName("ResponseCode")
	private String responseCode;
	@Expose
	@SerializedName("ResponseMessage")
	private String responseMessage;
	/**
	 * The four InTime fields form one group, and the four OutTime fields below mirror them with an
	 * OutTime prefix on the same key names.
	 */
	@Expose
	@SerializedName("InTimeImage")
	private String inTimeImage;
	@Expose
	@SerializedName("InTimeDate")
	private String inTimeDate;
	@Expose
	@SerializedName("InTimeMessage")
	private String inTimeMessage;
	@Expose
	@SerializedName("InTimeAttendanceStatus")
	private String inTimeAttendanceStatus;
	@Expose
	@SerializedName("OutTimeImage")
	private String outTimeImage;
	@Expose
	@SerializedName("OutTimeDate")
	private String outTimeDate;
	@Expose
	@SerializedName("OutTimeMessage")
	private String outTimeMessage;
	@Expose
	@SerializedName("OutTimeAttendanceStatus")
	private String outTimeAttendanceStatus;
	
	/**
	 * Starts null and stays null when the key is missing. A list is made only when the reply holds
	 * a JSON array, and that list may be empty.
	 */
	@Expose
	@SerializedName("Teachers_Registered_Image_Data")
	private ArrayList<RegisteredData> registeredImages = null;
	
	/**
	 * Same null rule as registeredImages. The two lists are separate, and nothing here checks that
	 * their sizes or order match.
	 */
	@Expose
	@SerializedName("Teachers_Registered_Image_FaceEmbeddings")
	private ArrayList<RegisteredFaceEmbeddings> registeredFaceEmbeddings = null;
	
	public String getInTimeAttendanceStatus()
	{
		return inTimeAttendanceStatus;
	}
	public String getInTimeDate()
	{
		return inTimeDate;
	}
	public String getInTimeImage()
	{
		return inTimeImage;
	}
	public String getInTimeMessage()
	{
		return inTimeMessage;
	}
	public String getOutTimeAttendanceStatus()
	{
		return outTimeAttendanceStatus;
	}
	public String getOutTimeDate()
	{
		return outTimeDate;
	}
	public String getOutTimeImage()
	{
		return outTimeImage;
	}
	public String getOutTimeMessage()
	{
		return outTimeMessage;
	}
	
	/**
	 * Both list getters return the held list itself, so the caller shares it with this object.
	 */
	public ArrayList<RegisteredFaceEmbeddings> getRegisteredFaceEmbeddings() {
		return registeredFaceEmbeddings;
	}
	public ArrayList<RegisteredData> getRegisteredImages() {
		return registeredImages;
	}
	public void setRegisteredFaceEmbeddings(ArrayList<RegisteredFaceEmbeddings> registeredFaceEmbeddings) {
		this.registeredFaceEmbeddings = registeredFaceEmbeddings;
	}
	public void setRegisteredImages(ArrayList<RegisteredData> registeredImages) {
		this.registeredImages = registeredImages;
	}
	public String getResponseCode()
	{
		return responseCode;
	}
	public String getResponseMessage()
	{
		return responseMessage;
	}
	public void setInTimeAttendanceStatus(String inTimeAttendanceStatus)
	{
		this.inTimeAttendanceStatus = inTimeAttendanceStatus;
	}
	public void setInTimeDate(String inTimeDate)
	{
		this.inTimeDate = inTimeDate;
	}
	public void setInTimeImage(String inTimeImage)
	{
		this.inTimeImage = inTimeImage;
	}
	public void setInTimeMessage(String inTimeMessage)
	{
		this.inTimeMessage = inTimeMessage;
	}
	public void setOutTimeAttendanceStatus(String outTimeAttendanceStatus)
	{
		this.outTimeAttendanceStatus = outTimeAttendanceStatus;
	}
	public void setOutTimeDate(String outTimeDate)
	{
		this.outTimeDate = outTimeDate;
	}
	public void setOutTimeImage(String outTimeImage)
	{
		this.outTimeImage = outTimeImage;
	}
	public void setOutTimeMessage(String outTimeMessage)
	{
		this.outTimeMessage = outTimeMessage;
	}
	public void setResponseCode(String responseCode)
	{
		this.responseCode = responseCode;
	}
	public void setResponseMessage(String responseMessage)
	{
		this.responseMessage = responseMessage;
	}
}
