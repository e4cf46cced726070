/*
 * Gathers the values of one student registration submission into a bean that Gson turns into JSON:
 * user, version, location, school, session, class and student ids, an image string, an accuracy
 * string, a module name, a float array and a list of CommonSubmissionData entries. Setters store
 * each value as given and getters return it unchanged. The caller must fill every field before
 * serializing, since nothing here checks or derives a value.
 */
package com.ap.schoolattendance.beans;

import com.ap.schoolattendance.beans.common.CommonSubmissionData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StudentRegistrationSubRequest {
    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("Version")
    @Expose
    private String version;

    /**
     * Longitude, latitude and accuracy are held as strings, so the caller chooses their number
     * format when converting, and the JSON carries them as quoted text.
     */
    @SerializedName("Longitude")
    @Expose
    private String longitude;

    @SerializedName("Latitude")
    @Expose
    private String latitude;

    @SerializedName("SchoolId")
    @Expose
    private String schoolId;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    @SerializedName("ClassId")
    @Expose
    private String classId;

    @SerializedName("StudentId")
    @Expose
    private String studentId;

    /**
     * StudentImage is a plain String; whatever encoding the caller puts in is sent unchanged.
     */
    @SerializedName("StudentImage")
    @Expose
    private String studentImage;

    @SerializedName("Accuracy")
    @Expose
    private String accuracy;

    @SerializedName("Module")
    @Expose
    private String module;

    /**
     * The Java name faceEmbeddings differs from the JSON key Embeddings. Gson writes the array as
     * a JSON list of numbers, and a default Gson omits the key entirely when the field is null.
     */
    @SerializedName("Embeddings")
    @Expose
    private float[] faceEmbeddings;

    /**
     * The list is stored by reference, so changes the caller makes after setSubmissionData and
     * before serialization still appear in the output.
     */
    @SerializedName("SubmissionData")
    @Expose
    private ArrayList<CommonSubmissionData> submissionData;

    public String getAccuracy() {
        return accuracy;
    }

    public String getClassId() {
        return classId;
    }

    public float[] getFaceEmbeddings() {
        return faceEmbeddings;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentImage() {
        return studentImage;
    }

    public ArrayList<CommonSubmissionData> getSubmissionData() {
        return submissionData;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setFaceEmbeddings(float[] faceEmbeddings) {
        this.faceEmbeddings = faceEmbeddings;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentImage(String studentImage) {
        this.studentImage = studentImage;
    }

    public void setSubmissionData(ArrayList<CommonSubmissionData> submissionData) {
        this.submissionData = submissionData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
