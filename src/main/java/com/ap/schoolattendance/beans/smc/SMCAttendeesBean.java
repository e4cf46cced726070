/*
 * Holds a single member id bound to the MemberId JSON key, with no accessors.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMCAttendeesBean {


    @SerializedName("MemberId")
    @Expose
    private String memberId;
}
