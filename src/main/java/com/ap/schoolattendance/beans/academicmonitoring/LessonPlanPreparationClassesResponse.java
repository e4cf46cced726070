/*
 * Wraps the server reply that lists classes and sections. Gson reads ResponseCode and
 * ResponseMessage into strings and the ClassesSections array into a list of class-section entries.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonPlanPreparationClassesResponse {
    /**
     * Starts null and stays null when the reply has no ClassesSections key, so callers need to
     * check for null as well as for an empty list before iterating.
     */
    @SerializedName("ClassesSections")
    @Expose
    public ArrayList<LessonPlanPreparationClassesData> lessonPlanPreparationData = null;
    @SerializedName("ResponseCode")
    @Expose
    public String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    public String responseMessage;

    public ArrayList<LessonPlanPreparationClassesData> getLessonPlanPreparationData() {
        return lessonPlanPreparationData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setLessonPlanPreparationData(ArrayList<LessonPlanPreparationClassesData> lessonPlanPreparationData) {
        this.lessonPlanPreparationData = lessonPlanPreparationData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
