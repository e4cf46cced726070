/*
 * Collects in memory what is needed to pre-fill and check one form question. It holds several
 * option lists, the question it depends on and that question's name, whether it is mandatory, the
 * input type, the length, value and allowed-value limits, and lists of validation rules. It
 * carries no Gson annotations, so if Gson ever maps it the JSON keys must match the Java field
 * names exactly. Every field starts null, because the no-argument constructor sets nothing. Each
 * setter stores the reference it is given, so a list passed in is shared with the caller, not
 * copied.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import java.util.ArrayList;

public class DataPrepopulationBean
{

    /**
     * This field has no access modifier, so code in the same package can read and replace it
     * directly, bypassing the getter and setter.
     */
    ArrayList<QuestionOptionData> selectOptionsList;
    /**
     * The flags and limits below are strings, not booleans or numbers. Whoever reads a value such
     * as the mandatory flag or the maximum length has to interpret it, and null means it was never
     * set.
     */
    private String DependentQuestion;
    private String isMandatory;
    private String dependentOnAll;
    private String anyDependentFields;
    /**
     * editTextValidationArray and validationArray are two separate validation lists, each with its
     * own getter and setter. Neither is derived from the other, so setting one leaves the other
     * unchanged.
     */
    private ArrayList<ValidationBean> editTextValidationArray;
    private ArrayList<QuestionOptionData> validationOptionsList;
    private String inputType;
    private String dependentOptions;
    private String maxLength;
    private String minValue;
    private String maxValue;
    private String inputAllowedValues;
    private String DependentQuestionName;
    /**
     * optionList, selectOptionsList and validationOptionsList are three independent lists of the
     * same element type, and nothing in this class keeps them in step.
     */
    private ArrayList<QuestionOptionData> optionList;
    private ArrayList<ValidationBean> validationArray;

    public DataPrepopulationBean()
    {

    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getDependentQuestionName()
    {
        return DependentQuestionName;
    }

    public void setDependentQuestionName(String dependentQuestionName)
    {
        DependentQuestionName = dependentQuestionName;
    }

    public String getDependentOptions() {
        return dependentOptions;
    }

    public void setDependentOptions(String dependentOptions) {
        this.dependentOptions = dependentOptions;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public ArrayList<ValidationBean> getValidationArray() {
        return validationArray;
    }

    public void setValidationArray(ArrayList<ValidationBean> validationArray) {
        this.validationArray = validationArray;
    }

    public String getDependentQuestion() {
        return DependentQuestion;
    }

    public void setDependentQuestion(String dependentQuestion) {
        DependentQuestion = dependentQuestion;
    }

    public ArrayList<QuestionOptionData> getSelectOptionsList()
    {
        return selectOptionsList;
    }

    public void setSelectOptionsList(ArrayList<QuestionOptionData> selectOptionsList)
    {
        this.selectOptionsList = selectOptionsList;
    }

    public ArrayList<QuestionOptionData> getValidationOptionsList()
    {
        return validationOptionsList;
    }

    public void setValidationOptionsList(ArrayList<QuestionOptionData> validationOptionsList)
    {
        this.validationOptionsList = validationOptionsList;
    }

    public ArrayList<QuestionOptionData> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<QuestionOptionData> optionList) {
        this.optionList = optionList;
    }

    public String getIsMandatory()
    {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory)
    {
        this.isMandatory = isMandatory;
    }

    public String getDependentOnAll()
    {
        return dependentOnAll;
    }

    public void setDependentOnAll(String dependentOnAll)
    {
        this.dependentOnAll = dependentOnAll;
    }

    public String getAnyDependentFields()
    {
        return anyDependentFields;
    }

    public void setAnyDependentFields(String anyDependentFields)
    {
        this.anyDependentFields = anyDependentFields;
    }

    public ArrayList<ValidationBean> getEditTextValidationArray()
    {
        return editTextValidationArray;
    }

    public void setEditTextValidationArray(ArrayList<ValidationBean> editTextValidationArray)
    {
        this.editTextValidationArray = editTextValidationArray;
    }

    /**
     * Prints only seven fields: the dependent question, the mandatory and dependency flags, and
     * the select-options, edit-text-validation and validation-options lists. The input type, the
     * limits, the option list and the validation array do not appear, so a log line built from it
     * will not show them. The lists print through ArrayList.toString, which calls each element's
     * own toString.
     */
    @Override
    public String toString()
    {
        return "DataPrepopulationBean{" +
                "DependentQuestion='" + DependentQuestion + '\'' +
                ", selectOptionsList=" + selectOptionsList +
                ", isMandatory='" + isMandatory + '\'' +
                ", dependentOnAll='" + dependentOnAll + '\'' +
                ", anyDependentFields='" + anyDependentFields + '\'' +
                ", editTextValidationArray=" + editTextValidationArray +
                ", validationOptionsList=" + validationOptionsList +
                '}';
    }
}
