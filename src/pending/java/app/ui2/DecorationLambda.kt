/*
 * Captures the arguments for ModuleContent.decorate and makes that call when invoked with a
 * Composer. changedFlags is passed with bit 0 set, so 2 becomes 3 and 3 stays 3.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.constraintlayout.widget.q_2

class DecorationLambda(
    private val enabled: Boolean,
    private val interaction: i3.a_2,
    private val state: i2.m_2,
    private val shape: DashboardModuleViewHolder,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ModuleContent.decorate(
            enabled,
            interaction,
            state,
            shape,
            composer,
            q_2.q0(changedFlags or 1)
        )
    }
}
