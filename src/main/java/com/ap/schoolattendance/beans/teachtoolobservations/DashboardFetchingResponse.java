/*
 * Holds the dashboard reply that Gson decodes from JSON. Each field is bound to a capitalised key
 * by its @SerializedName, so renaming a Java field is harmless, but changing an annotation string
 * breaks the mapping. Scalar values arrive as Strings, and any key missing from the reply leaves
 * its field null. The getters return the stored lists themselves, so a caller that edits a
 * returned list also edits this object.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashboardFetchingResponse {

    /**
     * A count carried as text, so callers must parse it and handle a null or non-numeric value
     * themselves.
     */
    @SerializedName("FeedbackPendingCnt")
    private String feedbackPendingCount;

    /**
     * Uses the same element type as statisticsSummaryList, so one piece of code can read both
     * lists even though they come from different keys.
     */
    @SerializedName("ObservationsInfoList")
    private ArrayList<StatisticsSummaryData> observationsInfoList;

    @SerializedName("ObservationsSummaryList")
    private ArrayList<ObservationsSummaryData> observationsSummaryList;

    /**
     * The response code and message are plain strings with no check here, so the caller decides
     * whether the reply counts as success.
     */
    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Uses the same element type as observationsSummaryList; only their JSON keys keep the two
     * lists apart.
     */
    @SerializedName("ReviewSummaryList")
    private ArrayList<ObservationsSummaryData> reviewSummaryList;

    @SerializedName("SchoolCategory")
    private String schoolCategory;

    @SerializedName("StatisticsList")
    private ArrayList<StatisticsSummaryData> statisticsSummaryList;

    @SerializedName("TasksList")
    private ArrayList<TasksSummaryData> tasksSummaryList;

    @SerializedName("TeacherObserver")
    private String teacherObserver;

    @SerializedName("UserFlag")
    private String userFlag;

    public String getFeedbackPendingCount() {
        return feedbackPendingCount;
    }

    public ArrayList<StatisticsSummaryData> getObservationsInfoList() {
        return observationsInfoList;
    }

    public ArrayList<ObservationsSummaryData> getObservationsSummaryList() {
        return observationsSummaryList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<ObservationsSummaryData> getReviewSummaryList() {
        return reviewSummaryList;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public ArrayList<StatisticsSummaryData> getStatisticsSummaryList() {
        return statisticsSummaryList;
    }

    public ArrayList<TasksSummaryData> getTasksSummaryList() {
        return tasksSummaryList;
    }

    public String getTeacherObserver() {
        return teacherObserver;
    }

    public String getUserFlag() {
        return userFlag;
    }

    /**
     * Setters store the given reference with no copy and no null check, so a later change to a
     * passed-in list shows through the matching getter.
     */
    public void setFeedbackPendingCount(String feedbackPendingCount) {
        this.feedbackPendingCount = feedbackPendingCount;
    }

    public void setObservationsInfoList(ArrayList<StatisticsSummaryData> observationsInfoList) {
        this.observationsInfoList = observationsInfoList;
    }

    public void setObservationsSummaryList(ArrayList<ObservationsSummaryData> observationsSummaryList) {
        this.observationsSummaryList = observationsSummaryList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setReviewSummaryList(ArrayList<ObservationsSummaryData> reviewSummaryList) {
        this.reviewSummaryList = reviewSummaryList;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setStatisticsSummaryList(ArrayList<StatisticsSummaryData> statisticsSummaryList) {
        this.statisticsSummaryList = statisticsSummaryList;
    }

    public void setTasksSummaryList(ArrayList<TasksSummaryData> tasksSummaryList) {
        this.tasksSummaryList = tasksSummaryList;
    }

    public void setTeacherObserver(String teacherObserver) {
        this.teacherObserver = teacherObserver;
    }

    public void setUserFlag(String userFlag) {
        this.userFlag = userFlag;
    }
}
