/*
 * Gson parsing target for the SMC members and teachers invitee reply: status code and message, SMC
 * members and teachers each as DataItems lists, and other members as PtmOtherInvitees entries. The
 * two DataItems lists share one element type but are filled from different JSON keys, so code must
 * pick the list by getter, not by element type.
 */
package com.ap.schoolattendance.beans.ptm;

import com.ap.schoolattendance.beans.DataItems;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PtmInviteesSmcTeachersResponse {
    /**
     * Read from "OtherMembers", while PtmInviteesSubRequest sends the same element type under
     * "OtherMembersList", so the key differs between the two directions.
     */
    @Expose
    @SerializedName("OtherMembers")
    private ArrayList<PtmOtherInvitees> ptmOtherInvitees;
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;
    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    @Expose
    @SerializedName("SmcMembersList")
    private ArrayList<DataItems> smcMembersData;

    @Expose
    @SerializedName("TeachersList")
    private ArrayList<DataItems> teachersData;

    public ArrayList<PtmOtherInvitees> getPtmOtherInvitees() {
        return this.ptmOtherInvitees;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public ArrayList<DataItems> getSmcMembersData() {
        return this.smcMembersData;
    }

    public ArrayList<DataItems> getTeachersData() {
        return this.teachersData;
    }

    public void setPtmOtherInvitees(ArrayList<PtmOtherInvitees> ptmOtherInvitees) {
        this.ptmOtherInvitees = ptmOtherInvitees;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSmcMembersData(ArrayList<DataItems> smcMembersData) {
        this.smcMembersData = smcMembersData;
    }

    public void setTeachersData(ArrayList<DataItems> teachersData) {
        this.teachersData = teachersData;
    }
}
