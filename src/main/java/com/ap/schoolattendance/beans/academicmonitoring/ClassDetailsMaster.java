/*
 * Holds one class entry whose ClassId and ClassName come from JSON, plus four local fields without
 * @Expose that start at fixed defaults. When Gson is built with
 * excludeFieldsWithoutExposeAnnotation, only the two exposed fields are read or written, so the
 * others keep their defaults after parsing. toString prints all six fields.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassDetailsMaster {
    @Expose
    @SerializedName("ClassId")
    private String classId;

    @Expose
    @SerializedName("ClassName")
    private String className;

    private String classFlag = "N";
    private String schoolTypeId;

    private String medium = "";
    private String colorFlag = "N";

    public String getClassFlag() {
        return classFlag;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getColorFlag() {
        return colorFlag;
    }

    public String getMedium() {
        return medium;
    }

    public String getSchoolTypeId() {
        return schoolTypeId;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setColorFlag(String colorFlag) {
        this.colorFlag = colorFlag;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setSchoolTypeId(String schoolTypeId) {
        this.schoolTypeId = schoolTypeId;
    }

    @Override
    public String toString() {
        return "ClassDetailsMaster{" +
                "classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", classFlag='" + classFlag + '\'' +
                ", schoolTypeId='" + schoolTypeId + '\'' +
                ", medium='" + medium + '\'' +
                ", colorFlag='" + colorFlag + '\'' +
                '}';
    }
}
