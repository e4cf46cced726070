/*
 * Holds one row of teacher observation data that Gson fills from a JSON object, with each field
 * bound to the key named in its @SerializedName annotation rather than to its own name. Every
 * value is kept as a String, including counts, coordinates and the Is... values, so callers parse
 * or compare the text themselves. A key missing from the JSON leaves its field null. The getters
 * and setters only read and write the fields, with no checks.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class ObservationsData {

    /**
     * The count arrives as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    @SerializedName("NoOfObservation")
    private String noOfObservation;
    @SerializedName("Accuracy")
    private String accuracy;
    @SerializedName("Distance")
    private String distance;
    @SerializedName("ClusterName")
    private String clusterName;
    @SerializedName("SchoolName")
    private String schoolName;
    /**
     * Latitude and Longitude are stored as unparsed strings, so no range or format check happens
     * here.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("SchoolType")
    private String schoolType;
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("MandalName")
    private String mandalName;
    /**
     * The Java name differs from the JSON key IsTeacherTagged. Renaming the field is harmless
     * because the annotation fixes the key, but changing the annotation string breaks the mapping.
     */
    @SerializedName("IsTeacherTagged")
    private String isTeacherYTagged;
    /**
     * Filled from the JSON key TeacherId, not from a key matching the field name.
     */
    @SerializedName("TeacherId")
    private String teacherCmsfId;
    @SerializedName("TeacherName")
    private String teacherName;
    @SerializedName("IsObserved")
    private String isObserved;
    @SerializedName("IsProvidedFeedback")
    private String isProvidedFeedback;
    @SerializedName("SchoolCategory")
    private String schoolCategory;
    /**
     * Filled from ObservedBy, and the next field is filled from LastObservedDate. Both are plain
     * strings, with no date parsing.
     */
    @SerializedName("ObservedBy")
    private String lastObservedBy;
    @SerializedName("LastObservedDate")
    private String modifiedDate;
    @SerializedName("ObservationId")
    private String observationId;
    @SerializedName("ObserverName")
    private String observerName;

    public String getAccuracy() {
        return accuracy;
    }

    public String getClusterName() {
        return clusterName;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsObserved() {
        return isObserved;
    }

    public String getIsProvidedFeedback() {
        return isProvidedFeedback;
    }

    public String getIsTeacherYTagged() {
        return isTeacherYTagged;
    }

    public String getLastObservedBy() {
        return lastObservedBy;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getNoOfObservation() {
        return noOfObservation;
    }

    public String getObservationId() {
        return observationId;
    }

    public String getObserverName() {
        return observerName;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getTeacherCmsfId() {
        return teacherCmsfId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsObserved(String isObserved) {
        this.isObserved = isObserved;
    }

    public void setIsProvidedFeedback(String isProvidedFeedback) {
        this.isProvidedFeedback = isProvidedFeedback;
    }

    public void setIsTeacherYTagged(String isTeacherYTagged) {
        this.isTeacherYTagged = isTeacherYTagged;
    }

    public void setLastObservedBy(String lastObservedBy) {
        this.lastObservedBy = lastObservedBy;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setNoOfObservation(String noOfObservation) {
        this.noOfObservation = noOfObservation;
    }

    public void setObservationId(String observationId) {
        this.observationId = observationId;
    }

    public void setObserverName(String observerName) {
        this.observerName = observerName;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setTeacherCmsfId(String teacherCmsfId) {
        this.teacherCmsfId = teacherCmsfId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Builds a debug string from 10 of the 20 fields. It leaves out accuracy, distance, the
     * coordinates, mandal, category, the three Is... fields and the observer name. A null field
     * prints as 'null' inside the quotes, for example teacherName='null'.
     */
    @Override
    public String toString() {
        return "ObservationsData{" +
                "teacherCmsfId='" + teacherCmsfId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", clusterName='" + clusterName + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", modifiedDate='" + modifiedDate + '\'' +
                ", lastObservedBy='" + lastObservedBy + '\'' +
                ", schoolType='" + schoolType + '\'' +
                ", noOfObservation='" + noOfObservation + '\'' +
                ", observationId='" + observationId + '\'' +
                '}';
    }
}
