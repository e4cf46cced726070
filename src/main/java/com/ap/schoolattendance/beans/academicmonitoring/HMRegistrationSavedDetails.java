/*
 * Describes one saved assignment row from JSON. It holds the user and school (id, type, medium), a
 * class and a subject each as an id plus a display name, the teacher as an id plus a name, and a
 * saved flag. It carries the same keys as HMSubjectDetails plus the teacher and flag, so one JSON
 * object can fill either class. Gson's default settings skip the extra keys when filling the
 * smaller class.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HMRegistrationSavedDetails {

    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SchoolType")
    @Expose
    private String schoolType;
    @SerializedName("Medium")
    @Expose
    private String medium;
    /**
     * Ids and names come in pairs, and nothing here keeps a class id consistent with its name, so
     * both must be set together when an object is built by hand.
     */
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * The teacher id and name are independent strings; either may be null if the JSON omits it.
     */
    @SerializedName("TeacherId")
    @Expose
    private String teacherId;
    @SerializedName("TeacherName")
    @Expose
    private String teacherName;
    /**
     * A string rather than a boolean, so whatever text the JSON sends is kept unchanged, and code
     * that tests it must compare the exact string.
     */
    @SerializedName("SavedFlag")
    @Expose
    private String savedFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSavedFlag() {
        return savedFlag;
    }

    public void setSavedFlag(String savedFlag) {
        this.savedFlag = savedFlag;
    }
}
