/*
 * Passes "Select time", with a lower-case t, to t3_2.b; it takes no receiver and returns early
 * only if changed and 0xb equals 2 and G() is true.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import app.ui2.t3_2
import w1.l_2
import w1.p_2

internal fun SelectTimeLabel(composer: l_2, changed: Int) {
    // Skip the group when nothing has changed
    if ((changed and 0xb) == 2) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
            return
        }
    }
    t3_2.b(
        "Select time", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 6, 0, 131070
    )
}
