/*
 * Lists the supported clock styles: twenty-four-hour or AM/PM.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer

enum class  TimeFormat {
   HOUR_24,AM_PM
}
