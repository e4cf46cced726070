/*
 * Passes "OK" to t3_2.b with s_2.U(12) and a d0_2 holding q_2.f. This pairs the s_2.U argument
 * used by the AM and PM labels with the wrapped argument used by the Arrow buttons.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import i1.i0_2
import j3.d0_2
import graphics.q_2
import p3.s_2
import app.ui2.t3_2
import w1.l_2
import w1.p_2

internal fun i0_2.ShowQuestionOkButton(composer: l_2, changed: Int) {
    // Skip the group when nothing has changed
    if ((changed and 0x51) == 16) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
            return
        }
    }
    t3_2.b(
        "OK", null, 0L, s_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        d0_2(q_2.f, 0L, null, null, null, 0L, null, null, 0L, 4194302),
        composer, 3078, 0, 65526
    )
}
