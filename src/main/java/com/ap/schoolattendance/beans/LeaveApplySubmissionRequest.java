/*
 * Holds the values of one leave submission as seventeen String fields, each bound to a fixed JSON
 * key so Gson can turn the object into a request body. Callers fill it through the setters and
 * hand it to a serializer. No method reads, checks or converts any value, so dates, day and hour
 * counts and the file flag all travel exactly as the text that was set.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveApplySubmissionRequest {
    @Expose
    @SerializedName("Category")
    private String category;
    @Expose
    @SerializedName("File")
    private String file;
    /**
     * Gson matches keys case-sensitively, so fileCategory and isFileAvailable must keep their
     * lower camel case even though most other keys here start with a capital letter.
     */
    @Expose
    @SerializedName("fileCategory")
    private String fileCategory;
    @Expose
    @SerializedName("From_Date")
    private String fromDate;
    /**
     * isFileAvailable is a String rather than a boolean, so it is sent as whatever text the caller
     * set, alongside File and fileCategory.
     */
    @Expose
    @SerializedName("isFileAvailable")
    private String isFileAvailable;
    @Expose
    @SerializedName("Leave_Applied_For")
    private String leaveAppliedFor;
    @Expose
    @SerializedName("LeaveId")
    private String leaveId;
    @Expose
    @SerializedName("Location_Code")
    private String locationCode;
    @Expose
    @SerializedName("Module")
    private String module;
    /**
     * Counts are Strings, not numbers: a value set as "2" is sent as the JSON string "2", and
     * nothing here stops an empty or non-numeric value from being sent.
     */
    @Expose
    @SerializedName("No_Of_Days")
    private String noOfDays;
    @Expose
    @SerializedName("No_Of_Hours")
    private String noOfHours;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    /**
     * The Java name differs from the key: selectedLeaveOptionId is written under OptionId, the
     * same key LeaveData uses for its optionId.
     */
    @Expose
    @SerializedName("OptionId")
    private String selectedLeaveOptionId;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    @Expose
    @SerializedName("To_Date")
    private String toDate;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("Version")
    private String version;

    public String getCategory() {
        return category;
    }

    public String getFile() {
        return file;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getIsFileAvailable() {
        return isFileAvailable;
    }

    public String getLeaveAppliedFor() {
        return leaveAppliedFor;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public String getNoOfHours() {
        return noOfHours;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSelectedLeaveOptionId() {
        return selectedLeaveOptionId;
    }

    public String getSessionId() {
        return sessionId;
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

    public void setFile(String file) {
        this.file = file;
    }

    public void setFileCategory(String fileCategory) {
        this.fileCategory = fileCategory;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setIsFileAvailable(String isFileAvailable) {
        this.isFileAvailable = isFileAvailable;
    }

    public void setLeaveAppliedFor(String leaveAppliedFor) {
        this.leaveAppliedFor = leaveAppliedFor;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setNoOfHours(String noOfHours) {
        this.noOfHours = noOfHours;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSelectedLeaveOptionId(String selectedLeaveOptionId) {
        this.selectedLeaveOptionId = selectedLeaveOptionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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
