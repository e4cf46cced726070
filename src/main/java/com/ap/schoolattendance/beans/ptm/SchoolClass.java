/*
 * Single class entry from the SchoolClasses list of ClassesResponse; Gson fills classId from the
 * JSON key "Class".
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

public class SchoolClass {

    @SerializedName("Class")
    public String classId;

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
