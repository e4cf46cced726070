/*
 * Describes one class in a submission: a class id sent under the key Class, with nested lists of
 * SectionsRequest and SubjectsRequest that Gson serializes as JSON arrays.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassesRequest {
    @Expose
    @SerializedName("Class")
    private String classId;
    @Expose
    @SerializedName("Sections")
    private ArrayList<SectionsRequest> sections;
    @Expose
    @SerializedName("Subjects")
    private ArrayList<SubjectsRequest> subjects;

    public String getClassId() {
        return classId;
    }

    public ArrayList<SectionsRequest> getSections() {
        return sections;
    }

    public ArrayList<SubjectsRequest> getSubjects() {
        return subjects;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSections(ArrayList<SectionsRequest> sections) {
        this.sections = sections;
    }

    public void setSubjects(ArrayList<SubjectsRequest> subjects) {
        this.subjects = subjects;
    }

    /**
     * Builds a debug string from the id and the two lists; each list prints through its elements'
     * own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "ClassesRequest{" +
                "classId='" + classId + '\'' +
                ", sections=" + sections +
                ", subjects=" + subjects +
                '}';
    }
}
