/*
 * Passes the literal "hh:mm PM/AM" to t3_2.b as fixed text, not a formatted time; the rest of the
 * call and the skip check match SelectTimeLabel.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import app.ui2.t3_2
import w1.l_2
import w1.p_2

internal fun TimePickerLabel(composer: l_2, changed: Int) {
    // Skip the group when nothing has changed
    if ((changed and 0xb) == 2) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
            return
        }
    }
    t3_2.b(
        "hh:mm PM/AM", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 6, 0, 131070
    )
}
