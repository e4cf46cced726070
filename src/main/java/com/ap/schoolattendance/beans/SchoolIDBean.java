/*
 * Wraps a single school id under the Gson key "SchoolId"; unset, it stays null.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolIDBean {
    @Expose
    @SerializedName("SchoolId")
    private String SchoolId;

    public String getSchoolId() {
        return SchoolId;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
}
