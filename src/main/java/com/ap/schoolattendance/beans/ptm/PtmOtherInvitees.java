/*
 * An invitee record with name, designation, address, mobile number and a role value, all strings.
 * Gson both writes it in PtmInviteesSubRequest and reads it in PtmInviteesSmcTeachersResponse, so
 * changing a JSON key here affects both directions.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PtmOtherInvitees {
    @Expose
    @SerializedName("Address")
    private String address;
    @Expose
    @SerializedName("Designation")
    private String designation;
    /**
     * The field isDonor and its accessors carry the value of the JSON key "Role". Any string the
     * server sends or a caller sets passes through unchanged.
     */
    @Expose
    @SerializedName("Role")
    private String isDonor;
    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("Name")
    private String name;

    public String getAddress() {
        return this.address;
    }

    public String getDesignation() {
        return this.designation;
    }

    public String getIsDonor() {
        return this.isDonor;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getName() {
        return this.name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setIsDonor(String isDonor) {
        this.isDonor = isDonor;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints name, isDonor, designation, address and mobileNo in that order, each in single
     * quotes. A null field is printed as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PtmOtherInvitees{name='");
        sb.append(this.name).append('\'').append(", isDonor='");
        sb.append(this.isDonor).append('\'').append(", designation='");
        sb.append(this.designation).append('\'').append(", address='");
        sb.append(this.address).append('\'').append(", mobileNo='");
        sb.append(this.mobileNo);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
