/*
 * Holds the reply that describes a dynamic form. It carries the questions, the options, the
 * validations, a response code and a message. Questions and Options are separate flat lists, so
 * options are matched to their question through the Question_Id values both carry. Gson fills
 * every field by its SerializedName key.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetInfraReceivedDynamicQuestionClass implements Serializable{

    /**
     * A flat list across all questions. It is null if the reply has no OptionsList key.
     */
    @SerializedName("OptionsList")
    @Expose
    private ArrayList<Options> mOptionsList;
    @SerializedName("QuestionsList")
    @Expose
    private ArrayList<Questions> mQuestionsList;
    @SerializedName("ResponseCode")
    @Expose
    private String mResponseCode;
    /**
     * Although the field and accessors are named status, the value is read from the
     * ResponseMessage key.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private String mStatus;
    @SerializedName("Validations")
    @Expose
    private ArrayList<Validation> mValidations;

    public ArrayList<Options> getOptionsList() {
        return mOptionsList;
    }

    public ArrayList<Questions> getQuestionsList() {
        return mQuestionsList;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public ArrayList<Validation> getValidations() {
        return mValidations;
    }

    public void setOptionsList(ArrayList<Options> optionsList) {
        mOptionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<Questions> questionsList) {
        mQuestionsList = questionsList;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setValidations(ArrayList<Validation> validations) {
        mValidations = validations;
    }
}
