/*
 * A priority option with an id and a name, read by Gson. When a mandal priority row is clicked,
 * AdapterRowClickListener passes getOptionId(), not the name, to the adapter's item listener.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MandalLevelPriority {

    @SerializedName("OptionId")
    @Expose
    private String optionId;
    @SerializedName("OptionName")
    @Expose
    private String optionName;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
