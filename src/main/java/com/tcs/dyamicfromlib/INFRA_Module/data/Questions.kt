package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * One question of a dynamic form, as the form's JSON ("QuestionsList") carries it. Every attribute
 * is a string, flags included ("Y"/"N"). The _Temp fields keep the English text while question_Name
 * and info_Message show the text of the form's language (see copyNewObject). A key the JSON leaves
 * out stays null, but for dependentId ("" is no dependency) and is_Visible ("Y").
 */
data class Questions(
    @SerializedName("AllowedActions") val allowedActions: String? = null,
    @SerializedName("CalculatedFormula") val calculatedFormula: String? = null,
    @SerializedName("InputAllowedValues") val inputAllowedValues: String? = null,
    @SerializedName("Input_Type") val input_Type: String? = null,
    @SerializedName("Input_Values") val input_Values: String? = null,
    @SerializedName("DependentId") val dependentId: String? = "",
    @SerializedName("IS_Disabled") var IS_Disabled: String? = null,
    @SerializedName("IS_Mandatory") val IS_Mandatory: String? = null,
    @SerializedName("MaxOptions") val maxOptions: String? = null,
    @SerializedName("Maximum_Length") val maximum_Length: String? = null,
    @SerializedName("Minimum_Length") val minimum_Length: String? = null,
    @SerializedName("Maximum_Value") val maximum_Value: String? = null,
    @SerializedName("Minimum_Value") val minimum_Value: String? = null,
    @SerializedName("Question_Id") val question_Id: String? = null,
    @SerializedName("Question_Name") val question_Name: String? = null,
    @SerializedName("Question_Name_Temp") val question_Name_Temp: String? = null,
    @SerializedName("Question_Name_Telugu") val question_Name_Telugu: String? = null,
    @SerializedName("Value") var value: String? = null,
    @SerializedName("FontSize") val fontSize: String? = null,
    @SerializedName("Hint") val hint: String? = null,
    @SerializedName("Regex") val regex: String? = null,
    @SerializedName("Is_Dependent") val Is_Dependent: String? = null,
    @SerializedName("Is_Visible") var is_Visible: String? = "Y",
    @SerializedName("Is_Info") val is_Info: String? = null,
    @SerializedName("Info_Message") val info_Message: String? = null,
    @SerializedName("Info_Message_Telugu") val info_Message_Telugu: String? = null,
    @SerializedName("Info_Temp") val info_Temp: String? = null,
    @SerializedName("Orientation") val orientation: String? = null,
    @SerializedName("ImageWidthResolution") val imageWidthResolution: String? = null,
    @SerializedName("ImageHeightResolution") val imageHeightResolution: String? = null,
    @SerializedName("ImageQuality") val imageQuality: String? = null,
    @SerializedName("FontColor") val fontColor: String? = null,
    @SerializedName("FontStyle") val fontStyle: String? = null,
    @SerializedName("BatchId") val batchId: String? = null,
    @SerializedName("QuestionMappingId") val questionMappingId: String? = null,
    @SerializedName("Module_Id") val moduleId: String? = null,
    @SerializedName("Module_Name") val moduleName: String? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null
) {
    /**
     * A copy showing the texts of the given language: Telugu where a Telugu text is given, else the
     * English one, which the copy keeps in the _Temp fields so that a later switch can go back.
     */
    fun copyNewObject(language: String): Questions {
        val telugu = language.equals("Telugu", true)
        val name = if (question_Name_Temp.isNullOrEmpty()) question_Name else question_Name_Temp
        val info = if (info_Temp.isNullOrEmpty()) info_Message else info_Temp
        return copy(
            question_Name_Temp = name,
            question_Name = if (telugu && !question_Name_Telugu.isNullOrEmpty()) question_Name_Telugu else name,
            info_Temp = info,
            info_Message = if (telugu && !info_Message_Telugu.isNullOrEmpty()) info_Message_Telugu else info
        )
    }
}
