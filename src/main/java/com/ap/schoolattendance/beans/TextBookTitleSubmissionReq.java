/*
 * Builds a JSON body with the same session fields and class and medium ids as
 * TextBookTitleRequest, plus a Titles array of Titles entries. Each entry carries only a TitleId
 * and a Quantity, the two TextBookTitle values under those same keys. Entries can therefore be
 * built by copying those two values from each edited TextBookTitle.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TextBookTitleSubmissionReq {

    @Expose
    @SerializedName("ClassId")
    private String classId;

    @Expose
    @SerializedName("MediumId")
    private String mediumId;

    @Expose
    @SerializedName("Module")
    private String module;

    @Expose
    @SerializedName("SchoolId")
    private String schoolId;

    @Expose
    @SerializedName("SessionId")
    private String sessionId;

    /**
     * Gson writes the list as a JSON array under Titles, in list order. Under default settings a
     * null list is left out of the output, while an empty list becomes an empty array.
     */
    @Expose
    @SerializedName("Titles")
    private ArrayList<Titles> titlesArrayList;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("Version")
    private String version;

    public String getClassId() {
        return classId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<Titles> getTitlesArrayList() {
        return titlesArrayList;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTitlesArrayList(ArrayList<Titles> titlesArrayList) {
        this.titlesArrayList = titlesArrayList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
