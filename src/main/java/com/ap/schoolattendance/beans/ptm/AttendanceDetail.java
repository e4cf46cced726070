/*
 * Carries one child's parent attendance marks as a JSON object for Gson. The child id goes under
 * "Id" and there is one string per parent under the three "...IsChecked" keys. Instances are built
 * through the four-argument constructor, and this is the element type of
 * SubmitParentAttRequest.attendanceDetails.
 */
package com.ap.schoolattendance.beans.ptm;

import com.google.gson.annotations.SerializedName;

public class AttendanceDetail {

    @SerializedName("FatherIsChecked")
    public String fatherAttendance;
    @SerializedName("Id")
    public String childId;
    @SerializedName("GuardianIsChecked")
    public String guardianAttendance;
    @SerializedName("MotherIsChecked")
    public String motherAttendance;

    /**
     * The arguments run child id, father, mother, guardian, which is not the field declaration
     * order. Swapping two of the string arguments still compiles and sends a mark under the wrong
     * parent key.
     */
    public AttendanceDetail(String childId, String fatherAttendance, String motherAttendance, String guardianAttendance) {
        this.childId = childId;
        this.fatherAttendance = fatherAttendance;
        this.motherAttendance = motherAttendance;
        this.guardianAttendance = guardianAttendance;
    }

    public String getChildId() {
        return this.childId;
    }

    public String getFatherAttendance() {
        return this.fatherAttendance;
    }

    public String getGuardianAttendance() {
        return this.guardianAttendance;
    }

    public String getMotherAttendance() {
        return this.motherAttendance;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setFatherAttendance(String fatherAttendance) {
        this.fatherAttendance = fatherAttendance;
    }

    public void setGuardianAttendance(String guardianAttendance) {
        this.guardianAttendance = guardianAttendance;
    }

    public void setMotherAttendance(String motherAttendance) {
        this.motherAttendance = motherAttendance;
    }
}
