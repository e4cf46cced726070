package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one attendance status record read from JSON: a status, a message, an image value, a
 * background colour value, and a date and time, all as strings with plain accessors.
 */
public class TeacherAttDetails {
    @SerializedName("AttendanceStatus")
    @Expose
    private String attendanceStatus;

    /**
     * The keys Message and Image map to timeMessage and timeImage, so these Java names do not
     * match their JSON keys.
     */
    @SerializedName("Message")
    @Expose
    private String timeMessage;

    @SerializedName("Image")
    @Expose
    private String timeImage;

    /**
     * The key is spelled BackgroudColor and must stay exactly that, since Gson matches keys by
     * exact text and any other spelling would leave backgroundColor null.
     */
    @SerializedName("BackgroudColor")
    @Expose
    private String backgroundColor;

    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("Time")
    @Expose
    private String time;

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getTimeImage() {
        return timeImage;
    }

    public String getTimeMessage() {
        return timeMessage;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeImage(String timeImage) {
        this.timeImage = timeImage;
    }

    public void setTimeMessage(String timeMessage) {
        this.timeMessage = timeMessage;
    }
}
