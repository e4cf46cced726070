/*
 * Groups one subject id with the list of teachers for it, so Gson writes a JSON object with
 * "SUBJECT_ID" and a nested "Teachers" array of TeacherRequest objects. The list is kept and
 * returned as the same object, not copied.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectsRequest {
    @SerializedName("SUBJECT_ID")
    @Expose
    private String subjectId;

    @SerializedName("Teachers")
    @Expose
    private ArrayList<TeacherRequest> teachers;

    public SubjectsRequest() {
    }

    public String getSubjectId() {
        return subjectId;
    }

    public ArrayList<TeacherRequest> getTeachers() {
        return teachers;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeachers(ArrayList<TeacherRequest> teachers) {
        this.teachers = teachers;
    }

    /**
     * Prints the subject id and the teachers list through the list's own toString, which calls
     * toString on each TeacherRequest.
     */
    @Override
    public String toString() {
        return "SubjectsRequest{" +
                "subjectId='" + subjectId + '\'' +
                ", teachers=" + teachers +
                '}';
    }
}
