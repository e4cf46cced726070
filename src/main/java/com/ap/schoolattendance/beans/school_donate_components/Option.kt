/*
 * One answer choice whose Question_Id matches a Question's id, tying it to its question across
 * FormResponse's two flat lists.
 */
package com.ap.schoolattendance.beans.school_donate_components

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("Question_Id")
    val questionId: String,
    @SerializedName("Option_Id")
    val optionId: String,
    @SerializedName("Option_Value")
    val optionValue: String,
    @SerializedName("DependantOptionId")
    val dependantOptionId: String
)
