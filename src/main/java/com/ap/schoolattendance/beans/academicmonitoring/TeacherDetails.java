/*
 * Holds one teacher's record along with the school, class and subject it is being used with, and
 * prints every field through toString. Only teacherId and teacherName carry Gson annotations,
 * bound to the keys "TecaherId" and "TeacherName". The other fields have no @SerializedName, so
 * Gson would use their Java names as keys. A Gson instance that excludes fields without @Expose
 * would skip them entirely.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherDetails {

    /**
     * Gson matches this key exactly and case-sensitively, so it must stay "TecaherId" as written
     * for the incoming value to land in teacherId.
     */
    @SerializedName("TecaherId")
    @Expose
    private String teacherId;
    @SerializedName("TeacherName")
    @Expose
    private String teacherName;
    private String schoolId;
    private String userId;
    private String schoolType;
    private String medium;
    private String className;
    private String subjectName;
    /**
     * classId, subjectId and teacherFlag start as "", "" and "N" rather than null, so callers can
     * compare or concatenate them before any setter runs. The class has an implicit no-argument
     * constructor, so Gson runs these initializers too, and the defaults survive when the JSON
     * lacks these keys.
     */
    private String classId = "";
    private String subjectId = "";
    private String teacherFlag = "N";

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMedium() {
        return medium;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherFlag() {
        return teacherFlag;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getUserId() {
        return userId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherFlag(String teacherFlag) {
        this.teacherFlag = teacherFlag;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Fields never set print as the word null, while classId, subjectId and teacherFlag show
        // their defaults unless replaced.
        return "TeacherDetails{" +
                "teacherId='" + teacherId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", userId='" + userId + '\'' +
                ", schoolType='" + schoolType + '\'' +
                ", medium='" + medium + '\'' +
                ", className='" + className + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", classId='" + classId + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", teacherFlag='" + teacherFlag + '\'' +
                '}';
    }
}
