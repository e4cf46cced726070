/*
 * Holds one option belonging to a leave, as read from JSON via Gson. It stores a category, a leave
 * id, and the option's id and name, all as Strings reached only through plain accessors.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaveSubDetails implements Serializable {

    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * This key ends in upper-case ID, unlike LeaveId in LeaveOrSpecialDutyBalanceData. Gson
     * matches keys by exact case, so the two classes cannot share one key string.
     */
    @SerializedName("LeaveID")
    @Expose
    private String leaveId;
    @SerializedName("OptionID")
    @Expose
    private String optionId;
    @SerializedName("OptionName")
    @Expose
    private String optionName;

    public String getCategory() {
        return category;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    /**
     * Prints leaveId before category, which differs from the order the fields are declared in.
     */
    @Override
    public String toString() {
        return "LeaveSubDetails{" +
                "leaveId='" + leaveId + '\'' +
                ", category='" + category + '\'' +
                ", optionId='" + optionId + '\'' +
                ", optionName='" + optionName + '\'' +
                '}';
    }
}
