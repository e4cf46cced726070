/*
 * Passes "PM" to t3_2.b with q_2.f and s_2.U(14); the call is skipped only when the masked changed
 * bits equal 16 and G() returns true, in which case U() runs.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import i1.i0_2
import graphics.q_2
import p3.s_2
import app.ui2.t3_2
import w1.l_2
import w1.p_2

internal fun i0_2.ArrowPmLabel(composer: l_2, changed: Int) {
    // Skip the group when nothing has changed
    if ((changed and 0x51) == 16) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
            return
        }
    }
    t3_2.b(
        "PM", null, q_2.f, s_2.U(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 3462, 0, 131058
    )
}
