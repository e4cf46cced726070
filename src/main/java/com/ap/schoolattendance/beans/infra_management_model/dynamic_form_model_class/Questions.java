/*
 * Describes one question of a dynamic form as the server sends it, and stores the answer entered
 * for it. Gson fills each field from the JSON key in its SerializedName annotation, and several
 * accessor names differ from those keys, so the key decides what a field holds. The flags, limits
 * and font size arrive as strings and must be parsed before use. The class is Serializable and
 * holds only String fields, so a question can travel through Java serialization together with its
 * answer.
 */
package com.ap.schoolattendance.beans.infra_management_model.dynamic_form_model_class;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Questions implements Serializable{

    /**
     * The answer is read from and written to the Value key, so whatever setAnswer stores goes out
     * under Value when the object is serialized.
     */
    @SerializedName("Value")
    @Expose
    private String mAnswer;
    /**
     * DependentOn and DependentId are separate keys. The accessors read DependentId through
     * getIsDependent, not a getter named after the key.
     */
    @SerializedName("DependentOn")
    @Expose
    private String mDependentOn;
    @SerializedName("FontSize")
    @Expose
    private String mFontSize;
    @SerializedName("Hint")
    @Expose
    private String mHint;
    @SerializedName("InputAllowedValues")
    @Expose
    private String mInputAllowedValues;
    @SerializedName("Input_Type")
    @Expose
    private String mInputType;
    @SerializedName("Input_Values")
    @Expose
    private String mInputValues;
    @SerializedName("DependentId")
    @Expose
    private String mIsDependent;
    /**
     * Read from the IS_Disabled key even though the accessors are named IsEditable. Any condition
     * built on it should follow the key's value.
     */
    @SerializedName("IS_Disabled")
    @Expose
    private String mIsEditable;
    @SerializedName("IS_Mandatory")
    @Expose
    private String mIsMandatory;
    @SerializedName("Is_Visible")
    @Expose
    private String mIsVisible;
    /**
     * Maximum_Length, Maximum_Value and Minimum_Value use underscores, while Options reads similar
     * bounds from MaximumLength, MaximumValue and MinimumValue. The two classes cannot share key
     * names.
     */
    @SerializedName("Maximum_Length")
    @Expose
    private String mMaxLength;
    @SerializedName("Maximum_Value")
    @Expose
    private String mMaxValue;
    @SerializedName("Minimum_Value")
    @Expose
    private String mMinValue;
    /**
     * Holds an Option_Id, the same key that Options uses, which allows a question to be related to
     * an option entry.
     */
    @SerializedName("Option_Id")
    @Expose
    private String mOptionId;
    @SerializedName("Question_Id")
    @Expose
    private String mQuestionId;
    @SerializedName("Question_Name")
    @Expose
    private String mQuestionName;
    /**
     * A string flag from ValidationRequired. It is compared as text and is null when the key is
     * absent.
     */
    @SerializedName("ValidationRequired")
    @Expose
    private String mValidationRequired;

    public String getAnswer() {
        return mAnswer;
    }

    public String getDependentOn() {
        return mDependentOn;
    }

    public String getFontSize() {
        return mFontSize;
    }

    public String getHint() {
        return mHint;
    }

    public String getInputAllowedValues() {
        return mInputAllowedValues;
    }

    public String getInputType() {
        return mInputType;
    }

    public String getInputValues() {
        return mInputValues;
    }

    public String getIsDependent() {
        return mIsDependent;
    }

    public String getIsEditable() {
        return mIsEditable;
    }

    public String getIsMandatory() {
        return mIsMandatory;
    }

    public String getIsVisible() {
        return mIsVisible;
    }

    public String getMaxLength() {
        return mMaxLength;
    }

    public String getMaxValue() {
        return mMaxValue;
    }

    public String getMinValue() {
        return mMinValue;
    }

    public String getOptionId() {
        return mOptionId;
    }

    public String getQuestionId() {
        return mQuestionId;
    }

    public String getQuestionName() {
        return mQuestionName;
    }

    public String getValidationRequired() {
        return mValidationRequired;
    }

    /**
     * Replaces any Value that came from the server, so the last answer set is the one serialized.
     */
    public void setAnswer(String anwer) {
        mAnswer = anwer;
    }

    public void setDependentOn(String dependentOn) {
        mDependentOn = dependentOn;
    }

    public void setFontSize(String fontSize) {
        mFontSize = fontSize;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        mInputAllowedValues = inputAllowedValues;
    }

    public void setInputType(String inputType) {
        mInputType = inputType;
    }

    public void setInputValues(String inputValues) {
        mInputValues = inputValues;
    }

    public void setIsDependent(String isDependent) {
        mIsDependent = isDependent;
    }

    public void setIsEditable(String isEditable) {
        mIsEditable = isEditable;
    }

    public void setIsMandatory(String isMandatory) {
        mIsMandatory = isMandatory;
    }

    public void setIsVisible(String isVisible) {
        mIsVisible = isVisible;
    }

    public void setMaxLength(String maxLength) {
        mMaxLength = maxLength;
    }

    public void setMaxValue(String maxValue) {
        mMaxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        mMinValue = minValue;
    }

    public void setOptionId(String optionId) {
        mOptionId = optionId;
    }

    public void setQuestionId(String questionId) {
        mQuestionId = questionId;
    }

    public void setQuestionName(String questionName) {
        mQuestionName = questionName;
    }

    public void setValidationRequired(String validationRequired) {
        mValidationRequired = validationRequired;
    }
}
