/*
 * Captures the arguments of one of two render calls and replays them when invoked with a Composer.
 * The kind value picks ModuleContent.render (0) or render2 (any other value), and content and data
 * are cast back to the types that call expects.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.constraintlayout.widget.q_2

class ComposableContentLambda(
    private val enabled: Boolean,
    private val content: Function<*>,
    private val modifier: i2.m_2,
    private val flag: Boolean,
    private val style: h1.m_2,
    private val data: Any,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Any nonzero kind falls through to the else branch. A content or data object of the wrong
        // type for the chosen branch fails its cast with ClassCastException.
        when (kind) {
            0 -> ModuleContent.render(
                enabled,
                content as (Boolean) -> Unit,
                modifier,
                flag,
                style,
                data as DashboardModuleViewHolder,
                composer,
                q_2.q0(changedFlags or 1),
                defaultFlags
            )

            else -> {
                render2(
                    enabled,
                    content as Function0<Unit>,
                    modifier,
                    flag,
                    style,
                    data as ImageUploadCallback,
                    composer,
                    q_2.q0(changedFlags or 1),
                    defaultFlags
                )
            }
        }
    }
}
