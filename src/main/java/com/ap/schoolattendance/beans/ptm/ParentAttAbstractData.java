/*
 * One class row of the parent attendance abstract: a class name plus counts of students and of
 * fathers, mothers and guardians present, read by Gson from the keys named on each field.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

public class ParentAttAbstractData {

    @SerializedName("ClassName")
    public String className;
    /**
     * Counts are stored as strings, so a caller that adds or compares them must parse each one
     * (for example, Integer.parseInt("12") gives 12). It must also handle null from a missing key
     * and a NumberFormatException from non-numeric text.
     */
    @SerializedName("NoOfFathersPresent")
    public String noOfFathersPresent;
    @SerializedName("NoOfGuardiansPresent")
    public String noOfGuardiansPresent;
    @SerializedName("NoOfMothersPresent")
    public String noOfMothersPresent;
    @SerializedName("NoOfStudents")
    public String noOfStudents;

    public String getClassName() {
        return this.className;
    }

    public String getNoOfFathersPresent() {
        return this.noOfFathersPresent;
    }

    public String getNoOfGuardiansPresent() {
        return this.noOfGuardiansPresent;
    }

    public String getNoOfMothersPresent() {
        return this.noOfMothersPresent;
    }

    public String getNoOfStudents() {
        return this.noOfStudents;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setNoOfFathersPresent(String noOfFathersPresent) {
        this.noOfFathersPresent = noOfFathersPresent;
    }

    public void setNoOfGuardiansPresent(String noOfGuardiansPresent) {
        this.noOfGuardiansPresent = noOfGuardiansPresent;
    }

    public void setNoOfMothersPresent(String noOfMothersPresent) {
        this.noOfMothersPresent = noOfMothersPresent;
    }

    public void setNoOfStudents(String noOfStudents) {
        this.noOfStudents = noOfStudents;
    }
}
