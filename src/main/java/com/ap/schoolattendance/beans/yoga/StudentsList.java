/*
 * Describes one student row, both as the server sends it and as it is sent back; Gson maps the
 * annotated fields by their keys. isDisabled has no @SerializedName, so a default Gson instance
 * reads and writes it under the key isDisabled itself.
 */
package com.ap.schoolattendance.beans.yoga;

import com.google.gson.annotations.SerializedName;

public class StudentsList {

    @SerializedName("ChildId")
    public String childId;
    @SerializedName("ChildName")
    public String childName;
    @SerializedName("Gender")
    public String gender;
    /**
     * Bound to the JSON key Class; the Java name differs because class is a reserved word in Java.
     */
    @SerializedName("Class")
    public String classId;
    @SerializedName("SourceOfCapture")
    public String sourceOfCapture;
    @SerializedName("AttendanceFlag")
    public String attendanceFlag;
    /**
     * A Boolean object rather than a boolean, so it is null until set, and code that unboxes
     * getDisabled() in a condition throws a NullPointerException in that case.
     */
    public Boolean isDisabled;

    public String getAttendanceFlag() {
        return attendanceFlag;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getClassId() {
        return classId;
    }

    public Boolean getDisabled() {
        return isDisabled;
    }

    public String getGender() {
        return gender;
    }

    public String getSourceOfCapture() {
        return sourceOfCapture;
    }

    public void setAttendanceFlag(String attendanceFlag) {
        this.attendanceFlag = attendanceFlag;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Named setDisabled rather than setIsDisabled; Gson works on the field directly and ignores
     * accessors, so the method name has no effect on the JSON.
     */
    public void setDisabled(Boolean disabled) {
        isDisabled = disabled;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSourceOfCapture(String sourceOfCapture) {
        this.sourceOfCapture = sourceOfCapture;
    }
}
