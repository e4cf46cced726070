/*
 * A student-list reply as read by Gson: a response code and message, a team size, two separate
 * lists of Students and a status note. The two lists come from different keys, "TfStudentsList"
 * and "StudentsList", and each is null when its key is missing. The status note has no getter and
 * is read through its public field.
 */
package com.ap.schoolattendance.beans.sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TFStudentsListResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Team size arrives as text, so a caller comparing it with a list's size must parse it first,
     * and a non-numeric value fails that parse.
     */
    @SerializedName("TeamSize")
    @Expose
    private String teamSize;
    @SerializedName("TfStudentsList")
    @Expose
    private ArrayList<Students> tfStudentsList;
    @SerializedName("StudentsList")
    @Expose
    private ArrayList<Students> studentsList;

    /** The server's note on a district user's student check, shown before the list. */
    @SerializedName("StatusMsg")
    @Expose
    public String statusMsg;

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

    public String getTeamSize() {
        return teamSize;
    }

    public void setTeamSize(String teamSize) {
        this.teamSize = teamSize;
    }

    public ArrayList<Students> getTfStudentsList() {
        return tfStudentsList;
    }

    public void setTfStudentsList(ArrayList<Students> tfStudentsList) {
        this.tfStudentsList = tfStudentsList;
    }

    public ArrayList<Students> getStudentsList() {
        return studentsList;
    }

    public void setStudentsList(ArrayList<Students> studentsList) {
        this.studentsList = studentsList;
    }
}
