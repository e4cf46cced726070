/*
 * Describes one class section: flags and counts for eggs, chikki, ragi and meals, a student total,
 * an attendance-captured marker and a not-attended reason. Gson maps each @Expose field from the
 * key in its @SerializedName, while notAttendedReason is set only through its setter. toString
 * prints every field, so a logged instance shows the whole record.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectionsDatum {

	/**
	 * All flags and counts are strings, so a count of 12 arrives as "12" and must be parsed before
	 * any arithmetic. Nothing here converts or validates the values.
	 */
	@Expose
	@SerializedName("EggsFlag")
	private String eggsFlag;
	@Expose
	@SerializedName("ChikkiFlag")
	private String chikkiFlag;
	@Expose
	@SerializedName("RagiFlag")
	private String RagiFlag;
	@Expose
	@SerializedName("MealsFlag")
	private String mealsFlag;
	@Expose
	@SerializedName("NoOfEggs")
	private String noOfEggs;
	@Expose
	@SerializedName("NoOfChikki")
	private String noOfChikki;
	/**
	 * The JSON key "MDM_REQ" fills mealsCount, so the field name and the key differ. The field can
	 * be renamed, but the key must stay as it is.
	 */
	@Expose
	@SerializedName("MDM_REQ")
	private String mealsCount;
	@Expose
	@SerializedName("SectionId")
	private String sectionId;
	/**
	 * Likewise, "NO_OF_RAGI_JAVA" feeds noOfRagi. The key must match the server's text exactly, or
	 * the value stays null.
	 */
	@Expose
	@SerializedName("NO_OF_RAGI_JAVA")
	private String noOfRagi;
	@Expose
	@SerializedName("SectionName")
	private String sectionName;
	@Expose
	@SerializedName("NotAttendedReasonId")
	private String notAttendedReasonId;

	public String getNotAttendedReasonId() {
		return notAttendedReasonId;
	}

	public String getNotAttendedReason() {
		return notAttendedReason;
	}

	private String notAttendedReason;

	public void setNotAttendedReason(String notAttendedReason) {
		this.notAttendedReason = notAttendedReason;
	}

	public void setNotAttendedReasonId(String notAttendedReasonId) {
		this.notAttendedReasonId = notAttendedReasonId;
	}

	/**
	 * Includes the unannotated notAttendedReason along with the JSON fields, and prints null
	 * values as the text null, for example noOfEggs='null'.
	 */
	@Override
	public String toString() {
		return "SectionsDatum{" +
				"eggsFlag='" + eggsFlag + '\'' +
				", chikkiFlag='" + chikkiFlag + '\'' +
				", RagiFlag='" + RagiFlag + '\'' +
				", mealsFlag='" + mealsFlag + '\'' +
				", noOfEggs='" + noOfEggs + '\'' +
				", noOfChikki='" + noOfChikki + '\'' +
				", mealsCount='" + mealsCount + '\'' +
				", sectionId='" + sectionId + '\'' +
				", noOfRagi='" + noOfRagi + '\'' +
				", sectionName='" + sectionName + '\'' +
				", _class='" + _class + '\'' +
				", totalStudents='" + totalStudents + '\'' +
				", Is_Attendance_Captured='" + Is_Attendance_Captured + '\'' +
				", notAttendedReason='" + notAttendedReason + '\'' +
				", notAttendedReasonId='" + notAttendedReasonId + '\'' +
				'}';
	}


	/**
	 * The field is named _class because class is a reserved word, and its key is "Class". Its
	 * accessors are getClass_ and setClass_ because Object.getClass() is final and cannot be
	 * overridden.
	 */
	@Expose
	@SerializedName("Class")
	private String _class;
	@Expose
	@SerializedName("TotalStudents")
	private String totalStudents;
	@Expose
	@SerializedName("Is_Attendance_Captured")
	private String Is_Attendance_Captured;

	public String getEggsFlag() {
		return eggsFlag;
	}

	public void setEggsFlag(String eggsFlag) {
		this.eggsFlag = eggsFlag;
	}

	public String getChikkiFlag() {
		return chikkiFlag;
	}

	public void setChikkiFlag(String chikkiFlag) {
		this.chikkiFlag = chikkiFlag;
	}

	public String getRagiFlag() {
		return RagiFlag;
	}

	public void setRagiFlag(String RagiFlag) {
		this.RagiFlag = RagiFlag;
	}

	public String getMealsFlag() {
		return mealsFlag;
	}

	public void setMealsFlag(String mealsFlag) {
		this.mealsFlag = mealsFlag;
	}

	public String getNoOfEggs() {
		return noOfEggs;
	}

	public void setNoOfEggs(String noOfEggs) {
		this.noOfEggs = noOfEggs;
	}

	public String getNoOfChikki() {
		return noOfChikki;
	}

	public void setNoOfChikki(String noOfChikki) {
		this.noOfChikki = noOfChikki;
	}

	public String getMealsCount() {
		return mealsCount;
	}

	public void setMealsCount(String mealsCount) {
		this.mealsCount = mealsCount;
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}

	public String getNoOfRagi() {
		return noOfRagi;
	}

	public void setNoOfRagi(String noOfRagi) {
		this.noOfRagi = noOfRagi;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public String getClass_() {
		return _class;
	}

	public void setClass_(String _class) {
		this._class = _class;
	}

	public String getTotalStudents() {
		return totalStudents;
	}

	public void setTotalStudents(String totalStudents) {
		this.totalStudents = totalStudents;
	}

	public String getIs_Attendance_Captured() {
		return Is_Attendance_Captured;
	}

	public void setIs_Attendance_Captured(String Is_Attendance_Captured) {
		this.Is_Attendance_Captured = Is_Attendance_Captured;
	}

}
