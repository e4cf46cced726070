/*
 * Carries one child's baseline assessment submission to the server, and Gson writes each field
 * under the key in its annotation. The caller fills it through the setters, including the list of
 * captured answers. The annotated keys, not the Java names, decide the shape of the request, so
 * renaming a field changes nothing on the wire.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaselineAssessmentDataSubmitRequest {
    /**
     * Sent as a nested JSON array. It has no initial value, so it stays null until
     * setCaptureDetails is called, and Gson leaves null fields out by default.
     */
    @SerializedName("Captured_Details")
    @Expose
    private ArrayList<BACaptureDetails> captureDetails;
    @SerializedName("Child_Id")
    @Expose
    private String child_id;
    /**
     * The JSON key Class is the Java keyword class with a capital letter, so it is bound to
     * className only through the annotation.
     */
    @SerializedName("Class")
    @Expose
    private String className;
    @SerializedName("Learning_Progress")
    @Expose
    private String learning_Progress;
    @SerializedName("Module")
    @Expose
    private String module;
    @SerializedName("School_Id")
    @Expose
    private String school_Id;
    /**
     * The key is SchoolCategory with no underscore, while School_Id and Section_Id use other
     * spellings; each key must match the annotation exactly.
     */
    @SerializedName("SchoolCategory")
    @Expose
    private String school_category;
    @SerializedName("SectionId")
    @Expose
    private String section_Id;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    /**
     * The JSON key is UserId even though the field and its accessors are named userName, so
     * whatever setUserName receives is sent under UserId.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;
    @SerializedName("Version")
    @Expose
    private String version;

    public String getChild_id() {
        return child_id;
    }

    public String getClassName() {
        return className;
    }

    public String getLearning_Progress() {
        return learning_Progress;
    }

    public String getModule() {
        return module;
    }

    public String getSchool_Id() {
        return school_Id;
    }

    public String getSchool_category() {
        return school_category;
    }

    public String getSection_Id() {
        return section_Id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setCaptureDetails(ArrayList<BACaptureDetails> captureDetails) {
        this.captureDetails = captureDetails;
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

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchool_Id(String school_Id) {
        this.school_Id = school_Id;
    }

    public void setSchool_category(String school_category) {
        this.school_category = school_category;
    }

    public void setSection_Id(String section_Id) {
        this.section_Id = section_Id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
