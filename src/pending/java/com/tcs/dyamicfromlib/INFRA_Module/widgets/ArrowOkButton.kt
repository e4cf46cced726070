/*
 * Hands "OK" to t3_2.b along with a d0_2 that carries q_2.f among zero and null arguments; when
 * the mask test passes and G() is true, U() runs and nothing is passed.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import i1.i0_2
import j3.d0_2
import graphics.q_2
import app.ui2.t3_2
import w1.l_2
import w1.p_2

internal fun i0_2.ArrowOkButton(composer: l_2, changed: Int) {
    // Skip the group when nothing has changed
    if ((changed and 0x51) == 16) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
            return
        }
    }
    t3_2.b(
        "OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        d0_2(q_2.f, 0L, null, null, null, 0L, null, null, 0L, 4194302),
        composer, 6, 0, 65534
    )
}
