/*
 * Holds one form question as Gson decodes it from JSON, with each property bound to the exact key
 * named in its annotation, so JSON key spellings such as IS_Disabled must match exactly.
 */
package com.ap.schoolattendance.beans.school_tranfer

import com.google.gson.annotations.SerializedName

/**
 * Every attribute, including flags such as IS_Mandatory and limits such as Maximum_Length or
 * Minimum_Value, is typed String, so callers must parse or compare the text themselves; renaming a
 * property is harmless, but changing an annotation key stops that field from mapping.
 */
data class Questions(
        @SerializedName("DependentId") val dependentId: String,
        @SerializedName("FontSize") val fontSize: String,
        @SerializedName("Hint") val hint: String,
        @SerializedName("IS_Disabled") val isDisabled: String,
        @SerializedName("IS_Mandatory") val isMandatory: String,
        @SerializedName("InputAllowedValues") val inputAllowedValues: String,
        @SerializedName("Input_Type") val inputType: String,
        @SerializedName("Is_Dependent") val isDependent: String,
        @SerializedName("Is_Visible") val isVisible: String,
        @SerializedName("Maximum_Length") val maximumLength: String,
        @SerializedName("Maximum_Value") val maximumValue: String,
        @SerializedName("Minimum_Value") val minimumValue: String,
        @SerializedName("Module_Id") val moduleId: String,
        @SerializedName("Module_Name") val moduleName: String,
        @SerializedName("Question_Id") val questionId: String,
        @SerializedName("Question_Name") val questionName: String,
        @SerializedName("ValidationRequired") val validationRequired: String,
        @SerializedName("Value") val value: String
)
