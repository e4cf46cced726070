package com.ap.schoolattendance.beans;

/**
 * One entry of a selectable list (a section, period, subject, medium or designation): its id and
 * name, whether the user has selected it, and its status flag.
 */
public class DataItems {
    private String itemId;
    private String itemName;
    private String status;
    private boolean selected;
    /** The OMR sheet image of a subject row (OMR results). */
    private String imageId;
    /** The in and out times captured for a teacher row (disability teacher attendance). */
    private java.util.ArrayList<AttendanceCapturedData> attendanceCapturedData;

    public java.util.ArrayList<AttendanceCapturedData> getAttendanceCapturedData() {
        return attendanceCapturedData;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getImageId() {
        return imageId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
