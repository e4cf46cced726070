/*
 * Sends "OK" to t3_2.b with every other value argument zero, false or null; a mask result of 16
 * together with a true G() runs U() and returns without that call.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import i1.i0_2
import app.ui2.t3_2
import w1.l_2
import w1.p_2

internal fun i0_2.ProgressBarOkButton(composer: l_2, changed: Int) {
    // Skip the group when nothing has changed
    if ((changed and 0x51) == 16) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
            return
        }
    }
    t3_2.b(
        "OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 6, 0, 131070
    )
}
