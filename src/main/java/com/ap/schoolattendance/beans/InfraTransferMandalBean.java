/*
 * Maps one mandal entry, an id and a name, between JSON and Java under the MandalId and MandalName
 * keys. Both fields stay null when their key is missing.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfraTransferMandalBean {

    @SerializedName("MandalId")
    @Expose
    private String mandalId;
    @SerializedName("MandalName")
    @Expose
    private String mandalName;

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }
}
