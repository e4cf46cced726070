/*
 * A request bean with ten string fields: module, user name, school, session, section, child,
 * class, learning progress, school category and version. Gson writes them under all-uppercase keys
 * such as "USER_NAME" and "SESSIONID". BaselineAssessmentDataSubmitRequest holds the same Java
 * fields but maps them to mixed-case keys such as "UserId" and "SessionId". JSON produced by one
 * class therefore does not fill the other, and values have to be copied across field by field.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaselineAssessmentDataRequest {

    @SerializedName("MODULE")
    @Expose
    private String module;

    /**
     * The key here is "USER_NAME", whereas BaselineAssessmentDataSubmitRequest writes the same
     * Java field as "UserId".
     */
    @SerializedName("USER_NAME")
    @Expose
    private String userName;

    @SerializedName("SCHOOL_ID")
    @Expose
    private String school_Id;

    /**
     * "SESSIONID" has no underscore, while "SCHOOL_ID" and "SECTION_ID" do; each string must match
     * the expected JSON key exactly.
     */
    @SerializedName("SESSIONID")
    @Expose
    private String sessionId;

    @SerializedName("SECTION_ID")
    @Expose
    private String section_Id;

    @SerializedName("CHILD_ID")
    @Expose
    private String child_id;

    /**
     * Named className because class is a reserved word in Java; the JSON key remains "CLASS".
     */
    @SerializedName("CLASS")
    @Expose
    private String className;

    @SerializedName("LEARNING_PROGRESS")
    @Expose
    private String learning_Progress;

    @SerializedName("SCHOOL_CATEGORY")
    @Expose
    private String school_category;

    @SerializedName("VERSION")
    @Expose
    private String version;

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
}
