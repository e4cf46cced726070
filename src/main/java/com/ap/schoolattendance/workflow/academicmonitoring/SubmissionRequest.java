/*
 * Holds the fields of a submission request that Gson turns into JSON. Each field is sent under the
 * key given by its SerializedName annotation, such as classId under CLASS_ID. Values can only be
 * set through the setters, and fields left unset stay null.
 */
package com.ap.schoolattendance.workflow.academicmonitoring;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so an instance can be put into a Bundle or Intent; that also needs the objects in
 * the list to be serializable.
 */
public class SubmissionRequest implements Serializable {


    @SerializedName("CLASS_ID")
    private String classId;
    @SerializedName("CONCEPT_ID")
    private String conceptId;
    @SerializedName("DATE")
    private String date;
    @SerializedName("IMAGE")
    private String image;
    @SerializedName("IS_CONDUCTED")
    private String isConducted;
    @SerializedName("LESSON_ID")
    private String lessonId;
    @SerializedName("MEDIUM_ID")
    private String mediumId;
    @SerializedName("MODULE")
    private String module;
    @SerializedName("PERIOD_ID")
    private String periodId;
    @SerializedName("REMARKS")
    private String remarks;
    /**
     * This key is mixed case, unlike the upper-case keys around it, so the JSON carries SchoolId
     * exactly as written.
     */
    @SerializedName("SchoolId")
    private String schoolId;
    @SerializedName("SECTION_ID")
    private String sectionId;
    @SerializedName("SESSION_ID")
    private String sessionId;
    @SerializedName("SUBJECT_ID")
    private String subjectId;
    /**
     * Sent as a JSON array under TEACHING_MODE, with one object per list entry.
     */
    @SerializedName("TEACHING_MODE")
    private ArrayList<TeachingModes> teachingModes;
    @SerializedName("USER_NAME")
    private String username;
    @SerializedName("VERSION")
    private String version;

    public final void setClassId(String str) {
        this.classId = str;
    }

    /**
     * Takes no argument and always sets an empty string. CONCEPT_ID is therefore sent as empty,
     * rather than left out as a null field would be under Gson's default settings.
     */
    public final void clearConceptId() {
        this.conceptId = "";
    }

    public final void setDate(String str) {
        this.date = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setIsConducted(String str) {
        this.isConducted = str;
    }

    public final void setLessonId(String str) {
        this.lessonId = str;
    }

    public final void setMediumId(String str) {
        this.mediumId = str;
    }

    /**
     * The module value is fixed to SUBMISSION here rather than passed in.
     */
    public final void setModuleSubmission() {
        this.module = "SUBMISSION";
    }

    public final void setPeriodId(String str) {
        this.periodId = str;
    }

    public final void setRemarks(String str) {
        this.remarks = str;
    }

    public final void setSchoolId(String str) {
        this.schoolId = str;
    }

    public final void setSectionId(String str) {
        this.sectionId = str;
    }

    public final void setSessionId(String str) {
        this.sessionId = str;
    }

    public final void setSubjectId(String str) {
        this.subjectId = str;
    }

    public final void setTeachingModes(ArrayList<TeachingModes> arrayList) {
        this.teachingModes = arrayList;
    }

    public final void setUsername(String str) {
        this.username = str;
    }

    public final void setVersion(String str) {
        this.version = str;
    }
}
