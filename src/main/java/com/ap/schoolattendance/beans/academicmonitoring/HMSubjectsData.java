/*
 * A plain holder with four string fields and no serialisation annotations, filled field by field
 * through its setters.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

/**
 * One subject of a class as the local database lists it, with the subject's flag.
 */
public class HMSubjectsData {
    private String classId;
    private String subjectId;
    private String subjectName;
    /**
     * Kept as the string given; no flag values are defined or checked here.
     */
    private String subjectFlag;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectFlag() {
        return subjectFlag;
    }

    public void setSubjectFlag(String subjectFlag) {
        this.subjectFlag = subjectFlag;
    }
}
