package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One priority option of a FocusMonthResponse. */
public class IndividualPriority {

    @Expose
    @SerializedName("OptionId")
    private String optionId;
    @Expose
    @SerializedName("OptionName")
    private String optionName;

    public String getOptionId() {
        return optionId;
    }

    public String getOptionName() {
        return optionName;
    }
}
