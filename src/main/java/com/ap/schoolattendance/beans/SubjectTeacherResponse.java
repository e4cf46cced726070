/*
 * Receives two lists, teachers and subjects, in one reply along with the code and message. Gson
 * fills each list from its own JSON array.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubjectTeacherResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Nothing in this class links the two lists by index, so the teacher at a given position need
     * not relate to the subject at the same position. Either list is null when its key is missing.
     */
    @SerializedName("TeacherData")
    @Expose
    private ArrayList<TeacherData> teacherData;
    @SerializedName("SubjectData")
    @Expose
    private ArrayList<SubjectData> subjectData;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public ArrayList<TeacherData> getTeacherData() {
        return teacherData;
    }

    public void setTeacherData(ArrayList<TeacherData> teacherData) {
        this.teacherData = teacherData;
    }

    public ArrayList<SubjectData> getSubjectData() {
        return subjectData;
    }

    public void setSubjectData(ArrayList<SubjectData> subjectData) {
        this.subjectData = subjectData;
    }
}
