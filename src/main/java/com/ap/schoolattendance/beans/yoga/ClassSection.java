/*
 * Pairs an id with a class id, read by Gson under "Id" and "ClassId". The id is a public field as
 * well as behind its getter and setter.
 */
package com.ap.schoolattendance.beans.yoga;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassSection {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("ClassId")
    @Expose
    private String classId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
