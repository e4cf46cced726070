/*
 * Carries one teacher id, serialized under the key "TeacherId", and adds no checks or defaults.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherRequest {

    @SerializedName("TeacherId")
    @Expose
    private String teacherId;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
