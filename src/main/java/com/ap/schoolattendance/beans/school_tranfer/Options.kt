/*
 * Describes one option as Gson reads it from JSON; every field, including the limits and the
 * disabled flag, is a String, so numeric or boolean use needs parsing.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix styles, such as Dependant_OptionValue beside DependantOptionId, so each
 * SerializedName must match the key exactly.
 */
data class Options(
    @SerializedName("DependantOptionId") val dependantOptionId: String,
    @SerializedName("DependantQuestionId") val dependantQuestionId: String,
    @SerializedName("Dependant_OptionValue") val dependantOptionValue: String,
    @SerializedName("InputAllowedValues") val inputAllowedValues: String,
    @SerializedName("MaximumLength") val maximumLength: String,
    @SerializedName("MaximumValue") val maximumValue: String,
    @SerializedName("MinimumValue") val minimumValue: String,
    @SerializedName("Option_Id") val optionId: String,
    @SerializedName("Option_Value") val optionValue: String,
    @SerializedName("Question_Id") val questionId: String,
    @SerializedName("IS_Disabled") val isDisabled: String
)
