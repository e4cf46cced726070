/*
 * Captures a value mapper, two float ranges, a mutable float state and a scale, and forwards them
 * unchanged to GeneralServicesFragment.render when invoked with a Composer. Only changedFlags is
 * altered: it gets bit 0 set before going through q_2.q0.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.q_2

class RangeSliderLambda(
    private val valueMapper: (Float) -> Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val bounds: ClosedFloatingPointRange<Float>,
    private val state: MutableState<Float>,
    private val scale: Float,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        GeneralServicesFragment.render(
            valueMapper,
            range,
            bounds,
            state,
            scale,
            composer,
            q_2.q0(changedFlags or 1)
        )
    }
}
