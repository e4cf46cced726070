/*
 * Pairs a question id with an image URL read from the JSON keys QuestionId and Url; this key has
 * no underscore, unlike the Question_Id the other beans map.
 */
package com.ap.schoolattendance.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrlList {
    @Expose
    @SerializedName("QuestionId")
    private String questionId;
    @Expose
    @SerializedName("Url")
    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
