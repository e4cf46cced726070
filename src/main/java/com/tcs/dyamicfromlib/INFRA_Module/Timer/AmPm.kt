/*
 * Holds a label, an AmPmValue and an optional index.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

internal data class AmPm(
    val text: String,
    val value: AmPmValue,
    val index: Int?
)
