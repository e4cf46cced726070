package com.tcs.dyamicfromlib.INFRA_Module.data

/**
 * The answer to one child question of a DynamicButton group, in its sequence'th section.
 */
data class DynamicWidgetQuestionValue(
    val parentQuestionId: String,
    val childQuestionId: String,
    val sequence: String,
    val value: String,
    val optionId: String,
    val inputType: String
)
