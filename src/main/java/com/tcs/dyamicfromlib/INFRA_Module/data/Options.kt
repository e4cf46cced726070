package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * One option of a question of a dynamic form ("OptionsList"). child_option_selection names the
 * options it preselects in dependent checkboxes ("questionId-optionId|label", comma separated).
 */
data class Options(
    @SerializedName("Child_Option_Selection") val child_option_selection: String? = null,
    @SerializedName("DependantOptionId") val dependantOptionId: String? = null,
    @SerializedName("DependantQuestionId") val dependantQuestionId: String? = null,
    @SerializedName("Dependant_OptionValue") val dependant_OptionValue: String? = null,
    @SerializedName("InputAllowedValues") val inputAllowedValues: String? = null,
    @SerializedName("MaximumLength") val maximumLength: String? = null,
    @SerializedName("MaximumValue") val maximumValue: String? = null,
    @SerializedName("MinimumValue") val minimumValue: String? = null,
    @SerializedName("ModuleId") val moduleId: String? = null,
    @SerializedName("Option_Id") val option_Id: String? = null,
    @SerializedName("Option_Value") val option_Value: String? = null,
    @SerializedName("Option_Value_Temp") val option_Value_Temp: String? = null,
    @SerializedName("Option_Value_Telugu") val option_Value_Telugu: String? = null,
    @SerializedName("Question_Id") val question_Id: String? = null,
    @SerializedName("IS_Disabled") val IS_Disabled: String? = null,
    @SerializedName("SchoolID") val schoolId: String? = null,
    @SerializedName("Value") val value: String? = null
) {
    /**
     * A copy showing the option in the given language, keeping the English text in
     * option_Value_Temp (as Questions.copyNewObject does).
     */
    fun copyNewObject(language: String): Options {
        val english = if (option_Value_Temp.isNullOrEmpty()) option_Value else option_Value_Temp
        val telugu = language.equals("Telugu", true) && !option_Value_Telugu.isNullOrEmpty()
        return copy(option_Value_Temp = english, option_Value = if (telugu) option_Value_Telugu else english)
    }
}
