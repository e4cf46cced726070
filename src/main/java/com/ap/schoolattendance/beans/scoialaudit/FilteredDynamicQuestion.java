/*
 * Holds a pair of lists, options and questions, that Gson reads from or writes to the JSON keys
 * OptionsList and QuestionsList. The getters return the stored list references and the setters
 * replace them, so callers and this object share one list.
 */
package com.ap.schoolattendance.beans.scoialaudit;

import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilteredDynamicQuestion {
    @SerializedName("OptionsList")
    @Expose
    private ArrayList<CommonOptionBean> optionsList;
    @SerializedName("QuestionsList")
    @Expose
    private ArrayList<CommonQuestion> questionsList;

    public ArrayList<CommonOptionBean> getOptionsList() {
        return optionsList;
    }

    public ArrayList<CommonQuestion> getQuestionsList() {
        return questionsList;
    }

    public void setOptionsList(ArrayList<CommonOptionBean> optionsList) {
        this.optionsList = optionsList;
    }

    public void setQuestionsList(ArrayList<CommonQuestion> questionsList) {
        this.questionsList = questionsList;
    }
}
