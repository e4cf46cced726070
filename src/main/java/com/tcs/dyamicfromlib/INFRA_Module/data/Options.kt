package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * One option of a question of a dynamic form ("OptionsList"). child_option_selection names the
 * options it preselects in dependent checkboxes ("questionId-optionId|label", comma separated).
 */
data class Options(
    @SerializedName("Child_Option_Selection") val child_option_selection: String? = "",
    @SerializedName("DependantOptionId") val dependantOptionId: String? = "",
    @SerializedName("DependantQuestionId") val dependantQuestionId: String? = "",
    @SerializedName("Dependant_OptionValue") val dependant_OptionValue: String? = "",
    @SerializedName("InputAllowedValues") val inputAllowedValues: String? = "",
    @SerializedName("MaximumLength") val maximumLength: String? = "",
    @SerializedName("MaximumValue") val maximumValue: String? = "",
    @SerializedName("MinimumValue") val minimumValue: String? = "",
    @SerializedName("ModuleId") val moduleId: String? = "",
    @SerializedName("Option_Id") val option_Id: String? = "",
    @SerializedName("Option_Value") val option_Value: String? = "",
    @SerializedName("Option_Value_Temp") val option_Value_Temp: String? = "",
    @SerializedName("Option_Value_Telugu") val option_Value_Telugu: String? = "",
    @SerializedName("Question_Id") val question_Id: String? = "",
    @SerializedName("IS_Disabled") val IS_Disabled: String? = "",
    @SerializedName("SchoolID") val schoolId: String? = "",
    @SerializedName("Value") val value: String? = ""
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
