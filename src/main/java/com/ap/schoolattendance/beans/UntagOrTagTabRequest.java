/*
 * Carries session, school, student and class details, device make, model, serial number and
 * install state, and a Type value. Gson maps each of these to the JSON key named in
 * @SerializedName. No field carries @Expose, so a Gson configured with
 * excludeFieldsWithoutExposeAnnotation would write none of them.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.SerializedName;

public class UntagOrTagTabRequest {

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the getters and setters.
     */
    @SerializedName("Version")
    String Version;
    @SerializedName("Module")
    String Module;
    /**
     * The JSON key is UserId, although the field and its accessors say UserName. Gson goes only by
     * the annotation: renaming the field leaves the JSON unchanged, while editing the key string
     * changes it.
     */
    @SerializedName("UserId")
    String UserName;
    @SerializedName("SessionId")
    String SessionId;
    @SerializedName("SchoolId")
    String SchoolId;
    @SerializedName("StudentId")
    String StudentId;
    @SerializedName("Type")
    String type;
    @SerializedName("StudentName")
    String StudentName;
    @SerializedName("SerialNo")
    String serialNo;
    @SerializedName("IsInstalled")
    String IsInstalled;
    @SerializedName("Model")
    String Model;
    /**
     * Written under the JSON key Class, not ClassId, whatever the field or accessor is called.
     */
    @SerializedName("Class")
    String ClassId;
    @SerializedName("Make")
    String Make;

    public String getClassId() {
        return ClassId;
    }

    public String getIsInstalled() {
        return IsInstalled;
    }

    public String getMake() {
        return Make;
    }

    public String getModel() {
        return Model;
    }

    public String getModule() {
        return Module;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return UserName;
    }

    public String getVersion() {
        return Version;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public void setIsInstalled(String isInstalled) {
        IsInstalled = isInstalled;
    }

    public void setMake(String make) {
        Make = make;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setModule(String module) {
        Module = module;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
