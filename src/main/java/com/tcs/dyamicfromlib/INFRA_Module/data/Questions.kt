package com.tcs.dyamicfromlib.INFRA_Module.data

import com.google.gson.annotations.SerializedName

/**
 * One question of a dynamic form, as the form's JSON ("QuestionsList") carries it. Every attribute
 * is a string, flags included ("Y"/"N"). The _Temp fields keep the English text while question_Name
 * and info_Message show the text of the form's language (see copyNewObject).
 */
data class Questions(
    @SerializedName("AllowedActions") val allowedActions: String? = "",
    @SerializedName("CalculatedFormula") val calculatedFormula: String? = "",
    @SerializedName("InputAllowedValues") val inputAllowedValues: String? = "",
    @SerializedName("Input_Type") val input_Type: String? = "",
    @SerializedName("Input_Values") val input_Values: String? = "",
    @SerializedName("DependentId") val dependentId: String? = "",
    @SerializedName("IS_Disabled") var IS_Disabled: String? = "",
    @SerializedName("IS_Mandatory") val IS_Mandatory: String? = "",
    @SerializedName("MaxOptions") val maxOptions: String? = "",
    @SerializedName("Maximum_Length") val maximum_Length: String? = "",
    @SerializedName("Minimum_Length") val minimum_Length: String? = "",
    @SerializedName("Maximum_Value") val maximum_Value: String? = "",
    @SerializedName("Minimum_Value") val minimum_Value: String? = "",
    @SerializedName("Question_Id") val question_Id: String? = "",
    @SerializedName("Question_Name") val question_Name: String? = "",
    @SerializedName("Question_Name_Temp") val question_Name_Temp: String? = "",
    @SerializedName("Question_Name_Telugu") val question_Name_Telugu: String? = "",
    @SerializedName("Value") var value: String? = "",
    @SerializedName("FontSize") val fontSize: String? = "",
    @SerializedName("Hint") val hint: String? = "",
    @SerializedName("Regex") val regex: String? = "",
    @SerializedName("Is_Dependent") val Is_Dependent: String? = "",
    @SerializedName("Is_Visible") var is_Visible: String? = "Y",
    @SerializedName("Is_Info") val is_Info: String? = "",
    @SerializedName("Info_Message") val info_Message: String? = "",
    @SerializedName("Info_Message_Telugu") val info_Message_Telugu: String? = "",
    @SerializedName("Info_Temp") val info_Temp: String? = "",
    @SerializedName("Orientation") val orientation: String? = "",
    @SerializedName("ImageWidthResolution") val imageWidthResolution: String? = "",
    @SerializedName("ImageHeightResolution") val imageHeightResolution: String? = "",
    @SerializedName("ImageQuality") val imageQuality: String? = "",
    @SerializedName("FontColor") val fontColor: String? = "",
    @SerializedName("FontStyle") val fontStyle: String? = "",
    @SerializedName("BatchId") val batchId: String? = "",
    @SerializedName("QuestionMappingId") val questionMappingId: String? = "",
    @SerializedName("Module_Id") val moduleId: String? = "",
    @SerializedName("Module_Name") val moduleName: String? = "",
    @SerializedName("ErrorMessage") val errorMessage: String? = ""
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
