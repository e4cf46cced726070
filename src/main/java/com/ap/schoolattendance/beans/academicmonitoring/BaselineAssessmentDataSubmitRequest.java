/*
 * A submit request bean that carries the same ten identifying strings as
 * BaselineAssessmentDataRequest, but under mixed-case keys such as "Module", "UserId" and
 * "SchoolCategory". It also holds a "Captured_Details" array of BACaptureDetails, each with a
 * category id and a value. Gson writes the object as JSON; fields left unset are null and, under
 * Gson's default settings, are dropped from the output.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaselineAssessmentDataSubmitRequest {

    @SerializedName("Module")
    @Expose
    private String module;

    /**
     * The Java field userName is written as "UserId", not "USER_NAME" as in
     * BaselineAssessmentDataRequest.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;

    @SerializedName("School_Id")
    @Expose
    private String school_Id;

    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    /**
     * "SectionId" and "SessionId" have no underscore, while "School_Id" and "Child_Id" do; keep
     * each annotation exactly as the target JSON spells it.
     */
    @SerializedName("SectionId")
    @Expose
    private String section_Id;

    @SerializedName("Child_Id")
    @Expose
    private String child_id;

    @SerializedName("Class")
    @Expose
    private String className;

    @SerializedName("Learning_Progress")
    @Expose
    private String learning_Progress;

    @SerializedName("SchoolCategory")
    @Expose
    private String school_category;

    @SerializedName("Version")
    @Expose
    private String version;

    /**
     * This field has no initializer, so if setCaptureDetails is never called it stays null and, by
     * default, the key is omitted instead of being sent as an empty array.
     */
    @SerializedName("Captured_Details")
    @Expose
    private ArrayList<BACaptureDetails> captureDetails;


    public String getModule() {
        return module;
    }

    public String getUserName() {
        return userName;
    }

    public String getSchool_Id() {
        return school_Id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSection_Id() {
        return section_Id;
    }

    public String getChild_id() {
        return child_id;
    }

    public String getClassName() {
        return className;
    }

    public String getLearning_Progress() {
        return learning_Progress;
    }

    public String getSchool_category() {
        return school_category;
    }

    public String getVersion() {
        return version;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSchool_Id(String school_Id) {
        this.school_Id = school_Id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSection_Id(String section_Id) {
        this.section_Id = section_Id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setLearning_Progress(String learning_Progress) {
        this.learning_Progress = learning_Progress;
    }

    public void setSchool_category(String school_category) {
        this.school_category = school_category;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Stores a reference to the caller's list, so changes made to that list before serialization
     * appear in the JSON.
     */
    public void setCaptureDetails(ArrayList<BACaptureDetails> captureDetails) {
        this.captureDetails = captureDetails;
    }
}
