/*
 * Maps one task-summary entry from the JSON keys Id, Name, Value and Color onto taskTypeId,
 * taskType, taskCount and taskColor, with no parsing or checks.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.SerializedName;

public class TasksSummaryData {

    @SerializedName("Id")
    private String taskTypeId;

    @SerializedName("Name")
    private String taskType;

    /**
     * The count is a String even when the JSON holds a number, so callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("Value")
    private String taskCount;

    @SerializedName("Color")
    private String taskColor;

    public String getTaskColor() {
        return taskColor;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskColor(String taskColor) {
        this.taskColor = taskColor;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

}
