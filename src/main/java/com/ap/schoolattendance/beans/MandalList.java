/*
 * Read-only bean filled by Gson. It has no setters, so the id and the name come only from JSON.
 * Implementing Serializable lets an instance be passed wherever Java serialization is used.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One mandal of a mandals-and-schools reply. */
public class MandalList implements Serializable {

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
