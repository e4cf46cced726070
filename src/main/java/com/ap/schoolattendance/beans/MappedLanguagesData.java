/*
 * Holds one answer entry for a question, pairing the question id with a chosen option id and
 * value, an input type and a free value, all as Strings mapped by Gson.
 */
package com.ap.schoolattendance.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MappedLanguagesData {
    @SerializedName("Question_Id")
    @Expose
    private String componentId;
    /**
     * optionId and optionValue use lower camel-case keys while the other keys start upper-case,
     * and each key must keep its exact case for Gson to match it.
     */
    @SerializedName("optionId")
    @Expose
    private String optionId;
    @SerializedName("optionValue")
    @Expose
    private String optionValue;
    @SerializedName("InputType")
    @Expose
    private String inputType;
    @SerializedName("Value")
    @Expose
    private String value;

    public String getComponentId() {
        return componentId;
    }

    public String getInputType() {
        return inputType;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getValue() {
        return value;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
