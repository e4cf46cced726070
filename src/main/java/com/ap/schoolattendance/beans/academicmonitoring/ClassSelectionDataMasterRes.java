/*
 * Models a reply that supplies five master lists, for school types, classes, mediums, sections and
 * teachers, plus a response code and message. Gson fills each ArrayList from the matching JSON
 * array. A key missing from the reply leaves its list null rather than empty, so callers need a
 * null check before iterating. The getters return the stored lists themselves, so a change a
 * caller makes to one is seen by every other holder of this object.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClassSelectionDataMasterRes {
    @Expose
    @SerializedName("SchoolTypes")
    private ArrayList<SchoolTypeDetails> schoolTypesList;

    /**
     * Each element is a ClassDetailsMaster, whose local flag fields are not part of this JSON and
     * start from that class's defaults.
     */
    @Expose
    @SerializedName("ClassesMaster")
    private ArrayList<ClassDetailsMaster> classDetailsMasterList;

    @Expose
    @SerializedName("MediumsData")
    private ArrayList<MediumsMasterData> mediumsMasterList;

    @Expose
    @SerializedName("SectionsMaster")
    private ArrayList<SectionDataMaster> sectionsMasterList;

    @Expose
    @SerializedName("TeachersMaster")
    private ArrayList<TeacherDetails> teachersMasterList;

    /**
     * The code and the message are kept as strings exactly as received; nothing here interprets
     * them.
     */
    @Expose
    @SerializedName("ResponseCode")
    private String responseCode;

    @Expose
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ArrayList<ClassDetailsMaster> getClassDetailsMasterList() {
        return classDetailsMasterList;
    }

    public ArrayList<MediumsMasterData> getMediumsMasterList() {
        return mediumsMasterList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ArrayList<SchoolTypeDetails> getSchoolTypesList() {
        return schoolTypesList;
    }

    public ArrayList<SectionDataMaster> getSectionsMasterList() {
        return sectionsMasterList;
    }

    public ArrayList<TeacherDetails> getTeachersMasterList() {
        return teachersMasterList;
    }

    public void setClassDetailsMasterList(ArrayList<ClassDetailsMaster> classDetailsMasterList) {
        this.classDetailsMasterList = classDetailsMasterList;
    }

    public void setMediumsMasterList(ArrayList<MediumsMasterData> mediumsMasterList) {
        this.mediumsMasterList = mediumsMasterList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSchoolTypesList(ArrayList<SchoolTypeDetails> schoolTypesList) {
        this.schoolTypesList = schoolTypesList;
    }

    public void setSectionsMasterList(ArrayList<SectionDataMaster> sectionsMasterList) {
        this.sectionsMasterList = sectionsMasterList;
    }

    public void setTeachersMasterList(ArrayList<TeacherDetails> teachersMasterList) {
        this.teachersMasterList = teachersMasterList;
    }
}
