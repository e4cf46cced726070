/*
 * Models one leave record as received in JSON, with twenty-one String fields each mapped by
 * @SerializedName to the key the record uses. LeaveDetails holds a list of these, so Gson builds
 * them when it parses that response, and the setters serve code that fills or adjusts a record
 * itself. The class implements Serializable so a record can also be passed through Java
 * serialization. Its fields are package-private, so code in the same package can read them without
 * the getters.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaveData implements Serializable {
    /**
     * The key Status fills approvalStatus. If a key here does not match the incoming JSON, Gson
     * raises no error and simply leaves that field null.
     */
    @Expose
    @SerializedName("Status")
    String approvalStatus;
    @Expose
    @SerializedName("Approved_Date")
    String approvedDate;
    @Expose
    @SerializedName("Approver_Remarks")
    String approverRemarks;
    @Expose
    @SerializedName("Comments")
    String comments;
    @Expose
    @SerializedName("DESIGNATION")
    String designation;
    @Expose
    @SerializedName("From_Date")
    String fromDate;
    /**
     * The names ftHalfSdHalf and hfDayFlDay stand for the keys First_Half_Second_Half and
     * Half_day_Full_day. Both are kept as raw text, so any comparison against expected values is
     * left to the caller.
     */
    @Expose
    @SerializedName("First_Half_Second_Half")
    String ftHalfSdHalf;
    @Expose
    @SerializedName("Half_day_Full_day")
    String hfDayFlDay;
    /**
     * imageUrl holds the Image_Url value as plain text; nothing in this class loads or checks it.
     */
    @Expose
    @SerializedName("Image_Url")
    String imageUrl;
    /**
     * Leave_id uses an underscore and a lower-case i, while LeaveApplySubmissionRequest writes
     * LeaveId; each class must keep its own spelling to match its JSON.
     */
    @Expose
    @SerializedName("Leave_id")
    String leaveId;
    @Expose
    @SerializedName("Leave_Request_No")
    String leaveRequestNo;
    @Expose
    @SerializedName("Leave_Type")
    String leaveType;
    @Expose
    @SerializedName("Location")
    String location;
    /**
     * no_of_days is all lower case here but No_Of_Days in LeaveApplySubmissionRequest. The value
     * stays a String either way, so any arithmetic needs a parse that can fail on empty or
     * non-numeric text.
     */
    @Expose
    @SerializedName("no_of_days")
    String noOfDays;
    @Expose
    @SerializedName("OptionId")
    String optionId;
    @Expose
    @SerializedName("SCHOOL_NAME")
    String schoolName;
    /**
     * SPECIAL_DUTY_CERTIFICATE is an upper-case key like DESIGNATION, UDISE_CODE and SCHOOL_NAME.
     * Keys in this class mix naming conventions, and each must match the JSON exactly.
     */
    @Expose
    @SerializedName("SPECIAL_DUTY_CERTIFICATE")
    String specialDutyCertificate;
    @Expose
    @SerializedName("Teacher_Id")
    String teacherId;
    @Expose
    @SerializedName("Teacher_Name")
    String teacherName;
    @Expose
    @SerializedName("To_Date")
    String toDate;
    @Expose
    @SerializedName("UDISE_CODE")
    String udiseCode;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public String getApproverRemarks() {
        return approverRemarks;
    }

    public String getComments() {
        return comments;
    }

    public String getDesignation() {
        return designation;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getFtHalfSdHalf() {
        return ftHalfSdHalf;
    }

    public String getHfDayFlDay() {
        return hfDayFlDay;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getLeaveRequestNo() {
        return leaveRequestNo;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getLocation() {
        return location;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSpecialDutyCertificate() {
        return specialDutyCertificate;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getToDate() {
        return toDate;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public void setApproverRemarks(String approverRemarks) {
        this.approverRemarks = approverRemarks;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFtHalfSdHalf(String ftHalfSdHalf) {
        this.ftHalfSdHalf = ftHalfSdHalf;
    }

    public void setHfDayFlDay(String hfDayFlDay) {
        this.hfDayFlDay = hfDayFlDay;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setLeaveRequestNo(String leaveRequestNo) {
        this.leaveRequestNo = leaveRequestNo;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNoOfDays(String noOfDays) {
        this.noOfDays = noOfDays;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSpecialDutyCertificate(String specialDutyCertificate) {
        this.specialDutyCertificate = specialDutyCertificate;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null field prints as the word null, so a
        // record whose only set field is teacherName "A" starts LeaveData{teacherName='A',
        // teacherId='null', and continues the same way. Output begins with teacherName, teacherId
        // and leaveRequestNo rather than following declaration order.
        return "LeaveData{" +
                "teacherName='" + teacherName + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", leaveRequestNo='" + leaveRequestNo + '\'' +
                ", leaveType='" + leaveType + '\'' +
                ", fromDate='" + fromDate + '\'' +
                ", toDate='" + toDate + '\'' +
                ", hfDayFlDay='" + hfDayFlDay + '\'' +
                ", ftHalfSdHalf='" + ftHalfSdHalf + '\'' +
                ", comments='" + comments + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", location='" + location + '\'' +
                ", noOfDays='" + noOfDays + '\'' +
                ", approverRemarks='" + approverRemarks + '\'' +
                ", approvalStatus='" + approvalStatus + '\'' +
                ", approvedDate='" + approvedDate + '\'' +
                ", leaveId='" + leaveId + '\'' +
                ", optionId='" + optionId + '\'' +
                ", designation='" + designation + '\'' +
                ", udiseCode='" + udiseCode + '\'' +
                ", schoolName='" + schoolName + '\'' +
                '}';
    }
}
