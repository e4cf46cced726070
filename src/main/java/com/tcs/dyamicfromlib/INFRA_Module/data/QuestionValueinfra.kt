package com.tcs.dyamicfromlib.INFRA_Module.data

/**
 * The answer to one question: value is what the form shows (an option's label, the typed text, an
 * image's Base64), optionId the chosen option ids (comma separated for several), data a captured
 * location ("latitude,longitude,accuracy") where the question takes one. isFirstTime is null until
 * the user edits the field, and false after.
 */
data class QuestionValueinfra(
    val questionId: String,
    val value: String,
    val optionId: String,
    val inputType: String,
    val data: String = "",
    val isFirstTime: Boolean? = null
)
