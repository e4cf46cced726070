/*
 * Holds the JSON reply of an employee attendance report, mapped by Gson. Each field is bound to
 * the JSON key in its @SerializedName, so a Java name can differ from its key, as employeeList
 * does from "Employes". Every count and time figure arrives and is kept as a string, and a key
 * missing from the reply leaves its field null. The class only holds data: its getters and setters
 * read and write the fields with no checks or derived values.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmployeeReportResponse {
    /**
     * Has no setter, so in the shown code it is filled only when Gson deserializes the reply. A
     * missing "AllSchools" key leaves it null rather than empty, so check it before iterating.
     */
    @SerializedName("AllSchools")
    @Expose
    private ArrayList<AllSchoolList> AllSchools;
    /**
     * The Emp...Time values and the Total... counts below are plain strings. A caller needing a
     * number must parse one: Integer.parseInt("12") gives 12, while a null or non-numeric value
     * throws NumberFormatException.
     */
    @SerializedName("EmpBeforeTime")
    @Expose
    private String EmpBeforeTime;
    @SerializedName("EmpBeyondTime")
    @Expose
    private String EmpBeyondTime;
    @SerializedName("EmpInOnTime")
    @Expose
    private String EmpInOnTime;
    @SerializedName("EmpInTime")
    @Expose
    private String EmpInTime;
    @SerializedName("EmpOnSpecialDuty")
    @Expose
    private String EmpOnSpecialDuty;
    @SerializedName("EmpOutOnTime")
    @Expose
    private String EmpOutOnTime;
    @SerializedName("EmpOutTime")
    @Expose
    private String EmpOutTime;
    /**
     * The JSON key "Employes" is read into employeeList. Gson matches the annotation string
     * exactly, so the Java name can change freely, but changing the key changes what is read.
     */
    @SerializedName("Employes")
    @Expose
    private ArrayList<Employee> employeeList;
    @SerializedName("NoOfSchools")
    @Expose
    private String NoOfSchools;
    /**
     * ResponseCode and ResponseMessage are strings, so compare them with equals, since == on
     * strings compares references.
     */
    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("TotalAbsentEmp")
    @Expose
    private String TotalAbsentEmp;
    @SerializedName("TotalEmpOnLeave")
    @Expose
    private String TotalEmpOnLeave;
    @SerializedName("TotalEmployees")
    @Expose
    private String TotalEmployees;
    @SerializedName("TotalLateAttendees")
    @Expose
    private String TotalLateAttendees;
    @SerializedName("TotalOnTimeAttendees")
    @Expose
    private String TotalOnTimeAttendees;

    public ArrayList<AllSchoolList> getAllSchools() {
        return AllSchools;
    }

    public String getEmpBeforeTime() {
        return EmpBeforeTime;
    }

    public String getEmpBeyondTime() {
        return EmpBeyondTime;
    }

    public String getEmpInOnTime() {
        return EmpInOnTime;
    }

    public String getEmpInTime() {
        return EmpInTime;
    }

    public String getEmpOnSpecialDuty() {
        return EmpOnSpecialDuty;
    }

    public String getEmpOutOnTime() {
        return EmpOutOnTime;
    }

    public String getEmpOutTime() {
        return EmpOutTime;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every other holder of this object.
     */
    public ArrayList<Employee> getEmployeeList() {
        return employeeList;
    }

    public String getNoOfSchools() {
        return NoOfSchools;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTotalAbsentEmp() {
        return TotalAbsentEmp;
    }

    public String getTotalEmpOnLeave() {
        return TotalEmpOnLeave;
    }

    public String getTotalEmployees() {
        return TotalEmployees;
    }

    public String getTotalLateAttendees() {
        return TotalLateAttendees;
    }

    public String getTotalOnTimeAttendees() {
        return TotalOnTimeAttendees;
    }

    public void setEmpBeforeTime(String empBeforeTime) {
        EmpBeforeTime = empBeforeTime;
    }

    public void setEmpBeyondTime(String empBeyondTime) {
        EmpBeyondTime = empBeyondTime;
    }

    public void setEmpInOnTime(String empInOnTime) {
        EmpInOnTime = empInOnTime;
    }

    public void setEmpInTime(String empInTime) {
        EmpInTime = empInTime;
    }

    public void setEmpOnSpecialDuty(String empOnSpecialDuty) {
        EmpOnSpecialDuty = empOnSpecialDuty;
    }

    public void setEmpOutOnTime(String empOutOnTime) {
        EmpOutOnTime = empOutOnTime;
    }

    public void setEmpOutTime(String empOutTime) {
        EmpOutTime = empOutTime;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * getEmployeeList.
     */
    public void setEmployeeList(ArrayList<Employee> employeeList) {
        this.employeeList = employeeList;
    }

    public void setNoOfSchools(String noOfSchools) {
        NoOfSchools = noOfSchools;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setTotalAbsentEmp(String totalAbsentEmp) {
        TotalAbsentEmp = totalAbsentEmp;
    }

    public void setTotalEmpOnLeave(String totalEmpOnLeave) {
        TotalEmpOnLeave = totalEmpOnLeave;
    }

    public void setTotalEmployees(String totalEmployees) {
        TotalEmployees = totalEmployees;
    }

    public void setTotalLateAttendees(String totalLateAttendees) {
        TotalLateAttendees = totalLateAttendees;
    }

    public void setTotalOnTimeAttendees(String totalOnTimeAttendees) {
        TotalOnTimeAttendees = totalOnTimeAttendees;
    }
}
