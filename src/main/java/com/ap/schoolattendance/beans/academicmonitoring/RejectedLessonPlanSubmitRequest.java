/*
 * Carries a resubmission of a rejected lesson plan: the lesson's class, medium and subject, the
 * remarks, up to three images, and the school, session, user, module and version values. Gson
 * writes each field under its annotated key. With Gson's default settings, a field left null is
 * omitted from the JSON rather than sent as null. The image fields take whatever string the caller
 * has prepared, and this class neither encodes nor checks them.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RejectedLessonPlanSubmitRequest {


    /**
     * Uses the request key "Class", matching PendingLPRequest, not the "Class_Id" key found on the
     * response beans.
     */
    @SerializedName("Class")
    @Expose
    private String classId;

    /**
     * The image keys are "Image1_LP", "Image2_LP" and "Image3_LP", which differ from the
     * "Image_One_URL" style keys of PendingLessonPlans. Values from one can be copied into the
     * other through getters and setters, but the same JSON cannot be reused.
     */
    @SerializedName("Image1_LP")
    @Expose
    private String image1LP;


    @SerializedName("Image2_LP")
    @Expose
    private String image2LP;


    @SerializedName("Image3_LP")
    @Expose
    private String image3LP;


    @SerializedName("Lesson_Id")
    @Expose
    private String lessonId;

    @SerializedName("Medium_Id")
    @Expose
    private String mediumId;


    @SerializedName("Module")
    @Expose
    private String module;


    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("School_Category")
    @Expose
    private String schoolCategory;


    @SerializedName("School_Id")
    @Expose
    private String schoolId;


    @SerializedName("SessionId")
    @Expose
    private String sessionId;


    @SerializedName("Subject_Id")
    @Expose
    private String subjectId;


    /**
     * Named userName but sent as "UserId"; here the accessors are getUserName and setUserName.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;


    @SerializedName("Version")
    @Expose
    private String version;


    public String getClassId() {
        return classId;
    }

    public String getImage1LP() {
        return image1LP;
    }

    public String getImage2LP() {
        return image2LP;
    }

    public String getImage3LP() {
        return image3LP;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getModule() {
        return module;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setImage1LP(String image1LP) {
        this.image1LP = image1LP;
    }

    public void setImage2LP(String image2LP) {
        this.image2LP = image2LP;
    }

    public void setImage3LP(String image3LP) {
        this.image3LP = image3LP;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
