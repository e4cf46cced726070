/*
 * Describes one dependency of a form option on another question, as Gson reads it from JSON: the
 * question and option it depends on, the dependent option value, and an option list held as a
 * single string rather than a parsed list. The class is Serializable, so instances can pass
 * through Java serialization. Each field is null when its key is missing from the JSON.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DependentOptionBean implements Serializable {


    @SerializedName("Dependant_QuestionId")
    @Expose
    private String dependantQuestionId;
    @SerializedName("DependentOptionVal")
    @Expose
    private String dependentOptionVal;
    @SerializedName("Dependant_OptionId")
    @Expose
    private String dependantOptionId;
    /**
     * OptionList arrives as one string; splitting it into separate options happens outside this
     * class.
     */
    @SerializedName("OptionList")
    @Expose
    private String optionList;


    public String getDependantOptionId() {
        return dependantOptionId;
    }


    public String getDependantQuestionId() {
        return dependantQuestionId;
    }



    public String getDependentOptionVal() {
        return dependentOptionVal;
    }

    public String getOptionList() {
        return optionList;
    }


    public void setDependantOptionId(String dependantOptionId) {
        this.dependantOptionId = dependantOptionId;
    }


    public void setDependantQuestionId(String dependantQuestionId) {
        this.dependantQuestionId = dependantQuestionId;
    }


    public void setDependentOptionVal(String dependentOptionVal) {
        this.dependentOptionVal = dependentOptionVal;
    }


    public void setOptionList(String optionList) {
        this.optionList = optionList;
    }

}
