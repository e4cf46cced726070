/*
 * Wraps the server reply to a subjects request: a response code and message, plus the
 * SubjectsLessons array, which Gson reads into a list of subject-lesson entries.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonPlanPreparationSubjectsResponse {
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;
    /**
     * Left null when SubjectsLessons is missing from the JSON. No field here carries Expose, so a
     * Gson that requires that annotation would leave all three fields null.
     */
    @SerializedName("SubjectsLessons")
    private ArrayList<LessonPlanPreparationSubjectsData> subjectsLessonsDataList = null;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<LessonPlanPreparationSubjectsData> getSubjectsLessonsDataList() {
        return subjectsLessonsDataList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSubjectsLessonsDataList(ArrayList<LessonPlanPreparationSubjectsData> subjectsLessonsDataList) {
        this.subjectsLessonsDataList = subjectsLessonsDataList;
    }
}
