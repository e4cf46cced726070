/*
 * A class entry with a selection mark, built in code or read by Gson.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObservationDataClasses {

    @Expose
    @SerializedName("IsSelected")
    private String isSelected;
    @Expose
    @SerializedName("ClassId")
    private String classId;
    @Expose
    @SerializedName("ClassName")
    private String className;

    /**
     * Only the id and name are set here. isSelected stays null until setIsSelected is called, and
     * it is a string rather than a boolean, so callers compare its text.
     */
    public ObservationDataClasses(String classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
