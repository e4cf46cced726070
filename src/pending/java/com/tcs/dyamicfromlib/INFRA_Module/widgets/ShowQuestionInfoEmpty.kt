package com.tcs.dyamicfromlib.INFRA_Module.widgets

import w1.l_2
import w1.p_2

// Empty content: only skips the group when nothing has changed
internal fun ShowQuestionInfoEmpty(composer: l_2, changed: Int) {
    // There is no early return, so both paths end without emitting anything.
    if ((changed and 0xb) == 2) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
        }
    }
}
