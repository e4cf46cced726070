/*
 * Request body for fetching teaching methods, serialized by Gson under the JSON keys given in each
 * SerializedName annotation. Callers fill it through the setters, and setTeachingMethodsModule
 * fixes Module to a constant rather than taking an argument. Any field never set stays null, and a
 * default Gson instance leaves null fields out of the JSON.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetTeachingMethodsRequest implements Serializable {

    @SerializedName("UserId")
    private String userId;
    @SerializedName("Version")
    private String version;


    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setTeachingMethodsModule() {
        module = "GET TEACHING METHODS";
    }

    public final void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public final void setClassId(String classId) {
        this.classId = classId;
    }

    public final void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public final void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("MediumId")
    private String mediumId;

    @SerializedName("ClassId")
    private String classId;
    @SerializedName("SubjectId")
    private String subjectId;
    @SerializedName("LessonId")
    private String lessonId;
    @SerializedName("Module")
    private String module;

}
