/*
 * Holds one child row from a Gson-parsed reply: the child's id, name and gender, then for each of
 * mother, father and guardian a name, an enable flag and a checked flag, all kept as raw strings.
 * ChildrenResponse carries a list of these rows. The id and checked values use the same "Id" and
 * "...IsChecked" keys that AttendanceDetail writes, so a row read here maps field for field onto
 * one outgoing attendance entry. toString is only a text dump and has no effect on the JSON.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

public class ChildList {
    /**
     * The three Enable fields are strings, not booleans, so Gson stores whatever text the server
     * sends and any test of them must compare strings. A key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("EnableFather")
    public String enableFather;
    @SerializedName("EnableGuardian")
    public String enableGuardian;
    @SerializedName("EnableMother")
    public String enableMother;
    /**
     * The checked fields use the same JSON keys as the matching AttendanceDetail fields, so a
     * checked value can be copied across unchanged.
     */
    @SerializedName("FatherIsChecked")
    public String fatherIsChecked;
    @SerializedName("FatherName")
    public String fatherName;
    @SerializedName("Gender")
    public String gender;
    @SerializedName("GuardianIsChecked")
    public String guardianIsChecked;
    @SerializedName("GuardianName")
    public String guardianName;
    /**
     * The child identifier read from JSON key "Id", the same key AttendanceDetail writes its
     * childId under.
     */
    @SerializedName("Id")
    public String id;
    @SerializedName("MotherIsChecked")
    public String motherIsChecked;
    @SerializedName("MotherName")
    public String motherName;
    @SerializedName("Name")
    public String name;

    public String getEnableFather() {
        return this.enableFather;
    }

    public String getEnableGuardian() {
        return this.enableGuardian;
    }

    public String getEnableMother() {
        return this.enableMother;
    }

    public String getFatherIsChecked() {
        return this.fatherIsChecked;
    }

    public String getFatherName() {
        return this.fatherName;
    }

    public String getGender() {
        return this.gender;
    }

    public String getGuardianIsChecked() {
        return this.guardianIsChecked;
    }

    public String getGuardianName() {
        return this.guardianName;
    }

    public String getId() {
        return this.id;
    }

    public String getMotherIsChecked() {
        return this.motherIsChecked;
    }

    public String getMotherName() {
        return this.motherName;
    }

    public String getName() {
        return this.name;
    }

    public void setEnableFather(String enableFather) {
        this.enableFather = enableFather;
    }

    public void setEnableGuardian(String enableGuardian) {
        this.enableGuardian = enableGuardian;
    }

    public void setEnableMother(String enableMother) {
        this.enableMother = enableMother;
    }

    public void setFatherIsChecked(String fatherIsChecked) {
        this.fatherIsChecked = fatherIsChecked;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuardianIsChecked(String guardianIsChecked) {
        this.guardianIsChecked = guardianIsChecked;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMotherIsChecked(String motherIsChecked) {
        this.motherIsChecked = motherIsChecked;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Lists all twelve fields as name='value' pairs in a fixed order. A null field shows as the
     * text null inside the quotes, because StringBuilder.append(String) writes "null" for a null
     * reference.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChildList{id='");
        sb.append(this.id).append('\'').append(", name='");
        sb.append(this.name).append('\'').append(", gender='");
        sb.append(this.gender).append('\'').append(", enableMother='");
        sb.append(this.enableMother).append('\'').append(", enableFather='");
        sb.append(this.enableFather).append('\'').append(", enableGuardian='");
        sb.append(this.enableGuardian).append('\'').append(", motherIsChecked='");
        sb.append(this.motherIsChecked).append('\'').append(", fatherIsChecked='");
        sb.append(this.fatherIsChecked).append('\'').append(", guardianIsChecked='");
        sb.append(this.guardianIsChecked).append('\'').append(", motherName='");
        sb.append(this.motherName).append('\'').append(", fatherName='");
        sb.append(this.fatherName).append('\'').append(", guardianName='");
        sb.append(this.guardianName);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
