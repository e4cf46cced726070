/*
 * Maps one class entry of a JSON reply: Gson fills classId, className, mediumId and mediumName
 * from the keys ClassId, Class, MediumId and MediumName, and toString prints all four. The same
 * ClassId and MediumId keys appear in TextBookTitleRequest and TextBookTitleSubmissionReq, so
 * these two values can be passed straight into their setters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextBookClasses {

    @Expose
    @SerializedName("ClassId")
    private String classId;

    /**
     * Read from and written to the JSON key Class; the field name className has no effect on the
     * wire format.
     */
    @Expose
    @SerializedName("Class")
    private String className;

    @Expose
    @SerializedName("MediumId")
    private String mediumId;

    @Expose
    @SerializedName("MediumName")
    private String mediumName;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getMediumName() {
        return mediumName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setMediumName(String mediumName) {
        this.mediumName = mediumName;
    }

    @Override
    public String toString() {
        return "TextBookClasses{" +
                "classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", mediumId='" + mediumId + '\'' +
                ", mediumName='" + mediumName + '\'' +
                '}';
    }
}
