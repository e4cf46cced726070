/*
 * Request body for baseline assessment data: the caller fills school, module, user, version,
 * section, session, child, category, progress and class through the setters, and Gson writes them
 * under upper-case keys such as SCHOOL_ID and CHILD_ID.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaselineAssessmentDataRequest {

    /**
     * Keys here are upper-case with underscores, unlike the mixed-case keys of the other requests;
     * only the annotation text decides the key, not the Java name.
     */
    @SerializedName("SCHOOL_ID")
    @Expose
    private String school_Id;

    @SerializedName("MODULE")
    @Expose
    private String module;

    @SerializedName("USER_NAME")
    @Expose
    private String userName;

    @SerializedName("VERSION")
    @Expose
    private String version;

    @SerializedName("SECTION_ID")
    @Expose
    private String section_Id;

    /**
     * Spelled SESSIONID with no underscore, whereas the fetch and report requests send SESSION_ID
     * and AttDataSubRequest sends SessionId.
     */
    @SerializedName("SESSIONID")
    @Expose
    private String sessionId;

    /**
     * Holds a single CHILD_ID, so each child needs its own request object.
     */
    @SerializedName("CHILD_ID")
    @Expose
    private String child_id;

    @SerializedName("SCHOOL_CATEGORY")
    @Expose
    private String school_category;

    /**
     * A String, so whatever text the caller sets goes out quoted.
     */
    @SerializedName("LEARNING_PROGRESS")
    @Expose
    private String learning_Progress;

    /**
     * The field is className but the key is CLASS, because class itself cannot name a Java field.
     */
    @SerializedName("CLASS")
    @Expose
    private String className;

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
