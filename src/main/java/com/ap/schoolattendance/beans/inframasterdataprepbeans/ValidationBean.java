/*
 * Describes one conditional validation rule for a question: the question and option it depends on,
 * and the length, allowed-values and numeric bounds to apply. All of these are strings read
 * through Gson. The class is Serializable and also holds a list of QuestionOptionData, which is
 * itself Serializable. The whole rule can therefore pass through Java serialization as long as
 * each option's contents can too.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ValidationBean implements Serializable {

    /**
     * These keys use the underscored Dependant_ spelling, matching QuestionOptionData, while
     * QuestionData uses DependentOn for its own dependency.
     */
    @SerializedName("Dependant_QuestionId")
    @Expose
    private String dependantQuestionId;
    @SerializedName("Dependant_OptionId")
    @Expose
    private String dependantOptionId;
    @SerializedName("Dependant_OptionValue")
    @Expose
    private String dependant_OptionValue;
    /**
     * Uses the same limit keys as QuestionData. None of them are parsed here, and absent keys
     * leave null.
     */
    @SerializedName("MaximumLength")
    @Expose
    private String maximumLength;
    @SerializedName("InputAllowedValues")
    @Expose
    private String inputAllowedValues;
    /**
     * Minimum and maximum are independent strings, and nothing here checks that the minimum is
     * below the maximum.
     */
    @SerializedName("MinimumValue")
    @Expose
    private String minimumValue;
    @SerializedName("MaximumValue")
    @Expose
    private String maximumValue;
    /**
     * Has no annotation, so Gson reads and writes it under the key dependentOptionList. It stays
     * null unless set.
     */
    private ArrayList<QuestionOptionData> dependentOptionList;

    public String getDependantQuestionId() {
        return dependantQuestionId;
    }

    public void setDependantQuestionId(String dependantQuestionId) {
        this.dependantQuestionId = dependantQuestionId;
    }

    public String getDependantOptionId() {
        return dependantOptionId;
    }

    public void setDependantOptionId(String dependantOptionId) {
        this.dependantOptionId = dependantOptionId;
    }

    public String getDependant_OptionValue() {
        return dependant_OptionValue;
    }

    public void setDependant_OptionValue(String dependant_OptionValue) {
        this.dependant_OptionValue = dependant_OptionValue;
    }

    public ArrayList<QuestionOptionData> getDependentOptionList() {
        return dependentOptionList;
    }

    public void setDependentOptionList(ArrayList<QuestionOptionData> dependentOptionList) {
        this.dependentOptionList = dependentOptionList;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }


    /**
     * Prints the option list through each element's own toString, so nested options appear in
     * full.
     */
    @Override
    public String toString() {
        return "ValidationBean{" +
                "dependantQuestionId='" + dependantQuestionId + '\'' +
                ", dependantOptionId='" + dependantOptionId + '\'' +
                ", dependant_OptionValue='" + dependant_OptionValue + '\'' +
                ", maximumLength='" + maximumLength + '\'' +
                ", inputAllowedValues='" + inputAllowedValues + '\'' +
                ", minimumValue='" + minimumValue + '\'' +
                ", maximumValue='" + maximumValue + '\'' +
                ", dependentOptionList=" + dependentOptionList +
                '}';
    }
}
