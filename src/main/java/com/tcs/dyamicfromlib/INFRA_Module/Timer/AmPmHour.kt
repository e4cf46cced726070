/*
 * Holds a display label, an integer value and an index.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

internal data class AmPmHour(
    val text: String,
    val value: Int,
    val index: Int
)
