/*
 * Pairs display text with an integer value and a position index.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

internal data class Minute(
    val text: String,
    val value: Int,
    val index: Int
)
