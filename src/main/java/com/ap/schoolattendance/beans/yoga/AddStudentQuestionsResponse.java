/*
 * Holds the server's reply for the add-student question flow as a Gson data object: Gson fills
 * each field from the JSON key named in its @SerializedName, and callers read the result through
 * the getters. Every field carries @Expose, so the class deserializes the same whether or not the
 * Gson instance excludes unexposed fields. The class has no logic of its own: setters only replace
 * references, and getters return the stored lists themselves, so a caller that edits a returned
 * list changes this object's state.
 */
package com.ap.schoolattendance.beans.yoga;

import com.ap.schoolattendance.beans.StudentView;
import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.common.ViewGroupBean;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectTeacher;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tcs.dyamicfromlib.INFRA_Module.data.Options;
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions;

import java.util.ArrayList;
import java.util.List;

public class AddStudentQuestionsResponse {
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Uses the form library's Questions type, so the questions arrive ready for that library to
     * render; stays null if the reply has no QuestionsList key.
     */
    @Expose
    @SerializedName("QuestionsList")
    private List<Questions> questionsList;


    /**
     * Kept as a String rather than a boolean, so whatever text the server sends is stored
     * unchanged and any check on it must compare strings.
     */
    @Expose
    @SerializedName("IsGcdo")
    private String isGcdo;


    /**
     * Also a String, for the same reason as isGcdo; nothing in this class turns it into a boolean.
     */
    @Expose
    @SerializedName("isSubmitFlag")
    private String isSubmitFlag;


    /**
     * The null initializer matters only when the key is absent, because Gson then leaves it in
     * place; callers should check each of these list fields for null before looping.
     */
    @Expose
    @SerializedName("SubjectTeachers")
    private ArrayList<SubjectTeacher> teachersList = null;

    @Expose
    @SerializedName("OptionsList")
    private ArrayList<CommonOptionBean> optionList = null;


    @Expose
    @SerializedName("dynamicWidgetSubmissionList")
    private ArrayList<ViewGroupBean> dynamicWidgetSubmissionList = null;


    @Expose
    @SerializedName("AgendaItems")
    private ArrayList<SubmitAgenda> submitAgenda = null;

    @Expose
    @SerializedName("SchoolID")
    private String schoolId;

    /**
     * Student entries reuse the library's Options type rather than a separate student bean, so
     * they can be fed to the same option widgets.
     */
    @Expose
    @SerializedName("StudentsList")
    private List<Options> studentsList;


    /**
     * Public as well as reachable through its getter and setter, so code may read or replace it
     * directly without going through the accessors.
     */
    @Expose
    @SerializedName("StudentView")
    public List<StudentView> studentViewList;

    public ArrayList<ViewGroupBean> getDynamicWidgetSubmissionList() {
        return dynamicWidgetSubmissionList;
    }

    public String getIsGcdo() {
        return isGcdo;
    }

    public String getIsSubmitFlag() {
        return isSubmitFlag;
    }

    public ArrayList<CommonOptionBean> getOptionList() {
        return optionList;
    }

    public List<Questions> getQuestionsList() {
        return questionsList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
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

    public ArrayList<SubjectTeacher> getTeachersList() {
        return teachersList;
    }

    public void setDynamicWidgetSubmissionList(ArrayList<ViewGroupBean> dynamicWidgetSubmissionList) {
        this.dynamicWidgetSubmissionList = dynamicWidgetSubmissionList;
    }

    public void setIsGcdo(String isGcdo) {
        this.isGcdo = isGcdo;
    }

    public void setIsSubmitFlag(String isSubmitFlag) {
        this.isSubmitFlag = isSubmitFlag;
    }

    public void setOptionList(ArrayList<CommonOptionBean> optionList) {
        this.optionList = optionList;
    }

    public void setQuestionsList(List<Questions> questionsList) {
        this.questionsList = questionsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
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

    public void setTeachersList(ArrayList<SubjectTeacher> teachersList) {
        this.teachersList = teachersList;
    }

    /**
     * Prints only the response code, message, submit flag and option list; the question, teacher,
     * agenda, student, view and widget lists are left out, so log lines built from this object do
     * not show them.
     */
    @Override
    public String toString() {
        return "CommonDynamicQuestionsResponse{" +
                "responseCode='" + responseCode + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", isSubmitFlag='" + isSubmitFlag + '\'' +
                ", optionList=" + optionList +
                '}';
    }
}
