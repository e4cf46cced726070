/*
 * Holds one option of a resolution dropdown: an id under "OptionId" and the shown value under
 * "OptionValue", both null if the reply leaves them out.
 */
package com.ap.schoolattendance.beans.smc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResolutionDropDownOptionsBean {

    @SerializedName("OptionId")
    @Expose
    private String optionId;
    @SerializedName("OptionValue")
    @Expose
    private String optionValue;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
