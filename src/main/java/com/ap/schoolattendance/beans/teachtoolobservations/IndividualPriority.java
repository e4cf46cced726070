/*
 * One option of a priority list, holding only its display name under "OptionName"; unlike
 * MandalLevelPriority it carries no id.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndividualPriority {

    @SerializedName("OptionName")
    @Expose
    private String optionName;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
