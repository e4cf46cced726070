/*
 * Gson builds this reply from JSON with a ResponseCode, a ResponseMessage and two independent
 * lists: TeacherData entries from the Teachers key and MappedClass entries from the MappedClasses
 * key. Nothing here links an entry in one list to an entry in the other.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchTeachersResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Either list is null rather than empty when its key is missing from the reply, so each needs
     * its own null check before use.
     */
    @SerializedName("Teachers")
    @Expose
    private ArrayList<TeacherData> teachers;
    @SerializedName("MappedClasses")
    @Expose
    private ArrayList<MappedClass> mappedClasses;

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

    public ArrayList<TeacherData> getTeachers() {
        return teachers;
    }

    public void setTeachers(ArrayList<TeacherData> teachers) {
        this.teachers = teachers;
    }

    public ArrayList<MappedClass> getMappedClasses() {
        return mappedClasses;
    }

    public void setMappedClasses(ArrayList<MappedClass> mappedClasses) {
        this.mappedClasses = mappedClasses;
    }
}
