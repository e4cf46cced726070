/*
 * Holds one option record as an immutable, serializable value; its limits and dependency
 * references are all stored as strings.
 */
package com.ap.schoolattendance.beans.infra_management_model

import java.io.Serializable

/**
 * Serializing an instance throws if any Any-typed field holds a non-Serializable value.
 */
data class Options(
    val ComponentID: Any,
    val DependantOptionId: String,
    val DependantQuestionId: String,
    val Dependant_OptionValue: String,
    val InputAllowedValues: String,
    val MaximumLength: String,
    val MaximumValue: String,
    val MinimumValue: String,
    val ModuleId: Any,
    val OptionID: Any,
    val Option_Id: String,
    val Option_Value: String,
    val Question_Id: String,
    val value: Any
): Serializable
