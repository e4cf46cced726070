/*
 * Captures slider settings, colors and a minimum and maximum value, and replays them as a call to
 * sliderContent on the stored GovtOrdersTabs when invoked with a Composer.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.constraintlayout.widget.q_2

class SliderContentLambda(
    private val target: GovtOrdersTabs,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val modifier: h1.l_2,
    private val style: SliderStyle,
    private val colors: o2.h0_2,
    private val minValue: Float,
    private val maxValue: Float,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * changedFlags gets bit 0 set before going through q_2.q0, so 8 becomes 9. defaultFlags is
     * passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        target.sliderContent(
            enabled,
            readOnly,
            modifier,
            style,
            colors,
            minValue,
            maxValue,
            composer,
            q_2.q0(changedFlags or 1),
            defaultFlags
        )
    }
}
