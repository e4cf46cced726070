/*
 * Pairs a question id with an int position, read by Gson from "QuestionId" and "Position". Because
 * position is a primitive int, it is 0 when the key is missing, not null.
 */
package com.ap.schoolattendance.beans.inframasterdataprepbeans;

import com.google.gson.annotations.SerializedName;

public class Question
{
    @SerializedName("QuestionId")
    private String questionId;

    @SerializedName("Position")
    private int position;

    public String getQuestionId()
    {
        return questionId;
    }

    public void setQuestionId(String questionId)
    {
        this.questionId = questionId;
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }
}
