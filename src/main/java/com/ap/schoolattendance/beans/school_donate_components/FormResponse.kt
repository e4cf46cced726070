/*
 * Gson decodes a form as two separate flat lists, questions and options, not nested.
 */
package com.ap.schoolattendance.beans.school_donate_components

import com.google.gson.annotations.SerializedName

data class FormResponse(
    @SerializedName("QuestionsList")
    val questions: List<Question>,
    @SerializedName("OptionsList")
    val options: List<Option>
)
