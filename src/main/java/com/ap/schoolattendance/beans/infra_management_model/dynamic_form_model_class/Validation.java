/*
 * Carries one validation rule for a form question, read from JSON through Gson. It holds the
 * question the rule applies to, a dependency on another question's option and that option's value,
 * and the input limits: allowed values, maximum length, and maximum and minimum value. Every field
 * is a String, so numeric limits arrive unparsed and any comparison needs the caller to convert
 * them. A key absent from the JSON leaves its field null. Implementing Serializable lets an
 * instance pass through Java serialization, which works because every field is a String.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class shape, so adding or removing
 * fields stops instances serialized before the change from being read back.
 */
public class Validation implements Serializable
{
        @SerializedName("Question_Id")
        @Expose
        private String mQuestion_Id;
        @SerializedName("Dependant_QuestionId")
        @Expose
        private String mDependant_QuestionId;
        @SerializedName("Dependant_OptionId")
        @Expose
        private String mDepedentOptionID;
        @SerializedName("Dependant_OptionValue")
        @Expose
        private String mDependant_OptionValue;

        @SerializedName("InputAllowedValues")
        @Expose
        private String mInputAllowedValues;
        @SerializedName("MaximumLength")
            @Expose
            private String mMaximumLength;
         @SerializedName("MaximumValue")
            @Expose
            private String mMaximumValue;
        @SerializedName("MinimumValue")
            @Expose
            private String mMinimumValue;




    public String getDepedentOptionID() {
        return mDepedentOptionID;
    }

    public void setDepedentOptionID(String depedentOptionID) {
        mDepedentOptionID = depedentOptionID;
    }

    public String getDependant_OptionValue() {
        return mDependant_OptionValue;
    }

    public void setDependant_OptionValue(String dependant_OptionValue) {
        mDependant_OptionValue = dependant_OptionValue;
    }

    public String getDependant_QuestionId() {
        return mDependant_QuestionId;
    }

    public void setDependant_QuestionId(String dependant_QuestionId) {
        mDependant_QuestionId = dependant_QuestionId;
    }

    public String getInputAllowedValues() {
        return mInputAllowedValues;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        mInputAllowedValues = inputAllowedValues;
    }

    public String getMaximumLength() {
        return mMaximumLength;
    }

    public void setMaximumLength(String maximumLength) {
        mMaximumLength = maximumLength;
    }

    public String getMaximumValue() {
        return mMaximumValue;
    }

    public void setMaximumValue(String maximumValue) {
        mMaximumValue = maximumValue;
    }

    public String getMinimumValue() {
        return mMinimumValue;
    }

    public void setMinimumValue(String minimumValue) {
        mMinimumValue = minimumValue;
    }

    public String getQuestion_Id() {
        return mQuestion_Id;
    }

    public void setQuestion_Id(String question_Id) {
        mQuestion_Id = question_Id;
    }

}
