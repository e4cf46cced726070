/*
 * One class entry of a reply: an id under "ClassId" and a name under "ClassName", each null when
 * its key is absent.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassDataList {

    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("ClassName")
    @Expose
    private String className;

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
}
