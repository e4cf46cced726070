package app.ui2

import androidx.compose.runtime.MutableState
import kotlin.math.abs

/**
 * Sets [state] to the mapped [input] when it differs from the current value by more than
 * the threshold derived from [range] and the current value lies within [bounds].
 */
class AnimatedValueUpdater(
    private val range: ClosedFloatingPointRange<Float>,
    private val valueMapper: ((Float) -> Float),
    private val input: Float,
    private val state: MutableState<Float>,
    private val bounds: ClosedFloatingPointRange<Float>
) : () -> Unit {

    override fun invoke() {
        // Start minus end, divided by 1000; for a range of 100f..0f this is 0.1f.
        val threshold = (range.start - range.endInclusive) / 1000f
        val targetValue = valueMapper(input)

        // A current value outside bounds is never overwritten, even if the mapped target differs.
        if (abs(targetValue - state.value) > threshold
            && state.value >= bounds.start
            && state.value <= bounds.endInclusive
        ) {
            state.value = targetValue
        }
    }
}
