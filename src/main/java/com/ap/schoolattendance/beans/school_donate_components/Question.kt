/*
 * One form question decoded by Gson; its id is the Question_Id that Option rows carry.
 */
package com.ap.schoolattendance.beans.school_donate_components

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("Question_Id")
    val id: String,
    @SerializedName("Question_Name")
    val name: String,
    @SerializedName("Value")
    val value: String
)
