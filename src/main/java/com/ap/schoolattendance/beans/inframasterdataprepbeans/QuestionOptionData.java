/*
 * Represents one selectable option of a question, plus the question and option it depends on, for
 * both Gson and Java serialization. The four constructors each fill a different subset of fields
 * and leave the rest null or false. Two flags ride along: a focus flag that is transient, so
 * neither Java serialization nor Gson's default settings keep it, and a checked flag that survives
 * both.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionOptionData implements Serializable {

    @SerializedName("OptionId")
    @Expose
    private String optionId;
    @SerializedName("OptionValue")
    @Expose
    private String value;
    @SerializedName("Dependant_QuestionId")
    @Expose
    private String dependantQuestionId;
    @SerializedName("Dependant_OptionId")
    @Expose
    private String dependantOptionId;
    @SerializedName("Dependant_OptionValue")
    @Expose
    private String dependant_OptionValue;

    private ArrayList<OptionBean> optionsList;
    transient private boolean focusBoolean;
    /**
     * Not transient and not annotated, so Gson writes it under the key isChecked and Java
     * serialization keeps it.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isFocusBoolean() {
        return focusBoolean;
    }

    /**
     * Sets the id, value and focus flag. The dependency fields stay null.
     */
    public QuestionOptionData(String optionId, String value, boolean focusBoolean) {
        this.optionId = optionId;
        this.value = value;
        this.focusBoolean = focusBoolean;
    }

    /**
     * The argument order is value, then dependant option id, then dependant question id, and
     * optionId stays null. It differs from the first constructor only in the type of the third
     * argument, so passing a String there selects this one.
     */
    public QuestionOptionData(String value, String dependantOptionId, String dependantQuestionId) {
        this.value = value;
        this.dependantOptionId = dependantOptionId;
        this.dependantQuestionId = dependantQuestionId;
    }

    /**
     * Leaves optionId and value null. The first argument goes to dependant_OptionValue, not to
     * value.
     */
    public QuestionOptionData(String dependant_OptionValue, ArrayList<OptionBean> optionsList, String dependantOptionId, String dependantQuestionId) {
        this.optionsList = optionsList;
        this.dependantOptionId = dependantOptionId;
        this.dependantQuestionId = dependantQuestionId;
        this.dependant_OptionValue = dependant_OptionValue;
    }

    /**
     * Same order as the three-String constructor, with optionId added in front.
     */
    public QuestionOptionData(String optionId, String value, String dependantOptionId, String dependantQuestionId) {
        this.optionId = optionId;
        this.value = value;
        this.dependantOptionId = dependantOptionId;
        this.dependantQuestionId = dependantQuestionId;
    }


    public void setFocusBoolean(boolean focusBoolean) {
        this.focusBoolean = focusBoolean;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getDependantOptionId() {
        return dependantOptionId;
    }

    public void setDependantOptionId(String dependantOptionId) {
        this.dependantOptionId = dependantOptionId;
    }

    public String getDependantQuestionId() {
        return dependantQuestionId;
    }

    public void setDependantQuestionId(String dependantQuestionId) {
        this.dependantQuestionId = dependantQuestionId;
    }

    public String getDependant_OptionValue() {
        return dependant_OptionValue;
    }

    public void setDependant_OptionValue(String dependant_OptionValue) {
        this.dependant_OptionValue = dependant_OptionValue;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getValue() {
        return value;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<OptionBean> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(ArrayList<OptionBean> optionsList) {
        this.optionsList = optionsList;
    }

    /**
     * Includes the transient focus flag, so it shows the live in-memory value even though that
     * flag is not serialized.
     */
    @Override
    public String toString() {
        return "QuestionOptionData{" +
                "optionId='" + optionId + '\'' +
                ", value='" + value + '\'' +
                ", dependantQuestionId='" + dependantQuestionId + '\'' +
                ", dependantOptionId='" + dependantOptionId + '\'' +
                ", dependant_OptionValue='" + dependant_OptionValue + '\'' +
                ", optionsList=" + optionsList +
                ", focusBoolean=" + focusBoolean +
                ", isChecked=" + isChecked +
                '}';
    }
}
