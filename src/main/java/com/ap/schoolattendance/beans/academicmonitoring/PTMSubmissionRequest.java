/*
 * Collects a meeting submission: the date, counts of male, female and total parents attending and
 * of teachers attending, a captured image string, an agenda item list and a teacher-wise feedback
 * list, plus school, category, session, user, module and version. Gson writes each field under its
 * SerializedName key and turns both lists into JSON arrays of their element objects. All counts
 * are strings, and nothing here checks that the male and female counts add up to the total.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PTMSubmissionRequest {
    /**
     * Starts null, and while it is null a default Gson omits Agenda_Items. An empty list is
     * written as an empty array instead.
     */
    @SerializedName("Agenda_Items")
    @Expose
    private ArrayList<AgendaItem> agendaItems = null;
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * The captured image is carried as a string value inside the JSON body, under the key
     * Captured_Image.
     */
    @SerializedName("Captured_Image")
    @Expose
    private String image;
    @SerializedName("Module")
    @Expose
    private String module;
    /**
     * The key is spelled FeMale with a capital M, and Gson uses it exactly as written.
     */
    @SerializedName("No_Of_Parents_Attended_FeMale")
    @Expose
    private String noOfFemaleParentsAtt;
    @SerializedName("No_Of_Parents_Attended_Male")
    @Expose
    private String noOfMaleParentsAtt;
    @SerializedName("No_Of_Parents_Attended_Total")
    @Expose
    private String noOfTotalParentsAtt;
    @SerializedName("No_Of_Teachers_Attended")
    @Expose
    private String noOfTotalTeachersAtt;
    /**
     * Field UdiseCode goes out as School_Id. setUdiseCode assigns it without "this." because its
     * parameter differs from the field only in letter case.
     */
    @SerializedName("School_Id")
    @Expose
    private String UdiseCode;
    @SerializedName("School_Category")
    @Expose
    private String schoolType;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * Unlike agendaItems, this list has no initializer, but both start as null because an object
     * field defaults to null in Java.
     */
    @SerializedName("Teacher_Wise_Feedback")
    @Expose
    private ArrayList<TeacherFeedBackReq> teachersFeedBackItems;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Version")
    @Expose
    private String version;

    public ArrayList<AgendaItem> getAgendaItems() {
        return agendaItems;
    }

    public String getDate() {
        return date;
    }

    public String getImage() {
        return image;
    }

    public String getModule() {
        return module;
    }

    public String getNoOfFemaleParentsAtt() {
        return noOfFemaleParentsAtt;
    }

    public String getNoOfMaleParentsAtt() {
        return noOfMaleParentsAtt;
    }

    public String getNoOfTotalParentsAtt() {
        return noOfTotalParentsAtt;
    }

    public String getNoOfTotalTeachersAtt() {
        return noOfTotalTeachersAtt;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<TeacherFeedBackReq> getTeachersFeedBackItems() {
        return teachersFeedBackItems;
    }

    public String getUdiseCode() {
        return UdiseCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setAgendaItems(ArrayList<AgendaItem> agendaItems) {
        this.agendaItems = agendaItems;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNoOfFemaleParentsAtt(String noOfFemaleParentsAtt) {
        this.noOfFemaleParentsAtt = noOfFemaleParentsAtt;
    }

    public void setNoOfMaleParentsAtt(String noOfMaleParentsAtt) {
        this.noOfMaleParentsAtt = noOfMaleParentsAtt;
    }

    public void setNoOfTotalParentsAtt(String noOfTotalParentsAtt) {
        this.noOfTotalParentsAtt = noOfTotalParentsAtt;
    }

    public void setNoOfTotalTeachersAtt(String noOfTotalTeachersAtt) {
        this.noOfTotalTeachersAtt = noOfTotalTeachersAtt;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTeachersFeedBackItems(ArrayList<TeacherFeedBackReq> teachersFeedBackItems) {
        this.teachersFeedBackItems = teachersFeedBackItems;
    }

    public void setUdiseCode(String udiseCode) {
        UdiseCode = udiseCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
