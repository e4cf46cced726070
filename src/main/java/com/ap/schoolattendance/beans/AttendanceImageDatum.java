/*
 * One captured attendance image with its context: a count, location and accuracy, the image and a
 * second AI image, a status, a date, and the school, class, section and medium it belongs to, all
 * held as Strings behind plain accessors. Gson writes each field under its annotated key when the
 * object sits in the image list of AttDataSubRequest.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceImageDatum {

    /**
     * A String even though it names a count, so 32 travels as "32" and needs parsing before any
     * arithmetic.
     */
    @Expose
    @SerializedName("TotalStudentsByAI")
    private String totalStudentsByAI;
    /**
     * Coordinates and accuracy are Strings, so no rounding or number format is applied here; they
     * go out exactly as the caller wrote them.
     */
    @Expose
    @SerializedName("Longitude")
    private String longitude;
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    @Expose
    @SerializedName("Accuracy")
    private String accuracy;
    /**
     * The image travels as a String inside the JSON body, so all of its content sits in memory
     * with the rest of the request.
     */
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("AIStatus")
    private String aIStatus;
    @Expose
    @SerializedName("AIImage")
    private String aIImage;
    @Expose
    @SerializedName("AttendanceDate")
    private String attendanceDate;
    @Expose
    @SerializedName("MediumId")
    private String mediumId;
    @Expose
    @SerializedName("SectionId")
    private String sectionId;
    /**
     * The leading underscore avoids the keyword class, and the annotation still sends the field as
     * Class.
     */
    @Expose
    @SerializedName("Class")
    private String _class;
    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    public String getAIImage() {
        return aIImage;
    }

    public String getAIStatus() {
        return aIStatus;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    /**
     * Named getClass_ because Object.getClass() is final and cannot be replaced by a String
     * getter.
     */
    public String getClass_() {
        return _class;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getTotalStudentsByAI() {
        return totalStudentsByAI;
    }

    public void setAIImage(String AIImage) {
        this.aIImage = AIImage;
    }

    public void setAIStatus(String AIStatus) {
        this.aIStatus = AIStatus;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTotalStudentsByAI(String totalStudentsByAI) {
        this.totalStudentsByAI = totalStudentsByAI;
    }
}
