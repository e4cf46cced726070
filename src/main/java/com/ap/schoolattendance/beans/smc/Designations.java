/*
 * Represents one designation row from JSON. It holds the designation id and name, a holder name,
 * the member id, an acting designation and two flags kept as strings, plus a local expand flag.
 * Equality and hashing cover all eight fields, so two rows with the same server data but different
 * expand states are unequal and hash apart. Toggling expand on an object held in a HashSet, or
 * used as a HashMap key, leaves it filed under its old hash.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Designations {
    @SerializedName("DesignationId")
    @Expose
    private String designationId;

    @SerializedName("DesignationName")
    @Expose
    private String designationName;

    @SerializedName("IsAddMemberEnable")
    @Expose
    private String isAddMemberEnable;

    @SerializedName("IsRegistered")
    @Expose
    private String isRegistered;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("ActDesignation")
    @Expose
    private String actDesignation;

    @SerializedName("MemberId")
    @Expose
    private String memberId;

    /**
     * This field lacks SerializedName and Expose. Gson skips it when built to require Expose, and
     * otherwise matches it to a key spelled expand. It starts false on every new object.
     */
    private boolean expand = false;

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain
     * Designations. The string fields are compared through Objects.equals, which treats two nulls
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Designations that = (Designations) o;
        return expand == that.expand && Objects.equals(designationId, that.designationId) && Objects.equals(designationName, that.designationName) && Objects.equals(isAddMemberEnable, that.isAddMemberEnable) && Objects.equals(isRegistered, that.isRegistered) && Objects.equals(name, that.name) && Objects.equals(actDesignation, that.actDesignation) && Objects.equals(memberId, that.memberId);
    }

    public String getActDesignation() {
        return actDesignation;
    }

    public String getDesignationId() {
        return designationId;
    }

    public String getDesignationName() {
        return designationName;
    }

    public String getIsAddMemberEnable() {
        return isAddMemberEnable;
    }

    public String getIsRegistered() {
        return isRegistered;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    /**
     * Hashes the same eight fields that equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(designationId, designationName, isAddMemberEnable, isRegistered, name, actDesignation, memberId, expand);
    }

    public boolean isExpand() {
        return expand;
    }

    public void setActDesignation(String actDesignation) {
        this.actDesignation = actDesignation;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setIsAddMemberEnable(String isAddMemberEnable) {
        this.isAddMemberEnable = isAddMemberEnable;
    }

    public void setIsRegistered(String isRegistered) {
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Lists all eight fields, quoting the string ones.
     */
    @Override
    public String toString() {
        return "Designations{" +
                "designationId='" + designationId + '\'' +
                ", designationName='" + designationName + '\'' +
                ", isAddMemberEnable='" + isAddMemberEnable + '\'' +
                ", isRegistered='" + isRegistered + '\'' +
                ", name='" + name + '\'' +
                ", actDesignation='" + actDesignation + '\'' +
                ", memberId='" + memberId + '\'' +
                ", expand=" + expand +
                '}';
    }
}
