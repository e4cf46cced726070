/*
 * Holds one question record as Gson maps it from JSON, with each property bound to its exact key
 * through @SerializedName, so renaming a Kotlin property leaves the JSON key unchanged. Properties
 * typed Any take whatever Gson builds for that value, such as a String, Double, Boolean, List or
 * Map. The class implements Serializable, so Java object serialization can write it whole.
 */
package com.ap.schoolattendance.beans.infra_management_model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key missing from the JSON leaves its property null despite the non-null type, because Gson
 * fills fields without calling this constructor.
 */
data class Questions(
    @SerializedName("Answer")
    val Answer: Any,
    @SerializedName("DependentId")
    val DependentId: String,
    @SerializedName("DependentOn")
    val DependentOn: Any,
    @SerializedName("FontSize")
    val FontSize: String,
    @SerializedName("Hint")
    val Hint: String,
    @SerializedName("IS_Disabled")
    val IS_Disabled: String,
    @SerializedName("IS_Mandatory")
    val IS_Mandatory: String,
    @SerializedName("InputAllowedValues")
    val InputAllowedValues: String,
    @SerializedName("Input_Type")
    val Input_Type: String,
    @SerializedName("Input_Values")
    val Input_Values: Any,
    @SerializedName("Is_Dependent")
    val Is_Dependent: String,
    @SerializedName("Is_Editable")
    val Is_Editable: Any,
    @SerializedName("Is_Mandatory")
    val Is_Mandatory: Any,
    @SerializedName("Is_Visible")
    val Is_Visible: String,
    @SerializedName("Max_Length")
    val Max_Length: Any,
    @SerializedName("Max_Value")
    val Max_Value: Any,
    @SerializedName("Maximum_Length")
    val Maximum_Length: String,
    @SerializedName("Maximum_Value")
    val Maximum_Value: String,
    @SerializedName("Min_Value")
    val Min_Value: Any,
    @SerializedName("Minimum_Value")
    val Minimum_Value: String,
    @SerializedName("Module_Id")
    val Module_Id: String,
    @SerializedName("Module_Name")
    val Module_Name: String,
    @SerializedName("Question_Id")
    val Question_Id: String,
    @SerializedName("Question_Name")
    val Question_Name: String,
    @SerializedName("ValidationRequired")
    val ValidationRequired: String,
    @SerializedName("Value")
    val Value: String
): Serializable
