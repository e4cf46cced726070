/*
 * Holds one answer to a dynamic form question as Gson maps it to and from JSON: the question, the
 * chosen option, the entered value and the input type. Each is a plain string stored under the
 * JSON key named in its @SerializedName.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmittedFormData
{
    @SerializedName("Question_Id")
    @Expose
    private String mQuestionId;
    @SerializedName("Option_Id")
    @Expose
    private String mOptionId;
    @SerializedName("Value")
    @Expose
    private String mValue;
    @SerializedName("InputType")
    @Expose
    private String mInputType;

    public String getInputType()
    {
        return mInputType;
    }

    public void setInputType(String inputType)
    {
        mInputType = inputType;
    }

    public String getOptionId() {
        return mOptionId;
    }

    public void setOptionId(String optionId) {
        mOptionId = optionId;
    }

    public String getQuestionId() {
        return mQuestionId;
    }

    public void setQuestionId(String questionId) {
        mQuestionId = questionId;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

}
