/*
 * Carries the fields of a leave update: leave and request ids, full or half day and which half,
 * category, option, date range, day count and remarks. It also holds the user, session, module and
 * version values. Gson maps each field to the JSON key in its @SerializedName. All values are
 * Strings sent exactly as set. The class does no date parsing and does not check that No_Of_Days
 * agrees with From_Date and To_Date, so any such rule belongs to the caller.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLeaveRequest {
    /**
     * LeaveId and Leave_Request_Id are two separate keys, and setting one does not fill the other.
     * A field left unset stays null, and Gson omits null fields from its output unless
     * serializeNulls is enabled.
     */
    @SerializedName("LeaveId")
    @Expose
    private String leaveId;
    @SerializedName("Leave_Request_Id")
    @Expose
    private String Leave_Request_Id;
    /**
     * Full_half_day and First_Second_Half are independent strings; nothing here clears the half
     * when a full day is chosen.
     */
    @SerializedName("Full_half_day")
    @Expose
    private String Full_half_day;
    @SerializedName("First_Second_Half")
    @Expose
    private String First_Second_Half;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * Sent under the all-caps key TEACHERID, while the getter and setter say TeacherID; Gson uses
     * only the annotation string.
     */
    @SerializedName("TEACHERID")
    @Expose
    private String TeacherID;
    @SerializedName("OptionId")
    @Expose
    private String optionId;
    @SerializedName("From_Date")
    @Expose
    private String fromDate;
    @SerializedName("To_Date")
    @Expose
    private String toDate;
    /**
     * The day count travels as text. For example, a value set as "2" is written as the JSON string
     * "2", not the number 2.
     */
    @SerializedName("No_Of_Days")
    @Expose
    private String noOfDays;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    public String getCategory() {
        return category;
    }

    public String getFirst_Second_Half() {
        return First_Second_Half;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getFull_half_day() {
        return Full_half_day;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getLeave_Request_Id() {
        return Leave_Request_Id;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTeacherID() {
        return TeacherID;
    }

    public String getToDate() {
        return toDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFirst_Second_Half(String first_Second_Half) {
        First_Second_Half = first_Second_Half;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFull_half_day(String full_half_day) {
        Full_half_day = full_half_day;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setLeave_Request_Id(String leave_Request_Id) {
        Leave_Request_Id = leave_Request_Id;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTeacherID(String teacherID) {
        TeacherID = teacherID;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
