/*
 * Models a server reply to a dynamic-questionnaire request, one class serving many modules. It
 * holds question and option lists, previously submitted questions and options, student, plant,
 * green-point, rubric, pending and bank-detail lists, subject teachers, agenda items and a video
 * status block. Gson fills whichever keys the reply contains and leaves the rest null, so code
 * must null-check each list before reading it. Every field carries @Expose.
 */
package com.ap.schoolattendance.beans.common;

import com.ap.schoolattendance.beans.Datum;
import com.ap.schoolattendance.beans.GreenPoints;
import com.ap.schoolattendance.beans.PendingDatum;
import com.ap.schoolattendance.beans.PlantHealth;
import com.ap.schoolattendance.beans.Plants;
import com.ap.schoolattendance.beans.RubricksPoints;
import com.ap.schoolattendance.beans.StudentView;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectTeacher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tcs.dyamicfromlib.INFRA_Module.data.Options;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including each element of the lists below.
 * If an element type such as Datum, Questions or SubjectTeacher is not Serializable, writing fails
 * with NotSerializableException. The serialVersionUID is computed from the class shape, so adding
 * or removing fields stops earlier serialized forms from loading.
 */
public class CommonDynamicQuestionsResponse implements java.io.Serializable {
    @Expose
    @SerializedName("Data")
    public ArrayList<Datum> data;
    /**
     * The key "QuestionsList" fills this list of CommonQuestion, read through getLanguagesList;
     * renaming the field or its accessors leaves the key unchanged.
     */
    @Expose
    @SerializedName("QuestionsList")
    private ArrayList<CommonQuestion> languagesList;
    @Expose
    @SerializedName("OptionsList")
    private ArrayList<CommonOptionBean> optionList;

    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    @Expose
    @SerializedName("IsGcdo")
    private String isGcdo;

    /**
     * These public lists start null and stay null when the reply omits their key. When the key is
     * present, Gson builds an ArrayList, and an empty [] yields an empty list.
     */
    @Expose
    @SerializedName("PlantHealth")
    public List<PlantHealth> plantHealth = null;

    @Expose
    @SerializedName("PlantsList")
    public List<Plants> plantsList = null;

    @Expose
    @SerializedName("GreenPoints")
    public List<GreenPoints> greenPoints = null;

    @Expose
    @SerializedName("PendingData")
    public List<PendingDatum> pendingData = null;

    /**
     * Key "GetBankDetails" fills a list of Questions, read through getGetBankDetailsList.
     */
    @Expose
    @SerializedName("GetBankDetails")
    public List<Questions> getBankDetailsList = null;

    @Expose
    @SerializedName("StudentView")
    public List<StudentView> studentViewList = null;

    @Expose
    @SerializedName("RubricksPoints")
    public List<RubricksPoints> rubricksPoints = null;

    /**
     * This key starts with a lower-case d and Gson matches keys case-sensitively, so
     * "DynamicWidgetSubmissionList" would not fill it.
     */
    @Expose
    @SerializedName("dynamicWidgetSubmissionList")
    private ArrayList<ViewGroupBean> dynamicWidgetSubmissionList;


    /**
     * Students arrive as Options items, the same type as submittedOptionsList, so both lists are
     * read through the Options API.
     */
    @Expose
    @SerializedName("StudentsList")
    private List<Options> studentsList;
    @Expose
    @SerializedName("SubmittedQuestionsList")
    private List<Questions> submittedQuestionsList;
    @Expose
    @SerializedName("SubmittedOptionsList")
    private List<Options> submittedOptionsList;
    /**
     * "isSubmitFlag" starts lower-case while the video block's "IsSubmitted" starts upper-case;
     * they are separate keys and separate fields.
     */
    @Expose
    @SerializedName("isSubmitFlag")
    private String isSubmitFlag;

    /** The ELP/EMDP video of the selected month and class: whether it was watched to the end, where playback stopped (ms), its video and PDF links. */
    @Expose
    @SerializedName("IsSubmitted")
    private String isSubmitted;
    /**
     * The video fields have getters but no setters, so after deserialization they change only by
     * reflection. videoProgress is a String and needs parsing before any numeric use.
     */
    @Expose
    @SerializedName("VideoId")
    private String videoId;
    @Expose
    @SerializedName("VideoProgress")
    private String videoProgress;
    @Expose
    @SerializedName("PdfURL")
    private String pdfURL;
    @Expose
    @SerializedName("VideoURL")
    private String videoURL;

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoProgress() {
        return videoProgress;
    }

    public String getPdfURL() {
        return pdfURL;
    }

    public String getVideoURL() {
        return videoURL;
    }
    /**
     * The key is "SchoolID" with a capital D; a reply that uses "SchoolId" would leave schoolId
     * null.
     */
    @Expose
    @SerializedName("SchoolID")
    private String schoolId;
    /**
     * The setter takes an ArrayList, so a List of another implementation must be copied into one
     * first.
     */
    @Expose
    @SerializedName("SubjectTeachers")
    private ArrayList<SubjectTeacher> teachersList;

    @Expose
    @SerializedName("AgendaItems")
    private ArrayList<SubmitAgenda> submitAgenda;


    public ArrayList<Datum> getData() {
        return data;
    }

    public ArrayList<ViewGroupBean> getDynamicWidgetSubmissionList() {
        return dynamicWidgetSubmissionList;
    }

    public List<Questions> getGetBankDetailsList() {
        return getBankDetailsList;
    }

    public List<GreenPoints> getGreenPoints() {
        return greenPoints;
    }

    public String getIsGcdo() {
        return isGcdo;
    }

    public String getIsSubmitFlag() {
        return isSubmitFlag;
    }

    public ArrayList<CommonQuestion> getLanguagesList() {
        return languagesList;
    }

    public ArrayList<CommonOptionBean> getOptionList() {
        return optionList;
    }

    public List<PendingDatum> getPendingData() {
        return pendingData;
    }

    public List<PlantHealth> getPlantHealth() {
        return plantHealth;
    }

    public List<Plants> getPlantsList() {
        return plantsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<RubricksPoints> getRubricksPoints() {
        return rubricksPoints;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public List<StudentView> getStudentViewList() {
        return studentViewList;
    }

    public List<Options> getStudentsList() {
        return studentsList;
    }

    public ArrayList<SubmitAgenda> getSubmitAgenda() {
        return submitAgenda;
    }

    public List<Options> getSubmittedOptionsList() {
        return submittedOptionsList;
    }

    public List<Questions> getSubmittedQuestionsList() {
        return submittedQuestionsList;
    }

    public ArrayList<SubjectTeacher> getTeachersList() {
        return teachersList;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    public void setDynamicWidgetSubmissionList(ArrayList<ViewGroupBean> dynamicWidgetSubmissionList) {
        this.dynamicWidgetSubmissionList = dynamicWidgetSubmissionList;
    }

    public void setGetBankDetailsList(List<Questions> getBankDetailsList) {
        this.getBankDetailsList = getBankDetailsList;
    }

    public void setGreenPoints(List<GreenPoints> greenPoints) {
        this.greenPoints = greenPoints;
    }

    public void setIsGcdo(String isGcdo) {
        this.isGcdo = isGcdo;
    }

    public void setIsSubmitFlag(String isSubmitFlag) {
        this.isSubmitFlag = isSubmitFlag;
    }

    public void setLanguagesList(ArrayList<CommonQuestion> languagesList) {
        this.languagesList = languagesList;
    }

    public void setOptionList(ArrayList<CommonOptionBean> optionList) {
        this.optionList = optionList;
    }

    public void setPendingData(List<PendingDatum> pendingData) {
        this.pendingData = pendingData;
    }

    public void setPlantHealth(List<PlantHealth> plantHealth) {
        this.plantHealth = plantHealth;
    }

    public void setPlantsList(List<Plants> plantsList) {
        this.plantsList = plantsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setRubricksPoints(List<RubricksPoints> rubricksPoints) {
        this.rubricksPoints = rubricksPoints;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentViewList(List<StudentView> studentViewList) {
        this.studentViewList = studentViewList;
    }

    public void setStudentsList(List<Options> studentsList) {
        this.studentsList = studentsList;
    }

    public void setSubmitAgenda(ArrayList<SubmitAgenda> submitAgenda) {
        this.submitAgenda = submitAgenda;
    }

    public void setSubmittedOptionsList(List<Options> submittedOptionsList) {
        this.submittedOptionsList = submittedOptionsList;
    }

    public void setSubmittedQuestionsList(List<Questions> submittedQuestionsList) {
        this.submittedQuestionsList = submittedQuestionsList;
    }

    public void setTeachersList(ArrayList<SubjectTeacher> teachersList) {
        this.teachersList = teachersList;
    }

    @Override
    public String toString() {
        // Prints only responseCode, responseMessage, isSubmitFlag and the question and option
        // lists. Each list prints through its elements' toString, so the line grows with list size
        // and omits every other field.
        return "CommonDynamicQuestionsResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", isSubmitFlag='" + isSubmitFlag + '\'' +
                ", languagesList=" + languagesList +
                ", optionList=" + optionList +
                '}';
    }
}
