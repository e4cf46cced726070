/*
 * Describes one school in a transfer list: its id and name as strings, and three integer counts of
 * infra allotted, received and balance. The counts are stored as sent; nothing here computes the
 * balance from the other two.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfraTransferSchoolBean implements Serializable {

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SchoolName")
    private String schoolName;

    /**
     * These ints are parsed from JSON numbers. A missing key leaves 0, and a value Gson cannot
     * read as an int makes the whole parse fail.
     */
    @Expose
    @SerializedName("AllotedInfra")
    private int allotedInfra;

    @Expose
    @SerializedName("ReceivedInfra")
    private int receivedInfra;

    @Expose
    @SerializedName("BalanceInfra")
    private int balanceInfra;

    public int getAllotedInfra() {
        return allotedInfra;
    }

    public int getBalanceInfra() {
        return balanceInfra;
    }

    public int getReceivedInfra() {
        return receivedInfra;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setAllotedInfra(int allotedInfra) {
        this.allotedInfra = allotedInfra;
    }

    public void setBalanceInfra(int balanceInfra) {
        this.balanceInfra = balanceInfra;
    }

    public void setReceivedInfra(int receivedInfra) {
        this.receivedInfra = receivedInfra;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
