/*
 * Describes one choice offered by a dynamic form question. Question_Id ties the option to its
 * question. The Dependant fields name another question, option and value that the option relates
 * to. The input limits and allowed values arrive as strings. Gson maps each field by its
 * SerializedName key, and the class is Serializable with only String fields.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Options implements Serializable {

    @SerializedName("DependantOptionId")
    @Expose
    private String mDependantOptionId;
    /**
     * The key is Dependant_OptionValue, with an underscore, while the neighbouring
     * DependantOptionId and DependantQuestionId keys have none. An exact match is needed when
     * reading JSON.
     */
    @SerializedName("Dependant_OptionValue")
    @Expose
    private String mDependantOptionValue;
    @SerializedName("DependantQuestionId")
    @Expose
    private String mDependantQuestionId;
    @SerializedName("InputAllowedValues")
    @Expose
    private String mInputAllowedValues;
    /**
     * The length and value bounds are strings, so they must be parsed before numeric comparison. A
     * missing key gives null, not zero.
     */
    @SerializedName("MaximumLength")
    @Expose
    private String mMaximumLength;
    @SerializedName("MaximumValue")
    @Expose
    private String mMaximumValue;
    @SerializedName("MinimumValue")
    @Expose
    private String mMinimumValue;
    /**
     * Option_Id and Question_Id together place this option within
     * GetInfraReceivedDynamicQuestionClass, whose options are held apart from the questions.
     */
    @SerializedName("Option_Id")
    @Expose
    private String mOptionId;
    @SerializedName("Option_Value")
    @Expose
    private String mOptionValue;
    @SerializedName("Question_Id")
    @Expose
    private String mQuestionId;

    public String getDependantOptionId() {
        return mDependantOptionId;
    }

    public String getDependantOptionValue() {
        return mDependantOptionValue;
    }

    public String getDependantQuestionId() {
        return mDependantQuestionId;
    }

    public String getInputAllowedValues() {
        return mInputAllowedValues;
    }

    public String getMaximumLength() {
        return mMaximumLength;
    }

    public String getMaximumValue() {
        return mMaximumValue;
    }

    public String getMinimumValue() {
        return mMinimumValue;
    }

    public String getOptionId() {
        return mOptionId;
    }

    public String getOptionValue() {
        return mOptionValue;
    }

    public String getQuestionId() {
        return mQuestionId;
    }

    public void setDependantOptionId(String dependantOptionId) {
        mDependantOptionId = dependantOptionId;
    }

    public void setDependantOptionValue(String dependantOptionValue) {
        mDependantOptionValue = dependantOptionValue;
    }

    public void setDependantQuestionId(String dependantQuestionId) {
        mDependantQuestionId = dependantQuestionId;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        mInputAllowedValues = inputAllowedValues;
    }

    public void setMaximumLength(String maximumLength) {
        mMaximumLength = maximumLength;
    }

    public void setMaximumValue(String maximumValue) {
        mMaximumValue = maximumValue;
    }

    public void setMinimumValue(String minimumValue) {
        mMinimumValue = minimumValue;
    }

    public void setOptionId(String optionId) {
        mOptionId = optionId;
    }

    public void setOptionValue(String optionValue) {
        mOptionValue = optionValue;
    }

    public void setQuestionId(String questionId) {
        mQuestionId = questionId;
    }
}
