/*
 * Pairs a list of TtoCommonQuestion items with a list of CommonOptionBean items under the keys
 * QuestionsList and OptionsList. Nothing here links an option to a question, so any matching is
 * done by the code that reads both lists.
 */
package com.ap.schoolattendance.beans.teachtoolobservations;

import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilteredTtoDynamicQuestion {

    @Expose
    @SerializedName("OptionsList")
    private ArrayList<CommonOptionBean> optionsList;
    @Expose
    @SerializedName("QuestionsList")
    private ArrayList<TtoCommonQuestion> questionsList;

    public ArrayList<CommonOptionBean> getOptionsList() {
        return optionsList;
    }

    public ArrayList<TtoCommonQuestion> getQuestionsList() {
        return questionsList;
    }

    public void setOptionsList(ArrayList<CommonOptionBean> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<TtoCommonQuestion> questionsList) {
        this.questionsList = questionsList;
    }
}
