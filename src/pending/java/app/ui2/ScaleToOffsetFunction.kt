package app.ui2

import kotlin.jvm.internal.Ref.FloatRef

/**
 * Converts a number to an offset with [SpaceStripFilter.scaleToOffset],
 * using [range], [minRef] and [maxRef].
 */
class ScaleToOffsetFunction(
    private val range: ClosedFloatingPointRange<Float>,
    private val minRef: FloatRef,
    private val maxRef: FloatRef
) : Function1<Any, Float> {

    override fun invoke(value: Any): Float {
        // A value that is not a Number throws ClassCastException. An Int or Double is converted,
        // so 3 becomes 3.0f.
        val targetValue = (value as Number).toFloat()
        return SpaceStripFilter.scaleToOffset(targetValue, minRef, maxRef, range)
    }

}
