/*
 * Maps one school entry, an id and a name, to and from JSON. It matches SchoolData field for field
 * and key for key, and both fields stay null when their key is missing.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schools {

    @SerializedName("SchoolId")
    @Expose
    private String schoolId;
    @SerializedName("SchoolName")
    @Expose
    private String schoolName;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
