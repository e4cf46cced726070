/*
 * Receives the JSON reply for a student list: response code and message plus the students under
 * "Student_List", each parsed by Gson into a BaselineStudentData from another package.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.ap.schoolattendance.beans.BaselineStudentData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetChildrenDataRes {
    @SerializedName("ResponseCode")
    @Expose
    private String RESPONSE_CODE;

    @SerializedName("ResponseMessage")
    @Expose
    private String RESPONSE_MESSAGE;

    /**
     * Null if the reply omits "Student_List"; the field name students_list has no effect on
     * parsing, only the annotation key does.
     */
    @SerializedName("Student_List")
    @Expose
    private ArrayList<BaselineStudentData> students_list;

    public String getRESPONSE_CODE() {
        return RESPONSE_CODE;
    }

    public String getRESPONSE_MESSAGE() {
        return RESPONSE_MESSAGE;
    }

    public ArrayList<BaselineStudentData> getStudents_list() {
        return students_list;
    }

    public void setRESPONSE_CODE(String RESPONSE_CODE) {
        this.RESPONSE_CODE = RESPONSE_CODE;
    }

    public void setRESPONSE_MESSAGE(String RESPONSE_MESSAGE) {
        this.RESPONSE_MESSAGE = RESPONSE_MESSAGE;
    }

    public void setStudents_list(ArrayList<BaselineStudentData> students_list) {
        this.students_list = students_list;
    }
}
