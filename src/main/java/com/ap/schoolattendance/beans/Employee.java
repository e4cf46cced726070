/*
 * Holds one employee's attendance row decoded from JSON by Gson: id, name, in and out times, leave
 * type, working hours and working status. All values are kept as Strings exactly as received.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getInTime() {
        return inTime;
    }

    public String getLeaveType() {
        return leaveType;
    }

    /**
     * Working hours come back as a String, so any arithmetic needs the caller to parse it. A
     * numeric parse throws on null or non-numeric text.
     */
    public String getNoOfWorkingHours() {
        return noOfWorkingHours;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public void setNoOfWorkingHours(String noOfWorkingHours) {
        this.noOfWorkingHours = noOfWorkingHours;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }

    /**
     * The id and name keys contain an underscore, Employee_Id and Employee_Name, unlike the other
     * keys in this class.
     */
    @Expose
    @SerializedName("Employee_Id")
    private String employeeId;
    @Expose
    @SerializedName("Employee_Name")
    private String employeeName;
    @Expose
    @SerializedName("InTime")
    private String inTime;
    @Expose
    @SerializedName("LeaveType")
    private String leaveType;
    @Expose
    @SerializedName("NoOfWorkingHours")
    private String noOfWorkingHours;
    @Expose
    @SerializedName("OutTime")
    private String outTime;
    @Expose
    @SerializedName("WorkingStatus")
    private String workingStatus;
}
