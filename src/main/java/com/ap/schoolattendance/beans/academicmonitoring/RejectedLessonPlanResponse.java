/*
 * Receives the reply listing rejected lesson plans: Gson fills the list from
 * "Rejected_Lesson_Plans", and each entry is a RejectedLessonPlans with its own nested question
 * list.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RejectedLessonPlanResponse {

    /**
     * Left null when the reply has no such key, so callers must check before looping.
     */
    @SerializedName("Rejected_Lesson_Plans")
    @Expose
    private ArrayList<RejectedLessonPlans> rejectedLessonPlans;

    /**
     * The Java name is responsMessage and its accessors follow that spelling, while the JSON key
     * is "ResponseMessage", so callers must use getResponsMessage.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private String responsMessage;

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;

    public ArrayList<RejectedLessonPlans> getRejectedLessonPlans() {
        return rejectedLessonPlans;
    }

    public String getResponsMessage() {
        return responsMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setRejectedLessonPlans(ArrayList<RejectedLessonPlans> rejectedLessonPlans) {
        this.rejectedLessonPlans = rejectedLessonPlans;
    }

    public void setResponsMessage(String responsMessage) {
        this.responsMessage = responsMessage;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }
}
