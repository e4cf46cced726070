/*
 * Groups a list of LeaveData entries under one leave name, together with a Drawable and an expand
 * flag. The class has no Gson annotations and is filled only through its setters.
 */
package com.ap.schoolattendance.beans;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class EachLeaveRequests {
    private Drawable color;

    public Drawable getColor() {
        return color;
    }

    /**
     * Starts false and changes only through setExpand.
     */
    private boolean expand=false;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    private String leaveName;

    public void setColor(Drawable color) {
        this.color = color;
    }

    private ArrayList<LeaveData> leaveRequest;

    /**
     * Returns the stored list reference, which is null until setLeaveRequest is called.
     */
    public ArrayList<LeaveData> getLeaveRequest() {

        return leaveRequest;
    }

    public void setLeaveRequest(ArrayList<LeaveData> leaveRequest) {
        this.leaveRequest = leaveRequest;
    }
}
