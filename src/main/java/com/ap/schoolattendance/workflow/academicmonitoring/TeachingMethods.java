/*
 * Gson-mapped entry for one teaching method, holding the id and display name read from the
 * TeachingMethodId and TeachingMethod JSON keys.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeachingMethods implements Serializable {

    @SerializedName("TeachingMethodId")
    private String teachingMethodId;

    @SerializedName("TeachingMethod")
    private String teachingMethodName;

    public String getTeachingMethodId() {
        return teachingMethodId;
    }


    public String getTeachingMethodName() {
        return teachingMethodName;
    }

}
