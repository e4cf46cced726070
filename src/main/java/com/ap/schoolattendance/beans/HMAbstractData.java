/*
 * Carries one class's row of a summary as Gson reads it: class name, absent, present and student
 * counts, several opted counts, values under keys beginning AI_ and MDM_, and Is_HM_Approved.
 * Every count is a String, so arithmetic needs parsing first. Integer.parseInt throws
 * NumberFormatException when such a value is null or not a number. Field names mostly mirror their
 * JSON keys, with one exception noted below.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HMAbstractData {

    @SerializedName("ClassName")
    @Expose
    private String ClassName;

    @SerializedName("NoOfAbsent")
    @Expose
    private String NoOfAbsent;
    @SerializedName("NoOfPresent")
    @Expose
    private String NoOfPresent;

    @SerializedName("NoOfStudents")
    @Expose
    private String NoOfStudents;

    /**
     * NoOfRagiOpted is read from the RAGI_JAVA key, not from a key matching its name, so a reply
     * carrying a NoOfRagiOpted key would leave this field null.
     */
    @SerializedName("RAGI_JAVA")
    @Expose
    private String NoOfRagiOpted;

    @SerializedName("NoOfChikkiOpted")
    @Expose
    private String NoOfChikkiOpted;

    /**
     * AI_NoOfStudents and NoOfStudents come from different keys and are stored separately; nothing
     * in this class checks that they agree.
     */
    @SerializedName("AI_NoOfStudents")
    @Expose
    private String AI_NoOfStudents;

    @SerializedName("NoOfEggsOpted")
    @Expose
    private String NoOfEggsOpted;

    @SerializedName("MDM_Yes")
    @Expose
    private String MDM_Yes;

    @SerializedName("AI_Deviation")
    @Expose
    private String AI_Deviation;

    @SerializedName("Is_HM_Approved")
    @Expose
    private String Is_HM_Approved;


    public String getAI_Deviation() {
        return AI_Deviation;
    }

    public String getAI_NoOfStudents() {
        return AI_NoOfStudents;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getIs_HM_Approved() {
        return Is_HM_Approved;
    }

    public String getMDM_Yes() {
        return MDM_Yes;
    }

    public String getNoOfAbsent() {
        return NoOfAbsent;
    }

    public String getNoOfChikkiOpted() {
        return NoOfChikkiOpted;
    }

    public String getNoOfEggsOpted() {
        return NoOfEggsOpted;
    }

    public String getNoOfPresent() {
        return NoOfPresent;
    }

    public String getNoOfRagiOpted() {
        return NoOfRagiOpted;
    }

    public String getNoOfStudents() {
        return NoOfStudents;
    }

    public void setAI_Deviation(String AI_Deviation) {
        this.AI_Deviation = AI_Deviation;
    }

    public void setAI_NoOfStudents(String AI_NoOfStudents) {
        this.AI_NoOfStudents = AI_NoOfStudents;
    }

    /**
     * Setters whose field starts with a capital letter assign it without this, since the lowercase
     * parameter cannot shadow it. Setters whose parameter matches the field's case, such as
     * setMDM_Yes, need this.
     */
    public void setClassName(String className) {
        ClassName = className;
    }

    public void setIs_HM_Approved(String is_HM_Approved) {
        Is_HM_Approved = is_HM_Approved;
    }

    public void setMDM_Yes(String MDM_Yes) {
        this.MDM_Yes = MDM_Yes;
    }

    public void setNoOfAbsent(String noOfAbsent) {
        NoOfAbsent = noOfAbsent;
    }

    public void setNoOfChikkiOpted(String noOfChikkiOpted) {
        NoOfChikkiOpted = noOfChikkiOpted;
    }

    public void setNoOfEggsOpted(String noOfEggsOpted) {
        NoOfEggsOpted = noOfEggsOpted;
    }

    public void setNoOfPresent(String noOfPresent) {
        NoOfPresent = noOfPresent;
    }

    public void setNoOfRagiOpted(String noOfRagiOpted) {
        NoOfRagiOpted = noOfRagiOpted;
    }

    public void setNoOfStudents(String noOfStudents) {
        NoOfStudents = noOfStudents;
    }
}
