/*
 * Holds one student's entry for a school games module, sent or read as JSON through Gson. Each
 * field is a String bound to a fixed JSON key by @SerializedName, and the getters and setters only
 * read and write those fields, with no checks or defaults. A field that is never set stays null,
 * and under Gson's default settings a null field is left out of the written JSON. Identifiers such
 * as school, session, game and size ids travel as text, so any numeric meaning is up to the code
 * that fills them.
 */
package com.ap.schoolattendance.beans.academicmonitoring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolGamesModuleSubRequest {
    @SerializedName("Student_Id")
    @Expose
    private String studentId;
    @SerializedName("School_Id")
    @Expose
    private String schoolId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("GameId")
    @Expose
    private String gameId;
    @SerializedName("Game_SubCat_Id")
    @Expose
    private String gameSubcatId;
    /**
     * The JSON key is "UserId" but the value is kept in userName, so code that fills the request
     * must put the user id here.
     */
    @SerializedName("UserId")
    @Expose
    private String userName;
    @SerializedName("Version")
    @Expose
    private String version;
    /**
     * "Class" is bound to classId, so a JSON {"Class":"6"} leaves "6" in classId.
     */
    @SerializedName("Class")
    @Expose
    private String classId;
    @SerializedName("SectionId")
    @Expose
    private String sectionId;
    @SerializedName("AgeCategoryId")
    @Expose
    private String ageCategoryId;
    @SerializedName("Module")
    @Expose
    private String module;

    /**
     * Gson matches this key letter for letter as written here, so renaming the Java field does not
     * change what goes over the wire.
     */
    @SerializedName("Sheo_Size_Id")
    @Expose
    private String shoeSizeId;
    @SerializedName("Dress_Size_Id")
    @Expose
    private String dressSizeId;
    /**
     * Like every other field here, the category is a free String; nothing in this class limits its
     * values.
     */
    @SerializedName("School_Category")
    @Expose
    private String schoolCategory;

    public String getAgeCategoryId() {
        return ageCategoryId;
    }

    public String getClassId() {
        return classId;
    }

    public String getDressSizeId() {
        return dressSizeId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameSubcatId() {
        return gameSubcatId;
    }

    public String getModule() {
        return module;
    }

    public String getSchoolCategory() {
        return schoolCategory;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShoeSizeId() {
        return shoeSizeId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersion() {
        return version;
    }

    public void setAgeCategoryId(String ageCategoryId) {
        this.ageCategoryId = ageCategoryId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setDressSizeId(String dressSizeId) {
        this.dressSizeId = dressSizeId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameSubcatId(String gameSubcatId) {
        this.gameSubcatId = gameSubcatId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSchoolCategory(String schoolCategory) {
        this.schoolCategory = schoolCategory;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShoeSizeId(String shoeSizeId) {
        this.shoeSizeId = shoeSizeId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
