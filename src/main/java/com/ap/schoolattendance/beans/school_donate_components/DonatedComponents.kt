/*
 * Gson decodes one donated-component row into this class, reading each property from the
 * capitalized JSON key named in its @SerializedName.
 */
package com.ap.schoolattendance.beans.school_donate_components

import com.google.gson.annotations.SerializedName

/**
 * Quantity, rate, amount and the IsEditable flag all stay Strings, so callers must parse them
 * before doing arithmetic or checks; Gson ignores Kotlin nullability, so an absent key can still
 * yield null.
 */
data class DonatedComponents(
    @SerializedName("ComponentName")
    val componentName: String,
    @SerializedName("ComponentId")
    val componentId: String,
    @SerializedName("SubComponentName")
    val subComponentName: String,
    @SerializedName("SubComponentId")
    val subComponentId: String,
    @SerializedName("Quantity")
    val quantity: String,
    @SerializedName("Units")
    val units: String,
    @SerializedName("RatePerUnit")
    val ratePerUnit: String,
    @SerializedName("Amount")
    val amount: String,
    @SerializedName("IsEditable")
    val isEditable: String,
    @SerializedName("IsEditableMsg")
    val isEditableMsg: String,
    @SerializedName("EstimationId")
    val estimationId: String,
    @SerializedName("Estimation")
    val estimation: String,
    @SerializedName("Status")
    val status: String
)
