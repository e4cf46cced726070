/*
 * Holds the server reply to an attendance submission: a response code, a message and an
 * Is_Attendance_Captured flag, read by Gson. It also implements Parcelable so it can be passed
 * inside an Android Parcel.
 */
package com.ap.schoolattendance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherAttSubResponse implements Parcelable
{
	@Expose
	@SerializedName("ResponseCode")
	private String responseCode;
	@Expose
	@SerializedName("ResponseMessage")
	private String responseMessage;
	@Expose
	@SerializedName("Is_Attendance_Captured")
	private String isAttendanceCaptured;

	/**
	 * Called by CREATOR.createFromParcel. It reads nothing, in step with writeToParcel, which
	 * writes nothing. If either one changes, the reads here must follow the same order as the
	 * writes there.
	 */
	public TeacherAttSubResponse(Parcel in){}
	
	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public String getIsAttendanceCaptured()
	{
		return isAttendanceCaptured;
	}

	public String getResponseCode()
	{
		return responseCode;
	}

	public String getResponseMessage()
	{
		return responseMessage;
	}

	public void setIsAttendanceCaptured(String isAttendanceCaptured)
	{
		this.isAttendanceCaptured = isAttendanceCaptured;
	}

	public void setResponseCode(String responseCode)
	{
		this.responseCode = responseCode;
	}

	public void setResponseMessage(String responseMessage)
	{
		this.responseMessage = responseMessage;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{}
	
	/**
	 * Android looks up this static CREATOR field by name when it rebuilds the object; newArray
	 * gives it an array of the requested size.
	 */
	public static final Parcelable.Creator<TeacherAttSubResponse> CREATOR = new Parcelable.Creator<TeacherAttSubResponse>()
	{
		public TeacherAttSubResponse createFromParcel(Parcel p)
		{
			return new TeacherAttSubResponse(p);
		}

		public TeacherAttSubResponse[] newArray(int itemCount)
		{
			return new TeacherAttSubResponse[itemCount];
		}
	};
}
