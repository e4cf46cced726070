/*
 * Receives the reply to a pending-lesson-plan request: Gson fills the list from the
 * "Pending_Lesson_Plan" array and the two status strings from their own keys.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PendingLPResponse {

    /**
     * Starts null, so when the reply has no "Pending_Lesson_Plan" key the getter returns null
     * rather than an empty list, and callers must check before iterating.
     */
    @SerializedName("Pending_Lesson_Plan")
    @Expose
    private ArrayList<PendingLessonPlans> pendingLessonPlans;

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;


    public ArrayList<PendingLessonPlans> getPendingLessonPlans() {
        return pendingLessonPlans;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setPendingLessonPlans(ArrayList<PendingLessonPlans> pendingLessonPlans) {
        this.pendingLessonPlans = pendingLessonPlans;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
