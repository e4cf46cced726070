/*
 * Enumerates the two halves of a twelve-hour clock reading.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

enum class AmPmValue {
    AM, PM
}
