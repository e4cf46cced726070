/*
 * Builds a path-based image once, caches it in a file-level variable, and passes it to w0_2.b with
 * "Info" and q_2.i on every call that is not skipped. Its path holds three command groups, each
 * ending in H(), and is filled with q_2.b.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.appcompat.app.y0_2
import graphics.j0_2
import graphics.q_2
import app.ui2.w0_2
import s2.e_2
import s2.f_2
import w1.l_2
import w1.p_2

/**
 * Null until the first call that gets past the skip check; from then on it holds the built result
 * for every later call.
 */
private var _infoIcon: f_2? = null

internal fun ShowQuestionInfoIcon(composer: l_2, changed: Int) {
    // Skip the group when nothing has changed
    if ((changed and 0xb) == 2) {
        val composerImpl = composer as p_2
        if (composerImpl.G()) {
            composerImpl.U()
            return
        }
    }
    if (_infoIcon == null) {

        _infoIcon = e_2("Filled.Info").apply {
            val fill = j0_2(q_2.b)
            val path = y0_2(28).apply {
                // outer circle
                Q(12f, 2f)
                J(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                V(4.48f, 10f, 10f, 10f)
                V(10f, -4.48f, 10f, -10f)
                U(17.52f, 2f, 12f, 2f)
                H()

                // vertical bar
                Q(13f, 17f)
                N(-2f)
                Z(-6f)
                N(2f)
                Z(6f)
                H()

                // dot
                Q(13f, 9f)
                N(-2f)
                O(11f, 7f)
                N(2f)
                Z(2f)
                H()
            }
            // The path's b list and the fill go to e_2.a, and the b() result of the builder is
            // what gets cached.
            e_2.a(this, path.b as ArrayList<*>, fill)
        }.b()
    }

    // The !! cannot fail, because the branch above assigns the field whenever it was null.
    w0_2.b(_infoIcon!!, "Info", null, q_2.i, composer, 3120, 4)
}
