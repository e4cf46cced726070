/*
 * Describes one student in a class listing: class id and name, gender, student id and name, and
 * two status strings for photo capture and submission. Each field maps to JSON through its
 * annotated key and has a plain getter, and every field but className has a plain setter.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentsData {

    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * The JSON key IsPhotoCaptured fills the field named isPendingCaptured, so
     * getIsPendingCaptured returns the captured status exactly as the JSON gave it.
     */
    @SerializedName("IsPhotoCaptured")
    @Expose
    private String isPendingCaptured;

    @SerializedName("StudentId")
    @Expose
    private String studentId;
    @SerializedName("StudentName")
    @Expose
    private String studentName;

    public String getClassId() {
        return classId;
    }
    /**
     * className has a getter but no setter, so its value comes only from the ClassName key when
     * Gson reads JSON into this object.
     */
    public String getClassName() {
        return className;
    }

    public String getGender() {
        return gender;
    }

    public String getIsPendingCaptured() {
        return isPendingCaptured;
    }


    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIsPendingCaptured(String isPendingCaptured) {
        this.isPendingCaptured = isPendingCaptured;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    @SerializedName("IsSubmitted")
    @Expose
    private String isSubmitted;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
