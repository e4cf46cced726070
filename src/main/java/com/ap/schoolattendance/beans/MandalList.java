package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One mandal of a mandals-and-schools reply. */
public class MandalList {

    @Expose
    @SerializedName("MandalId")
    private String mandalId;
    @Expose
    @SerializedName("MandalName")
    private String mandalName;

    public String getMandalId() {
        return mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }
}
