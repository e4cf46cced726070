/*
 * Gson-mapped holder for a single teaching mode name stored under the TEACHING_MODE_NAME key.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeachingModes implements Serializable {

    @SerializedName("TEACHING_MODE_NAME")
    private String teachingModeName;

    public void setTeachingModeName(String newNumber) {
        this.teachingModeName = newNumber;
    }

}
