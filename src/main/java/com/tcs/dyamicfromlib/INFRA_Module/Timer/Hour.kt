/*
 * Bundles display text with an integer value and a list index.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

internal data class Hour(
    val text: String,
    val value: Int,
    val index: Int
)
