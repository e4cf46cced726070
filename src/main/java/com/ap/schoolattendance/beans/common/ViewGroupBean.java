/*
 * Records a parent question id, an option id and a child question id together with a sequence, a
 * value and an input type, mapped by Gson. It is Serializable so it can also pass through Java
 * serialization.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewGroupBean implements Serializable {

    /**
     * The fields are public as well as having accessors, so any code can change them without going
     * through the setters.
     */
    @SerializedName("parentQuestionId")
    @Expose
    public String parentQuestionId;

    @SerializedName("optionId")
    @Expose
    public String optionId;

    /**
     * Kept as text: sorting on it with String ordering puts "10" before "9", so parse it to a
     * number first when order matters.
     */
    @SerializedName("sequence")
    @Expose
    public String sequence;

    @SerializedName("value")
    @Expose
    public String value;


    @SerializedName("childQuestionId")
    @Expose
    public String childQuestionId;


    @SerializedName("inputType")
    @Expose
    public String inputType;


    public String getChildQuestionId() {
        return childQuestionId;
    }

    public String getInputType() {
        return inputType;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getParentQuestionId() {
        return parentQuestionId;
    }

    public String getSequence() {
        return sequence;
    }

    public String getValue() {
        return value;
    }

    public void setChildQuestionId(String childQuestionId) {
        this.childQuestionId = childQuestionId;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
